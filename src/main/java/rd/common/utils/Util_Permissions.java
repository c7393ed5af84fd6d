/*
 * Checks and requests the runtime permissions the app needs, as one group. checkMorePermission
 * tells whether any of them is still missing. requestOneOrMorePermissions shows the system dialog
 * for the whole array. The request code is what the activity matches when the answer arrives.
 */
package rd.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class Util_Permissions {

    /**
     * Requested as a whole, in this order. Storage comes first because Act_Main only checks
     * grantResults[0] before it opens the database on external storage. Each entry must also be in
     * the manifest.
     */
    public static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
    };

    /**
     * This code comes back unchanged in onRequestPermissionsResult, so it must differ from the
     * other request codes of the same activity.
     */
    public static final int REQUEST_MORE_PERMISSIONS_RESULT_CODE = 1;

    /**
     * Returns true when at least one permission is not granted yet, false when all are.
     */
    public static boolean checkMorePermission(String[] permissions, Context context) {
        for (String permission : permissions) {
            // The loop stops at the first missing permission, and an empty array gives false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result comes back in the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestOneOrMorePermissions(String[] permissions, int requestCode, Activity activity) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
