/*
 * The README's start command (not a test): starts the app under Robolectric the way Android does,
 * through AndroidHost, then writes target/act_main.png and prints the rows the main list shows.
 */
package rd.host;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.path.DataPath;
import rd.gangjin.R;
import rd.gangjin.activity.Act_Main;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Act_Main main = AndroidHost.<Act_Main>startApp().get();
        File png = new File("target/act_main.png");
        AndroidHost.screenshot(main, png);
        System.out.println("Act_Main shown; screen written to " + png.getAbsolutePath());
        System.out.println("database: " + DataPath.DB_PATH_NAME + (new File(DataPath.DB_PATH_NAME).exists() ? "" : " (missing)"));
        for (ServerInfo server : DaoUtils.getSingleTon().queryServerInfo()) {
            System.out.println("  server row: " + server.getStrServerName() + " [" + server.getStrServerType() + "]");
        }
        RecyclerView list = main.findViewById(R.id.rlv_GJinGjList);
        System.out.println("rows: " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + texts(list.getChildAt(i)));
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
