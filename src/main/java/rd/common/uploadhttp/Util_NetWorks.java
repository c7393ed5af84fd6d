/*
 * Static entry points for cloud calls: login, task download, a three-step rebar upload (start,
 * data, end) and a cover-data upload. Each method obtains a NetService proxy from getZBLRetrofit
 * for its base URL and wraps the caller's JSON or form values in a request. The resulting
 * Observable goes to setSubscribe, which runs the request off the main thread and delivers the
 * result to the caller's Observer on the main thread. Login and task download share one base URL,
 * the three-step upload uses a second and the cover upload a third. NetService holds each endpoint
 * path relative to those bases.
 */
package rd.common.uploadhttp;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rd.gangjin.bean.Bean_GJYunRenWu;
import rd.gangjin.bean.Bean_GJYunUser;
import rd.gangjin.bean.Bean_UpLoad_NBGJResult;
import rd.gangjin.bean.Bean_ZJJGGJ_UploadResult;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * @功能 网络请求
 */
public class Util_NetWorks extends Util_Retrofit
{
    /**
     * 24 * 60 * 60 evaluates to 86400 seconds, one day, and CACHE_STALE_SEC holds the same figure
     * as a long.
     */
    protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + 24 * 60 * 60;
    protected static final String CACHE_CONTROL_NETWORK = "max-age=0";
    protected static final long CACHE_STALE_SEC = 60 * 60 * 24L;

    private static final String ZBL_SERVER = "http://203.0.113.1/";//用户登录 任务获取
    private static final String ZBL_SERVER_UPLOAD = "http://203.0.113.2:8082/api/test/";

    private static final String ZJJG_IP = "http://203.0.113.3:701/api/JDCJ/";

    /**
     * This field is package-private and not final, so other classes in this package can change it.
     */
    static String m_strLanYuIp = "http://203.0.113.4:808/";

    private static NetService mLanYuService;

    private static NetService mZBLLoginService;


    private static NetService mZBLUploadService;

    private static NetService mZJJGService;

    //请求回调处理
    public static <T> void setSubscribe(Observable<T> o, Observer<T> s, Scheduler mainThread)
    {
        // In RxJava 2 the subscribeOn closest to the source wins, so the request itself runs on
        // the io scheduler whatever is passed as mainThread. observeOn then moves the results to
        // the Android main thread.
        o.subscribeOn(Schedulers.io())                                                      //请求在io线程进行
                .subscribeOn(mainThread)
                .observeOn(AndroidSchedulers.mainThread())                                  //主线程处理请求结果
                .subscribe(s);
    }

    /**
     * 用户登录
     */
    public static void LoginNBZBL(String _strLoginCode,String strPassWord,Observer<Bean_GJYunUser> observer)
    {
        // A new Retrofit and service proxy are built on every call, but they all share the one
        // OkHttpClient from Util_OkHttp3.
        mZBLLoginService =
                getZBLRetrofit(ZBL_SERVER).create(NetService.class);
        // The login is sent form-encoded, with the fields loginname and password.
        setSubscribe(mZBLLoginService.getUserLoginPost(_strLoginCode, strPassWord), observer, AndroidSchedulers.mainThread());
    }

    //下载任务
    public static void downLoadRenWu(String _strToken, Observer<Bean_GJYunRenWu> observer)
    {
        mZBLLoginService =
                getZBLRetrofit(ZBL_SERVER).create(NetService.class);
        Gson gson = new Gson();

        // The body is always the same two-entry map. Gson turns it into a JSON object such as
        // {"jy_jcxmdm":"301", ...}, and the key order follows the HashMap's iteration order.
        HashMap<String,String> _hashData = new HashMap<>();

        _hashData.put("jy_jcxmmc","保护层厚度");
        _hashData.put("jy_jcxmdm","301");

        String strJson = gson.toJson(_hashData);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strJson);
        // The token travels in the x-authorization header, not in the body.
        setSubscribe(mZBLLoginService.downloadRenWu(_strToken,body), observer, AndroidSchedulers.mainThread());
    }

    //有电脑版 钢筋EB 属性数据上传
    public static void uploadYunGJStart(String strJson, Observer<Bean_UpLoad_NBGJResult> observer)
    {
        // The start, data and end uploads differ only in endpoint path and build identical
        // requests; nothing here enforces their order.
        mZBLUploadService = getZBLRetrofit(ZBL_SERVER_UPLOAD).create(NetService.class);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strJson);
        setSubscribe(mZBLUploadService.uploadYunGJStart(body), observer, AndroidSchedulers.mainThread());
    }

    //有电脑版 钢筋EB 测试数据上传
    public static void uploadYunGJData(String strJson, Observer<Bean_UpLoad_NBGJResult> observer)
    {
        mZBLUploadService = getZBLRetrofit(ZBL_SERVER_UPLOAD).create(NetService.class);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strJson);
        setSubscribe(mZBLUploadService.uploadYunGJData(body), observer, AndroidSchedulers.mainThread());
    }

    //有电脑版 钢筋EB  测试结束数据上传
    public static void uploadYunGJEnd(String strJson, Observer<Bean_UpLoad_NBGJResult> observer)
    {
        mZBLUploadService = getZBLRetrofit(ZBL_SERVER_UPLOAD).create(NetService.class);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strJson);
        setSubscribe(mZBLUploadService.uploadYunGJEnd(body), observer, AndroidSchedulers.mainThread());
    }

    //钢筋保护层数据上传
    public static void uploadZJJGHTAndGJ(String strJson,Observer<Bean_ZJJGGJ_UploadResult> observer)
    {
        // Unlike the other calls, this service proxy is created once and reused on later calls.
        if (mZJJGService == null)
        {
            mZJJGService = getZBLRetrofit(ZJJG_IP).create(NetService.class);

        }

        // The caller's string is sent unchanged as the body, labelled as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strJson);
        setSubscribe(mZJJGService.ZJJGUploadGangJin(body), observer, AndroidSchedulers.mainThread());
    }


    //请求接口统一封装
    private interface NetService
    {
        //登陆验证  /sunlandapi/admin/yh/login
        @FormUrlEncoded
        @POST("sunlandapi/admin/yh/login")
        Observable<Bean_GJYunUser> getUserLoginPost(@Field("loginname") String loginname, @Field("password") String password);

        //有电脑版 钢筋EB下载任务
        @POST("nbjtzj/api/testtask/getTaskList")
        Observable<Bean_GJYunRenWu> downloadRenWu(@Header("x-authorization") String _strToken,@Body RequestBody body);

        //有电脑版 钢筋EB 属性数据上传
        @POST("postRebarTestStart.action")
        Observable<Bean_UpLoad_NBGJResult> uploadYunGJStart(@Body RequestBody body);

        //有电脑版 钢筋EB 测试数据上传
        @POST("postRebarData.action")
        Observable<Bean_UpLoad_NBGJResult> uploadYunGJData(@Body RequestBody body);

        //有电脑版 钢筋EB 测试结束数据上传
        @POST("postRebarFinish.action")
        Observable<Bean_UpLoad_NBGJResult> uploadYunGJEnd(@Body RequestBody body);

        //钢筋保护层数据上传
        @POST("TestOfReinforcementCover")
        Observable<Bean_ZJJGGJ_UploadResult> ZJJGUploadGangJin(@Body RequestBody body);

    }

}
