/*
 * Runs, on its own thread, a login followed by a task-list download, with each step being an
 * asynchronous Observer request. After starting a request, the thread blocks in setWait until the
 * callback calls notifyWait or 20 seconds pass, so the two steps run in order. The callbacks
 * report success through the shared m_bUploadResult flag. On a failure, UploadCallBack receives
 * false and the sequence stops. Task data reaches the OnRenWuListData listener, and
 * closeUploadThread sets a static stop flag that is checked between steps.
 */
package rd.gangjin.thread;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import rd.common.bean.ServerInfo;
import rd.common.db.DaoUtils;
import rd.common.uploadhttp.Util_NetWorks;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.gangjin.bean.Bean_GJYunRenWu;
import rd.gangjin.bean.Bean_GJYunUser;

public class Thread_GJGetRenWuList extends Thread {
    private Context m_Context;
    private DaoUtils m_DaoUtils;
    private UploadCallBack mUploadCallBackListener;
    /**
     * Outcome of the latest request, written by the Observer callbacks and read by UpLoadGJ after
     * each wait.
     */
    private boolean m_bUploadResult = true;
    private ServerInfo m_ServerInfo;
    /**
     * Static, so closeUploadThread on any instance stops pending steps of every instance until run
     * clears it again.
     */
    private static boolean bUploadThreadFinish;
    private ClasNetConfig mNetcfg;
    private Gson mGson = new Gson();
    private String name,passWord;
    private OnRenWuListData mOnRenWuListData;

    public Thread_GJGetRenWuList(Context context, String name, String password, ServerInfo serverInfo) {
        super();
        m_Context = context;
        m_ServerInfo = serverInfo;
        m_DaoUtils = DaoUtils.getSingleTon();
        this.name = name;
        this.passWord = password;
    }

    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        mUploadCallBackListener = uploadCallBackListener;
    }

    /**
     * Requests already blocked in setWait still wait until they are notified or time out.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }


    @Override
    public void run() {
        super.run();
        try {
            // Cleared first so a stop flag left by an earlier closeUploadThread does not skip this
            // run.
            bUploadThreadFinish = false;

            mNetcfg = new ClasNetConfig();
            ClasNetConfig.IP = "203.0.113.10";
            ClasNetConfig.Port = 2234;
            ClasNetConfig.nServerType = 0;
            // If ServerInfo returns null here, trim throws; the catch below prints the exception
            // and no request is sent.
            ClasNetConfig.strDbName  = m_ServerInfo.getStrDbName().trim();
            ClasNetConfig.strUserName  = m_ServerInfo.getStrUserName().trim();
            ClasNetConfig.strPwd  = m_ServerInfo.getStrPwd();

            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void UpLoadGJ() {
        // If a wait times out with no callback, this flag stays true, so the next step still runs.
        m_bUploadResult = true;
        if (!bUploadThreadFinish){
            Login();
            // uploadResult is called only on failure and only when not stopped; a full success is
            // reported solely through OnRenWuListData.
            if (!bUploadThreadFinish && !m_bUploadResult) {
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
                return;
            }
            getRenWList();
            if (!bUploadThreadFinish &&!m_bUploadResult) {
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
                return;
            }
        }

    }

    public  void Login(){
        Util_NetWorks.LoginNBZBL(name, passWord, new Observer<Bean_GJYunUser>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Bean_GJYunUser bean_gjYunUser) {
                if (bean_gjYunUser.success) {
                    m_bUploadResult = true;
                    // getRenWList reads this token from the singleton, so the login must finish
                    // before the task request.
                    ServerInfo.getInstance().setStrToken(bean_gjYunUser.token);
                } else {
                    m_bUploadResult = false;
                    Toast.makeText(m_Context,bean_gjYunUser.msg,Toast.LENGTH_SHORT).show();
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {}
        });
        // Keeps UpLoadGJ from reading m_bUploadResult before onNext or onError has set it.
        setWait();

    }

    public void getRenWList(){
        Util_NetWorks.downLoadRenWu(ServerInfo.getInstance().getStrToken(), new Observer<Bean_GJYunRenWu>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Bean_GJYunRenWu bean_gjYunRenWu) {
                if(bean_gjYunRenWu.success){
                    m_bUploadResult=true;
                    // With no listener set, the task data is dropped while the step still counts
                    // as a success.
                    if(mOnRenWuListData!=null)mOnRenWuListData.getList(bean_gjYunRenWu);
                }else{
                    m_bUploadResult=false;
                    Toast.makeText(m_Context,"获取任务失败",Toast.LENGTH_SHORT).show();
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {}
        });
        setWait();
    }

    private void notifyWait() {
        // notify needs the monitor of this, the same object setWait waits on, or it throws
        // IllegalMonitorStateException.
        synchronized (this) {
            notify();
        }
    }

    // Blocks until the request callback calls notifyWait() or 20 seconds pass.
    private void setWait() {
        // After a stop, no wait happens and the caller returns at once.
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    wait(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Registers the task-list receiver; it must be set before start for onNext to deliver to it.
     */
    public void getRenWuListData(OnRenWuListData onRenWuListData){
        mOnRenWuListData = onRenWuListData;
    }

    /**
     * Callback that receives the task bean after a successful download.
     */
    public interface OnRenWuListData{
        void getList(Bean_GJYunRenWu bean_gjYunRenWu);
    }
}
