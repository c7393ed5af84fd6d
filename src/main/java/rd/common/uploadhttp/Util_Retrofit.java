/*
 * Builds a Retrofit instance for any base URL, using one shared OkHttpClient plus a Gson converter
 * and an RxJava2 call adapter. Subclasses such as Util_NetWorks call it once per base URL.
 */
package rd.common.uploadhttp;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class Util_Retrofit {
    private static OkHttpClient mOkHttpClient;
    private static Retrofit mZBLRetrofit;

    /**
     * 针对项目中不同的baseUrl，动态创建retrofit对象
     *
     * @param baseUrl
     */
    protected static Retrofit getZBLRetrofit(String baseUrl)
    {
        if (mOkHttpClient == null)
        {
            mOkHttpClient = Util_OkHttp3.getOkHttpClient();
        }
        // A new Retrofit is built on every call, and mZBLRetrofit only keeps the latest one.
        // Retrofit requires the base URL to end with "/", or it throws IllegalArgumentException.
        mZBLRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();

        return mZBLRetrofit;
    }

}
