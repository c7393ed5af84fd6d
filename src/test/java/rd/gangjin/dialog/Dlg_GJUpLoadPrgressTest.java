package rd.gangjin.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import rd.common.db.DaoUtils;
import rd.common.path.DataPath;
import rd.common.utils.Util_Sp;
import rd.gangjin.R;
import rd.gangjin.activity.Act_GJInfo;
import rd.gangjin.activity.Act_Main;
import rd.gangjin.bean.GangJinGJInfo;
import rd.host.AndroidHost;
import rd.host.RdServerStandIn;
import rd.testing.Rp8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rd.testing.Ui.click;
import static rd.testing.Ui.idle;
import static rd.testing.Ui.waitFor;

@RunWith(RobolectricTestRunner.class)
public class Dlg_GJUpLoadPrgressTest {

    private static final String TABLE = "rd_data.rd_p810";
    /**
     * Reading bytes given to every record; they appear unchanged after the 452-byte head of each
     * uploaded record blob.
     */
    private static final byte[] DATA = {0, 10, 0, 30, 0, 20, 0, 31};

    @Test
    public void uploadsSelectedRecordsAndPhotoToRdServer() throws Exception {
        try (RdServerStandIn server = standIn(TABLE)) {
            Act_Main main = AndroidHost.<Act_Main>startApp().get();
            store("U101");
            store("U102");
            // Only U101 gets a photo, so the server receives three rows: two records and one
            // picture.
            byte[] jpeg = photo("U101");
            openUpload(main, "U101", "U102");
            Dialog dialog = upload();

            assertEquals("上传成功，2s后关闭", status(dialog));
            assertEquals("2/2构件", ((TextView) dialog.findViewById(R.id.tv_GJ_uploadProgress)).getText().toString());
            assertEquals(3, server.rows.size());
            RdServerStandIn.Row first = insert(server, "U101", "0"), pic = insert(server, "U101", "1");
            RdServerStandIn.Row second = insert(server, "U102", "0");
            // A record row holds a 452-byte head followed by the reading bytes, 452 + 8 = 460
            // here. Its first byte is the 16 given to Rp8, and bytes 16 to 19 hold U101 in GBK.
            assertEquals(452 + DATA.length, first.blob.length);
            assertEquals(16, first.blob[0]);
            assertEquals("U101", new String(first.blob, 16, 4, Charset.forName("GBK")));
            assertArrayEquals(DATA, Arrays.copyOfRange(second.blob, 452, second.blob.length));
            // The picture row carries the JPEG file's bytes unchanged.
            assertArrayEquals(jpeg, pic.blob);

            // Running the main looper for 2 s fires the dialog's delayed close; after a refresh
            // both records show status 2 and 已上传.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(dialog.isShowing());
            refresh(main);
            for (String no : new String[] {"U101", "U102"}) {
                assertEquals(2, record(no).getNUpLoadStatu());
                assertEquals("已上传", ((TextView) row(main, no).findViewById(R.id.tv_itemGJGouJianIsUp)).getText().toString());
            }
        }
    }

