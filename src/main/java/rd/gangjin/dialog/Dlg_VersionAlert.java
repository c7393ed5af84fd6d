/*
 * Offers an app update: shows the first version-info line, and on Yes downloads the package for
 * the given version and opens the installer. DLApkThread builds the server and local paths from
 * the version string and calls ClasNetOp.DownLoadFile; its callbacks only post HANDLE_* codes to
 * MyHandler, while byte counts go through the shared fields mCurrent and mTotal. MyHandler turns
 * those into a percentage, shows the result text, and on success starts installation and closes
 * the dialog. Cancel calls ClasNetOp.cancel while the thread is alive and drops queued messages
 * before closing.
 */
package rd.gangjin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import rd.common.path.DataPath;
import rd.common.uploadsocket.ClasNetConfig;
import rd.common.uploadsocket.ClasNetOp;
import rd.common.uploadsocket.interfaceNetOpListener;
import rd.gangjin.R;

public class Dlg_VersionAlert extends Dialog implements View.OnClickListener{
    private TextView m_tv_VersionContent =  null;
    private Button m_bt_UpdateCancel = null;
    private Button m_bt_UpdateYes = null;

    /**
     * Version string used both as a folder in the paths and inside the package name.
     */
    private String mStrSoftVer = "";

    /**
     * Set by the download thread and read by installApk, so installing relies on a download having
     * started first.
     */
    private String mStrApkName;
    private String mStrVersionCode;

    private Context mContext =  null;
    private DLApkThread mDLApkThread;

    private List<String> mVersionInfoList;
    /**
     * Created in onCreate with the no-argument constructor, so it is tied to the main thread's
     * looper and handleMessage runs there, where touching views is allowed.
     */
    private MyHandler mHandler;
    public static final int HANDLE_SUCCESS= 0;
    public static final int HANDLE_LOADING =1;
    public static final int HANDLE_FAIL =2;

