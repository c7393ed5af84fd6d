/*
 * Helpers that move through Act_Main, Act_DLBTData and Act_BlueTooth the way a user taps them,
 * building each next screen from the intent the last one started. connect opens the download
 * screen and picks a MeterStandIn in the Bluetooth list by its name;address entry. It then closes
 * that list and waits until the link flag, folder count and download button show the meter is
 * ready. showFolder and tick act on a folder's components. The waits keep running the main looper
 * so posted work is handled, and disconnect must end each test so no reader thread is left for the
 * next one.
 */
package rd.testing;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rd.R;
import rd.common.Thread.Bt_ReadDataThread;
import rd.common.activity.Act_BlueTooth;
import rd.common.activity.Act_DLBTData;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.gangjin.activity.Act_Main;
import rd.host.MeterStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Walks the meter screens as a user does and waits, with the main looper running, for the app's threads. */
public class MeterScreens {

    /**
     * Runs the main looper, checks done, and sleeps 50 ms between tries until the deadline, then
     * fails naming what. For example, 20 seconds gives a 20000 ms deadline, checked about every 50
     * ms plus idle time.
     */
    public static void waitFor(String what, int seconds, BooleanSupplier done) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Keeps the main looper running for the given time; the do-while makes even 0 seconds idle
     * once.
     */
    public static void idleFor(int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** Act_Main's iv_GetGJ, then Act_DLBTData's Bluetooth button, a tap on the meter's row, and back. */
    public static ActivityController<Act_DLBTData> connect(ActivityController<Act_Main> app, MeterStandIn meter, int folders) {
        // Each screen is opened by its button and then built from the intent the previous screen
        // started.
        ActivityController<Act_DLBTData> dl = open(app.get(), R.id.iv_GetGJ, Act_DLBTData.class);
        ActivityController<Act_BlueTooth> bt = open(dl.get(), R.id.bt_Function, Act_BlueTooth.class);
        tapDevice(bt.get(), meter);
        // The Bluetooth list is closed with back once the meter is tapped, as a user returns to
        // the download screen.
        close(bt);
        ListView proj = dl.get().findViewById(R.id.lv_ProJ);
        View download = dl.get().findViewById(R.id.bt_download);
        // Ready means mbBTSocketConnflag is 2, the folder list has the expected count, and the
        // download button is enabled; 20 s are allowed.
        waitFor("the meter's folders and files", 20, () -> BlueService.mbBTSocketConnflag == 2
                && proj.getAdapter().getCount() == folders && download.isEnabled());
        return dl;
    }

    /**
     * Closes the link as a test ends and waits for the reader thread to end: a stopped reader still
     * takes a request it finds at its last poll, so it would take the next test's folder request.
     */
    public static void disconnect() throws InterruptedException {
        // bindService may be null when nothing was bound, so the socket is closed only if it
        // exists.
        if (BlueServiceManager.bindService != null) BlueServiceManager.bindService.closeSocket();
        // Every live Bt_ReadDataThread is joined for up to 20 s, and one still alive fails the
        // test.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!(t instanceof Bt_ReadDataThread)) continue;
            t.join(20000);
            if (t.isAlive()) fail("the reader thread did not stop");
        }
    }

    public static <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> screen) {
        // The click records the started intent; idle runs any posted work, and setup takes the new
        // screen through create, start and resume.
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
    }

    public static void tapDevice(Act_BlueTooth bt, MeterStandIn meter) {
        ListView list = bt.findViewById(R.id.lv_BT);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched on the exact text name;address, and the click is given a freshly
            // built row view.
            if (list.getAdapter().getItem(i).equals(meter.name + ";" + meter.address)) {
                list.performItemClick(row(list, i), i, i);
                return;
            }
        }
        fail("meter not listed");
    }

    public static void close(ActivityController<? extends Activity> screen) {
        // Back is sent before the controller takes the screen through pause, stop and destroy;
        // idle then runs what those posted.
        screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(ListView list, int i) {
        // Builds a new row view from the adapter instead of reading a laid-out child, so it works
        // even when the list has not been laid out.
        return list.getAdapter().getView(i, null, list);
    }

    /** Taps a folder in lv_ProJ and returns the component numbers lv_gj then shows. */
    public static List<String> showFolder(Act_DLBTData dl, int folder) {
        ListView proj = dl.findViewById(R.id.lv_ProJ);
        // Tapping a folder refills lv_gj, whose rows are read right away through row.
        proj.performItemClick(row(proj, folder), folder, folder);
        ListView gj = dl.findViewById(R.id.lv_gj);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < gj.getAdapter().getCount(); i++) {
            numbers.add(((TextView) row(gj, i).findViewById(R.id.tv_gj_number)).getText().toString());
        }
        return numbers;
    }

    /** Ticks one component of the folder lv_gj shows. */
    public static void tick(Act_DLBTData dl, int folder, String number) {
        // The number must be among the folder's components; the gj_checkboxID of its row is
        // clicked on a freshly built view.
        int i = showFolder(dl, folder).indexOf(number);
        ListView gj = dl.findViewById(R.id.lv_gj);
        row(gj, i).findViewById(R.id.gj_checkboxID).performClick();
    }

    private static void sleep(long ms) {
        // An interrupt is rethrown as IllegalStateException so the waits need not declare
        // InterruptedException.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
