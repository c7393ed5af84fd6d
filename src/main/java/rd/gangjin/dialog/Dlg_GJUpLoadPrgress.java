/*
 * Shows a full-screen dialog that uploads a list of items to one of three server types chosen from
 * a spinner, and reports progress per item. Server records come from DaoUtils. The chosen record
 * decides which settings panel initLayout shows and which upload thread uploadData starts.
 * Pressing upload first runs save, which checks the visible fields and writes every record back,
 * and only then starts the thread. Threads report each item through uploadResult, which posts to
 * the handler so views change on the thread that built the dialog. Closing stops all threads,
 * unbinds the views and tells the listener whether progress reached 100.
 */
package rd.gangjin.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import rd.common.ZView.ZView_SpinnerAdapter;
import rd.common.bean.ServerInfo;
import rd.common.constant.Const_Para;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.utils.Util_Display;
import rd.common.utils.Util_Sp;
import rd.gangjin.R;
import rd.gangjin.bean.Bean_GJYunRenWu;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.thread.Thread_GJGetRenWuList;
import rd.gangjin.thread.Thread_GJUploadToNB;
import rd.gangjin.thread.Thread_GJUploadToZJJG;
import rd.gangjin.thread.Thread_GjUploadToRD;
import rd.gangjin.thread.UploadCallBack;

/**
 * The class is its own click listener, through the generated binder, and its own upload callback.
 */
public class Dlg_GJUpLoadPrgress extends Dialog implements View.OnClickListener, AdapterView.OnItemSelectedListener, UploadCallBack{
    private OnCloseHTUploadDlgListener m_Listener;

    Unbinder mBind;
    /**
     * Message codes for handler: one item succeeded, delayed close after full success, and
     * failure.
     */
    private static final int HANDLER_UPLOAD_PRGRESS=0x00,//进度
            HANDLER_UPLOAD_SUCESS=0x01,//成功
            HANDLER_UPLOAD_FAIL=0x02;//失败
    /**
     * Item count from the constructor, used as the divisor of the percentage.
     */
    private int mnTotal = 0;
    /**
     * Counts success reports received so far.
     */
    private int mnCurrent = 0;
    /**
     * Whole percent from mnCurrent and mnTotal; exactly 100 is what the close listener receives as
     * true.
     */
    private int mnProgress = 0;
    @BindView(R.id.bt_GJ_Cancel)
    Button bt_GJ_Cancel;
    @BindView(R.id.bt_GJ_upload)
    Button bt_GJ_upload;
    @BindView(R.id.bt_GJ_ServerSet)
    Button bt_GJ_ServerSet;
    @BindView(R.id.bt_GJ_GetRenWu)
    Button bt_GJ_GetRenWu;
    @BindView(R.id.et_GJ_LiuShuiNum)
    EditText et_GJ_LiuShuiNum;
    /**
     * True while an upload runs; the spinner listener refuses server changes while it is set.
     */
    private boolean mUploadIng = false;
    /**
     * These point into the panel initLayout last showed and are nulled otherwise, so save checks
     * only the fields of the visible panel.
     */
    private EditText m_et_UserName,m_et_password;
    private EditText m_et_ID,m_et_Token,m_et_GJ_LiuShuiNum;

    private ZView_SpinnerAdapter m_SpAdapter;

    private LinearLayout m_layout,m_ll_serverset_zbl,m_ll_serverset_zjjg;
    @BindView(R.id.sp_GJ_ServerSet)
    Spinner sp_GJ_ServerSet;
    @BindView(R.id.pgb_GJ_uploadProgress)
    ProgressBar pgb_GJ_uploadProgress;
    @BindView(R.id.tv_GJ_uploadProgress)
    TextView tv_GJ_uploadProgress;
    @BindView(R.id.tv_GJ_uploadStatu)
    TextView tv_GJ_uploadStatu;

