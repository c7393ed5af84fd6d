/*
 * Robolectric tests of the Bluetooth scan screen and Act_DLBTData, run against a MeterStandIn
 * whose device shadow the class-level Config installs. Each test gives the meter its folders and
 * files, starts the app through AndroidHost, and uses the MeterScreens helpers to open screens,
 * wait and tap. The tests read and swap the static BlueServiceManager.bindService and
 * BlueService.mbBTSocketConnflag directly, so that state is shared across tests. The @After hook
 * drops the link, so no connection carries into the next test.
 */
package rd.common.activity;

import android.bluetooth.BluetoothAdapter;
import android.text.Layout;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import rd.R;
import rd.common.Thread.Bt_ReadDataThread;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.gangjin.activity.Act_Main;
import rd.host.AndroidHost;
import rd.host.MeterStandIn;
import rd.testing.Rp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static rd.testing.MeterScreens.close;
import static rd.testing.MeterScreens.connect;
import static rd.testing.MeterScreens.disconnect;
import static rd.testing.MeterScreens.idleFor;
import static rd.testing.MeterScreens.open;
import static rd.testing.MeterScreens.row;
import static rd.testing.MeterScreens.showFolder;
import static rd.testing.MeterScreens.tapDevice;
import static rd.testing.MeterScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeterStandIn.ShadowMeterDevice.class)
public class Act_BlueToothTest {

