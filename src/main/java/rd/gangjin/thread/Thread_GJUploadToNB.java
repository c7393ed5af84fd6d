/*
 * Uploads the selected items of a list to a remote service, one at a time, on a background thread.
 * For each selected item, run() builds a head record from the task data, the item's fields and up
 * to two pictures encoded by Util_BitmapUtils, and sends it. It then blocks in setUploadWait until
 * an Rx callback calls notifyGetDataWaitSync or 60 seconds pass. After an accepted head,
 * initGJDataJson turns the item's raw test bytes into data records, which are sent and awaited the
 * same way. The callbacks and the loop share the result flags and mStrLsh, the flow number of the
 * current head. Other threads steer the run through the optional listener, the pause flag
 * bUploadThreadStop with notifyUpdateThread, and closeUploadThread; an end record with the success
 * count follows the loop.
 */
package rd.gangjin.thread;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadhttp.Util_NetWorks;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.utils.Util_BitmapUtils;
import rd.common.utils.Util_DateFormat;
import rd.gangjin.bean.Bean_GJYunRenWu;
import rd.gangjin.bean.Bean_UpLoad_NBGJEnd;
import rd.gangjin.bean.Bean_UpLoad_NBGJHead;
import rd.gangjin.bean.Bean_UpLoad_NBGJInfo;
import rd.gangjin.bean.Bean_UpLoad_NBGJResult;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.constant.Const_TestPara;

// 定制化构件数据上传线程
public class Thread_GJUploadToNB extends Thread {
    /**
     * Items to upload, read by index during run(); the size is taken once when the run starts. An
     * item is sent only while its select flag is set. A successful upload may clear that flag and
     * persists the item through DaoUtils.
     */
    private List<GangJinGJInfo> m_UpLoadYunGjDataList;
    /**
     * Supplies the values copied into every head record; its getJy_rwbh value also starts the
     * locally built flow number.
     */
    private Bean_GJYunRenWu.DataBean dataBean;
    private Context m_Context;
    private DaoUtils m_GjDaoUtils;
    /**
     * Flow number of the current upload. It first holds the local value built in initGJHeadJson,
     * then the jy_lsh from the head reply, or an empty string if the head failed. Data records and
     * the end record carry whatever value it holds when they are built.
     */
    private String mStrLsh;
    /**
     * Set by closeUploadThread and checked before and after each blocking step, so the loop stops
     * at the next checkpoint. It also makes stopThread and setUploadWait skip their waits.
     */
    public volatile boolean bUploadThreadFinish = false;
    /**
     * Pause request: while true, each stopThread checkpoint blocks until notifyUpdateThread is
     * called.
     */
    public boolean bUploadThreadStop = false;
    /**
     * Count of items uploaded successfully in this run; it is reset at the start of run() and sent
     * in the end record.
     */
    private int m_nSuccessGJNum,
            m_nSuccessProjNum = 1;
    private ClasNetConfig mNetcfg;
    private Message m_Msg;
    /**
     * Scan-mode labels at indexes 0 to 4 for the HD, WG, PM, BX and JGJ data types. They are used
     * as the head's jy_smlx and as the data records' jy_clms.
     */
    public static final String[] GY_TEST_TYPE_DINGZHI = {"厚度扫描", "网格扫描", "剖面扫描", "精细扫描", "JGJ扫描"};
    /**
     * Pads the item index to four digits for the flow number, so index 7 becomes 0007 while 12345
     * stays 12345.
     */
    private DecimalFormat mDs = new DecimalFormat("0000");
    /**
     * Outcome of the last head request and the last data request. The Rx callbacks write them, and
     * run() reads them after setUploadWait returns.
     */
    private boolean mbUpLoadGjHeadResult, mbUpLoadGjResult;
    private Bean_UpLoad_NBGJHead mUploadYunGJHead;
    /**
     * Reset to true for each attempt and cleared when any data record is accepted. On success it
     * is written back as the item's select flag, so an item stays selected only if no data record
     * was accepted.
     */
    private boolean mbGjSelect = true;