    /**
     * VersionInfoList must hold at least one entry, because InitView reads its first element.
     */
    public Dlg_VersionAlert(Context context, List<String> VersionInfoList, String Ver_Code) {
        super(context);
        this.mContext = context;
        this.mStrSoftVer = Ver_Code;
        this.mVersionInfoList = VersionInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, which is why these
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_version_alert);
        super.onCreate(savedInstanceState);
        if (mHandler==null) {
            mHandler = new MyHandler(mContext);
        }
        InitView();
    }
    private void InitView() {
        m_tv_VersionContent = (TextView) findViewById(R.id.tv_VersionContent);
        if (m_tv_VersionContent !=null) {
            // The "" + concatenation shows a null entry as the text null instead of failing.
            m_tv_VersionContent.setText(""+mVersionInfoList.get(0));
        }
        pgb_Progress = (ProgressBar) findViewById(R.id.pgb_Progress);
        tv_Progress = (TextView) findViewById(R.id.tv_Progress);
        tv_updateStatu = (TextView) findViewById(R.id.tv_updateStatu);
        m_bt_UpdateCancel = (Button) findViewById(R.id.bt_Update_Cancel);
        m_bt_UpdateCancel.setOnClickListener(this);
        m_bt_UpdateYes = (Button) findViewById(R.id.bt_Update_Yes);
        m_bt_UpdateYes.setOnClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event cancels; repeats from a held key are ignored, and false is
        // returned in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            cancel();
            return false;
        }
        return false;
    }

    private void updateApk() {
        setProgress(0);
        tv_updateStatu.setText("下载中...");
        // A second Yes tap while downloading only resets the bar and status text; no new thread
        // starts until the current one has ended.
        if (mDLApkThread==null||!mDLApkThread.isAlive()) {
            mDLApkThread  = new DLApkThread();
            mDLApkThread.start();
        }
    }
    private void setProgress(int progress) {
        // Negative values are shown as 0%.
        if (progress>=0){
            pgb_Progress.setProgress(progress);
            tv_Progress.setText(progress +"%");
        }else  {
            pgb_Progress.setProgress(0);
            tv_Progress.setText("0%");
        }
    }

    public class  DLApkThread extends  Thread{

        @Override
        public void run() {
            super.run();
            {
                ClasNetConfig clasNetConfig =  new ClasNetConfig();
                clasNetConfig.strSoftVer = mStrSoftVer ;
                // For a version "1.2" the package name contains "1.2" and the server path ends in
                // a "1.2" folder holding it; the server path uses backslashes while the local path
                // uses "/".
                mStrApkName =  "RD-P810 " +  clasNetConfig.strSoftVer  + ".apk";
                clasNetConfig.strServerPath = "RDUpdateFile\\Android\\RD-P810\\" + clasNetConfig.strSoftVer + "\\" +
                        mStrApkName;
                clasNetConfig.strClientFilePath = DataPath.UPDATE_PATH +"/" + mStrApkName;
                ClasNetOp.DownLoadFile(clasNetConfig.strServerPath, clasNetConfig,  new interfaceNetOpListener() {

                    @Override
                    public void onSuccess() {
                        mHandler.sendEmptyMessage(HANDLE_SUCCESS);
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // Counts travel in fields rather than in the message, so a HANDLE_LOADING
                        // shows whatever counts are latest when it is handled, and several queued
                        // messages may show the same numbers.
                        mTotal =  total;
                        mCurrent = current;
                        mHandler.sendEmptyMessage(HANDLE_LOADING);
                    }

                    @Override
                    public void onFailure(String ex) {
                        mHandler.sendEmptyMessage(HANDLE_FAIL);
                    }
                });

            }
        }
    }

    private long mCurrent;
    private long mTotal;

    private void installApk() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        File apkFile = new File(DataPath.UPDATE_PATH + "/" + mStrApkName);
        Log.i("GYYYYY","apkFile == "+apkFile.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(mContext,"rd.gangjin.FileProvider",apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else { //7.0以下
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            //由于没有在Activity环境下启动Activity,设置下面的标签 以防出现 android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK falg
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);

    }

    TextView tv_updateStatu;
    TextView tv_Progress;
    ProgressBar pgb_Progress;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_Update_Cancel:{
                // A download still running is stopped and reports nothing, and a result already
                // queued is dropped, so nothing is installed.
                if (mDLApkThread != null && mDLApkThread.isAlive())
                    ClasNetOp.cancel();
                mHandler.removeCallbacksAndMessages(null);
                dismiss();
            }break;

            case  R.id.bt_Update_Yes:{

                // Dimming is only a visual cue; the button stays enabled.
                m_bt_UpdateYes.setAlpha(0.6f);
                updateApk();
            }break;
        }
    }

    class MyHandler extends Handler {
        WeakReference  weakReference ;

        public MyHandler(Context context) {
            weakReference =  new  WeakReference(context);

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case  HANDLE_SUCCESS:{
                    tv_updateStatu.setText("下载成功");
                    // The installer is launched before dismissing, so the success text is visible
                    // only briefly.
                    installApk();
                    dismiss();
                }break;
                case HANDLE_LOADING:{
                    // Updates arriving before both counts are positive are skipped, which also
                    // keeps the division below from using a zero total.
                    if (mCurrent<=0||mTotal<=0) {
                        return;
                    }
                    // E.g. 512 of 2048 bytes gives 25; the clamps keep the bar within 0 to 100 if
                    // current ever exceeds total.
                    int nProgress = (int) ((float) mCurrent / (float) mTotal * 100.0F);
                    if (nProgress < 0) {
                        nProgress = 0;
                    }
                    if (nProgress > 100) {
                        nProgress = 100;
                    }
                    setProgress(nProgress);
                }break;
                case HANDLE_FAIL:{

                    tv_updateStatu.setText("下载失败");
                }break;
                default:break;
            }
        }
    }

}