    private Context mContext;
    private List<GangJinGJInfo> m_ListGJ;
    private List<ServerInfo> mServerInfoList;
    private String[] mstrArrServerName;
    private Thread_GjUploadToRD mThread_UploadRD;
    private Thread_GJUploadToZJJG mThread_UploadToZJJG;
    private Thread_GJUploadToNB mThread_GJUploadToNB;
    private Thread_GJGetRenWuList mThread_gjGetRenWuList;
    private Dlg_GetRenWu mDlg_GetRenWu;
    private Bean_GJYunRenWu.DataBean mNBRenWu;
    /**
     * Index shared by mServerInfoList and mstrArrServerName; it picks the server for the layout,
     * for save and for upload.
     */
    private int mnSelPos;

    /**
     * nTotal is stored as given, not taken from list.size(); it alone sets how many success
     * reports make 100 percent.
     */
    public Dlg_GJUpLoadPrgress( Context context, List<GangJinGJInfo> list ,int nTotal ) {
        super(context);
        this.mContext = context;
        this.m_ListGJ = list;
        this.mnTotal = nTotal;
    }

    public void setOnCloseListener (OnCloseHTUploadDlgListener listener) {
        this.m_Listener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before setContentView, and ButterKnife.bind needs
        // the content view in place, so these steps must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_gj_uploadprogress);
        super.onCreate(savedInstanceState);
        mBind = ButterKnife.bind(this);
        // initServerSel must run before initLayout, which reads the record list and label array it
        // fills.
        initServerSel();
        InitProgressBar();
        initLayout();
    }

    /**
     * Loads the server records, builds the spinner labels and starts at the last record flagged
     * selected; if none is flagged, mnSelPos stays 0. The adapter is created only on the first
     * call.
     */
    private void initServerSel() {

            mServerInfoList = DaoUtils.getSingleTon().queryGJServerInfo();
            if(mServerInfoList!=null) {
                mstrArrServerName = new String[mServerInfoList.size()];
                // When several records are flagged the later index wins; flags at 0 and 2 give
                // position 2.
                for (int i = 0; i < mServerInfoList.size(); i++) {
                    mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
                    if(mServerInfoList.get(i).getBselect()){
                        mnSelPos = i;
                    }
                }
            }

            if (m_SpAdapter == null) {
                m_SpAdapter = new ZView_SpinnerAdapter(mContext, android.R.layout.simple_spinner_item, mstrArrServerName);
                setSpinner(m_SpAdapter, sp_GJ_ServerSet, mnSelPos);
            }

    }

    /**
     * Re-reads the records and labels and moves the spinner to the flagged position; the adapter
     * is not rebuilt here.
     */
    public void refreshData(){
        mServerInfoList = DaoUtils.getSingleTon().queryGJServerInfo();
        if(mServerInfoList!=null) {
            mstrArrServerName = new String[mServerInfoList.size()];
            for (int i = 0; i < mServerInfoList.size(); i++) {
                mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
                if(mServerInfoList.get(i).getBselect()){
                    mnSelPos = i;
                }
            }
        }
        sp_GJ_ServerSet.setSelection(mnSelPos);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("fei",hasFocus+"");

    }

