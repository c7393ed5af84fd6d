/*
 * Static helper that binds to BlueService and keeps the bound instance in bindService for other
 * code to reach. Binding is asynchronous, so bindService stays null until onServiceConnected runs,
 * and callers must check it before use. unBind releases the binding at most once for each
 * successful bind.
 */
package rd.common.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class BlueServiceManager {
    public static BlueService bindService;
    /**
     * True once bindService has bound, even before the connection callback runs. unBind does
     * nothing while it is false.
     */
    private static boolean isBound;
    private static ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("fei", "蓝牙断开");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder comes from this process's own service, so it is the MyBinder returned by
            // onBind and the cast holds.
            bindService = ((BlueService.MyBinder) service).getService();
            isBound = true;
        }
    };

    public static void bindService(Context context) {
        Intent intent = new Intent(context, BlueService.class);
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            isBound = true;
        }
    }

    public static void unBind(Context context) {
        if (isBound) {
            context.unbindService(conn);
            isBound = false;
        }
    }
}