    @Test
    public void serverSetSwitchesInputPanel() {
        Act_Main main = AndroidHost.<Act_Main>startApp().get();
        store("U301");
        Dialog dialog = openUpload(main, "U301");
        // Before a server is chosen both input panels are hidden.
        View zjjg = dialog.findViewById(R.id.ll_serverset_zjjg), zbl = dialog.findViewById(R.id.ll_serverset_zbl);
        assertEquals(Arrays.asList(View.GONE, View.GONE), Arrays.asList(zjjg.getVisibility(), zbl.getVisibility()));

        // Position 1 shows the ZJJG panel and position 2 the ZBL panel with its task button, each
        // hiding the other.
        chooseServer(dialog, 1);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(zjjg.getVisibility(), zbl.getVisibility()));
        chooseServer(dialog, 2);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(zjjg.getVisibility(), zbl.getVisibility()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_GJ_GetRenWu).getVisibility());
    }

    /** From the record's detail screen: an error code fails the upload, a later good one succeeds. */
    @Test
    public void uploadFromDetailReportsFailureThenSuccess() throws Exception {
        Act_Main main = AndroidHost.<Act_Main>startApp().get();
        store("U201");
        refresh(main);
        // Outside upload and delete mode a tap on a row body starts the detail screen; the test
        // takes its intent from Robolectric and builds the activity from it.
        click(row(main, "U201").findViewById(R.id.ll_itemGJGouJianCon));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Act_GJInfo info = Robolectric.buildActivity(Act_GJInfo.class, intent).setup().get();

        try (RdServerStandIn server = standIn()) {
            click(info.findViewById(R.id.tv_GJinGjInfoUpLoad));
            Dialog dialog = upload();
            assertEquals("上传失败", status(dialog));
            assertTrue(server.rows.isEmpty());
            click(dialog.findViewById(R.id.bt_GJ_Cancel));
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals(1, record("U201").getNUpLoadStatu());
        }
        try (RdServerStandIn server = standIn(TABLE)) {
            click(info.findViewById(R.id.tv_GJinGjInfoUpLoad));
            Dialog dialog = upload();
            assertEquals("上传成功，2s后关闭", status(dialog));
            assertEquals("U201", server.rows.get(0).values.get("strGJNO"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
            assertEquals(2, record("U201").getNUpLoadStatu());
        }
    }

    private static RdServerStandIn standIn(String... tables) throws Exception {
        RdServerStandIn server = new RdServerStandIn(Files.createTempDirectory("rd").toFile(), tables);
        Util_Sp.putStringToSp("server_ip", "127.0.0.1");
        Util_Sp.putIntToSp("server_port", server.port());
        return server;
    }

    /**
     * Counter shared by every store call; each call takes the next minute, so the first record is
     * stamped 10:01, the second 10:02, and so on.
     */
    private static int minute;

    /** Each record is newer than the last, so it shows at the top of the list. */
    private static void store(String gjNo) {
        Rp8 rp8 = new Rp8(16, gjNo, DATA).time(2024, 5, 17, 10, ++minute, 0);
        // All records share the same readings and a rebar count of 2.
        rp8.rebars = 2;
        rp8.store();
    }

    private static RdServerStandIn.Row insert(RdServerStandIn server, String gjNo, String type) {
        for (RdServerStandIn.Row row : server.rows) {
            if (row.values.get("strGJNO").equals(gjNo) && row.values.get("nDataType").equals(type)) return row;
        }
        throw new AssertionError(gjNo + " " + type);
    }

    /**
     * First stored record with exactly that number; fails the test when there is none.
     */
    private static GangJinGJInfo record(String gjNo) {
        for (GangJinGJInfo info : DaoUtils.getSingleTon().queryGJGouJianInfo()) {
            if (info.getStrGjNo().equals(gjNo)) return info;
        }
        throw new AssertionError(gjNo);
    }

    /** A camera photo of the record, as Act_Picture files it. */
    private static byte[] photo(String gjNo) throws Exception {
        // Writes a 40 by 30 all-black JPEG into DataPath.IMAGE_PATH under the record's number and
        // stores its path in strPicAdress1. It returns the file's bytes so the uploaded picture
        // can be compared with them.
        File file = new File(DataPath.IMAGE_PATH, gjNo + ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        byte[] jpeg = Files.readAllBytes(file.toPath());
        GangJinGJInfo info = record(gjNo);
        info.setStrPicAdress1(file.getPath());
        DaoUtils.getSingleTon().updateGjGouJian(info);
        return jpeg;
    }

    private static void refresh(Act_Main main) {
        // Calls the presenter's reload directly and idles so the rows are laid out, without
        // pausing the activity.
        main.mPresenter.refreshListData();
        idle();
    }

    private static View row(Act_Main main, String gjNo) {
        RecyclerView list = main.findViewById(R.id.rlv_GJinGjList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_itemGJGouJianNum)).getText().toString().equals(gjNo)) return row;
        }
        throw new AssertionError(gjNo);
    }

    /** Ticks the given rows in upload mode and opens the upload dialog for them. */
    private static Dialog openUpload(Act_Main main, String... gjNos) {
        // Upload mode comes first; the refresh then lays out the rows so each named row can be
        // found and ticked by a tap on its body.
        click(main.findViewById(R.id.iv_GJinGjUpLoad));
        refresh(main);
        for (String gjNo : gjNos) click(row(main, gjNo).findViewById(R.id.ll_itemGJGouJianCon));
        click(main.findViewById(R.id.iv_Upload));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps 上传 in the dialog just opened and waits for its result. */
    private static Dialog upload() throws InterruptedException {
        // Idles so the dialog is shown, then taps 上传 directly. The result comes from another
        // thread, so waitFor polls until the status text is set.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_GJ_upload).performClick();
        waitFor(() -> !status(dialog).isEmpty());
        return dialog;
    }

    private static void chooseServer(Dialog dialog, int position) {
        // Opens the server list popup from bt_GJ_ServerSet, picks a position and idles so the
        // panel switch is applied.
        click(dialog.findViewById(R.id.bt_GJ_ServerSet));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        idle();
    }

    private static String status(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_GJ_uploadStatu)).getText().toString();
    }

    /** Closed while a record's result waits in the queue: the result is dropped with the dialog. */
    @Test
    public void closingWhileAResultIsQueuedDropsIt() throws Exception {
        try (RdServerStandIn server = standIn(TABLE)) {
            Act_Main main = AndroidHost.<Act_Main>startApp().get();
            store("U401");
            Dialog dialog = openUpload(main, "U401");
            // The tap starts the upload on another thread; the loop below gives it up to 10 s (200
            // polls of 50 ms) without running the main looper.
            click(dialog.findViewById(R.id.bt_GJ_upload));
            // The looper is not run until the record is stored as uploaded, so its result queues.
            for (int i = 0; i < 200 && record("U401").getNUpLoadStatu() != 2; i++) Thread.sleep(50);
            Thread.sleep(200);
            // Closing now drops the queued result with the dialog, but the stored status 2 is
            // kept.
            click(dialog.findViewById(R.id.bt_GJ_Cancel));
            assertFalse(dialog.isShowing());
            assertEquals(2, record("U401").getNUpLoadStatu());
        }
    }
}
