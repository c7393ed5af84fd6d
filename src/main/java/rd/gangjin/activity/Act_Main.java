/*
 * Shows a list of GangJinGJInfo records and lets the user filter, upload or delete them. onCreate
 * either requests permissions or runs the setup of the network manager, Bluetooth service and
 * database, then wires the list adapter; onResume reloads the list through the presenter whenever
 * the permission check allows. Tapping the upload or delete icon switches the header into a
 * selection mode where items are checked and the action confirmed, and back or cancel leaves that
 * mode. The filter popup edits the shared Bean_GJLimit settings and keeps a copy of its test-type
 * choices, so a dismissal without confirming puts them back.
 */
package rd.gangjin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rd.common.activity.Act_Picture;
import rd.common.base.Base_Activity;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.dialog.Dlg_Alert;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.uploadsocket.NetManager;
import rd.common.utils.Util_Permissions;
import rd.gangjin.R;
import rd.gangjin.adapter.Adt_Frag_GJGouJian;
import rd.gangjin.bean.Bean_GJLimit;
import rd.gangjin.bean.Bean_LimitTestType;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.dialog.Dlg_GJUpLoadPrgress;
import rd.gangjin.presenter.Per_Act_GJList;
import rd.gangjin.zview.Zview_limitpw;

public class Act_Main extends Base_Activity<Act_Main, Per_Act_GJList> implements View.OnClickListener {

    /**
     * Created once in initView and reused; initListener dereferences it, so initView must run
     * first.
     */
    private Adt_Frag_GJGouJian mAdt_frag_gjGouJian;

    private boolean mbBianJi ;

    @BindView(R.id.ll_GJinGjTitle)
    LinearLayout ll_GJinGjTitle;
    @BindView(R.id.iv_Cancel)
    ImageView iv_Cancel;
    @BindView(R.id.bt_ShaiXuan)
    Button bt_ShaiXuan;
    @BindView(R.id.iv_Upload)
    Button iv_Upload;
    @BindView(R.id.iv_Del)
    Button iv_Del;
    @BindView(R.id.cb_GJinGjCAllChe)
    CheckBox cb_GJinGjCAllChe;
    @BindView(R.id.rlv_GJinGjList)
    RecyclerView rlv_GJinGjList;

    @BindView(R.id.tv_GJinGjBCancle)
    TextView tv_GJinGjBCancle;
    @BindView(R.id.tv_GJinGjBOk)
    TextView tv_GJinGjBOk;

    /**
     * Set to null whenever the popup is closed by the confirm button or by a dismissal without
     * confirming, so the next showGJLimitView builds a fresh one.
     */
    private Zview_limitpw m_Zview_limitpw;



    /**
     * Kept so that a second upload tap while the dialog is still showing does not create another
     * dialog.
     */
    private Dlg_GJUpLoadPrgress mDlg_UploadPrgress;

    @Override
    protected Per_Act_GJList createPresenter() {
        return new Per_Act_GJList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the check returns true the permissions are requested and setup is deferred to
        // onRequestPermissionsResult; otherwise setup runs right away. initView and initListener
        // run in both cases.
        if (Util_Permissions.checkMorePermission(Util_Permissions.permissions, this)) {
            Util_Permissions.requestOneOrMorePermissions(Util_Permissions.permissions, Util_Permissions.REQUEST_MORE_PERMISSIONS_RESULT_CODE, this);
        } else {
            initBaseConfig();
        }
       // The adapter is created in initView and initListener registers its callback, so these two
       // calls must keep this order.
       initView();
       initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same check as onCreate, so the list is only reloaded when setup was allowed to
        // run.
        if (!Util_Permissions.checkMorePermission(Util_Permissions.permissions, this)) {
            mPresenter.refreshListData();
        }
    }

