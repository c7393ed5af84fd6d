package rd.gangjin.dialog;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rd.common.bean.Bean_BTDevInfo;
import rd.common.db.DaoUtils;
import rd.gangjin.R;
import rd.gangjin.activity.Act_Main;
import rd.gangjin.bean.GangJinGJInfo;
import rd.host.AndroidHost;
import rd.host.HttpServerStandIn;
import rd.testing.Rp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static rd.testing.Ui.idle;
import static rd.testing.Ui.until;

/** Uploads to the ZJJG platform and the ZBL/NB cloud through Dlg_GJUpLoadPrgress. */
@RunWith(RobolectricTestRunner.class)
public class Dlg_GJUpLoadPrgressHttpTest {

    /** One server for the whole class: OkHttp keeps its connections to the proxy. */
    private static HttpServerStandIn server;
    /**
     * The running Act_Main, started again before every test.
     */
    private ActivityController<Act_Main> app;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new HttpServerStandIn();
            server.addOrg(7, "tok7");
            server.addUser("zbl", "pw123");
            server.addTask("RW01", "桥梁工程", "YP01", "C30", "一层板", "301");
            server.addTask("RW02", "住宅工程", "YP02", "C35", "二层梁", "301");
        }
        // silent is reset each time because one test turns it on and the server outlives that
        // test.
        server.silent = false;
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        app = AndroidHost.startApp();
        // Clears the records a previous test left, since uploads are checked by the flag of
        // records found by number.
        for (GangJinGJInfo info : DaoUtils.getSingleTon().queryGJGouJianInfo()) DaoUtils.getSingleTon().deleteGJGouJian(info);
    }

    @Test
    public void zjjgTakesEachRecordWithItsOwnReadingsAndMarksItUploaded() throws Exception {
        // Each record carries its own device type and two diameter values through store; the bytes
        // are the record's readings.
        store("GY31", new Rp8(16, "Z1", b(0, 10, 0, 31, 1, 44, 0, 33)), 5, 2);
        store("GY71", new Rp8(17, "Z2", b(0, 20, 1, 25, 0, 40, 1, 27, 0, 30, 2, 40)), 14, 10);
        // A composite record (复杂工况, type 23), with a reading over 127 mm.
        store("GY71", new Rp8(23, "Z4", b(0, 15, 0, 150, 0, 90, 0, 35)), 14, 10);
        // Position 1 of the server list gives the ZJJG fields: ID, token and sampling serial
        // number.
        Dialog dlg = openUpload(1);
        type(dlg, R.id.et_ID, "7");
        type(dlg, R.id.et_Token, "tok7");
        type(dlg, R.id.et_GJ_LiuShuiNum, "LS2024");
        click(dlg.findViewById(R.id.bt_GJ_upload));
        // The upload runs on its own thread, so the test polls until all three records carry the
        // uploaded flag 2.
        until(() -> flag("Z1") == 2 && flag("Z2") == 2 && flag("Z4") == 2);

        // There is one ZJJG post per record, found by StructureNo; each holds a single RctList
        // entry whose fields are compared as text.
        JsonObject z1 = zjjg("Z1"), z2 = zjjg("Z2");
        assertEquals("LS2024", z1.get("SamplingSerialNumber").getAsString());
        assertEquals("20240517", z1.getAsJsonObject("RctData").get("TestDate").getAsString());
        assertEquals("X:31, 33|Y:", detail(z1, "PointThick"));
        assertEquals("X:10, 300|Y:", detail(z1, "DistanceVal"));
        assertEquals("X:16|Y:", detail(z1, "DefDiameter"));
        assertEquals("X:25, 27|Y:40", detail(z2, "PointThick"));
        assertEquals("X:14|Y:10", detail(z2, "DiameterVal"));
        // The 150 stored as a byte comes back as 150, not as a negative signed value.
        assertEquals("X:150, 35|Y:", detail(zjjg("Z4"), "PointThick"));
        assertEquals("X:15, 90|Y:", detail(zjjg("Z4"), "DistanceVal"));
    }

    @Test
    public void zjjgRefusedFieldsSendNothingAndAWrongTokenOrNoAnswerMarksNothing() throws Exception {
        store("GY71", new Rp8(16, "Z3", b(0, 10, 0, 28)), 12, 10);
        Dialog dlg = openUpload(1);
        type(dlg, R.id.et_ID, "7");
        type(dlg, R.id.et_Token, "tok8");
        type(dlg, R.id.et_GJ_LiuShuiNum, "");
        // Requests seen so far by the shared server, so this test counts only its own.
        int sent = server.paths().size();
        // An empty serial number is refused by an alert before any request is sent.
        click(dlg.findViewById(R.id.bt_GJ_upload));
        assertEquals("流水号不能为空", alert());
        assertEquals(sent, server.paths().size());

        type(dlg, R.id.et_GJ_LiuShuiNum, "LS2024");
        // With the wrong token tok8 the request is sent and answered, the status reads 上传失败, and
        // Z3 keeps a flag other than 2.
        click(dlg.findViewById(R.id.bt_GJ_upload));
        TextView status = dlg.findViewById(R.id.tv_GJ_uploadStatu);
        until(() -> status.getText().toString().equals("上传失败"));
        assertEquals(sent + 1, server.paths().size());
        assertNotEquals(2, flag("Z3"));

        // Other fields that save refuses (an ID too large, an empty token) stop the upload too,
        // though earlier values are saved.
        type(dlg, R.id.et_ID, "99999999999");
        // The ID and token refusals are alerts raised before sending, so the request count does
        // not move for them.
        click(dlg.findViewById(R.id.bt_GJ_upload));
        assertEquals("上传ID格式错误", alert());
        type(dlg, R.id.et_ID, "7");
        type(dlg, R.id.et_Token, "");
        click(dlg.findViewById(R.id.bt_GJ_upload));
        assertEquals("上传密钥不能为空", alert());

        // A platform that takes the request and never answers: the 20 s wait runs out.
        type(dlg, R.id.et_Token, "tok7");
        server.silent = true;
        click(dlg.findViewById(R.id.bt_GJ_upload));
        // until returns on the first status text, which must be the failure, after exactly one
        // more request.
        until(() -> !status.getText().toString().isEmpty());
        assertEquals("上传失败", status.getText().toString());
        assertEquals(sent + 2, server.paths().size());
        assertNotEquals(2, flag("Z3"));
    }

    @Test
    public void nbUploadsHeadDataAndFinishForTheTaskPicked() throws Exception {
        // The grid record goes last (the list is newest first): a late second data reply would
        // wake the wait for the next record's head.
        store("GY71", new Rp8(17, "N1", b(0, 20, 1, 25, 0, 40, 1, 27, 0, 30, 2, 40)).time(2024, 5, 16, 9, 0, 0), 14, 10);
        store("GY71", new Rp8(16, "N2", b(0, 10, 0, 31, 0, 60, 0, 33)), 16, 12);
        // Position 2 gives the NB fields: user name, password and the task button.
        Dialog dlg = openUpload(2);
        type(dlg, R.id.et_UserName, "zbl");
        type(dlg, R.id.et_password, "pw123");
        click(dlg.findViewById(R.id.bt_GJ_upload));
        click(dlg.findViewById(R.id.bt_GJ_GetRenWu));
        Dialog tasks = ShadowDialog.getLatestDialog();
        RecyclerView list = tasks.findViewById(R.id.rcv_GJ_RenWuList);
        // The task dialog fills from the server after login, so the test waits for both tasks; row
        // 1 is RW02.
        until(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("RW02", ((TextView) row.findViewById(R.id.tv_adt_GJUpweituoNo)).getText().toString());
        click(row.findViewById(R.id.ll_adt_GJUp));
        // Confirming the task starts the upload. The wait below ends only when both records are
        // flagged, one finish post has arrived, and the heads together hold three data posts: N1's
        // X and Y, and N2's X.
        click(tasks.findViewById(R.id.bt_Yes));
        until(() -> flag("N1") == 2 && flag("N2") == 2 && server.finishes().size() == 1
                && server.heads().keySet().stream().mapToInt(id -> server.data(id).size()).sum() == 3);

        // heads keeps posting order, and N2 is newer so it goes first; index 0 is N2's lsh and
        // index 1 is N1's.
        List<String> lsh = new ArrayList<>(server.heads().keySet());
        JsonObject n2 = server.heads().get(lsh.get(0)), n1 = server.heads().get(lsh.get(1));
        assertEquals("RW02", n1.get("jy_rwbh").getAsString());
        assertEquals("网格扫描", n1.get("jy_smlx").getAsString());
        assertEquals(14, n1.get("jy_sjzjx").getAsInt());
        assertEquals(12, n2.get("jy_sjzjy").getAsInt());
        assertEquals("[31,33]", axis(lsh.get(0), "X").get("jy_wyhdsj_dqhd").toString());
        assertEquals("[25,27]", axis(lsh.get(1), "X").get("jy_wyhdsj_dqhd").toString());
        assertEquals("[14.0,14.0]", axis(lsh.get(1), "X").get("jy_zjsj_dqzj").toString());
        assertEquals("[40]", axis(lsh.get(1), "Y").get("jy_wyhdsj_dqhd").toString());
        assertEquals("[10.0]", axis(lsh.get(1), "Y").get("jy_zjsj_dqzj").toString());
        // The single finish post names the last head's lsh.
        assertEquals(2, server.finishes().get(0).get("jy_sjzs").getAsInt());
        assertEquals(lsh.get(1), server.finishes().get(0).get("jy_lsh").getAsString());
    }

    @Test
    public void nbWrongPasswordShowsTheServersMessageAndUploadsNothing() throws Exception {
        store("GY71", new Rp8(16, "N3", b(0, 10, 0, 29)), 12, 10);
        // The head count before the test, as heads from other tests may still be on the shared
        // server.
        int heads = server.heads().size();
        Dialog dlg = openUpload(2);
        type(dlg, R.id.et_UserName, "zbl");
        type(dlg, R.id.et_password, "pw999");
        click(dlg.findViewById(R.id.bt_GJ_upload));
        click(dlg.findViewById(R.id.bt_GJ_GetRenWu));
        until(() -> HttpServerStandIn.WRONG_LOGIN.equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling the task dialog with no task chosen gives the 请选择任务 toast and starts no
        // upload.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel));
        assertEquals("请选择任务", ShadowToast.getTextOfLatestToast());
        assertEquals(heads, server.heads().size());
        assertNotEquals(2, flag("N3"));
    }

    /**
     * Each int is cast to a byte that keeps its low 8 bits: 150 becomes -106 as a signed byte,
     * which the app must read back as 150.
     */
    private static byte[] b(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    /**
     * Bean_BTDevInfo is a shared singleton, so the device type set here stays for every later
     * store until changed; the two diameters are set on the record before it is written.
     */
    private static void store(String devType, Rp8 rp8, int zhiJing1, int zhiJing2) {
        Bean_BTDevInfo.getInstance().strDevType = devType;
        rp8.zhiJing1 = zhiJing1;
        rp8.zhiJing2 = zhiJing2;
        rp8.store();
    }

    /** Selects all rows in upload mode, opens the dialog and picks the server through 设置. */
    private Dialog openUpload(int serverPos) {
        // Pausing and resuming reloads the list so freshly stored records can be ticked; then
        // upload mode, select all and iv_Upload open the dialog.
        app.pause().resume();
        click(app.get().findViewById(R.id.iv_GJinGjUpLoad));
        click(app.get().findViewById(R.id.cb_GJinGjCAllChe));
        click(app.get().findViewById(R.id.iv_Upload));
        Dialog dlg = ShadowDialog.getLatestDialog();
        // The server list is a ListPopupWindow opened by bt_GJ_ServerSet; idle lets the chosen
        // panel appear.
        click(dlg.findViewById(R.id.bt_GJ_ServerSet));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(serverPos);
        idle();
        return dlg;
    }

    /** The NB data post of the head lsh for axis X or Y. */
    private static JsonObject axis(String lsh, String xy) {
        // Returns the first data post of that head whose jy_xmfx is the given axis, failing the
        // test when there is none.
        for (JsonObject post : server.data(lsh)) {
            if (post.get("jy_xmfx").getAsString().equals(xy)) return post;
        }
        throw new AssertionError("no " + xy + " data for " + lsh);
    }

    /**
     * Upload flag of the record with that number, compared after trimming the stored number; -1
     * when no record matches.
     */
    private static int flag(String gjNo) {
        for (GangJinGJInfo info : DaoUtils.getSingleTon().queryGJGouJianInfo()) {
            if (info.getStrGjNo().trim().equals(gjNo)) return info.getNUpLoadStatu();
        }
        return -1;
    }

    /**
     * The last ZJJG post whose trimmed StructureNo matches wins, so a record sent twice is checked
     * by its latest post; none at all fails the test.
     */
    private static JsonObject zjjg(String gjNo) {
        JsonObject found = null;
        for (JsonObject upload : server.zjjgUploads()) {
            if (upload.getAsJsonObject("RctData").get("StructureNo").getAsString().trim().equals(gjNo)) found = upload;
        }
        assertFalse("no upload of " + gjNo, found == null);
        return found;
    }

    /**
     * Requires exactly one RctList entry and returns one of its fields as a string.
     */
    private static String detail(JsonObject upload, String field) {
        assertEquals(1, upload.getAsJsonArray("RctList").size());
        return upload.getAsJsonArray("RctList").get(0).getAsJsonObject().get(field).getAsString();
    }

    private static void type(Dialog dlg, int id, String text) {
        ((EditText) dlg.findViewById(id)).setText(text);
    }

    /** Ui.click, but here every tap must be taken. */
    private static void click(View view) {
        // performClick returns false when no click listener took the tap, and that fails the test
        // here.
        assertTrue(view.performClick());
        idle();
    }

    /** The text of the alert just shown; its OK then closes it. */
    private static String alert() {
        // Reads the alert's message, then taps its bt_yes so the alert is closed before the test
        // goes on.
        Dialog alert = ShadowDialog.getLatestDialog();
        String text = ((TextView) alert.findViewById(R.id.tv_message_value)).getText().toString();
        click(alert.findViewById(R.id.bt_yes));
        return text;
    }
}
