/*
 * Drives the main list screen through Robolectric. Every test first calls start, which clears the
 * shared records and the filter, can store three records, and resumes the activity so the list
 * reloads. The test then taps the screen's buttons, popups and dialogs and reads the rows back
 * through shown and row. The filter popup is reached through openFilter and popup, dates are set
 * with pickDate, and test types are ticked with tickType. Because records and filter choices
 * outlive a single test, start must run before anything else in each test.
 */
package rd.gangjin.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rd.common.db.DaoUtils;
import rd.gangjin.R;
import rd.gangjin.bean.Bean_GJLimit;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.dialog.Dlg_GJUpLoadPrgress;
import rd.host.AndroidHost;
import rd.testing.Rp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rd.testing.Ui.click;
import static rd.testing.Ui.idle;

/** The main list: rows, filter, delete and select. The tests share one database and the filter singleton. */
@RunWith(RobolectricTestRunner.class)
public class Act_MainListTest {

    /**
     * Controller of the running Act_Main, set by start and used to reach its views and to pause
     * and resume it.
     */
    private ActivityController<Act_Main> app;
    /**
     * The RecyclerView of records, looked up after the reload; its children are the laid-out rows
     * in screen order.
     */
    private RecyclerView list;

    /** Starts the app on an empty list, or with three records: A1 (16, March), B2 (17, May, uploaded), C3 (22, July). */
    private void start(boolean records) {
        app = AndroidHost.startApp();
        // Removing every stored record and resetting the Bean_GJLimit singleton leaves no rows or
        // filter choices behind from an earlier test.
        for (GangJinGJInfo row : DaoUtils.getSingleTon().queryGJGouJianInfo()) DaoUtils.getSingleTon().deleteGJGouJian(row);
        Bean_GJLimit.getInstance().resetData();
        if (records) {
            // A1 gets its own reading bytes and a rebar count of 3, so its row shows non-zero
            // counts while B2 and C3 show 0 and 0%.
            Rp8 hd = new Rp8(16, "A1", new byte[]{0, 0, 0, 30, 0, 0, 0, 31, 0, 0, 0, 50}).time(2024, 3, 5, 10, 0, 0);
            hd.rebars = 3;
            hd.store();
            new Rp8(17, "B2").time(2024, 5, 17, 9, 30, 0).store();
            new Rp8(22, "C3").time(2024, 7, 20, 8, 0, 0).store();
            // The upload flag is not set through Rp8, so B2's stored row is found by number and
            // rewritten with status 2, which the list shows as 已上传.
            for (GangJinGJInfo row : DaoUtils.getSingleTon().queryGJGouJianInfo()) {
                if (row.getStrGjNo().equals("B2")) {
                    row.setNUpLoadStatu(2);
                    DaoUtils.getSingleTon().updateGjGouJian(row);
                }
            }
        }
        // The records were written after the activity had started, so the tests rely on pause and
        // resume to reload the list; idle lets that reload lay out the rows.
        app.pause().resume();
        idle();
        list = app.get().findViewById(R.id.rlv_GJinGjList);
    }

    @Test
    public void listShowsRecordsNewestFirstWithRoundedPassRate() {
        start(true);
        // Rows come newest first by record time, C3 (July), B2 (May), A1 (March), numbered 01 to
        // 03 in that order.
        assertEquals(3, list.getChildCount());
        assertEquals("01 C3 其他 JGJ扫描 未上传 0 0% 2024-07-20", row(0));
        assertEquals("02 B2 其他 网格检测 已上传 0 0% 2024-05-17", row(1));
        assertEquals("03 A1 其他 厚度检测 未上传 3 67% 2024-03-05", row(2));
    }

    @Test
    public void filterByDateRangeUploadStateAndTestType() {
        start(true);
        View pw = openFilter();
        // Picker months count from zero, so this is 1 May. The end date of 30 April that follows
        // is earlier, and the app refuses it with an alert.
        pickDate(pw, R.id.tv_start_time, 2024, 4, 1);
        pickDate(pw, R.id.tv_end_time, 2024, 3, 30);
        assertEquals("结束时间不得小于开始时间", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_value)).getText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        // After the alert is closed, an end date of 31 May gives the range 1 to 31 May, which
        // holds only B2 (17 May).
        pickDate(pw, R.id.tv_end_time, 2024, 4, 31);
        click(pw.findViewById(R.id.bt_yes));
        assertEquals("B2", shown());

        pw = openFilter();
        // Reset clears the date range first, so each block tests one criterion; rb_UploadGJ_No
        // keeps the two records not uploaded.
        click(pw.findViewById(R.id.bt_reset));
        click(pw.findViewById(R.id.rb_UploadGJ_No));
        click(pw.findViewById(R.id.bt_yes));
        assertEquals("C3 A1", shown());

        pw = openFilter();
        click(pw.findViewById(R.id.bt_reset));
        // Type position 0 keeps only A1, the row whose type column reads 厚度检测.
        tickType(pw, 0);
        click(pw.findViewById(R.id.bt_yes));
        assertEquals("A1", shown());

        // A tick made and closed without yes is undone.
        pw = openFilter();
        tickType(pw, 1);
        popup().dismiss();
        idle();
        // Yes is pressed on a freshly opened popup with no new tick, and the type 0 choice from
        // before stays in force, so A1 is still alone.
        click(openFilter().findViewById(R.id.bt_yes));
        assertEquals("A1", shown());

