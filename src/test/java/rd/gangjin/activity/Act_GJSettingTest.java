/*
 * Exercises Act_GJSetting and the screens it opens: the hidden entry dialog that writes key=value
 * pairs into Util_Sp, and the rule editor whose tolerances later fill the detail screen. It also
 * covers the software update, which talks to a local RdServerStandIn over the host and port stored
 * in Util_Sp. Screens are reached the way a user does, each click read back as the next started
 * Intent by open. Background work is awaited with waitFor or a fixed sleep before the dialogs are
 * checked.
 */
package rd.gangjin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rd.common.path.DataPath;
import rd.common.utils.Util_Sp;
import rd.gangjin.R;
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
public class Act_GJSettingTest {

    /**
     * Server text files are written in GBK, and the update dialog must show the same text after
     * the app reads them.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Test
    public void hiddenEntryStoresEachKey() {
        Act_GJSetting setting = open(AndroidHost.startApp().get(), R.id.iv_Setting, Act_GJSetting.class);
        // Each accepted entry closes its dialog; the keys land in btDanBaoDataLength, server_ip
        // and server_port.
        for (String entry : new String[] {"CBCD=512", "IP=127.0.0.1", "PORT=32000"}) {
            assertFalse(enter(setting, entry).isShowing());
        }
        assertEquals(512, Util_Sp.getSpInt("btDanBaoDataLength"));
        assertEquals("127.0.0.1", Util_Sp.getSpString("server_ip"));
        assertEquals(32000, Util_Sp.getSpInt("server_port"));

        // An empty entry brings the empty-password toast; PWD=1 is then rejected with the
        // wrong-password toast.
        Dialog dialog = enter(setting, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_InputPwd)).setText("PWD=1");
        click(dialog.findViewById(R.id.bt_Yes));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected entry leaves the dialog open so it can be typed again.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rulesAreStoredAndFillTolerancesOnTypeChange() {
        Act_Main main = AndroidHost.<Act_Main>startApp().get();
        Act_GJSetting setting = open(main, R.id.iv_Setting, Act_GJSetting.class);
        Act_GJSetRule rule = open(setting, R.id.ll_GjSettingGZ, Act_GJSetRule.class);
        // Row 2's Z field is selected and then set with the on-screen key 3; its F field likewise
        // gets 1.
        click(rule(rule, 2).findViewById(R.id.ll_GJSetRuleZ));
        click(rule.findViewById(R.id.bt_num3));
        click(rule(rule, 2).findViewById(R.id.ll_GJSetRuleF));
        click(rule.findViewById(R.id.bt_num1));
        // Back finishes the editor; reopening it below shows the values were kept.
        click(rule.findViewById(R.id.tv_Back));
        assertTrue(rule.isFinishing());

        rule = open(setting, R.id.ll_GjSettingGZ, Act_GJSetRule.class);
        assertEquals(Arrays.asList("3", "1"), values(rule, 2));

        // The bytes follow the position-high, position-low, axis, thickness layout: position 10,
        // axis 0, thickness 30.
        Rp8 record = new Rp8(16, "R501", new byte[] {0, 10, 0, 30});
        record.rebars = 1;
        record.store();
        // The list is refreshed by hand because the record was stored after Act_Main had loaded
        // it.
        main.mPresenter.refreshListData();
        idle();
        click(((RecyclerView) main.findViewById(R.id.rlv_GJinGjList)).getChildAt(0).findViewById(R.id.ll_itemGJGouJianCon));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Act_GJInfo info = Robolectric.buildActivity(Act_GJInfo.class, detail).setup().get();
        click(info.findViewById(R.id.tv_GJinGjInfoGJIMore));
        info.findViewById(R.id.sp_infoMoreGJName).performClick();
        // Picking item 2 in the name spinner loads the rule stored for row 2 into the allowance
        // fields.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);
        idle();
        assertEquals("3", ((TextView) info.findViewById(R.id.et_infoMoreAllowZ)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.et_infoMoreAllowF)).getText().toString());

        // The function button on the still-open editor puts row 2 back to 10 and 7, and Back saves
        // them under XJLZ and XJLF.
        click(rule.findViewById(R.id.tv_Function));
        assertEquals(Arrays.asList("10", "7"), values(rule, 2));
        click(rule.findViewById(R.id.tv_Back));
        assertEquals(Arrays.asList(10, 7), Arrays.asList(Util_Sp.getSpInt("XJLZ"), Util_Sp.getSpInt("XJLF")));
    }

    @Test
    public void updateShowsTextDownloadsApkAndInstallsIt() throws Exception {
        File root = Files.createTempDirectory("rd").toFile();
        // The server path uses backslashes; turning them into slashes makes it a nested folder
        // under the temp root.
        File dir = new File(root, DataPath.NET_SOFT_UPDATE_PATH.replace('\\', '/'));
        String apkName = dir.getName() + " 2.0.apk";
        String text = "2.0 版本\r\n修复上传";
        // The reply comes in pieces of 65536 bytes. The second piece, and so a read, begins at file
        // offset 65536 - 17 (the reply's header) with "RD": only a reply's first read is its header.
        byte[] apk = new byte[200000];
        // A period of 251 lines up with neither 256 nor the 65536-byte pieces, so a lost, repeated
        // or shifted piece would change the bytes.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i % 251);
        System.arraycopy(new byte[]{'R', 'D', 0, 0, 0, 1}, 0, apk, 65536 - 17, 6);
        // ver.txt is more than 5 bytes: a 22-byte reply reads as an error code.
        write(new File(dir, "ver.txt"), "2.0\r\n2024-05-20\r\n".getBytes(GBK));
        write(new File(dir, "2.0/UpdateInfo.txt"), text.getBytes(GBK));

        try (RdServerStandIn server = standIn(root)) {
            // Set before any request, so every reply is split at 65536 bytes.
            server.piece = 65536;
            Act_GJSetting setting = open(AndroidHost.startApp().get(), R.id.iv_Setting, Act_GJSetting.class);
            click(setting.findViewById(R.id.tv_SoftUpdate));
            Dialog alert = ShadowDialog.getLatestDialog();
            assertEquals(text, ((TextView) alert.findViewById(R.id.tv_VersionContent)).getText().toString());

            // The APK is not on the server yet: its error code is no file to install.
            TextView status = alert.findViewById(R.id.tv_updateStatu);
            click(alert.findViewById(R.id.bt_Update_Yes));
            // waitFor polls until the background download reports the download-failed status.
            waitFor(() -> status.getText().toString().equals("下载失败"));
            assertEquals("下载失败", status.getText().toString());
            // A failed download starts no install activity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            write(new File(dir, "2.0/" + apkName), apk);
            click(alert.findViewById(R.id.bt_Update_Yes));
            // The dialog closes once the download finishes and the install is started.
            waitFor(() -> !alert.isShowing());
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals(apkName, install.getData().getLastPathSegment());
            // The saved file must match byte for byte, so the RD bytes at the piece boundary are
            // kept as data.
            assertArrayEquals(apk, Files.readAllBytes(new File(DataPath.UPDATE_PATH, apkName).toPath()));
        }
    }

    @Test
    public void missingVersionFileOrUpdateFolderSaysNoneFound() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from the app's background threads are collected here instead of
        // ending the run; the old handler is put back in the outer finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        File root = Files.createTempDirectory("rd").toFile();
        try (RdServerStandIn server = standIn(root)) {
            Act_GJSetting setting = open(AndroidHost.startApp().get(), R.id.iv_Setting, Act_GJSetting.class);
            click(setting.findViewById(R.id.tv_SoftUpdate));
            // The check runs off the main thread; the fixed wait lets it finish before the dialog
            // is read.
            Thread.sleep(500);
            Dialog alert = ShadowDialog.getLatestDialog();
            // With no ver.txt on the server, the check reports that no new version was found.
            assertEquals("未检测到最新版本,请重试", ((TextView) alert.findViewById(R.id.tv_message_value)).getText().toString());
            assertEquals(Arrays.asList(), crashes);

            // The server has a version now, but the phone's update folder was deleted: nothing can
            // be saved, and the check ends as failed instead of its thread dying.
            File dir = new File(root, DataPath.NET_SOFT_UPDATE_PATH.replace('\\', '/'));
            write(new File(dir, "ver.txt"), "2.0\r\n2024-05-20\r\n".getBytes(GBK));
            write(new File(dir, "2.0/UpdateInfo.txt"), "2.0 版本".getBytes(GBK));
            File updates = new File(DataPath.UPDATE_PATH);
            try {
                // The folder's files go first because File.delete fails on a non-empty directory.
                for (File file : updates.listFiles()) assertTrue(file.delete());
                assertTrue(updates.delete());
                alert.dismiss();
                click(setting.findViewById(R.id.tv_SoftUpdate));
                alert = ShadowDialog.getLatestDialog();
                assertEquals("未检测到最新版本,请重试", ((TextView) alert.findViewById(R.id.tv_message_value)).getText().toString());
                assertEquals(Arrays.asList(), crashes);
            } finally {
                // Recreated whatever happens, so later tests find the update folder.
                updates.mkdirs();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static RdServerStandIn standIn(File root) throws Exception {
        RdServerStandIn server = new RdServerStandIn(root);
        Util_Sp.putStringToSp("server_ip", "127.0.0.1");
        Util_Sp.putIntToSp("server_port", server.port());
        return server;
    }

    private static void write(File file, byte[] bytes) throws Exception {
        // Creates nested folders such as 2.0 first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** Types the entry into the hidden-settings dialog and taps its OK. */
    private static Dialog enter(Act_GJSetting setting, String entry) {
        // Each call reopens the dialog from the settings row, so every entry gets a fresh dialog.
        click(setting.findViewById(R.id.ll_GjSettingGS));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_InputPwd)).setText(entry);
        click(dialog.findViewById(R.id.bt_Yes));
        return dialog;
    }

    private static View rule(Act_GJSetRule rule, int type) {
        // getChildAt counts attached rows, so type matches a rule row only while the list is
        // unscrolled.
        return ((RecyclerView) rule.findViewById(R.id.rv_GJPRuleCon)).getChildAt(type);
    }

    private static List<String> values(Act_GJSetRule rule, int type) {
        return Arrays.asList(((TextView) rule(rule, type).findViewById(R.id.tv_GJSetRuleZ)).getText().toString(),
                ((TextView) rule(rule, type).findViewById(R.id.tv_GJSetRuleF)).getText().toString());
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        // Reading the next started Intent also takes it off the queue, so each open sees only its
        // own click.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click must have started the expected class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
