/*
 * Robolectric tests of Act_Picture, the photo screen opened from a stored record's row in
 * Act_Main. openPictures stores a record and taps its photo button. camera plays the camera app by
 * writing a JPEG to the capture request's EXTRA_OUTPUT, and shoot hands that request back with
 * RESULT_OK. The record's two photo paths are then read back through DaoUtils with record(). The
 * tests check the files on disk under DataPath.IMAGE_PATH, the grid and the pager, deletion
 * through the confirm dialog, and the watermark after a trip through Act_PictureSet.
 */
package rd.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import rd.R;
import rd.common.db.DaoUtils;
import rd.common.path.DataPath;
import rd.gangjin.activity.Act_Main;
import rd.gangjin.bean.GangJinGJInfo;
import rd.host.AndroidHost;
import rd.testing.Rp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rd.testing.Ui.click;
import static rd.testing.Ui.idle;

@RunWith(RobolectricTestRunner.class)
public class Act_PictureTest {

    @Test
    public void twoPhotosTakenBrowsedAndOneDeleted() throws Exception {
        Act_Picture pic = openPictures("P11").get();
        // The first photo fills the record's first photo path.
        shoot(pic);
        File first = new File(record("P11").getStrPicAdress1());
        waitNextSecond();
        pic.findViewById(R.id.bt_xuPai).performClick();
        shoot(pic);
        GangJinGJInfo rec = record("P11");
        File second = new File(rec.getStrPicAdress2());
        // A second photo leaves the first path where it is and goes into the second slot.
        assertEquals(first.getPath(), rec.getStrPicAdress1());
        assertNotEquals(first, second);
        assertEquals(DataPath.IMAGE_PATH, first.getParent());
        assertNotNull(BitmapFactory.decodeFile(first.getPath()));
        assertNotNull(BitmapFactory.decodeFile(second.getPath()));
        assertEquals(2, ((GridView) pic.findViewById(R.id.gr_Pic)).getAdapter().getCount());
        // With both slots full, 续拍 is disabled.
        assertFalse(pic.findViewById(R.id.bt_xuPai).isEnabled());

        GridView grid = pic.findViewById(R.id.gr_Pic);
        // A grid tap opens the enlarged view, whose pager pages Glide fills off the main thread.
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, pic.findViewById(R.id.ll_PicFangDa).getVisibility());
        ViewPager pager = pic.findViewById(R.id.viewPager);
        // Polls up to 200 times, sleeping 50 ms and idling the looper 20 ms each round (at most
        // about 10 s of real time), until every page has a drawable.
        for (int i = 0; i < 200 && !photosShown(pager); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(photosShown(pager));

        // Deleting from the enlarged view removes the shown first photo. The second photo's path
        // moves up into slot 1, and slot 2 becomes empty.
        pic.findViewById(R.id.bt_delPic).performClick();
        confirm();
        assertFalse(first.exists());
        assertTrue(second.exists());
        rec = record("P11");
        assertEquals(second.getPath(), rec.getStrPicAdress1());
        assertEquals("", rec.getStrPicAdress2());

        // Back in the grid, the last photo is selected with one tap and deleted.
        pic.findViewById(R.id.bt_Back).performClick();
        click(pic.findViewById(R.id.bt_delPic));
        // The first delete tap comes before any photo is picked. The grid tap then selects the
        // only photo, and the second delete tap raises the confirm dialog.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        click(pic.findViewById(R.id.bt_delPic));
        confirm();
        assertFalse(second.exists());
        assertEquals("", record("P11").getStrPicAdress1());

        pic.findViewById(R.id.bt_Back).performClick();
        assertTrue(pic.isFinishing());
        // Going back from the grid finishes the screen with result code 15.
        assertEquals(15, shadowOf(pic).getResultCode());
    }

    @Test
    public void morningAndEveningPhotosKeepTheirOwnFiles() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            Act_Picture pic = openPictures("P13").get();
            ShadowActivity.IntentForResult camera = camera(pic);
            // The current UTC hour, for example 15 at 15:xx UTC.
            int hourUtc = (int) (System.currentTimeMillis() / 3600000 % 24);
            // Picks an offset that puts local time before noon, with the evening zone 12 hours
            // later. For hour 15 the offsets are -12 and 0, giving 03:xx and 15:xx; for hour 5
            // they are 0 and +12, giving 05:xx and 17:xx.
            int morning = hourUtc < 12 ? 0 : -12;
            // Starting early in a second leaves most of it for both results below, so their local
            // times most likely differ only by the 12-hour shift.
            waitNextSecond();
            TimeZone.setDefault(new SimpleTimeZone(morning * 3600000, "morning"));
            shadowOf(pic).receiveResult(camera.intent, Activity.RESULT_OK, null);
            TimeZone.setDefault(new SimpleTimeZone((morning + 12) * 3600000, "evening"));
            pic.findViewById(R.id.bt_xuPai).performClick();
            shadowOf(pic).receiveResult(camera(pic).intent, Activity.RESULT_OK, null);
            idle();

