/*
 * Uploads the selected records of a list one at a time as JSON over HTTP, blocking the worker
 * thread on this object's monitor until a reply arrives or the wait runs out. run builds a
 * connection config and calls UpLoadGJ, which loops over the records and hands each one to
 * uploadGJOp. The loop then reads m_bUploadResult, which the response observer sets before it
 * calls notifyWait. getGJUploadDataMap builds each request body from the record and from shared
 * singletons that it resets for every record. The first failed record stops the batch, and each
 * success marks the record as uploaded in the database and reports through UploadCallBack.
 */
package rd.gangjin.thread;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadhttp.Util_NetWorks;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.gangjin.bean.Bean_GJDataAnalyze;
import rd.gangjin.bean.Bean_ZJJGGJ_UploadResult;
import rd.gangjin.bean.Bean_ZJJG_GJUploadData;
import rd.gangjin.bean.GangJinGJInfo;

public class Thread_GJUploadToZJJG extends Thread {

    private Context m_Context;
    private List<GangJinGJInfo> m_UpLoadDatalist;
    private ServerInfo m_ServerInfo;
    private DaoUtils m_DaoUtils;
    /**
     * Written by the observer callbacks and read by the loop after setWait returns, so it only
     * ever holds the outcome of the latest record.
     */
    private boolean m_bUploadResult = true;
    private Gson mGson = new Gson();
    /**
     * Volatile so that a closeUploadThread call made from another thread is seen by the running
     * loop and by setWait.
     */
    private volatile boolean bUploadThreadFinish = false;
    private UploadCallBack mUploadCallBackListener;
    private ClasNetConfig mNetcfg;
    private String m_liuShuihao = "";

    public Thread_GJUploadToZJJG(Context context, List<GangJinGJInfo> upLoadDatalist, ServerInfo info, String strLiushui){
        m_Context = context;
        m_UpLoadDatalist = upLoadDatalist;
        m_ServerInfo = info;
        m_liuShuihao = strLiushui;
        m_DaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack callBack){
        mUploadCallBackListener = callBack;
    }

    /**
     * Stops further records from being sent and also clears the static run flag on ClasNetOp,
     * which every user of that class shares. A wait already in progress is not woken by this call.
     */
    public void closeUploadThread(){
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }


