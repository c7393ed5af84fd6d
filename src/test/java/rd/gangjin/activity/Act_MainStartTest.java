/*
 * Starts the app and checks that the first start creates the database file and seeds three server
 * entries, the first named Const_Para.STR_SERVER_TYPE[0]. It then checks that a record stored
 * while the app runs is listed after a pause and resume.
 */
package rd.gangjin.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import rd.common.constant.Const_Para;
import rd.common.db.DaoUtils;
import rd.common.path.DataPath;
import rd.gangjin.R;
import rd.host.AndroidHost;
import rd.testing.Rp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Act_MainStartTest {

    @Test
    public void startCreatesDatabaseAndListsAStoredRecord() {
        // Starting the app is what creates the database at DataPath.DB_PATH_NAME; nothing in the
        // test writes it.
        ActivityController<Act_Main> app = AndroidHost.startApp();
        assertTrue(new File(DataPath.DB_PATH_NAME).exists());
        assertEquals(Const_Para.STR_SERVER_TYPE[0], DaoUtils.getSingleTon().queryGJServerInfo().get(0).getStrServerName());
        assertEquals(3, DaoUtils.getSingleTon().queryGJServerInfo().size());

        // The record is stored after the list was loaded, so the activity is paused and resumed
        // and the main looper idled for the list to pick it up.
        new Rp8(16, "B207").store();
        app.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = app.get().findViewById(R.id.rlv_GJinGjList);
        // Exactly one row means the fresh database held no records before B207.
        assertEquals(1, list.getChildCount());
        assertEquals("B207", ((TextView) list.getChildAt(0).findViewById(R.id.tv_itemGJGouJianNum)).getText().toString());
    }
}
