/*
 * Sends the selected records one at a time to a database server through ClasNetOp, first as a row
 * of record data and then as one row per stored photo. run fills a ClasNetConfig from saved
 * preferences and the server info, and then UpLoadGJ loops over the records and calls uploadGJOp
 * for each. uploadGJOp sets the config's payload and calls uploadData once per part. uploadData
 * builds an INSERT statement and passes it with the config to ClasNetOp.UpLoadFile2Db, whose
 * listener writes m_bUploadResult. The loop reads that field after each record, stops the batch on
 * the first failure, and otherwise marks the record as uploaded and reports success.
 */
package rd.gangjin.thread;

import android.content.Context;

import java.util.Date;
import java.util.List;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Util_File;
import rd.common.utils.Util_Sp;
import rd.gangjin.bean.Bean_GJCasNetData;
import rd.gangjin.bean.GangJinGJInfo;

/**
 * 钢筋上传线程
 * **/
public class Thread_GjUploadToRD extends Thread {

    private Context m_Context;
    private List<GangJinGJInfo> m_UpLoadDatalist;
    private final ServerInfo m_ServerInfo;
    private DaoUtils m_DaoUtils;
    private boolean m_bUploadResult = true;
    /**
     * Set once per record, so the record row and all of its photo rows carry the same upload time.
     */
    private String mStrUpLoadGJTime;//上传时间
    private String mStrInsertSQL = "";
    private volatile boolean bUploadThreadFinish = false;
    private ClasNetConfig mNetcfg;
    private UploadCallBack mUploadCallBackListener;

    public Thread_GjUploadToRD(Context context, List<GangJinGJInfo> upLoadDatalist, ServerInfo info){
        m_Context = context;
        m_UpLoadDatalist = upLoadDatalist;
        m_ServerInfo = info;
        m_DaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack callBack){
        mUploadCallBackListener = callBack;
    }

    /**
     * Also clears the static run flag on ClasNetOp, which every user of that class shares, so it
     * affects more than this thread.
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
            // A saved server_ip replaces the built-in address only when it is non-empty, and the
            // port falls back to 12345 when no port is saved.
            if (Util_Sp.getSpString("server_ip")!=null && Util_Sp.getSpString("server_ip").length()>0){
                mNetcfg.IP = Util_Sp.getSpString("server_ip");
            } else{
                mNetcfg.IP = "203.0.113.11";
            }
            mNetcfg.Port = Util_Sp.getSpInt("server_port",12345);
            mNetcfg.nServerType=0;
            mNetcfg.strDbName = m_ServerInfo.getStrDbName().trim();
            mNetcfg.strUserName = m_ServerInfo.getStrUserName().trim();
            mNetcfg.strPwd = m_ServerInfo.getStrPwd();


            UpLoadGJ();

        }catch (Exception ex){
            ex.printStackTrace();
            if (mUploadCallBackListener!=null){
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }


    /*
    * 上传
    * */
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

            uploadGJOp(mGangJinGJInfo);


            if (!bUploadThreadFinish) {
                //因为上传标志和业务走向无关,所以,设为勾选
                mGangJinGJInfo.bSelect = true;
                // On failure the record keeps bSelect true and its status unchanged, false is
                // reported once, and later records are never tried.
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

    /**
     * 上传操作
     * **/
    private void uploadGJOp(GangJinGJInfo info){

        mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(new Date());
        // The payload in the shared config is replaced before each part, so uploadData always
        // sends whatever was set last.
        mNetcfg.bData = Bean_GJCasNetData.getInstance().getGjData(info);

        // A part that fails ends the record, so a later part's success cannot cover it.
        uploadData(info,0);
        // Each photo part is sent only when its path is non-null and non-empty, and it is sent
        // with data type 1 after the record data with type 0.
        if (m_bUploadResult && null!=info.getStrPicAdress1() && !info.getStrPicAdress1().equals("")){
            mNetcfg.bData = Util_File.getInstance().imageToByteArray(info.getStrPicAdress1());
            uploadData(info, 1);
        }
        if (m_bUploadResult && null!=info.getStrPicAdress2() && !info.getStrPicAdress2().equals("")){
            mNetcfg.bData = Util_File.getInstance().imageToByteArray(info.getStrPicAdress2());
            uploadData(info, 1);
        }
    }

    //SQL字符串中的单引号转义
    private static String escapeSql(String value){
        // Doubling each single quote keeps the text inside its SQL literal, so it's is written as
        // it''s. A null value throws from replace.
        return value.replace("'", "''");
    }

    private void uploadData(GangJinGJInfo info, int DataType){
        // Text columns are trimmed and passed through escapeSql, the upload time and the integer
        // type are inserted as they are, and the last value is a ? placeholder for bGJData.
        mStrInsertSQL = "INSERT INTO rd_data.rd_p810 (strDevNO,strProjName,strTaskNO,strGJNO,strTestTime,strUpTime," +
                "nDataType,bGJData) VALUES ( '"+
                escapeSql(info.getStrDevNo().trim()) + "','"+
                escapeSql(info.getProName().trim())+"','"+
                escapeSql(info.getStrGjNo().trim())+"','"+
                escapeSql(info.getStrGjName().trim())+"','"+
                escapeSql(info.getStrTestTime().trim())+"','"+
                mStrUpLoadGJTime+"','"+
                DataType+"',?)";
        // The listener only stores the outcome, and onLoading progress is ignored.
        ClasNetOp.UpLoadFile2Db(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {
            @Override
            public void onSuccess() {
                m_bUploadResult = true;
            }

            @Override
            public void onFailure(String err) {
                m_bUploadResult = false;
            }

            @Override
            public void onLoading(long current, long total) {
            }
        });
    }


}
