/*
 * Provides one shared OkHttpClient, which Util_Retrofit uses for every service. The client has a
 * 10 MB disk cache in a "cache" folder on external storage, BASIC logging and 20-second connect,
 * read and write timeouts. Its CacheInterceptor rewrites cache headers according to whether a
 * network is active, as judged by isNetWorkAvailable through the Base_Application context. The
 * class also lazily creates a shared Handler and a class instance, and all real state is static.
 */
package rd.common.uploadhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import rd.common.base.Base_Application;

public class Util_OkHttp3
{
    private static OkHttpClient okHttpClient;
    private static Util_OkHttp3 okHttp3Utils;
    private static Handler mHandler;

    /**
     * The check is repeated inside the class lock, so two threads racing here still create only
     * one instance.
     */
    public static Util_OkHttp3 getInstance()
    {
        if (okHttp3Utils == null)
        {
            synchronized (Util_OkHttp3.class)
            {
                if (okHttp3Utils == null)
                {
                    okHttp3Utils = new Util_OkHttp3();
                }
            }
        }
        return okHttp3Utils;
    }

    public static synchronized OkHttpClient getOkHttpClient()
    {
        if (okHttpClient == null)
        {
            //设置缓存目录
            File cacheDirectory = new File(Environment.getExternalStorageDirectory(), "cache");
            // 10 * 1024 * 1024 = 10,485,760 bytes is the cache's maximum size on disk.
            Cache cache = new Cache(cacheDirectory.getAbsoluteFile(), 10 * 1024 * 1024);
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
            {
                @Override
                public void log(String message)
                {
                    // Every log line goes to logcat at info level under the tag "xxx".
                    Log.i("xxx", message.toString());
                }
            });
            // Only request lines and status codes; bodies and headers carry passwords and tokens
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // The logging interceptor runs once per call at application level. CacheInterceptor is
            // a network interceptor, so it only runs for requests that actually go to the network,
            // and the headers it sets are the ones the cache stores.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(logInterceptor)
                    .addNetworkInterceptor(new CacheInterceptor())
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        }

        return okHttpClient;
    }

    /**
     * new Handler() binds to the Looper of whichever thread calls this first, so the first call
     * must come from a thread with a Looper, such as the main thread, or it throws.
     */
    public static synchronized Handler getHandler()
    {
        if (mHandler == null)
        {
            mHandler = new Handler();
        }

        return mHandler;
    }

    private static class CacheInterceptor implements Interceptor
    {
        @Override
        public Response intercept(Chain chain) throws IOException
        {
            Request request = chain.request();
            // Offline requests are forced to use the cache only, and online requests bypass the
            // cache entirely.
            if (!isNetWorkAvailable(Base_Application.getInstance()))
            {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            else
            {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }

            Response response = chain.proceed(request);
            if (!isNetWorkAvailable(Base_Application.getInstance()))
            {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 24 * 60 * 60)
                        .build();
            }
            else
            {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + 60)
                        .build();
            }

            return response;
        }
    }

    public static boolean isNetWorkAvailable(Context context)
    {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo openInfo = conn.getActiveNetworkInfo();
        // Any non-null active NetworkInfo counts as available; its connected state is not
        // examined.
        if (openInfo == null)
        {
            return false;
        }
        return true;
    }

}
