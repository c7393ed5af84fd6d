/*
 * Robolectric tests of the record editing screens Act_GJInfo, Act_GJInfoMore and Act_GJPerMore,
 * and of locating a record through Act_DingWei. Each test stores one record with Rp8 and reaches
 * the screen either as a user would, through open, or with host. It then types into fields, taps
 * save and reads the record back with row(). Some fields are compound views whose inner EditText
 * has the id et_DWEditText; typeIn and textIn reach that inner field.
 */
package rd.gangjin.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rd.common.activity.Act_DingWei;
import rd.common.db.DaoUtils;
import rd.common.utils.Util_BaiDuMap;
import rd.gangjin.R;
import rd.gangjin.bean.GangJinGJInfo;
import rd.host.AndroidHost;
import rd.testing.Rp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rd.testing.Ui.click;
import static rd.testing.Ui.idle;

/** Edit a record on its screens, delete it, and locate it. */
@RunWith(RobolectricTestRunner.class)
public class Act_GJInfoEditTest {
    /**
     * The main screen, started fresh for each test; open and listed read its record list.
     */
    private ActivityController<Act_Main> app;

    @Before
    public void start() {
        app = AndroidHost.startApp();
        List<GangJinGJInfo> left = new ArrayList<>();
        // row() uses the same query, so deleting everything it returns means each test starts with
        // no records left over.
        DaoUtils.getSingleTon().queryHTlimitGJ(left, 0, new ArrayList<>(), "", "");
        for (GangJinGJInfo r : left) DaoUtils.getSingleTon().deleteGJGouJian(r);
    }

    @Test
    public void detailEditsAreSavedAndShownOnReopen() {
        new Rp8(16, "E101").store();
        Act_GJInfo a = open("E101").get();
        click(a.findViewById(R.id.tv_GJinGjInfoGJIMore));
        click(a.findViewById(R.id.tv_GJinGjInfoJCCMore));
        type(a, R.id.et_GJinGjInfoGJNum, "E102");
        type(a, R.id.et_GJinGjInfoWTNum, "WT-7");
        type(a, R.id.et_infoMoreProName, "桥");
        type(a, R.id.et_infoMoreGJName, "梁一");
        ((Spinner) a.findViewById(R.id.sp_infoMoreGJName)).setSelection(2);
        idle();
        assertEquals("7", text(a, R.id.et_infoMoreAllowF));
        type(a, R.id.et_infoMoreAllowF, "15");
        type(a, R.id.et_infoMoreLc, "3");
        type(a, R.id.et_infoMoreLh, "12");
        click(a.findViewById(R.id.tv_infoMoreCheckDate));
        // The date picker is the latest dialog; its positive button writes 2023-01-09 into the
        // check date.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2023, 0, 9);
        click(picker.getButton(Dialog.BUTTON_POSITIVE));
        typeIn(a, R.id.et_GJinGjInfoSJHD, "35");
        typeIn(a, R.id.et_GJinGjInfoZJZJ, "14");
        typeIn(a, R.id.hdEt_GJinGjInfoPerGJZJ, "8");
        typeIn(a, R.id.hdEt_GJinGjInfoPerSJJJ, "90");
        typeIn(a, R.id.hdEt_GJinGjInfoPerGJJJ, "60");
        click(a.findViewById(R.id.tv_GJinGjInfoSave));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        GangJinGJInfo r = row("E102");
        // The record is checked field by field through one joined string; its test time now
        // carries the picked date.
        assertEquals("WT-7|桥|梁一|2|2023-01-09 09:30:00|10|10|3|12",
                r.getStrWTNo() + "|" + r.getProName() + "|" + r.getStrGjName() + "|" + r.getNGJType() + "|"
                        + r.getStrTestTime() + "|" + r.getNDeviationP() + "|" + r.getNDeviationN() + "|"
                        + r.getNFloor() + "|" + r.getNBildingNo());
        assertEquals("35|14|8|90|60", r.getNXShejiHouDu() + "|" + r.getNZhiJing1() + "|" + r.getNZhiJing2()
                + "|" + r.getNXShejiGap() + "|" + r.getNYShejiGap());

        // Reopening from the list shows what was saved, including spinner position 2 and the
        // tolerance 10.
        Act_GJInfo again = open("E102").get();
        assertEquals("WT-7", text(again, R.id.et_GJinGjInfoWTNum));
        assertEquals("梁一", text(again, R.id.et_infoMoreGJName));
        assertEquals("2023-01-09", text(again, R.id.tv_infoMoreCheckDate));
        assertEquals(2, ((Spinner) again.findViewById(R.id.sp_infoMoreGJName)).getSelectedItemPosition());
        assertEquals("3", text(again, R.id.et_infoMoreLc));
        assertEquals("10", text(again, R.id.et_infoMoreAllowF));
        assertEquals("35", textIn(again, R.id.et_GJinGjInfoSJHD));
        assertEquals("60", textIn(again, R.id.hdEt_GJinGjInfoPerGJJJ));
    }