            GangJinGJInfo rec = record("P13");
            assertNotEquals(rec.getStrPicAdress1(), rec.getStrPicAdress2());
            assertTrue(new File(rec.getStrPicAdress1()).exists());
            assertTrue(new File(rec.getStrPicAdress2()).exists());
        } finally {
            // The default zone is process-wide, so it is put back even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void missingFilesNeitherCrashNorDeleteAnotherPhoto() throws Exception {
        Act_Picture pic = openPictures("P15").get();
        // The camera answers OK without writing its capture file.
        shadowOf(pic).receiveResult(shadowOf(pic).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // With no file written, nothing is added: the grid stays empty and slot 1 stays empty.
        idle();
        GridView grid = pic.findViewById(R.id.gr_Pic);
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals("", record("P15").getStrPicAdress1());

        pic.findViewById(R.id.bt_xuPai).performClick();
        shoot(pic);
        waitNextSecond();
        pic.findViewById(R.id.bt_xuPai).performClick();
        shoot(pic);
        File first = new File(record("P15").getStrPicAdress1());
        // Deletes only the second photo's file on disk; its path stays on the record.
        assertTrue(new File(record("P15").getStrPicAdress2()).delete());

        // Opened again, the second thumbnail's page is the one deleted.
        pic = Robolectric.buildActivity(Act_Picture.class, pic.getIntent()).setup().get();
        idle();
        ((GridView) pic.findViewById(R.id.gr_Pic)).performItemClick(null, 1, 1);
        pic.findViewById(R.id.bt_delPic).performClick();
        confirm();
        // Deleting page 1 must not touch the first photo: its file and its path stay, and only
        // slot 2 is cleared.
        assertTrue(first.exists());
        assertEquals(first.getPath(), record("P15").getStrPicAdress1());
        assertEquals("", record("P15").getStrPicAdress2());
    }

    @Test
    public void watermarkFollowsPictureSettings() throws Exception {
        ActivityController<Act_Picture> screen = openPictures("P14");
        Act_Picture pic = screen.get();
        shoot(pic);
        ((GridView) pic.findViewById(R.id.gr_Pic)).performItemClick(null, 0, 0);
        View mark = pic.findViewById(R.id.ll_ShuiYin_GJ);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals("P14", ((TextView) mark.findViewById(R.id.tv_GJNum)).getText().toString());

        pic.findViewById(R.id.tv_Function).performClick();
        Intent intent = shadowOf(pic).getNextStartedActivity();
        assertEquals(Act_PictureSet.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the photo screen before Act_PictureSet is built follows the
        // lifecycle of starting another screen over it; restart, start and resume then bring it
        // back.
        screen.pause().stop();
        Act_PictureSet set = Robolectric.buildActivity(Act_PictureSet.class, intent).setup().get();
        // Tapping the address row inside the watermark settings turns the address line off, while
        // the number, coordinate and date lines stay on.
        set.findViewById(R.id.ll_ShuiYin_Set_GJ).findViewById(R.id.ll_Adress).performClick();
        set.findViewById(R.id.bt_Back).performClick();
        assertTrue(set.isFinishing());
        screen.restart().start().resume();
        idle();

        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(View.GONE, mark.findViewById(R.id.ll_Address).getVisibility());
        assertEquals(View.VISIBLE, mark.findViewById(R.id.ll_GJNum).getVisibility());
        assertEquals(View.VISIBLE, mark.findViewById(R.id.ll_JingWeiDu).getVisibility());
        assertEquals(View.VISIBLE, mark.findViewById(R.id.ll_Test_Date).getVisibility());
    }

    /** Starts the app with a stored record and taps that row's photo button. */
    private static ActivityController<Act_Picture> openPictures(String gjNo) {
        ActivityController<Act_Main> app = AndroidHost.startApp();
        new Rp8(16, gjNo).store();
        // Pausing and resuming makes Act_Main reload its list, so the new record appears.
        app.pause().resume();
        idle();
        RecyclerView list = app.get().findViewById(R.id.rlv_GJinGjList);
        // Scrolls to each position before reading it, because the RecyclerView binds only rows it
        // has laid out; otherwise findViewHolderForAdapterPosition gives null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_itemGJGouJianNum)).getText().toString().equals(gjNo)) {
                row.findViewById(R.id.bt_itemGJGouJianPic).performClick();
                break;
            }
        }
        // The photo button starts Act_Picture with an intent, which is replayed here to build the
        // screen under test.
        Intent intent = shadowOf(app.get()).getNextStartedActivity();
        ActivityController<Act_Picture> screen = Robolectric.buildActivity(Act_Picture.class, intent).setup();
        idle();
        return screen;
    }

    /** The camera app's part: takes the capture request and writes a JPEG to its EXTRA_OUTPUT. */
    private static ShadowActivity.IntentForResult camera(Activity activity) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The screen must ask with request code 2 and name an output Uri. A plain 600x800 JPEG is
        // written there at quality 90.
        assertEquals(2, request.requestCode);
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(120, 90, 60));
        try (OutputStream stream = activity.getContentResolver().openOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return request;
    }

    /** Takes a photo and hands it back with RESULT_OK. */
    private static void shoot(Activity activity) throws Exception {
        shadowOf(activity).receiveResult(camera(activity).intent, Activity.RESULT_OK, null);
        idle();
    }

    /**
     * Photos are named by the second they are taken in. The 300 ms first lets a tap on 续拍 after
     * this pass its guard against repeated taps.
     */
    private static void waitNextSecond() throws InterruptedException {
        Thread.sleep(300);
        // Sleeps until 20 ms past the next whole second: at 12.730 s it sleeps 1000 - 730 + 20 =
        // 290 ms.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000 + 20);
    }

    private static void confirm() {
        // Answers yes on the most recent dialog, which is the confirm shown by a delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.bt_yes));
    }

    /** Glide has put a picture into every page of the pager. */
    private static boolean photosShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
        }
        // An empty pager counts as not shown, so the poll keeps waiting until pages exist.
        return pager.getChildCount() > 0;
    }

    /**
     * Scans all stored records in turn and returns null when no record has that number.
     */
    private static GangJinGJInfo record(String gjNo) {
        for (GangJinGJInfo info : DaoUtils.getSingleTon().queryGJGouJianInfo()) {
            if (gjNo.equals(info.getStrGjNo())) return info;
        }
        return null;
    }
}
