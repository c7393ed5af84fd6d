/*
 * Robolectric tests of Act_DLBTData's download path against a MeterStandIn that is paired before
 * each test. Each test loads the meter with RP8 records built by record(), connects through
 * MeterScreens.connect and ticks files with tick(). It then taps download and checks what DaoUtils
 * has stored, read through stored(), which requests the meter saw, and whether the link and its
 * Bt_ReadDataThread are still up. Where frame splitting matters, the packet length is set through
 * Util_Sp before connecting.
 */
package rd.common.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rd.R;
import rd.common.Thread.Bt_ReadDataThread;
import rd.common.bean.Bean_BTFolderInfo;
import rd.common.bluetooth.BlueService;
import rd.common.db.DaoUtils;
import rd.common.utils.Util_Sp;
import rd.gangjin.activity.Act_Main;
import rd.gangjin.bean.GangJinGJInfo;
import rd.host.AndroidHost;
import rd.host.MeterStandIn;
import rd.testing.Rp8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rd.testing.MeterScreens.close;
import static rd.testing.MeterScreens.connect;
import static rd.testing.MeterScreens.disconnect;
import static rd.testing.MeterScreens.idleFor;
import static rd.testing.MeterScreens.open;
import static rd.testing.MeterScreens.row;
import static rd.testing.MeterScreens.showFolder;
import static rd.testing.MeterScreens.tick;
import static rd.testing.MeterScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeterStandIn.ShadowMeterDevice.class)
public class Act_DLBTDataTest {

    private MeterStandIn meter;

    @Before
    public void meterInRange() {
        meter = new MeterStandIn("GY71-0001", "00:11:22:33:44:55").bond();
    }

    @After
    public void dropLink() throws InterruptedException {
        disconnect();
    }

    /**
     * Every record gets the date 2024-05-17 and minute 30, so only the hour differs. For example,
     * hour 9 gives 2024-05-17 09:30:00, which is the text compared with the stored test time.
     */
    private static Rp8 record(int type, String no, int hour, byte... data) {
        return new Rp8(type, no, data).time(2024, 5, 17, hour, 30, 0);
    }

    /**
     * Reads every stored record and keeps those whose number is among the ones given; an empty
     * result means none of them was stored.
     */
    private static List<GangJinGJInfo> stored(String... numbers) {
        List<GangJinGJInfo> rows = new ArrayList<>();
        for (GangJinGJInfo r : DaoUtils.getSingleTon().queryGJGouJianInfo()) {
            if (Arrays.asList(numbers).contains(r.getStrGjNo())) rows.add(r);
        }
        return rows;
    }

