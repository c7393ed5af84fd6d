/*
 * Application subclass that records itself as a process-wide instance and, at start, installs
 * MultiDex, initializes the Baidu map SDK and registers the crash handler. It also holds two flags
 * that screens share through getInstance; they default to true and false.
 */
package rd.common.base;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import rd.common.utils.Util_CrashHandler;

public class Base_Application extends Application {

    public static final String TAG = "GangJinTag";
    public static final String TAG2 = "GYYYYY";

    public boolean bWgClickXData;
    public boolean isCanGJChangData;


    private static Base_Application mInstance;

    public static Base_Application getInstance() {
        return mInstance;
    }

    public Base_Application(){
        bWgClickXData = true;

        isCanGJChangData = false;
    }

    @Override
    public void onCreate() {
        // This is set first so that getInstance returns this instance for the rest of startup;
        // before this line it returns null.
        mInstance = this;
        MultiDex.install(this);
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate();

        Util_CrashHandler.getInstance().init(this);
    }

    private RefWatcher setupLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this);
    }
}