        pw = openFilter();
        click(pw.findViewById(R.id.bt_reset));
        // Reset then yes clears every criterion, and all three rows come back newest first.
        click(pw.findViewById(R.id.bt_yes));
        assertEquals("C3 B2 A1", shown());
    }

    @Test
    public void deleteModeDeletesTheTickedRowsAfterConfirm() {
        start(true);
        // In delete mode a tap on a row body and a tap on a row's checkbox both tick the row, so
        // C3 and B2 are chosen.
        click(app.get().findViewById(R.id.iv_GJinGjDelete));
        click(list.getChildAt(0).findViewById(R.id.ll_itemGJGouJianCon));
        click(list.getChildAt(1).findViewById(R.id.cb_GJGouJianNum));
        // iv_Del only asks; nothing is deleted until bt_yes is tapped in the confirm dialog.
        click(app.get().findViewById(R.id.iv_Del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除所选构件？", ((TextView) confirm.findViewById(R.id.tv_message_value)).getText());
        click(confirm.findViewById(R.id.bt_yes));

        // The database holds just A1, and the list already shows it without a pause and resume.
        assertEquals(1, DaoUtils.getSingleTon().queryGJGouJianInfo().size());
        assertEquals("A1", shown());
        // Leaving delete mode hides each row's checkbox and the delete icon again.
        click(app.get().findViewById(R.id.iv_Cancel));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cb_GJGouJianNum).getVisibility());
        assertEquals(View.GONE, app.get().findViewById(R.id.iv_Del).getVisibility());

        // The list left after a delete still works in upload mode: select all and iv_Upload open
        // the upload progress dialog.
        click(app.get().findViewById(R.id.iv_GJinGjUpLoad));
        click(app.get().findViewById(R.id.cb_GJinGjCAllChe));
        click(app.get().findViewById(R.id.iv_Upload));
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dlg_GJUpLoadPrgress);
    }

    @Test
    public void selectAllThenDeleteLeavesSelectAllReadyForNewRows() {
        start(true);
        click(app.get().findViewById(R.id.iv_GJinGjDelete));
        CheckBox all = app.get().findViewById(R.id.cb_GJinGjCAllChe);
        click(all);
        click(app.get().findViewById(R.id.iv_Del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        // After everything is deleted the select-all box is unticked, so a later tap on it selects
        // new rows rather than clearing them.
        assertEquals(0, DaoUtils.getSingleTon().queryGJGouJianInfo().size());
        assertFalse(all.isChecked());

        // D4 is stored while the activity runs, so pause, resume and idle are needed to show it.
        new Rp8(16, "D4").store();
        app.pause().resume();
        idle();
        click(all);
        assertTrue(all.isChecked());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_GJGouJianNum)).isChecked());
    }

    @Test
    public void selectAllAfterTickingEveryRowByHandClearsThem() {
        start(true);
        click(app.get().findViewById(R.id.iv_GJinGjDelete));
        // Ticking all three rows by hand ticks select-all too; a tap on it then clears both the
        // box and every row.
        for (int i = 0; i < 3; i++) click(list.getChildAt(i).findViewById(R.id.ll_itemGJGouJianCon));
        CheckBox all = app.get().findViewById(R.id.cb_GJinGjCAllChe);
        assertTrue(all.isChecked());
        click(all);
        assertFalse(all.isChecked());
        for (int i = 0; i < 3; i++) assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.cb_GJGouJianNum)).isChecked());
    }

    @Test
    public void selectAllOnAnEmptyListSaysSoAndStaysUnticked() {
        start(false);
        click(app.get().findViewById(R.id.iv_GJinGjDelete));
        CheckBox all = app.get().findViewById(R.id.cb_GJinGjCAllChe);
        // On an empty list select-all shows the 当前无数据 toast, and the box is left unticked.
        click(all);
        assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
        assertFalse(all.isChecked());
    }

    /**
     * Opens the filter popup from bt_ShaiXuan and returns its content view, where the filter
     * fields and buttons live.
     */
    private View openFilter() {
        click(app.get().findViewById(R.id.bt_ShaiXuan));
        return popup().getContentView();
    }

    /**
     * Robolectric's record of the latest PopupWindow the application showed; openFilter and the
     * dismiss in the filter test rely on it being the filter popup.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Taps a date field to open its DatePickerDialog, sets the date and presses the positive
     * button. The month counts from zero as in DatePicker, so (2024, 4, 31) is 31 May.
     */
    private static void pickDate(View pw, int field, int year, int month, int day) {
        click(pw.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Clicks a grid cell the way a user tap would, through performItemClick on the laid-out child,
     * and idles so the tick takes effect.
     */
    private static void tickType(View pw, int position) {
        GridView types = pw.findViewById(R.id.gv_GJType);
        types.performItemClick(types.getChildAt(position), position, position);
        idle();
    }

    /**
     * Component numbers of the laid-out rows in screen order, joined by single spaces, for example
     * "C3 B2 A1"; an empty list gives an empty string.
     */
    private String shown() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(i == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_itemGJGouJianNum)).getText());
        }
        return s.toString();
    }

    /**
     * Texts of row i's eight fields, taken in the order of ids and joined by single spaces, to
     * match the expected strings in the row-content test.
     */
    private String row(int i) {
        View v = list.getChildAt(i);
        int[] ids = {R.id.tv_itemGJGouJianLNum, R.id.tv_itemGJGouJianNum, R.id.tv_itemGJGouJianLType,
                R.id.tv_itemGJGouJianCType, R.id.tv_itemGJGouJianIsUp, R.id.tv_itemGJGouJianGJNum,
                R.id.tv_itemGJGouJianHGNum, R.id.tv_itemGJGouJianDate};
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        return s.toString();
    }
}