    @Test
    public void downloadStoresTheTickedRecordsAndMainListsThem() {
        Rp8 a1 = record(16, "A001", 9, new byte[]{0, 10, 0, 30, 0, 90, 0, 32});
        Rp8 w1 = record(17, "W001", 11, new byte[]{0, 10, 1, 28, 0, 10, 2, 35});
        meter.file("HD", "A001.RP8", a1.bytes()).file("HD", "A002.RP8", record(16, "A002", 10).bytes())
                .file("WG", "W001.RP8", w1.bytes());
        ActivityController<Act_Main> app = AndroidHost.startApp();
        ActivityController<Act_DLBTData> dl = connect(app, meter, 2);

        // tick takes a folder index and a file number; A002, in the same folder, is left unticked.
        tick(dl.get(), 0, "A001");
        tick(dl.get(), 1, "W001");
        dl.get().findViewById(R.id.bt_download).performClick();
        waitFor("the download to finish and close the screen", 20, () -> dl.get().isFinishing());

        // Only ticked files are stored: A002 was on the meter but must not reach the database.
        assertTrue(stored("A002").isEmpty());
        List<GangJinGJInfo> rows = stored("A001", "W001");
        assertEquals(2, rows.size());
        for (GangJinGJInfo row : rows) {
            Rp8 sent = row.getStrGjNo().equals("A001") ? a1 : w1;
            assertEquals(String.format("2024-05-17 %02d:30:00", sent.hour), row.getStrTestTime());
            assertEquals(sent.dataType, row.getNDataType());
            // A meter named GY71-0001 gives the stored device type GY71.
            assertEquals("GY71", row.getStrDeviceType());
            assertArrayEquals(sent.testData, row.getBTestData());
        }
        // Pausing and resuming Act_Main makes it read the records again. Idling the main looper
        // afterwards lets the RecyclerView lay out its rows.
        app.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = app.get().findViewById(R.id.rlv_GJinGjList);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_itemGJGouJianNum)).getText().toString());
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("A001", "W001")));
    }

    @Test
    public void readsFramesOfTheSetPacketLengthAndAsksAgainAfterABadChecksum() {
        // With 200-byte packets, the 500-byte wave plus the record header arrives in several
        // frames.
        Util_Sp.putIntToSp("btDanBaoDataLength", 200);
        byte[] wave = new byte[500];
        for (int i = 0; i < wave.length; i++) wave[i] = (byte) (i % 2 == 0 ? 20 + i % 40 : 3);
        meter.file("BX", "B001.RP8", record(19, "B001", 9, wave).bytes());
        ActivityController<Act_DLBTData> dl = connect(AndroidHost.startApp(), meter, 1);

        tick(dl.get(), 0, "B001");
        // Spoils the meter's next reply to a 0x05 request, so one frame fails its checksum.
        meter.corruptNextReply(0x05);
        dl.get().findViewById(R.id.bt_download).performClick();
        waitFor("the download to finish", 20, () -> dl.get().isFinishing());

        // The 05/02 request for B001 is sent once and repeated once after the bad frame. The
        // stored data equals the wave, so the bytes of the bad frame were not kept.
        assertEquals(2, Collections.frequency(meter.requests, "05/02 \\BX\\B001.RP8"));
        assertArrayEquals(wave, stored("B001").get(0).getBTestData());
    }

    @Test
    public void fileWhoseDataStopsIsNotStoredAndIsFetchedOnContinue() {
        Util_Sp.putIntToSp("btDanBaoDataLength", 200);
        byte[] wave = new byte[400];
        for (int i = 0; i < wave.length; i++) wave[i] = (byte) (10 + i % 50);
        meter.file("BX", "E001.RP8", record(19, "E001", 10, wave).bytes()).file("BX", "E002.RP8", record(19, "E002", 9).bytes());
        ActivityController<Act_DLBTData> dl = connect(AndroidHost.startApp(), meter, 1);

        tick(dl.get(), 0, "E001");
        tick(dl.get(), 0, "E002");
        // From here the meter sends only one frame per file; setting it to -1 below lifts that
        // limit.
        meter.fileFramesSent = 1;
        dl.get().findViewById(R.id.bt_download).performClick();
        // E001 is read first and fails: only the first of its three frames ever comes.
        waitFor("the next file to be stored", 30, () -> stored("E002").size() == 1);
        assertTrue(stored("E001").isEmpty());

        // Stop followed by continue restarts the download. E001, which was never stored, is
        // fetched again, this time in full.
        meter.fileFramesSent = -1;
        dl.get().findViewById(R.id.bt_stop).performClick();
        idleFor(0);
        dl.get().findViewById(R.id.bt_continue).performClick();
        waitFor("the download to finish", 20, () -> dl.get().isFinishing());
        assertArrayEquals(wave, stored("E001").get(0).getBTestData());
    }

    @Test
    public void screenOpenedWhileTheLastFolderIsReadListsTheFolders() {
        meter.file("HD", "D001.RP8", record(16, "D001", 9).bytes()).file("WG", "D002.RP8", record(17, "D002", 9).bytes());
        ActivityController<Act_Main> app = AndroidHost.startApp();
        // The first connect and close leaves the link up. Each later open of the screen asks the
        // meter again for the folders and their files.
        close(connect(app, meter, 2));
        ActivityController<Act_DLBTData> again = open(app.get(), R.id.iv_GetGJ, Act_DLBTData.class);
        // The wait ends once the reopened screen has sent its own 05/01 request for WG, the last
        // folder; that screen is then closed without waiting for the answer.
        waitFor("the last folder's files to be asked for", 20,
                () -> Collections.frequency(meter.requests, "05/01 \\WG") == 2);
        close(again);

        // This screen asks for the folders while the reader still reads the last folder's files.
        ActivityController<Act_DLBTData> dl = open(app.get(), R.id.iv_GetGJ, Act_DLBTData.class);
        ListView proj = dl.get().findViewById(R.id.lv_ProJ);
        // Both folders must show, and WG's entry must hold its one file, even though this screen's
        // request came while the earlier read was still running.
        waitFor("the folders and their files", 20, () -> proj.getAdapter().getCount() == 2
                && ((Bean_BTFolderInfo) proj.getAdapter().getItem(1)).mstrArrFileGJ.size() == 1);
    }

    @Test
    public void fileShorterThanTheRecordHeaderIsSkipped() {
        // S001 is cut to its first 40 bytes, which is shorter than a record header; S002 is a
        // whole record with four data bytes.
        meter.file("HD", "S001.RP8", Arrays.copyOf(record(16, "S001", 9).bytes(), 40))
                .file("HD", "S002.RP8", record(16, "S002", 9, new byte[]{0, 5, 0, 31}).bytes());
        ActivityController<Act_DLBTData> dl = connect(AndroidHost.startApp(), meter, 1);

        tick(dl.get(), 0, "S001");
        tick(dl.get(), 0, "S002");
        dl.get().findViewById(R.id.bt_download).performClick();
        waitFor("both files to be fetched and the download to finish", 20, () -> dl.get().isFinishing());
        assertEquals(1, stored("S002").size());

        assertTrue(stored("S001").isEmpty());
        // After S001 is skipped, the link stays up (flag 2) and a reader thread is still alive, so
        // one short file does not end the session.
        assertEquals(2, BlueService.mbBTSocketConnflag);
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof Bt_ReadDataThread && t.isAlive()));
    }

    @Test
    public void selectAllAfterTickingEveryFolderClearsTheTicks() {
        meter.file("HD", "C001.RP8", record(16, "C001", 9).bytes()).file("WG", "C002.RP8", record(17, "C002", 9).bytes());
        ActivityController<Act_DLBTData> dl = connect(AndroidHost.startApp(), meter, 2);

        tick(dl.get(), 0, "C001");
        tick(dl.get(), 1, "C002");
        CheckBox all = dl.get().findViewById(R.id.cb_proj_allSelect);
        assertTrue(all.isChecked());
        // One file per folder means ticking C001 and C002 ticks every folder, which checks
        // select-all. Clicking the checked box clears it and every folder's ticks, as the loop
        // confirms by showing each folder in turn.
        all.performClick();

        assertFalse(all.isChecked());
        for (int folder = 0; folder < 2; folder++) {
            showFolder(dl.get(), folder);
            ListView gj = dl.get().findViewById(R.id.lv_gj);
            assertFalse(((CheckBox) row(gj, 0).findViewById(R.id.gj_checkboxID)).isChecked());
        }
    }
}