    /**
     * Styles the adapter, installs the selection listener, then sets the adapter and the start
     * position.
     */
    private void setSpinner(ZView_SpinnerAdapter adapter, Spinner spinner, int nPosInit) {

        adapter.setStrTitle("");
        adapter.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        adapter.setTextSize(Util_Display.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        adapter.setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A change made while uploading is refused and the spinner is put back to
                // mnSelPos, so the server stays fixed until the upload ends.
                if(!mUploadIng) {
                    mnSelPos = position;
                    if (m_SpAdapter != null) {
                        m_SpAdapter.setSelection(mnSelPos);
                    }
                    // Switching servers rebuilds the settings panel for the new record.
                    initLayout();
                }else {
                    Toast.makeText(mContext,"上传中无法切换服务器",Toast.LENGTH_SHORT).show();
                    sp_GJ_ServerSet.setSelection(mnSelPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setAdapter(adapter);
        // 设置默认值
        spinner.setSelection(nPosInit);
        // The spinner itself is disabled; bt_GJ_ServerSet opens its list.
        sp_GJ_ServerSet.setEnabled(false);
    }


    /**
     * The bar counts in percent, 0 to 100, to match mnProgress, while the text shows item counts,
     * e.g. 0/5 at the start.
     */
    private void  InitProgressBar(){

        pgb_GJ_uploadProgress.setIndeterminate(false);
        pgb_GJ_uploadProgress.setMax(100);
        pgb_GJ_uploadProgress.setProgress(0);
        tv_GJ_uploadProgress.setText(mnCurrent+"/"+mnTotal+"构件");

    }
    /**
     * Shows the panel for the selected server type and fills its fields from the record.
     */
    private  void initLayout(){

        m_ll_serverset_zbl = (LinearLayout) findViewById(R.id.ll_serverset_zbl);
        m_ll_serverset_zjjg = (LinearLayout) findViewById(R.id.ll_serverset_zjjg);

        // All edit-text references are cleared first, so only the fields of the panel shown next
        // are non-null when save runs.
        if (m_et_UserName != null)
            m_et_UserName = null;
        if (m_et_password != null)
            m_et_password = null;
        if (m_et_ID != null)
            m_et_ID = null;
        if (m_et_Token != null)
            m_et_Token = null;
        if (m_et_GJ_LiuShuiNum != null)
            m_et_GJ_LiuShuiNum = null;

        ServerInfo serverInfo = mServerInfoList.get(mnSelPos);

        // Type 0 has no settings: both panels and the task button are hidden.
        if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[0])) {
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            bt_GJ_GetRenWu.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[1])) {
            // Type 1 shows ID, token and number fields; the number comes from shared preferences,
            // the other two from the record.
            m_layout = m_ll_serverset_zjjg;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_et_ID = (EditText) m_layout.findViewById(R.id.et_ID);
            m_et_Token = (EditText) m_layout.findViewById(R.id.et_Token);
            m_et_GJ_LiuShuiNum = (EditText) m_layout.findViewById(R.id.et_GJ_LiuShuiNum);
            m_et_GJ_LiuShuiNum.setText(Util_Sp.getSpString("server_liushuihao")+"");
            m_et_ID.setText(serverInfo.getNUserID() + "");
            m_et_Token.setText(serverInfo.getStrToken() + "");
            bt_GJ_GetRenWu.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[2])) {
            // Type 2 shows user name and password and reveals the task button, because this upload
            // needs a task chosen first.
            m_layout = m_ll_serverset_zbl;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_et_UserName = (EditText) m_layout.findViewById(R.id.et_UserName);
            m_et_password = (EditText) m_layout.findViewById(R.id.et_password);
            m_et_UserName.setText(serverInfo.getStrUserName() + "");
            m_et_password.setText(serverInfo.getStrPwd() + "");
            bt_GJ_GetRenWu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the thread for the selected type unless that type's previous thread is still alive,
     * so repeated presses during an upload start nothing new.
     */
    private void uploadData(){
        // The flag is cleared here and set again only when a thread actually starts; the status
        // line is hidden for the new run.
        mUploadIng = false;
        if(tv_GJ_uploadStatu!=null) {
            tv_GJ_uploadStatu.setVisibility(View.INVISIBLE);
            tv_GJ_uploadStatu.setText("");
        }
        if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[0])){
            if(mThread_UploadRD==null|| !mThread_UploadRD.isAlive()){
                mThread_UploadRD = new Thread_GjUploadToRD(mContext, m_ListGJ,mServerInfoList.get(mnSelPos));
                mThread_UploadRD.setUploadCallBack(this);
                mThread_UploadRD.start();
                mUploadIng = true;
            }
        }else if(mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[1])){
            if(mThread_UploadToZJJG==null|| !mThread_UploadToZJJG.isAlive()){
                // The number is read from the visible field, and an empty value returns before any
                // thread starts.
                String strLiuShuiHao = m_et_GJ_LiuShuiNum.getText().toString();
                if(strLiuShuiHao==null||strLiuShuiHao.equals("")){
                    Toast.makeText(mContext,"请输入流水号",Toast.LENGTH_SHORT).show();
                    return;
                }
                mThread_UploadToZJJG = new Thread_GJUploadToZJJG(mContext,m_ListGJ,mServerInfoList.get(mnSelPos),strLiuShuiHao);
                mThread_UploadToZJJG.setUploadCallBack(this);
                mThread_UploadToZJJG.start();
                mUploadIng = true;
            }
        } else if(mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[2])){

            // This path depends on a task already picked through getRenWu.
            UploadThreadToNB();

        }
    }

    /**
     * Returns false when a field is refused with an alert; saving stops there.
     */
    public boolean save() {
        // The selected record takes its name from the type table at the same index, so list order
        // and table order are tied together.
        mServerInfoList.get(mnSelPos).setStrServerName(Const_Para.STR_SERVER_TYPE[mnSelPos]);

        // A field showing exactly "--" leaves the record unchanged; an empty field stops the save
        // with an alert.
        if (m_et_UserName != null&& (!m_et_UserName.getText().toString().equals("--"))) {
            if (m_et_UserName.getText().toString().equals("")) {
                Dlg_AlertManager.getInstance().alertDialog(mContext,"用户名不能为空");
                return false;
            }
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
        }
        if (m_et_password != null&& (!m_et_password.getText().toString().equals("--"))) {
            if (m_et_password.getText().toString().equals("")) {
                Dlg_AlertManager.getInstance().alertDialog(mContext,"密码不能为空");
                return false;
            }
            mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString().trim());
        }
        if (m_et_ID != null&& (!m_et_ID.getText().toString().equals("--"))) {
            if (m_et_ID.getText().toString().equals("")) {
                Dlg_AlertManager.getInstance().alertDialog(mContext,"上传ID不能为空");
                return false;
            }
            // Text that is not a whole number, or one too large for an int, is refused.
            try {
                mServerInfoList.get(mnSelPos).setNUserID(Integer.valueOf(m_et_ID.getText().toString().trim()));
            } catch (NumberFormatException e) {
                Dlg_AlertManager.getInstance().alertDialog(mContext,"上传ID格式错误");
                return false;
            }
        }
        if (m_et_Token != null&& (!m_et_Token.getText().toString().equals("--"))) {
            if (m_et_Token.getText().toString().equals("")) {
                Dlg_AlertManager.getInstance().alertDialog(mContext,"上传密钥不能为空");
                return false;
            }
            mServerInfoList.get(mnSelPos).setStrToken(m_et_Token.getText().toString().trim());
        }

        // The number is kept in shared preferences, not in the record; initLayout reads it back
        // from there.
        if (m_et_GJ_LiuShuiNum != null&& (!m_et_GJ_LiuShuiNum.getText().toString().equals("--"))) {
            if (m_et_GJ_LiuShuiNum.getText().toString().equals("")) {
                Dlg_AlertManager.getInstance().alertDialog(mContext,"流水号不能为空");
                return false;
            }
            Util_Sp.putStringToSp("server_liushuihao",m_et_GJ_LiuShuiNum.getText().toString());
        }
        // Every record is rewritten so only the selected one is flagged; initServerSel starts from
        // that flag next time. An earlier return false skips this loop, so no record is written.
        for(int i=0;i<mServerInfoList.size();i++){
            if(i==mnSelPos){
                mServerInfoList.get(i).setBselect(true);
            }else {
                mServerInfoList.get(i).setBselect(false);
            }
            DaoUtils.getSingleTon().updateServerInfo(mServerInfoList.get(i) );
        }
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back without key repeat cancels the dialog; returning false reports the key as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            cancel();
        }
        return false;
    }

    /**
     * All workers are asked to stop before the bindings are cleared. The owner is then told
     * whether every item was uploaded.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mThread_UploadRD!=null)
            mThread_UploadRD.closeUploadThread();
        if(mThread_UploadToZJJG!=null)
            mThread_UploadToZJJG.closeUploadThread();
        if(mThread_GJUploadToNB!=null)
            mThread_GJUploadToNB.closeUploadThread();
        if(mThread_gjGetRenWuList!=null)
            mThread_gjGetRenWuList.closeUploadThread();
        // Pending messages, including a delayed close, are removed before the views are unbound.
        handler.removeCallbacksAndMessages(null);
        mBind.unbind();
        // True only when mnCurrent reached mnTotal, i.e. every item reported success.
        if(m_Listener!=null)
            m_Listener.onClick(mnProgress==100);
    }

    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Once the dialog has closed its views are unbound; a late worker result is dropped.
            if (pgb_GJ_uploadProgress == null)
                return;
            switch(msg.what){
                case HANDLER_UPLOAD_PRGRESS:// 更新进度
                    mnCurrent ++;
                    // Integer percent: with 3 items the reports give 33, 66, then 100, and only an
                    // exact 100 starts the close.
                    mnProgress = mnCurrent*100/mnTotal;

                    //上传进度
                    pgb_GJ_uploadProgress.setProgress(mnProgress);
                    tv_GJ_uploadProgress.setText(mnCurrent+"/"+mnTotal+"构件");
                    // The close is sent 2000 ms later so the success text stays visible; detaching
                    // earlier removes it.
                    if(mnProgress==100){
                        tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                        tv_GJ_uploadStatu.setTextColor(Color.BLACK);
                        tv_GJ_uploadStatu.setText("上传成功，2s后关闭");
                        mUploadIng = false;
                        //退出进度条,
                        handler.sendEmptyMessageDelayed(HANDLER_UPLOAD_SUCESS,2000);
                    }
                    break;
                case HANDLER_UPLOAD_SUCESS:
                    dismiss();
                    break;
                case HANDLER_UPLOAD_FAIL:
                        // Failure stops no thread here; it shows the status and clears the flag so
                        // the server can be changed again.
                        tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                        tv_GJ_uploadStatu.setTextColor(Color.RED);
                        mUploadIng = false;
                        tv_GJ_uploadStatu.setText("上传失败");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Opens a task picker for the selected server unless one is already showing. Picking a task
     * stores it, starts the type-2 upload at once, then closes the picker.
     */
    private void getRenWu(){

        if(mDlg_GetRenWu==null||(!mDlg_GetRenWu.isShowing())) {
            ServerInfo serverInfo = mServerInfoList.get(mnSelPos);
            mDlg_GetRenWu = new Dlg_GetRenWu(mContext,serverInfo,new Dlg_GetRenWu.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, Bean_GJYunRenWu.DataBean renWU) {
                        mNBRenWu = renWU;
                        UploadThreadToNB();
                        mDlg_GetRenWu.dismiss();
                    }
                });
            mDlg_GetRenWu.setCanceledOnTouchOutside(false);
            mDlg_GetRenWu.show();
        }
    }

    /**
     * Without a picked task it only shows a toast; otherwise it starts a thread unless the
     * previous one is still alive.
     */
    private void UploadThreadToNB(){
        if(mNBRenWu!=null) {
            if (mThread_GJUploadToNB == null || !mThread_GJUploadToNB.isAlive()) {
                mThread_GJUploadToNB = new Thread_GJUploadToNB(m_ListGJ,mNBRenWu,mContext);
                mThread_GJUploadToNB.setUploadCallBack(this);
                mThread_GJUploadToNB.start();
            }
        }else {
            Toast.makeText(mContext,"请选择任务",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Receives, on detach, whether the upload reached 100 percent.
     */
    public interface OnCloseHTUploadDlgListener{
        void onClick(boolean bCheck);
    }
    @OnClick({R.id.bt_GJ_Cancel, R.id.bt_GJ_upload, R.id.bt_GJ_ServerSet,R.id.bt_GJ_GetRenWu})
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.bt_GJ_Cancel:
                    // Dismissing detaches the window, which stops the threads and notifies the
                    // close listener.
                    dismiss();
                break;
            case R.id.bt_GJ_upload:
                // save runs first so the workers get the ServerInfo with the values just typed; a
                // field it refuses stops the upload.
                if (save())
                    uploadData();
                break;
            case R.id.bt_GJ_GetRenWu:
                // The task button is visible only for type 2, as set by initLayout.
                getRenWu();
                break;
            case R.id.bt_GJ_ServerSet:
                // Opens the server list; the spinner's own listener switches the panel.
                sp_GJ_ServerSet.performClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadResult(boolean bSucess) {
        if(bSucess)
            handler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);
        else {
            handler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
        }
    }
}