    public Thread_GJUploadToNB(List<GangJinGJInfo> m_UpLoadYunGjDataList, Bean_GJYunRenWu.DataBean dataBean, Context context) {
        this.m_UpLoadYunGjDataList = m_UpLoadYunGjDataList;
        this.m_Context = context;
        this.dataBean = dataBean;
        m_GjDaoUtils = DaoUtils.getSingleTon();
    }

    /**
     * Optional listener, told after each attempt whether the item went through.
     * uploadResult(false) is called for every failed attempt and for an exception.
     */
    private UploadCallBack mUploadCallBackListener;

    public void setUploadCallBack(UploadCallBack callBack) {
        this.mUploadCallBackListener = callBack;
    }

    /**
     * Monitor for pausing: stopThread waits on it and notifyUpdateThread wakes it.
     */
    Object mObjectSysc = new Object();
    /**
     * Monitor for request replies: setUploadWait waits on it with a timeout, and
     * notifyGetDataWaitSync, called from the callbacks, wakes it.
     */
    Object m_GetDataWaitSync = new Object();


    /**
     * Any exception, including one thrown while building the JSON, ends the whole run without
     * sending the end record, and is reported as a failed upload.
     */
    @Override
    public void run() {
        super.run();
        try {
            // Clears any earlier close request and the success count before the loop.
            // ClasNetOp.m_bRun is raised here and lowered by closeUploadThread.
            bUploadThreadFinish = false;
            ClasNetOp.m_bRun = true;
            m_nSuccessGJNum = 0;

            List<GangJinGJInfo> list = m_UpLoadYunGjDataList;
            Gson gson = new Gson();
            int size = list.size();

            // The index moves on only when an item succeeds or is skipped. A failed item steps i
            // back, so the same index is tried again with no retry limit, until it succeeds or
            // closeUploadThread is called.
            for (int i = 0; i < size; i++) {
                if (bUploadThreadFinish)
                    break;
                // Pause checkpoint. The finish flag is tested again after it because a close may
                // arrive while the thread is paused.
                stopThread();
                GangJinGJInfo bean_gangjinDetail = list.get(i);
                if (!bean_gangjinDetail.getBSelect())
                    continue;
                if (bUploadThreadFinish)
                    break;
                mbGjSelect = true;
                // Counts the non-empty picture paths; with none, the head carries an empty array.
                int nImageLen = 0;
                if (bean_gangjinDetail.getStrPicAdress1() != null && !bean_gangjinDetail.getStrPicAdress1().equals("")) {
                    nImageLen = 1;
                }
                if (bean_gangjinDetail.getStrPicAdress2() != null && !bean_gangjinDetail.getStrPicAdress2().equals("")) {
                    nImageLen += 1;
                }
                String[] jy_xczp = new String[nImageLen];
                if (nImageLen == 1) {
                    // The one picture may be in either path.
                    jy_xczp[0] = Util_BitmapUtils.convertIconToString(bean_gangjinDetail.getStrPicAdress1() != null && !bean_gangjinDetail.getStrPicAdress1().equals("")
                            ? bean_gangjinDetail.getStrPicAdress1() : bean_gangjinDetail.getStrPicAdress2());
                }
                if (nImageLen == 2) {
                    jy_xczp[0] = Util_BitmapUtils.convertIconToString(bean_gangjinDetail.getStrPicAdress1());
                    jy_xczp[1] = Util_BitmapUtils.convertIconToString(bean_gangjinDetail.getStrPicAdress2());
                }
                mUploadYunGJHead = new Bean_UpLoad_NBGJHead();
                // Builds the head JSON, which also sets mStrLsh to the local flow number for index
                // i.
                String strHead = initGJHeadJson(mUploadYunGJHead, bean_gangjinDetail, dataBean, gson,i, jy_xczp);
                stopThread();
                // Without an answer the wait runs out and the head counts as refused.
                mbUpLoadGjHeadResult = false;
                Util_NetWorks.uploadYunGJStart(strHead, new Observer<Bean_UpLoad_NBGJResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bean_UpLoad_NBGJResult value) {
                        // The server's flow number replaces the local one, and the data records
                        // built next read it from mStrLsh.
                        mStrLsh = value.data.jy_lsh;
                        mbUpLoadGjHeadResult = true;
                        notifyGetDataWaitSync();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("doUpLoad", "Exception======" + e.toString());
                        mStrLsh = "";
                        mbUpLoadGjHeadResult = false;
                        notifyGetDataWaitSync();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                // Blocks until a callback notifies or 60 seconds pass.
                setUploadWait();
                stopThread();
                if (bUploadThreadFinish) {
                    break;
                }
                if (mbUpLoadGjHeadResult) {
                    // Built only after the head reply, so each record carries the returned flow
                    // number. HD, PM, BX and JGJ items give one record, WG items up to two, and
                    // any other type none.
                    ArrayList<String> strData = initGJDataJson(bean_gangjinDetail, gson);
                    // With no data record to send, the accepted head completes the component.
                    mbUpLoadGjResult = true;
                    for (int m = 0; m < strData.size(); m++) {
                        if (bUploadThreadFinish)
                            break;
                        stopThread();
                        // Each record waits for its own reply; one without an accepted answer
                        // fails the component and the rest are not sent.
                        mbUpLoadGjResult = false;
                        Util_NetWorks.uploadYunGJData(strData.get(m), new Observer<Bean_UpLoad_NBGJResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Bean_UpLoad_NBGJResult value) {
                                mbGjSelect = false;
                                mbUpLoadGjResult = true;
                                notifyGetDataWaitSync();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mbUpLoadGjResult = false;
                                notifyGetDataWaitSync();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                        setUploadWait();
                        // A failed or unanswered record ends this loop, leaving the rest of the
                        // item's records unsent.
                        if (!mbUpLoadGjResult)
                            break;
                    }

                    stopThread();
                    if (bUploadThreadFinish) {
                        break;
                    }
                    // Retry path: it reports false, steps i back and sleeps up to 60 seconds in
                    // setUploadWait. The loop's i++ then returns to the same item, which is resent
                    // starting from its head record.
                    if (!mbUpLoadGjResult) {
                        if (mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(mbUpLoadGjResult);
                        i--;
                        setUploadWait();
                        continue;
                    } else {
                        // Success: the select flag is cleared if a data record was accepted, the
                        // item is counted, its upload status is set to 2 and it is persisted
                        // before the listener hears of it.
                        bean_gangjinDetail.setBSelect(mbGjSelect);
                        m_nSuccessGJNum += 1;
                        bean_gangjinDetail.setNUpLoadStatu(2);
                        DaoUtils.getSingleTon().updateGjGouJian(bean_gangjinDetail);
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(mbUpLoadGjResult);
                        }
                    }
                } else {
                    // A refused or unanswered head is retried the same way as a failed data
                    // record.
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                    i--;
                    setUploadWait();
                    continue;
                }
            }
            // Reached after the loop ends or is broken by a close request, but not after an
            // exception. It reports the last flow number and the success count, and its reply is
            // ignored.
            Bean_UpLoad_NBGJEnd gjEnd = new Bean_UpLoad_NBGJEnd();
            gjEnd.setToken(ServerInfo.getInstance().getStrToken());
            gjEnd.setJy_lsh(mStrLsh);
            gjEnd.setJy_sjzs(m_nSuccessGJNum);
            Util_NetWorks.uploadYunGJEnd(gson.toJson(gjEnd), new Observer<Bean_UpLoad_NBGJResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Bean_UpLoad_NBGJResult value) {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * Pause checkpoint: blocks only when a stop is requested and the run has not been closed. The
     * check holds the monitor, so a resume cannot slip in between it and the wait.
     */
    private void stopThread() {
        synchronized (mObjectSysc) {
            if (bUploadThreadStop) {
                if (!bUploadThreadFinish) {
                    waitWakeUp();
                }
            }
        }
    }

    /**
     * Resumes a run paused in stopThread. With nothing waiting, the notify is lost and has no
     * effect on a later pause.
     */
    public void notifyUpdateThread() {
        synchronized (mObjectSysc) {
            mObjectSysc.notify();
        }
    }

    /**
     * Called while stopThread already holds mObjectSysc, so the nested synchronized re-enters the
     * same monitor. An interrupt is only printed and acts like a resume.
     */
    private void waitWakeUp() {
        synchronized (mObjectSysc) {
            try {
                mObjectSysc.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns on a notify, after the 60,000 ms timeout, or on an interrupt, which is only printed;
     * the caller then reads the result flags. Once the run is closed, no wait happens.
     */
    private void setUploadWait() {
        if (!bUploadThreadFinish) {
            synchronized (m_GetDataWaitSync) {
                try {
                    m_GetDataWaitSync.wait(60 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void notifyGetDataWaitSync() {
        synchronized (m_GetDataWaitSync) {
            m_GetDataWaitSync.notify();
        }
    }

    /**
     * Fills the head record and returns its JSON. The local flow number is getJy_rwbh, then the
     * current month as yyyy-MM, then the index padded by mDs, so index 7 ends in 0007. The test
     * time string is parsed with the pattern yy-MM-dd HH:mm:ss. A data type matching none of the
     * five constants leaves jy_smlx unset. An NGJType outside GJ_TYPE throws, which ends run()
     * through its catch.
     */
    private String initGJHeadJson(Bean_UpLoad_NBGJHead mUploadYunGJHead, GangJinGJInfo bean_gangjinDetail, Bean_GJYunRenWu.DataBean dataBean, Gson gson,int index, String[] jy_xczp) {
        mUploadYunGJHead.setToken(ServerInfo.getInstance().getStrToken());
        mUploadYunGJHead.setJy_lsh(dataBean.getJy_rwbh() + new SimpleDateFormat("yyyy-MM").format(new Date()) + mDs.format(index));
        mStrLsh = mUploadYunGJHead.getJy_lsh();
        mUploadYunGJHead.setJy_rwbh(dataBean.getJy_rwbh());
        mUploadYunGJHead.setJy_ypbh(dataBean.getJy_ypbh());
        mUploadYunGJHead.setJy_jgbw(dataBean.getJy_jgbw());
        mUploadYunGJHead.setJy_sbxlh(bean_gangjinDetail.getStrDevNo());
        mUploadYunGJHead.setJy_jcsj(Util_DateFormat.stringToLong(bean_gangjinDetail.getStrTestTime(), "yy-MM-dd HH:mm:ss"));
        mUploadYunGJHead.setJy_jccs(dataBean.getJy_jccs());
        if (bean_gangjinDetail.getNDataType() == Const_TestPara.GJ_DATA_TYPE_HD) {
            mUploadYunGJHead.setJy_smlx(GY_TEST_TYPE_DINGZHI[0]);
        } else if (bean_gangjinDetail.getNDataType() == Const_TestPara.GJ_DATA_TYPE_WG) {
            mUploadYunGJHead.setJy_smlx(GY_TEST_TYPE_DINGZHI[1]);
        } else if (bean_gangjinDetail.getNDataType() == Const_TestPara.GJ_DATA_TYPE_PM) {
            mUploadYunGJHead.setJy_smlx(GY_TEST_TYPE_DINGZHI[2]);
        } else if (bean_gangjinDetail.getNDataType() == Const_TestPara.GJ_DATA_TYPE_BX) {
            mUploadYunGJHead.setJy_smlx(GY_TEST_TYPE_DINGZHI[3]);
        } else if (bean_gangjinDetail.getNDataType() == Const_TestPara.GJ_DATA_TYPE_JGJ) {
            mUploadYunGJHead.setJy_smlx(GY_TEST_TYPE_DINGZHI[4]);
        }
        mUploadYunGJHead.setJy_sjzjx(bean_gangjinDetail.getNZhiJing1());
        mUploadYunGJHead.setJy_sjhdx(bean_gangjinDetail.getNXShejiHouDu());
        mUploadYunGJHead.setJy_sjzjy(bean_gangjinDetail.getNZhiJing2());
        mUploadYunGJHead.setJy_sjhdy(bean_gangjinDetail.getNYShejiHouDu());
        mUploadYunGJHead.setJy_gjlx(Const_TestPara.GJ_TYPE[bean_gangjinDetail.getNGJType()]);
        mUploadYunGJHead.setJy_xczp(jy_xczp);
        mUploadYunGJHead.setJy_jd(0);
        mUploadYunGJHead.setJy_wd(0);
        return gson.toJson(mUploadYunGJHead);
    }

    /**
     * Turns the item's raw test bytes into data-record JSON strings according to its data type. In
     * every branch, bytes that do not fill a whole group are ignored.
     */
    private ArrayList<String> initGJDataJson(GangJinGJInfo bean_gangjinDetail, Gson gson) {
        ArrayList<String> list = new ArrayList<>();
        byte[] TestData = bean_gangjinDetail.getBTestData();
        byte nDataType = bean_gangjinDetail.getNDataType();
        short[] testDatas_X;
        short[] testDatas_xh;
        int[] test_int;
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_HD) {//测厚 GY_TEST_TYPE_D
            /**
            * jy_wyhdsj_dqwz		位移或深度数据点 的位置
            * jy_wyhdsj_dqhd		当前位移或深度的厚度 单位：mm
           * */
            List<short[]> listX = new ArrayList<>();
            List<short[]> listXH = new ArrayList<>();
            list.add(hdAndPmToJson(bean_gangjinDetail, gson, TestData, listX, listXH, null, GY_TEST_TYPE_DINGZHI[0]));
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_WG) {//两向扫描 GY_TEST_TYPE_W
            /*
            * jy_wyhdsj_dqwz		位移或深度数据点 的位置
			  jy_wyhdsj_dqhd		当前位移或深度的厚度 单位：mm
			  jy_xhsj_dqwz			当前信号强度波形位置
			  jy_xhsj_dqxh			当前信号强度
			* */
            List<short[]> listX = new ArrayList<>();
            List<short[]> listY = new ArrayList<>();
            short[] testDatas;
            testDatas = null;
            // 每4字节一组，第3字节为1的归X向，否则归Y向
            for (int i = 0; i < TestData.length; i++) {
                if (i % 4 == 0) {
                    testDatas = new short[4];
                }
                testDatas[i % testDatas.length] = ((short) TestData[i]);
                if (i % testDatas.length == testDatas.length - 1) {
                    if (testDatas[2] == 1) {
                        listX.add(testDatas);
                    } else {
                        listY.add(testDatas);
                    }
                }
            }
            // Each direction gives a record only when it has groups, so a WG item sends zero, one
            // or two records. Position is the big-endian value of bytes 0 and 1, doubled: bytes 1
            // and 44 give 256 + 44 = 300, sent as 600. Thickness and signal both take byte 3, and
            // the diameter array repeats getNZhiJing1 for X.
            if (listX.size() > 0) {
                testDatas_X = new short[listX.size()];
                testDatas_xh = new short[listX.size()];
                test_int = new int[listX.size()];
                float[] zjsj = new float[listX.size()];
                for (short i = 0; i < testDatas_X.length; i++) {
                    testDatas_X[i] = listX.get(i)[3];
                    test_int[i] = testDatas_X[i];
                    testDatas_xh[i] = (short) ((listX.get(i)[0] << 8 & 0xffff) + (listX.get(i)[1] & 0xff));
                    testDatas_xh[i] = (short) (testDatas_xh[i] * 2);
                    zjsj[i] = bean_gangjinDetail.getNZhiJing1();
                }
                Bean_UpLoad_NBGJInfo bean_yunGjData_X = new Bean_UpLoad_NBGJInfo();
                bean_yunGjData_X.setToken(ServerInfo.getInstance().getStrToken());
                bean_yunGjData_X.setJy_lsh(mStrLsh);
                bean_yunGjData_X.setJy_xmfx("X");
                bean_yunGjData_X.setJy_clms(GY_TEST_TYPE_DINGZHI[1]);
                bean_yunGjData_X.setJy_wyhdsj_dqwz(testDatas_xh);
                bean_yunGjData_X.setJy_zjsj_dqzj(zjsj);
                bean_yunGjData_X.setJy_wyhdsj_dqhd(testDatas_X);
                bean_yunGjData_X.setJy_xhsj_dqwz(testDatas_xh);
                bean_yunGjData_X.setJy_xhsj_dqxh(test_int);
                list.add(gson.toJson(bean_yunGjData_X));
            }
            // Built like the X record, except that the diameter array repeats getNZhiJing2 and the
            // mode is the literal WG.
            if (listY.size() > 0) {
                testDatas_X = new short[listY.size()];
                testDatas_xh = new short[listY.size()];
                test_int = new int[listY.size()];
                float[] zjsj = new float[listY.size()];
                for (short i = 0; i < testDatas_X.length; i++) {
                    testDatas_X[i] = listY.get(i)[3];
                    test_int[i] = testDatas_X[i];
                    testDatas_xh[i] = (short) ((listY.get(i)[0] << 8 & 0xffff) + (listY.get(i)[1] & 0xff));
                    testDatas_xh[i] = (short) (testDatas_xh[i] * 2);
                    zjsj[i] = bean_gangjinDetail.getNZhiJing2();
                }
                Bean_UpLoad_NBGJInfo bean_yunGjData_Y = new Bean_UpLoad_NBGJInfo();
                bean_yunGjData_Y.setToken(ServerInfo.getInstance().getStrToken());
                bean_yunGjData_Y.setJy_lsh(mStrLsh);
                bean_yunGjData_Y.setJy_xmfx("Y");
                bean_yunGjData_Y.setJy_clms("WG");
                bean_yunGjData_Y.setJy_wyhdsj_dqwz(testDatas_xh);
                bean_yunGjData_Y.setJy_zjsj_dqzj(zjsj);
                bean_yunGjData_Y.setJy_wyhdsj_dqhd(testDatas_X);
                bean_yunGjData_Y.setJy_xhsj_dqwz(testDatas_xh);
                bean_yunGjData_Y.setJy_xhsj_dqxh(test_int);
                list.add(gson.toJson(bean_yunGjData_Y));
            }
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_PM) {//剖面扫描 GY_TEST_TYPE_P
            List<short[]> listX = new ArrayList<>();
            List<short[]> listXH = new ArrayList<>();
            list.add(hdAndPmToJson(bean_gangjinDetail, gson, TestData, listX, listXH, null, GY_TEST_TYPE_DINGZHI[2]));
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_BX) {//精细扫描 GY_TEST_TYPE_J
            /**
             * jy_wyhdsj_dqwz		位移或深度数据点 的位置
             * jy_wyhdsj_dqhd		当前位移或深度的厚度 单位：mm
             * jy_xhsj_dqwz			当前信号强度波形位置
             * jy_xhsj_dqxh			当前信号强度
             * jy_clms				检测模式
             * */
            List<short[]> listX = new ArrayList<>();
            listX.clear();
            // Bytes are read in pairs. The second byte of every pair goes to the signal arrays
            // with position i + 1, that is 2, 4, 6 and so on. A pair whose first byte is above
            // zero is also kept, with that byte as thickness and its second slot replaced by the
            // same position. For bytes 5, 9, 0, 7 the signal arrays get positions 2 and 4 with
            // values 9 and 7, while only the first pair is kept, as thickness 5 at position 2.
            int[] nTubuArr = new int[TestData.length / 2];
            short[] TimeArr = new short[TestData.length / 2];

            short[] testDatas = null;
            for (int i = 0; i < TestData.length; i++) {
                if (i % 2 == 0) {
                    testDatas = new short[2];
                } else {
                    nTubuArr[i / 2] = TestData[i];
                    TimeArr[i / 2] = (short) (i + 1);
                }
                testDatas[i % testDatas.length] = (short) TestData[i];
                if (i % testDatas.length == testDatas.length - 1) {
                    if (testDatas[0] > 0) {
                        testDatas[1] = (short) (i + 1);
                        listX.add(testDatas);
                    }
                }
            }
            testDatas_X = new short[listX.size()];
            testDatas_xh = new short[listX.size()];
            float[] zjsj = new float[listX.size()];
            for (int i = 0; i < testDatas_X.length; i++) {
                testDatas_X[i] = listX.get(i)[0];
                testDatas_xh[i] = listX.get(i)[1];
                zjsj[i] = (bean_gangjinDetail.getNZhiJing1());
            }
            Bean_UpLoad_NBGJInfo bean_yunGjData_X = new Bean_UpLoad_NBGJInfo();
            bean_yunGjData_X.setToken(ServerInfo.getInstance().getStrToken());
            bean_yunGjData_X.setJy_lsh(mStrLsh);
            bean_yunGjData_X.setJy_xmfx("X");
            bean_yunGjData_X.setJy_clms(GY_TEST_TYPE_DINGZHI[3]);
            bean_yunGjData_X.setJy_wyhdsj_dqwz(testDatas_xh);
            bean_yunGjData_X.setJy_zjsj_dqzj(zjsj);
            bean_yunGjData_X.setJy_wyhdsj_dqhd(testDatas_X);
            bean_yunGjData_X.setJy_xhsj_dqwz(TimeArr);
            bean_yunGjData_X.setJy_xhsj_dqxh(nTubuArr);
            list.add(gson.toJson(bean_yunGjData_X));
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_JGJ) {//JGJ扫描  GY_TEST_TYPE_JGJ
            List<short[]> listX = new ArrayList<>();
            listX.clear();
            short[] testDatas = null;
            for (int i = 0; i < TestData.length; i++) {
                if (i % 3 == 0) {
                    testDatas = new short[3];
                }
                testDatas[i % testDatas.length] = (short) TestData[i];
                if (i % testDatas.length == testDatas.length - 1) {
                    listX.add(testDatas);
                }
            }
            // 每三组取第3字节的平均值
            testDatas_X = new short[listX.size() / 3];
            testDatas_xh = new short[listX.size() / 3];
            test_int = new int[listX.size() / 3];
            float[] zjsj = new float[listX.size() / 3];
            // The average is rounded: third bytes 10, 11 and 13 give 34 / 3 = 11.33, sent as 11.
            // Positions are the index of each set, 0, 1, 2 and so on. Up to two groups left after
            // the last full set of three are dropped, and the record is sent even when no full set
            // exists.
            for (short i = 0; i < testDatas_X.length; i++) {
                testDatas_X[i] = (short) Math.round((listX.get(i * 3)[2] + listX.get(i * 3 + 1)[2] + listX.get(i * 3 + 2)[2]) / 3f);
                test_int[i] = testDatas_X[i];
                testDatas_xh[i] = i;
                zjsj[i] = bean_gangjinDetail.getNZhiJing1();
            }
            Bean_UpLoad_NBGJInfo bean_yunGjData_X = new Bean_UpLoad_NBGJInfo();
            bean_yunGjData_X.setToken(ServerInfo.getInstance().getStrToken());
            bean_yunGjData_X.setJy_lsh(mStrLsh);
            bean_yunGjData_X.setJy_xmfx("X");
            bean_yunGjData_X.setJy_clms(GY_TEST_TYPE_DINGZHI[4]);
            bean_yunGjData_X.setJy_wyhdsj_dqwz(testDatas_xh);
            bean_yunGjData_X.setJy_zjsj_dqzj(zjsj);
            bean_yunGjData_X.setJy_wyhdsj_dqhd(testDatas_X);
            bean_yunGjData_X.setJy_xhsj_dqwz(testDatas_xh);
            bean_yunGjData_X.setJy_xhsj_dqxh(test_int);
            list.add(gson.toJson(bean_yunGjData_X));
        }
        // Empty when the data type matches none of the five constants.
        return list;
    }

    // 每4字节一组：[0][1]为位置，[3]为厚度
    @NonNull
    private String hdAndPmToJson(GangJinGJInfo bean_gangjinDetail, Gson gson, byte[] TestData, List<short[]> listX, List<short[]> listXH, short[] testDatas, String strTestType) {
        // The passed lists are cleared and refilled, and the passed testDatas serves only as the
        // group buffer, so the callers' contents are lost.
        listX.clear();
        listXH.clear();
        for (int j = 0; j < TestData.length; j++) {
            if (j % 4 == 0) {
                testDatas = new short[4];
            }
            testDatas[j % testDatas.length] = ((short) TestData[j]);
            if (j % testDatas.length == testDatas.length - 1) {
                listX.add(testDatas);
            }
        }
        // Position is the big-endian value of bytes 0 and 1, doubled as in the WG branch, and byte
        // 3 goes to both the thickness and the signal arrays. The result is one X record with the
        // given mode label, whose arrays are empty if fewer than four bytes were given.
        short[] testDatas_X = new short[listX.size()];
        short[] testDatas_xh = new short[listX.size()];
        int[] test_int = new int[listX.size()];
        float[] zjsj = new float[listX.size()];
        for (short k = 0; k < testDatas_X.length; k++) {
            testDatas_X[k] = (listX.get(k)[3]);
            test_int[k] = testDatas_X[k];
            testDatas_xh[k] = (short) ((listX.get(k)[0] << 8 & 0xffff) + (listX.get(k)[1] & 0xff));
            testDatas_xh[k] = (short) (testDatas_xh[k] * 2);
            zjsj[k] = (bean_gangjinDetail.getNZhiJing1());
        }
        Bean_UpLoad_NBGJInfo bean_yunGjData_X = new Bean_UpLoad_NBGJInfo();
        bean_yunGjData_X.setToken(ServerInfo.getInstance().getStrToken());
        bean_yunGjData_X.setJy_lsh(mStrLsh);
        bean_yunGjData_X.setJy_xmfx("X");
        bean_yunGjData_X.setJy_clms(strTestType);
        bean_yunGjData_X.setJy_wyhdsj_dqwz(testDatas_xh);
        bean_yunGjData_X.setJy_zjsj_dqzj(zjsj);
        bean_yunGjData_X.setJy_wyhdsj_dqhd(testDatas_X);
        bean_yunGjData_X.setJy_xhsj_dqwz(testDatas_xh);
        bean_yunGjData_X.setJy_xhsj_dqxh(test_int);
        return gson.toJson(bean_yunGjData_X);
    }

    /**
     * Only raises the finish flag and lowers ClasNetOp.m_bRun; neither monitor is notified. A
     * thread inside setUploadWait leaves on a reply or at the timeout, and one paused in
     * stopThread still needs notifyUpdateThread. The loop then breaks and the end record is still
     * sent.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

}