    /**
     * Runs the setup that depends on the permissions: network manager, then Bluetooth service
     * binding, then the presenter's database.
     */
    private void initBaseConfig(){
        NetManager.getInstance().init(getApplicationContext());
        BlueServiceManager.bindService(this);
        mPresenter.initDb();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Util_Permissions.REQUEST_MORE_PERMISSIONS_RESULT_CODE: {
                // Only the first entry of grantResults decides whether setup runs, and an empty
                // array skips setup.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initBaseConfig();
                }
            }
            default:
                break;
        }
    }

    public void refreshDataList(List<GangJinGJInfo> mGJDataList) {
        mAdt_frag_gjGouJian.setData(mGJDataList);
    }

    private void initView(){
        if (mAdt_frag_gjGouJian == null) {
            mAdt_frag_gjGouJian = new Adt_Frag_GJGouJian(this);
        }
        rlv_GJinGjList.setNestedScrollingEnabled(false);
        rlv_GJinGjList.setLayoutManager(new LinearLayoutManager(this));
        rlv_GJinGjList.setAdapter(mAdt_frag_gjGouJian);

        setBianJiVisible(false,false);
    }

    private void initListener(){
        // Adapter type codes: 1 selects the record in the presenter and opens its detail screen, 2
        // selects it and opens the picture screen with extra type 200, and 3 passes the position
        // to choiceItem. Any other code is ignored.
        mAdt_frag_gjGouJian.setOnCliclStyle(new Adt_Frag_GJGouJian.OnCliclStyle() {
            @Override
            public void onClick(int type, int position) {
                if (type == 1) {
                    mPresenter.setInfoData(position);
                    Intent intent = new Intent(Act_Main.this,Act_GJInfo.class);
                    startActivity(intent);
                } else if (type == 2) {
                    mPresenter.setInfoData(position);
                    Intent intent = new Intent(Act_Main.this,Act_Picture.class);
                    intent.putExtra("type",200);
                    startActivity(intent);
                } else if (type == 3) {
                    mPresenter.choiceItem(position);
                }
            }
        });
    }

    /**
     * With a null or empty list, a request to check shows a toast and leaves the box unchanged,
     * while a request to uncheck goes through. Otherwise the box simply follows bCheck.
     */
    public void changeAllChoiceView(boolean bCheck) {
        if (mPresenter.mGJDataList == null || mPresenter.mGJDataList.size() == 0) {
            if (bCheck) {
                showToast("当前无数据");
                return;
            } else {
                cb_GJinGjCAllChe.setChecked(false);
            }
        }
        cb_GJinGjCAllChe.setChecked(bCheck);
    }

    /**
     * 点击上传
     */
    private void upLoadView(){
        // Uploading needs at least one selected record; with zero, an alert is shown instead.
        int nSelectCount = mPresenter.getSelectGJNum();
        if (nSelectCount <= 0) {
            Dlg_AlertManager.getInstance().alertDialog(this,"请选中文件");
        } else {
            // A new dialog is built only when none is showing, and it receives the presenter's
            // full list and the selected count. When it closes, selections are cleared and the
            // select-all box is unchecked.
            if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing()) {
                mDlg_UploadPrgress = new Dlg_GJUpLoadPrgress(this,mPresenter.mGJDataList,nSelectCount);
                mDlg_UploadPrgress.setOnCloseListener(new Dlg_GJUpLoadPrgress.OnCloseHTUploadDlgListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        mPresenter.clearAllChoice(true);
                        changeAllChoiceView(false);
                    }
                });
                mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                mDlg_UploadPrgress.show();
            }
        }
    }

    private void onClickDel() {
        if (!mPresenter.isHaveChoice()) {
            Dlg_AlertManager.getInstance().alertDialog(this, "请选择构件");
            return;
        }
        // On confirm, the selected records are deleted, then the list is reloaded, then selections
        // are cleared. The alert is dismissed on either answer.
        Dlg_AlertManager.getInstance().alertYesOrNoDialog(this,
                "确认删除所选构件？",
                new Dlg_Alert.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            mPresenter.delChoiceData();
                            mPresenter.refreshListData();
                            mPresenter.clearAllChoice(false);
                            showToast("删除成功");
                            Dlg_AlertManager.getInstance().alertDialogDissmiss();
                        } else {
                            Dlg_AlertManager.getInstance().alertDialogDissmiss();
                        }
                    }
                });

    }

    /**
     * bVis true enters selection mode: cancel and select-all appear, the filter button and title
     * row hide, and bIsDel picks whether the delete or the upload button is shown. false restores
     * the normal header. The adapter's checkbox display follows bVis in both cases.
     */
    private void setBianJiVisible(boolean bVis,boolean bIsDel) {
        if (bVis) {
            iv_Cancel.setVisibility(View.VISIBLE);
            bt_ShaiXuan.setVisibility(View.GONE);
            if (bIsDel) {
                iv_Del.setVisibility(View.VISIBLE);
            } else {
                iv_Upload.setVisibility(View.VISIBLE);
            }
            cb_GJinGjCAllChe.setVisibility(View.VISIBLE);
            ll_GJinGjTitle.setVisibility(View.GONE);
        } else {
            iv_Cancel.setVisibility(View.GONE);
            bt_ShaiXuan.setVisibility(View.VISIBLE);
            iv_Del.setVisibility(View.GONE);
            iv_Upload.setVisibility(View.GONE);
            cb_GJinGjCAllChe.setVisibility(View.GONE);
            ll_GJinGjTitle.setVisibility(View.VISIBLE);
        }

        refreshListChoiceState(bVis);
    }

    public void refreshListChoiceState(boolean bEdit) {
        mAdt_frag_gjGouJian.setChoiceShowView(bEdit);
    }

    /**
     * Unlike the back key, cancelling also clears the presenter's selections before leaving
     * selection mode.
     */
    private void cancelDelOrUpload() {
        mPresenter.clearAllChoice(true);
        setBianJiVisible(false,false);
    }

    /**
     * Time of the last back press that showed the exit toast. 0 means none yet, so the first press
     * always lands in the toast branch.
     */
    private long firstTime = 0;

    /**
     * Two back presses within 2000 ms close the app. Example: a toast at t=10000, then a press at
     * 11500 gives 1500 < 2000 and exits; a press at 12500 instead gives 2500, which shows the
     * toast again and restarts the window from 12500.
     */
    public void exit() {
        if (System.currentTimeMillis() - firstTime < 2000) {
            finish();
            System.exit(0);
        } else {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
        }
    }

    /**
     * The same value drives both alpha and dimAmount: 0.3 while the filter popup is open, and 1.0
     * once it closes.
     */
    private void setScreenBgDarken(float fScreenBgVal) {
        Log.i("GYYYYY","fScreenBgVal=="+fScreenBgVal);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = fScreenBgVal;

        lp.dimAmount = fScreenBgVal; //设置背景透明度[0.0-1.0]
        getWindow().setAttributes(lp);
    }

    /**
     * Set only by the confirm button; the dismiss listener reads it to tell a confirmed close from
     * one that should roll back.
     */
    boolean mbIsYesClick = false;
    public void showGJLimitView() {
        mbIsYesClick = false;
        // mTestTypeList is refilled below with new objects copied field by field, so later edits
        // through the popup do not change the snapshot.
        mTestTypeList.clear();
        if (m_Zview_limitpw == null) {
            m_Zview_limitpw = new Zview_limitpw(this);
        }
        m_Zview_limitpw.setFocusable(true);
        if (m_Zview_limitpw.isShowing()) {
            m_Zview_limitpw.dismiss();
            m_Zview_limitpw = null;
            setScreenBgDarken(1.0f);
        } else {
            m_Zview_limitpw.showAsDropDown(findViewById(R.id.bt_ShaiXuan), 0, 0);
            m_Zview_limitpw.update();
            setScreenBgDarken(0.3f);
        }

        for (int i = 0; i < Bean_GJLimit.testTypeList.size(); i++) {
            Bean_LimitTestType limitTestType = new Bean_LimitTestType();
            limitTestType.bSelect = Bean_GJLimit.testTypeList.get(i).bSelect;
            limitTestType.nType = Bean_GJLimit.testTypeList.get(i).nType;
            limitTestType.strName = Bean_GJLimit.testTypeList.get(i) .strName;
            mTestTypeList.add(limitTestType);
        }

        m_Zview_limitpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores entries by index, so it relies on Bean_GJLimit.testTypeList still
                // having at least as many entries as the snapshot.
                if (!mbIsYesClick) {//未点确定就关闭，恢复打开前的检测类型选择
                    for (int i = 0; i < mTestTypeList.size(); i++){
                        Bean_GJLimit.testTypeList.get(i).strName = mTestTypeList.get(i) .strName;
                        Bean_GJLimit.testTypeList.get(i).nType = mTestTypeList.get(i).nType;
                        Bean_GJLimit.testTypeList.get(i).bSelect = mTestTypeList.get(i).bSelect;
                    }
                    m_Zview_limitpw.dismiss();
                    m_Zview_limitpw = null;
                }
                setScreenBgDarken( 1.0f);
            }
        });

        m_Zview_limitpw.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag must be set before dismiss(), because dismissing fires the listener
                // above, which would otherwise roll back the choices just confirmed.
                mbIsYesClick = true;
                Bean_GJLimit.getInstance().strStartTime = m_Zview_limitpw.getStrStartTime();
                Bean_GJLimit.getInstance().strEndTime = m_Zview_limitpw.getStrEndTime();
                Bean_GJLimit.getInstance().nSelTimeType = m_Zview_limitpw.getnSelTimeType();
                Bean_GJLimit.getInstance().nUpLoadStatus = m_Zview_limitpw.getnUpLoadStatus();
                mPresenter.updateGJBylimit();
                m_Zview_limitpw.dismiss();
                m_Zview_limitpw = null;
                setScreenBgDarken(1.0f);
            }
        });
        m_Zview_limitpw.setResetOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bean_GJLimit.getInstance().resetData();

                m_Zview_limitpw.setReset();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, every touch on the activity's own window is dropped, so the
        // list and header can't be used until it closes; the popup's window receives its touches
        // separately.
        if (m_Zview_limitpw != null && m_Zview_limitpw.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The cancel icon being gone means the activity is not in selection mode, so back goes
            // to the exit check. In selection mode, back only restores the header and keeps the
            // presenter's selections. The event is consumed either way.
            if (iv_Cancel.getVisibility() == View.GONE) {
                exit();
            } else {
                setBianJiVisible(false,false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.iv_Cancel,R.id.bt_ShaiXuan,R.id.iv_Upload,R.id.iv_Del,R.id.cb_GJinGjCAllChe,R.id.iv_GetGJ,R.id.iv_GJinGjUpLoad,R.id.iv_GJinGjDelete,R.id.tv_GJinGjBOk,R.id.iv_Setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Cancel:
                cancelDelOrUpload();
                break;
            case R.id.iv_Del:
                onClickDel();
                break;
            case R.id.iv_Upload:
                upLoadView();
                break;
            case R.id.bt_ShaiXuan:
                showGJLimitView();
                break;
            case R.id.cb_GJinGjCAllChe:
                mPresenter.choiceAll();
                break;
            case R.id.iv_GetGJ:
                mPresenter.jumpToGJRead();
                break;
            // These header icons only choose the mode, upload or delete. The action itself runs
            // when the button shown in that mode is tapped.
            case R.id.iv_GJinGjUpLoad://上传
                setBianJiVisible(true,false);
                break;
            case R.id.iv_GJinGjDelete://编辑
                setBianJiVisible(true,true);
                break;
            case R.id.iv_Setting://设置
                Intent intent = new Intent(this,Act_GJSetting.class);
                startActivity(intent);
                break;
                default:
                    break;
        }
    }

    /**
     * Static, so the snapshot is shared by every Act_Main instance. It is cleared and refilled
     * each time showGJLimitView runs.
     */
    public static List<Bean_LimitTestType> mTestTypeList = new ArrayList<>();

}
