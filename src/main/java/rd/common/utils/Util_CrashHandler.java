/*
 * Installs itself as the process-wide handler for uncaught exceptions. init must run once, early,
 * so that the earlier handler is captured and then replaced. Each crash is logged with the thread
 * name and stack trace, then passed on to that earlier handler. When there was none, the process
 * is ended directly.
 */
package rd.common.utils;

import android.content.Context;
import android.util.Log;

import rd.common.base.Base_Application;

/**
 * 未捕获异常处理：记录日志后交给原来的处理器。
 */
public class Util_CrashHandler implements Thread.UncaughtExceptionHandler {
    private static Util_CrashHandler mInstance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static Util_CrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new Util_CrashHandler();
        }
        return mInstance;
    }

    /**
     * Keeps the handler that was installed before, then installs this one.
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(Base_Application.TAG, "uncaught exception in thread " + thread.getName(), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
