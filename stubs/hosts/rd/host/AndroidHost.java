/*
 * Stand-in for the Android host's part of starting the app (not app code): under Robolectric it
 * mounts external storage, grants the runtime permissions as a user who allowed them would, lets
 * the system create BlueService for bindService, and starts the launcher activity that the
 * manifest names.
 */
package rd.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import rd.common.bluetooth.BlueService;
import rd.common.utils.Util_Permissions;

import static org.robolectric.Shadows.shadowOf;

public class AndroidHost {

    /** The device's external storage: one folder per test JVM, kept across the tests in it. */
    private static File sdcard;

    /** Boots the device side, then starts the launcher activity from the manifest. */
    public static <T extends Activity> ActivityController<T> startApp() {
        Application app = RuntimeEnvironment.getApplication();
        if (sdcard == null) {
            try {
                sdcard = Files.createTempDirectory("sdcard").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Util_Permissions.permissions);
        Intent service = new Intent(app, BlueService.class);
        BlueService blueService = Robolectric.setupService(BlueService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, BlueService.class), blueService.onBind(service));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<T> controller = Robolectric.buildActivity(activityClass(launch), launch);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> activityClass(Intent launch) {
        try {
            return (Class<T>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window as a PNG, as the screen would show it. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