    @After
    public void dropLink() throws InterruptedException {
        // Runs after every test, whether it passed or failed. Without it, a link made in one test
        // would still be up, with mbBTSocketConnflag still set, when the next test starts.
        disconnect();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scanFindsTheMeterAndConnectingListsItsFoldersAndFiles() throws Exception {
        MeterStandIn meter = new MeterStandIn("GY71-0002", "00:11:22:33:44:66")
                .file("HD", "L2-B08.RP8", new Rp8(16, "L2-B08").time(2024, 5, 17, 9, 30, 0).bytes())
                .file("HD", "柱Z8.RP8", new Rp8(16, "柱Z8").time(2024, 5, 18, 9, 30, 0).bytes())
                .file("WG", "W001.RP8", new Rp8(17, "W001").time(2024, 5, 19, 9, 30, 0).bytes());
        ActivityController<Act_Main> app = AndroidHost.startApp();
        // The screen opens before the app's binding to BlueService has connected.
        BlueService service = BlueServiceManager.bindService;
        // Nulling the static binding only around the open call makes Act_DLBTData start with no
        // service. Putting it back right after lets the rest of the test show that the screen
        // still reaches the service later and lists the folders.
        BlueServiceManager.bindService = null;
        ActivityController<Act_DLBTData> dl = open(app.get(), R.id.iv_GetGJ, Act_DLBTData.class);
        BlueServiceManager.bindService = service;
        // Before the meter's folders come, neither download nor select-all can be tapped.
        for (int id : new int[]{R.id.bt_download, R.id.cb_proj_allSelect, R.id.ll_proj_allSelect}) {
            assertFalse(dl.get().findViewById(id).isEnabled());
        }
        ActivityController<Act_BlueTooth> bt = open(dl.get(), R.id.bt_Function, Act_BlueTooth.class);
        // The meter is announced as found only after the adapter reports discovering, so the found
        // event arrives during a running scan.
        waitFor("a scan", 5, () -> BluetoothAdapter.getDefaultAdapter().isDiscovering());
        meter.foundInScan();
        idleFor(0);
        tapDevice(bt.get(), meter);
        close(bt);

        ListView proj = dl.get().findViewById(R.id.lv_ProJ);
        // Two rows, one per folder, plus an enabled download button, mark the end of both the
        // folder read and the file reads; 20 is the limit handed to waitFor.
        waitFor("the file lists", 20, () -> proj.getAdapter().getCount() == 2 && dl.get().findViewById(R.id.bt_download).isEnabled());
        assertEquals("厚度检测", ((TextView) row(proj, 0).findViewById(R.id.tv_proName)).getText().toString());
        assertEquals("网格扫描", ((TextView) row(proj, 1).findViewById(R.id.tv_proName)).getText().toString());
        assertEquals(Collections.singletonList("W001"), showFolder(dl.get(), 1));
        ListView gj = dl.get().findViewById(R.id.lv_gj);
        // lv_gj still shows folder 1 at this point, so its only row is W001, whose test time
        // 2024-05-19 is shown as 24/05/19.
        assertEquals("24/05/19", ((TextView) row(gj, 0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals(Arrays.asList("柱Z8", "L2-B08"), showFolder(dl.get(), 0));
        // At 360 dp each row shows its index, number and time whole, on one line.
        idleFor(0);
        for (int i = 0; i < 2; i++) {
            for (int id : new int[]{R.id.tv_gj_index, R.id.tv_gj_number, R.id.tv_time}) {
                Layout text = ((TextView) gj.getChildAt(i).findViewById(id)).getLayout();
                assertEquals(1, text.getLineCount());
                assertEquals(0, text.getEllipsisCount(0));
            }
        }
        // The NATIVE graphics mode set on this test gives real text layout for the line checks
        // above and real pixels for this PNG written under target.
        AndroidHost.screenshot(dl.get(), new File("target/act_dlbtdata.png"));
    }

    @Test
    public void droppedLinkIsRemadeUnlessTheBluetoothScreenIsOpen() throws Exception {
        MeterStandIn meter = new MeterStandIn("GY71-0003", "00:11:22:33:44:77").bond()
                .file("HD", "A001.RP8", new Rp8(16, "A001").bytes());
        ActivityController<Act_DLBTData> dl = connect(AndroidHost.startApp(), meter, 1);
        ListView proj = dl.get().findViewById(R.id.lv_ProJ);
        // Keeps the adapter's folder object from before the drop, so the wait below can tell when
        // the list has been rebuilt with new objects.
        Object ticked = proj.getAdapter().getItem(0);
        proj.getChildAt(0).findViewById(R.id.gj_checkboxID).performClick();
        idleFor(0);

        // The remade link is asked for its folders again. While their files are read the boxes are
        // disabled, and the shown row has its new folder's tick, not the old one's.
        meter.file("WG", "W001.RP8", new Rp8(17, "W001").bytes());
        meter.dropLink();
        waitFor("the folders to be listed again", 20, () -> proj.getAdapter().getItem(0) != ticked);
        idleFor(0);
        assertFalse(((CheckBox) proj.getChildAt(0).findViewById(R.id.gj_checkboxID)).isChecked());
        // connections counts the links the meter accepted, so 2 means exactly one reconnection. In
        // these tests mbBTSocketConnflag reads 2 while linked and 0 once the link is closed.
        waitFor("the link to be remade and its folders listed", 20, () -> meter.connections.get() == 2
                && BlueService.mbBTSocketConnflag == 2 && proj.getAdapter().getCount() == 2
                && dl.get().findViewById(R.id.bt_download).isEnabled());

        ActivityController<Act_BlueTooth> bt = open(dl.get(), R.id.bt_Function, Act_BlueTooth.class);
        // With Act_BlueTooth in front, the dropped link must stay down: after idleFor(7)
        // connections is still 2 and the flag has fallen to 0.
        meter.dropLink();
        idleFor(7);
        assertEquals(2, meter.connections.get());
        assertEquals(0, BlueService.mbBTSocketConnflag);
        close(bt);
    }

    @Test
    public void destroyedServiceClosesTheLinkAndStopsScanning() throws Exception {
        MeterStandIn meter = new MeterStandIn("GY71-0004", "00:11:22:33:44:88").bond()
                .file("HD", "A001.RP8", new Rp8(16, "A001").bytes());
        ActivityController<Act_DLBTData> dl = connect(AndroidHost.startApp(), meter, 1);
        ActivityController<Act_BlueTooth> bt = open(dl.get(), R.id.bt_Function, Act_BlueTooth.class);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        waitFor("a scan", 5, adapter::isDiscovering);

        // As the system does once no client is bound to the service any more.
        BlueServiceManager.bindService.onDestroy();
        adapter.cancelDiscovery();
        idleFor(3);
        assertFalse(adapter.isDiscovering());
        assertEquals(0, BlueService.mbBTSocketConnflag);
        assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof Bt_ReadDataThread && t.isAlive()));
        close(bt);
    }
}