    @Test
    public void detailSaveRefusesEmptyNumberAndFillsClearedToleranceFromTheTypeRule() {
        new Rp8(16, "E201").store();
        Act_GJInfo a = open("E201").get();
        // A record from the meter has no spacings (-1): the field shows 0, not -1.
        assertEquals("0", textIn(a, R.id.hdEt_GJinGjInfoPerSJJJ));
        // An empty number is refused with a toast. The screen stays open, and the stored record
        // keeps E201.
        type(a, R.id.et_GJinGjInfoGJNum, "");
        click(a.findViewById(R.id.tv_GJinGjInfoSave));
        assertEquals("构件编号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("E201", row("E201").getStrGjNo());

        // Restores the number so that the second save gets past that check.
        type(a, R.id.et_GJinGjInfoGJNum, "E201");
        ((Spinner) a.findViewById(R.id.sp_infoMoreGJName)).setSelection(6);
        idle();
        // Both tolerance fields are cleared so that the save has to take them from type 6's rule.
        type(a, R.id.et_infoMoreAllowZ, "");
        type(a, R.id.et_infoMoreAllowF, "");
        click(a.findViewById(R.id.tv_GJinGjInfoSave));
        assertTrue(a.isFinishing());
        // 预制梁 (type 6): +10 / -7 from that type's rating rule.
        assertEquals("10/7", row("E201").getNDeviationP() + "/" + row("E201").getNDeviationN());
    }

    @Test
    public void infoMoreSavesInfoAndCutsTheNoteTo100() {
        new Rp8(16, "E301").store();
        Act_GJInfoMore a = host(Act_GJInfoMore.class, "E301");
        type(a, R.id.et_infoMoreGJNo, "E302");
        type(a, R.id.et_infoMoreWTNum, "WT-9");
        type(a, R.id.et_infoMoreLh, "4");
        StringBuilder note = new StringBuilder();
        // 105 digits cycling from 0 to 9; only the first 100 are kept and shown again.
        for (int i = 0; i < 105; i++) note.append(i % 10);
        type(a, R.id.et_infoMoreBeiZhu, note.toString());
        click(a.findViewById(R.id.bt_Function));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        GangJinGJInfo r = row("E302");
        assertEquals("WT-9|4", r.getStrWTNo() + "|" + r.getNBildingNo());
        assertEquals(note.substring(0, 100), r.getStrNote());
        // host makes the record, now under its new number E302, current and opens the screen
        // again.
        Act_GJInfoMore again = host(Act_GJInfoMore.class, "E302");
        assertEquals("WT-9", text(again, R.id.et_infoMoreWTNum));
        assertEquals(note.substring(0, 100), text(again, R.id.et_infoMoreBeiZhu));
    }

    @Test
    public void perMoreSavesParameters() {
        new Rp8(17, "E401").store();
        Act_GJPerMore a = host(Act_GJPerMore.class, "E401");
        typeIn(a, R.id.hdEt_GJinGjInfoPerSJHD, "40");
        typeIn(a, R.id.hdEt_GJinGjInfoPerZJZJ, "16");
        typeIn(a, R.id.hdEt_GJinGjInfoPerGJZJ, "10");
        typeIn(a, R.id.hdEt_GJinGjInfoPerSJJJ, "100");
        typeIn(a, R.id.hdEt_GJinGjInfoPerGJJJ, "80");
        click(a.findViewById(R.id.bt_Function));
        // Saving here closes the screen, and the five typed values land in the record's fields in
        // the order they were typed.
        assertTrue(a.isFinishing());

        GangJinGJInfo r = row("E401");
        assertEquals("40|16|10|100|80", r.getNXShejiHouDu() + "|" + r.getNZhiJing1() + "|" + r.getNZhiJing2()
                + "|" + r.getNXShejiGap() + "|" + r.getNYShejiGap());
        // A fresh host of the screen reads 80 back from the record.
        assertEquals("80", textIn(host(Act_GJPerMore.class, "E401"), R.id.hdEt_GJinGjInfoPerGJJJ));
    }

    @Test
    public void openingTheScreensWithTalkBackOnKeepsTheRecordsTolerances() {
        // With an accessibility service on, the type spinner reports its first selection once the
        // screen is up. A meter record has +8/-5 on type 9 (其他), whose rule gives +5/-5.
        AccessibilityManager am = (AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(am).setEnabled(true);
        new Rp8(16, "E701").store();
        Act_GJInfo a = open("E701").get();
        // Both screens must keep the stored +8/-5 rather than the rule's +5/-5, and a save on
        // Act_GJInfoMore must store them unchanged.
        assertEquals("8/5", text(a, R.id.et_infoMoreAllowZ) + "/" + text(a, R.id.et_infoMoreAllowF));
        Act_GJInfoMore more = host(Act_GJInfoMore.class, "E701");
        assertEquals("8/5", text(more, R.id.et_infoMoreAllowZ) + "/" + text(more, R.id.et_infoMoreAllowF));
        click(more.findViewById(R.id.bt_Function));
        assertEquals("8/5", row("E701").getNDeviationP() + "/" + row("E701").getNDeviationN());
    }

    @Test
    public void deleteAfterConfirmRemovesTheRecord() {
        new Rp8(16, "E501").store();
        Act_GJInfo a = open("E501").get();
        click(a.findViewById(R.id.tv_GJinGjInfodel));
        // Confirming on the dialog closes the screen and removes the record from both the database
        // and Act_Main's list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertTrue(a.isFinishing());
        assertNull(row("E501"));
        assertNull(listed("E501"));
    }

    @Test
    public void locationFromLocationManagerAndGeocoderIsSavedOnTheRecord() {
        new Rp8(16, "E601").store();
        ActivityController<Act_GJInfo> info = open("E601");
        click(info.get().findViewById(R.id.iv_infoMoreLocation));
        // The location icon starts Act_DingWei, whose intent is replayed here to build that
        // screen.
        Intent next = shadowOf(info.get()).getNextStartedActivity();
        Act_DingWei map = Robolectric.buildActivity(Act_DingWei.class, next).setup().get();

        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "长安街1号");
        // The Geocoder is read from Util_BaiDuMap's private mGeocoder field so that its shadow can
        // be told which address to return.
        Geocoder geocoder = ReflectionHelpers.getField(Util_BaiDuMap.getInstance(), "mGeocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.25);
        fix.setLatitude(39.5);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // One simulated GPS fix, at longitude 116.25 and latitude 39.5, drives the lookup; idle
        // lets the screen take it in before the save.
        shadowOf(lm).simulateLocation(fix);
        idle();
        click(map.findViewById(R.id.tv_GJinGjInfoSave));
        assertTrue(map.isFinishing());

        GangJinGJInfo r = row("E601");
        assertEquals("116.25|39.5|长安街1号", r.getDJingDu() + "|" + r.getDWeiDu() + "|" + r.getStrAddr());
        // Resuming the info screen makes it show the saved address and the longitude with its 经度：
        // prefix.
        info.pause().resume();
        assertEquals("长安街1号", text(info.get(), R.id.tv_infoMoreLocation));
        assertEquals("经度：116.25", text(info.get(), R.id.tv_infoMoreLocationJ));
    }

    /** Taps the list row of a record, as Act_Main's user does, and starts the screen it asks for. */
    private ActivityController<Act_GJInfo> open(String gjNo) {
        android.view.View row = listed(gjNo);
        click(row.findViewById(R.id.ll_itemGJGouJianCon));
        Intent next = shadowOf(app.get()).getNextStartedActivity();
        // Building from the captured intent gives Act_GJInfo the same extras the row tap put into
        // it.
        ActivityController<Act_GJInfo> c = Robolectric.buildActivity(Act_GJInfo.class, next).setup();
        idle();
        return c;
    }

    private android.view.View listed(String gjNo) {
        // Pausing and resuming reloads the list. Only rows already laid out are searched, so a
        // record beyond what is on screen gives null.
        app.pause().resume();
        idle();
        RecyclerView list = app.get().findViewById(R.id.rlv_GJinGjList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (gjNo.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_itemGJGouJianNum)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Starts a screen the way its host would: the stored record is made current first. */
    private static <T extends Activity> T host(Class<T> screen, String gjNo) {
        GangJinGJInfo.setInstance(row(gjNo));
        T a = Robolectric.buildActivity(screen).setup().get();
        idle();
        return a;
    }

    /**
     * Searches every stored record and returns null when none has that number; the delete test
     * relies on that null.
     */
    private static GangJinGJInfo row(String gjNo) {
        List<GangJinGJInfo> all = new ArrayList<>();
        DaoUtils.getSingleTon().queryHTlimitGJ(all, 0, new ArrayList<>(), "", "");
        for (GangJinGJInfo r : all) {
            if (gjNo.equals(r.getStrGjNo())) return r;
        }
        return null;
    }

    /**
     * Sets the text directly with no key events, so any text watcher sees the whole string in one
     * change.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void typeIn(Activity a, int id, String s) {
        ((EditText) a.findViewById(id).findViewById(R.id.et_DWEditText)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String textIn(Activity a, int id) {
        return ((EditText) a.findViewById(id).findViewById(R.id.et_DWEditText)).getText().toString();
    }
}
