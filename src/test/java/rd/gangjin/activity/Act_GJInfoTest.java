/*
 * Drives the detail screen end to end under Robolectric with native graphics: each test builds
 * meter bytes with Rp8, stores them and reaches Act_GJInfo by tapping the matching row in
 * Act_Main's list. It then compares the summary texts, the visible table cells and pixels of the
 * chart view. shown and rows read what the screen shows. draw, count and tap render the chart into
 * a bitmap and send it touches, so every pixel check redraws after a tap before reading.
 * Thickness, grid, wave and group records are covered, plus the empty and one-reading cases.
 */
package rd.gangjin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rd.common.bean.Bean_BTDevInfo;
import rd.gangjin.R;
import rd.host.AndroidHost;
import rd.testing.Rp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rd.testing.Ui.click;
import static rd.testing.Ui.idle;

/**
 * A record made from meter bytes is opened from the main list; the detail screen shows its
 * results, point table and graph. Every record has design 30 with +8/-5, so 25..38 passes. Each
 * test writes a picture of the screen to target/act_gjinfo_TYPE.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Act_GJInfoTest {

    /**
     * shown joins these texts in this order: count, pass rate, mean, minimum, maximum.
     */
    private static final int[] PANEL = {R.id.tv_GJinGjInfoGJSL, R.id.tv_GJinGjInfoHGL,
            R.id.tv_GJinGjInfoAVHD, R.id.tv_GJinGjInfoZXHD, R.id.tv_GJinGjInfoZDHD};
    /**
     * Grid records show X/Y pairs; in this order the texts are mean spacing, count, mean, pass
     * rate, maximum and minimum, as the expected strings below bear out.
     */
    private static final int[] GRID_PANEL = {R.id.tv_GJinGjInfoJJXY, R.id.tv_GJinGjInfoWGJSL,
            R.id.tv_GJinGjInfoHDXY, R.id.tv_GJinGjInfoWHGL, R.id.tv_GJinGjInfoZDHDXY, R.id.tv_GJinGjInfoZXHDXY};

    @Test
    public void thicknessRecordShowsItsResultsAndATappedPointTurnsRed() throws Exception {
        // Axis byte 1 puts all three readings in one direction at positions 100, 250 and 400; 30
        // and 26 pass, 45 does not, and the mean 101/3 = 33.7 shows as 34.
        Act_GJInfo info = open(new Rp8(16, "HD16", points(1, 100, 30, 1, 250, 26, 1, 400, 45)), 3);
        // 2 of 3 pass: 67 %, not the truncated 66 %.
        assertEquals("3 | 67% | 34 mm | 26 mm | 45 mm", shown(info, PANEL));
        // Each row is number, position, thickness, distance from the previous position (the first
        // measured from 0, so 100) and the pass mark.
        assertEquals(Arrays.asList("01 100 30 100 √", "02 250 26 150 √", "03 400 45 150 ×"), rows(info));

        // Where the chart puts the reading at 250 with 26 mm: one small x gap is 10 position
        // units; design 30 +8/-5 and the record's 0 min/max give ten y divisions of 5 mm from 0.
        View graph = info.findViewById(R.id.zView_GJinGjInfoShow);
        float w = graph.getWidth(), h = graph.getHeight();
        // The plot runs from a w/18 left margin to a w/24 right one in 50 gaps; 250 / 10 = 25 gaps
        // puts the point at its middle.
        float x = w / 18 + 250 / 10f * ((w - w / 24 - w / 18) / 50);
        // The plot spans h/14 down to h - h/10 for 50 mm, so 26 mm lies just over half way down
        // from the top.
        float y = h / 14 + 26 * ((h - h / 10 - h / 14) / 10 / 5);
        // draw renders a new bitmap each time, so the second read sees the state after the tap.
        assertEquals(Color.WHITE, draw(graph).getPixel((int) x, (int) y));
        tap(graph, x, y);
        assertEquals(Color.RED, draw(graph).getPixel((int) x, (int) y));
        shot(info, "16");
    }

    @Test
    public void gridRecordShowsBothDirectionsAndTheSwitchChangesTheTable() throws Exception {
        // Written into the shared Bean_BTDevInfo instance before the record is opened, so the
        // detail screen is built with it in place.
        Bean_BTDevInfo.getInstance().strDevType = "GY71";
        // Axis 1 readings (100/30, 250/32, 400/45) fill the first columns and axis 0 readings
        // (50/20, 200/35, 380/28) the second.
        Act_GJInfo info = open(new Rp8(17, "WG17", points(1, 100, 30, 0, 50, 20, 1, 250, 32,
                0, 200, 35, 1, 400, 45, 0, 380, 28)), 6);
        // Mean spacing leaves out each direction's first distance from 0: X (150+150)/2 = 150, Y
        // (150+180)/2 = 165. 4 of 6 pass, giving 67%; means 107/3 → 36 and 83/3 → 28.
        assertEquals("150/165 mm | 6 | 36/28 mm | 67% | 45/35 mm | 30/20 mm", shown(info, GRID_PANEL));
        assertEquals(Arrays.asList("01 100 30 100 √ 50 20 50 ×", "02 250 32 150 √ 200 35 150 √",
                "03 400 45 150 × 380 28 180 √"), rows(info));
        // A tap on the X bar at 100, between the Y bars at 50 and 200, turns that bar red.
        View graph = info.findViewById(R.id.zView_GJinGjInfoShow);
        float w = graph.getWidth(), h = graph.getHeight();
        // X bars are placed across the width between w/17 and w/12 margins, here at 100/10 = 10 of
        // 50 gaps.
        int x = (int) (w / 17 + 100 / 10f * ((w - w / 12 - w / 17) / 50));
        // Y positions run down the height in 50 gaps as well; 125 is 12.5 gaps, between the Y bars
        // at 5 and 20 gaps.
        int y = (int) (h / 14 + 125 / 10f * ((h - h / 10 - h / 14) / 50));
        // Only the green channel is checked, so the bar's exact shade and any blending don't
        // matter.
        assertEquals(0xff, Color.green(draw(graph).getPixel(x, y)));
        tap(graph, x, y);
        int red = draw(graph).getPixel(x, y);
        // A full red channel with low green counts as red without pinning the exact colour.
        assertTrue(Color.red(red) == 0xff && Color.green(red) < 0x80);

        // The switch reorders the columns so Y comes first, each row still pairing the same
        // numbered readings.
        click(info.findViewById(R.id.rb_GJinGjInfoSJLBY));
        assertEquals("01 50 20 50 × 100 30 100 √", rows(info).get(0));
        shot(info, "17");
    }

    @Test
    public void waveRecordShowsItsBarsAndDrawsTheWave() throws Exception {
        // 60 pairs [bar, signal]: a wave, with bars at pairs 10, 25 and 40.
        byte[] data = new byte[120];
        for (int k = 0; k < 60; k++) {
            // Signal bytes swing between 10 and 70 around 40; the even bytes, the bar column, stay
            // 0 except the three set below.
            data[2 * k + 1] = (byte) (40 + 30 * Math.sin(k / 4.0));
        }
        // Indexes 20, 50 and 80 come out in the table at positions 22, 52 and 82, 30 apart as the
        // pairs are 15 apart.
        data[20] = 30;
        data[50] = 26;
        data[80] = 50;
        Act_GJInfo info = open(new Rp8(19, "BX19", data), 3);
        // Mean 106/3 = 35.3 shows as 35; 50 is over 38, so 2 of 3 pass.
        assertEquals("3 | 67% | 35 mm | 26 mm | 50 mm", shown(info, PANEL));
        assertEquals(Arrays.asList("01 22 30 22 √", "02 52 26 30 √", "03 82 50 30 ×"), rows(info));
        // The wave is filled in its own colour only when its heights are finite.
        assertTrue(count(draw(info.findViewById(R.id.zView_GJinGjInfoShow)), Color.parseColor("#1390FC")) > 1000);
        shot(info, "19");
    }

    @Test
    public void jgjRecordShowsGroupsOfThreeWithTheirMean() throws Exception {
        // Groups 30/32/0 (mean 31, the zero left out), 20/22/24 (22, fails), 35/36/34 (35); the
        // fourth group is incomplete. Readings over 127 average as unsigned bytes: 150/160 is 155.
        Act_GJInfo info = open(new Rp8(22, "JGJ22", bytes(31, 33, 30, 30, 34, 32, 150, 160, 0,
                20, 22, 20, 21, 23, 22, 22, 26, 24,
                35, 35, 35, 36, 36, 36, 34, 34, 34,
                9, 9, 9, 9, 9)), 3);
        // Mean of group means (31+22+35)/3 = 29.3 shows as 29; the group at 22 is the one failing,
        // and the five trailing 9s add no group.
        assertEquals("3 | 67% | 29 mm | 22 mm | 35 mm", shown(info, PANEL));
        // Each row: group-index, the two readings, their mean, the group's mean repeated on all
        // three rows, and the group's pass mark.
        assertEquals(Arrays.asList("1-1 31 33 32 31 √", "1-2 30 34 32 31 √", "1-3 150 160 155 31 √",
                "2-1 20 22 21 22 ×", "2-2 21 23 22 22 ×", "2-3 22 26 24 22 ×",
                "3-1 35 35 35 35 √", "3-2 36 36 36 35 √", "3-3 34 34 34 35 √"), rows(info));
        // The first group plots at 31 on a white stem with its value below; a tap at the foot of
        // that white mark turns the point red.
        View graph = info.findViewById(R.id.zView_GJinGjInfoShow);
        float w = graph.getWidth();
        // The first group is plotted one twentieth of the plot width in from the w/18 margin.
        int x = (int) (w / 18 + (w - w / 24 - w / 18) / 20);
        Bitmap before = draw(graph);
        // Starts just below the top margin and walks down while the next pixel is still white,
        // ending on the lowest pixel of the white mark.
        int y = graph.getHeight() / 14 + 2;
        while (before.getPixel(x, y + 1) == Color.WHITE) y++;
        // No red before the tap, so any red afterwards comes from the selection.
        assertEquals(0, count(before, Color.RED));
        tap(graph, x, y);
        assertTrue(count(draw(graph), Color.RED) > 0);
        shot(info, "22");
    }

    @Test
    public void statisticsOfNoReadingsAndOfASingleReading() throws Exception {
        // No bytes and zero rebars: every statistic reads 0 and the table is empty.
        Act_GJInfo empty = open(new Rp8(16, "NONE"), 0);
        assertEquals("0 | 0% | 0 mm | 0 mm | 0 mm", shown(empty, PANEL));
        assertEquals(0, rows(empty).size());
        // Drawing the empty chart must finish without throwing; nothing else is checked.
        draw(empty.findViewById(R.id.zView_GJinGjInfoShow));

        // One X reading has no spacing; the Y reading of 0 is left out of the Y statistics.
        Act_GJInfo single = open(new Rp8(17, "ONE", points(1, 120, 33, 0, 60, 0, 0, 260, 28)), 3);
        // X has one reading, so spacing 0. Y spacing 260 - 60 = 200 counts the zero reading, and
        // its mean, max and min skip it. Yet that reading counts in the total of 3 and fails, so 2
        // of 3 pass.
        assertEquals("0/200 mm | 3 | 33/28 mm | 67% | 33/28 mm | 33/28 mm", shown(single, GRID_PANEL));
        draw(single.findViewById(R.id.zView_GJinGjInfoShow));
    }

    /** Stores the record as a download does, then taps its row in the main list. */
    private static Act_GJInfo open(Rp8 rp8, int rebars) {
        // Set before store so the stored record carries the rebar count.
        rp8.rebars = rebars;
        ActivityController<Act_Main> app = AndroidHost.startApp();
        rp8.store();
        // Pausing and resuming Act_Main after the store is what makes its list show the record
        // stored in between.
        app.pause().resume();
        idle();
        RecyclerView list = app.get().findViewById(R.id.rlv_GJinGjList);
        // Only rows attached to the RecyclerView are scanned, so the record must be among the
        // visible ones; it is matched by its gjNo text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (rp8.gjNo.equals(((TextView) row.findViewById(R.id.tv_itemGJGouJianNum)).getText().toString())) {
                row.findViewById(R.id.ll_itemGJGouJianCon).performClick();
            }
        }
        // Building the activity from the Intent the click started passes along whatever the list
        // put in it.
        Intent next = shadowOf(app.get()).getNextStartedActivity();
        Act_GJInfo info = Robolectric.buildActivity(Act_GJInfo.class, next).setup().get();
        idle();
        return info;
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return b;
    }

    /** Type 16/17 readings from (axis, position, thickness) triples: [posHi, posLo, axis, thickness]. */
    private static byte[] points(int... apt) {
        byte[] b = new byte[apt.length / 3 * 4];
        for (int i = 0; i < apt.length / 3; i++) {
            // The position is split high byte first: 250 gives 0x00 and 0xFA; positions above
            // 65535 lose their high bits.
            b[4 * i] = (byte) (apt[3 * i + 1] >> 8);
            b[4 * i + 1] = (byte) apt[3 * i + 1];
            b[4 * i + 2] = (byte) apt[3 * i];
            b[4 * i + 3] = (byte) apt[3 * i + 2];
        }
        return b;
    }

    private static String shown(Act_GJInfo info, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) info.findViewById(id)).getText().toString());
        return String.join(" | ", texts);
    }

    /** The point table's rows, each as its visible cells. */
    private static List<String> rows(Act_GJInfo info) {
        RecyclerView table = info.findViewById(R.id.rb_GJinGjInfoDataShow);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup item = table.getChildAt(r).findViewById(R.id.ll_Item);
            List<String> cells = new ArrayList<>();
            for (int i = 0; i < item.getChildCount(); i++) {
                // Hidden cells are skipped, so columns a record doesn't use don't appear and each
                // row is just what a user sees.
                if (item.getChildAt(i).getVisibility() == View.VISIBLE) {
                    cells.add(((TextView) item.getChildAt(i)).getText().toString());
                }
            }
            rows.add(String.join(" ", cells));
        }
        return rows;
    }

    private static void tap(View view, float x, float y) {
        // Down and up share one down time, 50 ms apart at the same point, so the view sees a short
        // tap; idle then runs what the tap posted.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Bitmap draw(View view) {
        // Drawing into an ARGB_8888 bitmap of the view's laid-out size gives real pixels under the
        // native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    private static void shot(Act_GJInfo info, String type) throws Exception {
        // The path is relative to the working directory.
        AndroidHost.screenshot(info, new File("target/act_gjinfo_" + type + ".png"));
    }
}