    @Override
    public void run() {
        super.run();
        try {
            bUploadThreadFinish = false;


            mNetcfg = new ClasNetConfig();
            mNetcfg.IP = "203.0.113.10";
            mNetcfg.Port = 2234;
            mNetcfg.nServerType=0;
            mNetcfg.strDbName = m_ServerInfo.getStrDbName().trim();
            mNetcfg.strUserName = m_ServerInfo.getStrUserName().trim();
            mNetcfg.strPwd = m_ServerInfo.getStrPwd();

            UpLoadGJ();

        }catch (Exception ex){
            ex.printStackTrace();
            // Any exception thrown while building the config or uploading, such as a null field in
            // the server info reaching trim, is reported as a single false result.
            if (mUploadCallBackListener!=null){
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }


    private void UpLoadGJ(){

        m_bUploadResult = true;
        if (m_UpLoadDatalist.size()==0){
            m_bUploadResult = true;
        }

        //先判断上传列表,根据每个选上的钢筋信息来上传
        for(int i=0;i<m_UpLoadDatalist.size();i++){
            GangJinGJInfo mGangJinGJInfo = m_UpLoadDatalist.get(i);
            if (mGangJinGJInfo.bSelect){
                //选中的才需要上传
            } else{
                continue;
            }

            if (bUploadThreadFinish){
                continue;
            }

            //上传钢筋数据
            uploadGJOp(mGangJinGJInfo);


            // If the thread was closed during the upload, the outcome is neither stored nor
            // reported.
            if (!bUploadThreadFinish) {
                //因为上传标志和业务走向无关,所以,设为勾选
                mGangJinGJInfo.bSelect = true;
                // On failure, false is reported once and the method returns. This record and every
                // later selected record keep bSelect true, and later records are never tried.
                if(!m_bUploadResult){
                    //失败,则不需要上传成功标志
                    if (mUploadCallBackListener!=null){
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                    return;

                } else{
                    //成功,上传状态设为2
                    mGangJinGJInfo.bSelect = false;
                    mGangJinGJInfo.setNUpLoadStatu(2);
                    m_DaoUtils.updateGjGouJian(mGangJinGJInfo);
                }
                //回调上传结果
                if (mUploadCallBackListener!=null){
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
            }
        }
    }

    /*
   * 上传
   * */
    public void uploadGJOp(GangJinGJInfo info){

        HashMap<String ,Object> map = getGJUploadDataMap(info);
        String str = mGson.toJson(map);
        // Without an answer the wait runs out and the record counts as failed.
        m_bUploadResult = false;

        // The observer only records the outcome and wakes this thread. onNext maps the reply's
        // status flag to the result, and onError counts as a failure.
        Util_NetWorks.uploadZJJGHTAndGJ(str, new Observer<Bean_ZJJGGJ_UploadResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJJGGJ_UploadResult bean_zjjggj_uploadResult) {
                if (bean_zjjggj_uploadResult.isStatus()){
                    m_bUploadResult = true;
                } else{
                    m_bUploadResult = false;
                }

                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });

        // Blocks until notifyWait or the timeout, so uploadGJOp returns only once the outcome is
        // known or has been left as failed.
        setWait();
    }

    //封装HashMap
    public HashMap<String ,Object> getGJUploadDataMap(GangJinGJInfo info){
        ReinforcementCoverTest mReinTestData = new ReinforcementCoverTest();
        mReinTestData.StructureNo = info.getStrGjNo();
        // A time longer than ten characters that contains a hyphen is cut to its first ten
        // characters with the hyphens removed, so a yyyy-MM-dd HH:mm:ss value becomes an
        // eight-digit yyyyMMdd. Shorter values pass through unchanged.
        if (info.getStrTestTime().length()>10 && info.getStrTestTime().contains("-")){
            mReinTestData.TestDate = info.getStrTestTime().substring(0,10).replace("-","");
        }else{
            mReinTestData.TestDate = info.getStrTestTime();
        }
        mReinTestData.Longitude = info.getDJingDu();
        mReinTestData.Latitude = info.getDWeiDu();
        mReinTestData.SpotCheckQty = info.getNGangJingNumber();
        mReinTestData.StructureType = "w";
        mReinTestData.TaskNo = m_liuShuihao;

        // The upload list lives in a shared singleton, so it is cleared first or the previous
        // record's rows would be sent again.
        Bean_ZJJG_GJUploadData.getInstance().rctListClear();

        // analyzeGJData and rctListAdd take no arguments, so the record has to be published
        // through setInstance before they run.
        GangJinGJInfo.setInstance(info);
        Bean_GJDataAnalyze.getInstance().analyzeGJData();
        Bean_ZJJG_GJUploadData.getInstance().rctListAdd();

        // Gson turns these keys, and the field names of ReinforcementCoverTest, into the JSON
        // property names the server receives.
        HashMap<String ,Object> map = new HashMap<>();
        map.put("Token",m_ServerInfo.getStrToken());
        map.put("DetectionOrgId",m_ServerInfo.getNUserID());
        map.put("SamplingSerialNumber",m_liuShuihao);
        map.put("RctData",mReinTestData);
        map.put("RctList", Bean_ZJJG_GJUploadData.getInstance().getRctList());

        return map;

    }

    private void notifyWait(){
        synchronized (this){
            this.notify();
        }
    }

    private void setWait(){
        if (!bUploadThreadFinish){
            synchronized (this){
                try{
                    // Waits at most 20000 ms. A missing reply leaves m_bUploadResult at the false
                    // set before the request, so the record counts as failed.
                    this.wait(20000);
                }catch (InterruptedException ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    //钢筋保护层检测明细
    public class ReinforcementCoverDetail {
        String DefDiameter="";
        String TestPointQty="";
        String PointThick = "";
        String DistanceVal = "";
        String DiameterVal = "";
    }

    //钢筋保护层检测信息
    public class ReinforcementCoverTest{
        /**
         * Gson writes each field name as a JSON key, so renaming a field changes the request body.
         */
        String StructureNo="";
        String TestDate = "";
        Double Longitude = 0.0;
        Double Latitude = 0.0;
        int SpotCheckQty = 0;
        String StructureType = "";
        String TaskNo = "";
    }

}
