/*
 * Reads folders and files from a Bluetooth instrument, lets the user pick files, and stores the
 * downloaded files in the local database. Progress is tracked in mnHuoQuStatus. onCreate asks the
 * bound service for the root folder list, readBTRootDirName stores it and asks for folder
 * contents, and readBTFileDirName shows each folder and requests the next until the last one sets
 * status 1 and enables download. Download sets status 2 and sends the file-data code, and
 * readBTFileData parses and stores each file, updates the percentage and leaves the screen at 100.
 * Stop and continue switch between statuses 3 and 2, and swichUI redraws the buttons from the
 * status.
 */
package rd.common.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rd.R;
import rd.common.Thread.Bt_ReadDataThread;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.adapter.Adt_Bt_GyGjFile;
import rd.common.adapter.Adt_Bt_GyProFile;
import rd.common.base.Base_Activity;
import rd.common.bean.Bean_BTFolderInfo;
import rd.common.bluetooth.BlueService;
import rd.common.bluetooth.BlueServiceManager;
import rd.common.broadcast.BTReceiver;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.presenter.Per_Act_DLBTData;
import rd.common.utils.Util_ThreadSleep;
import rd.gangjin.bean.Bean_GJGJInfoOp;
import rd.gangjin.bean.GangJinGJInfo;

public class Act_DLBTData extends Base_Activity<Act_DLBTData, Per_Act_DLBTData>
        implements View.OnClickListener, BlueService.Lns_BTStatusListener,
                   Adt_Bt_GyProFile.Lns_Bt_DLGJListener, BlueService.Lns_ReadBTDataListener
{

    //region 成员变量
    private static final int BT_GET_FILE_NAME_START = 0; //获取文件名(大类)
    private static final int BT_GET_FILE_NAME_END = 1;//获取文件名已结束
    private static final int BT_GET_FILE_DATA_START = 2;//获取文件内容(按设备选择)
    private static final int BT_GET_FILE_DATA_STOP = 3; //停止获取文件内容


    // zView
    @BindView(R.id.zview_Act_Title1) ZView_Act_Title1 m_zview_Act_Title1;

    @BindView(R.id.tv_projectName)     TextView tv_projectName;

    @BindView(R.id.tv_GjNameTitle)     TextView m_tv_GjNameTitle;
    @BindView(R.id.tv_dlProgress)   TextView m_tv_dlProgress; //下载百分比
    @BindView(R.id.pb_gj_progress)     ProgressBar m_pb_gj_progress;
    @BindView(R.id.ll_gj_progress)     LinearLayout m_ll_gj_progress;
    @BindView(R.id.lv_ProJ)            ListView m_lv_ProJ;
    @BindView(R.id.lv_gj)              ListView m_lv_gj;


    @BindView(R.id.ll_proj_allSelect) LinearLayout m_ll_proj_allSelect;
    @BindView(R.id.cb_proj_allSelect) CheckBox m_cb_proj_allSelect;
    @BindView(R.id.ll_downLoadIng)      LinearLayout m_ll_downLoadIng;
    @BindView(R.id.bt_download)  Button m_bt_download; //下载数据按钮
    @BindView(R.id.bt_continue)  Button m_bt_continue;
    @BindView(R.id.bt_stop)  Button m_bt_stop;

    /**
     * The folder adapter is made once in InitView, while the file adapter below is replaced each
     * time another folder is shown.
     */
    private Adt_Bt_GyProFile m_ProFileAdapter;
    private Adt_Bt_GyGjFile m_GjFileAdapter;
    private ProgressDialog mGetProgressDialog;
    /**
     * This folder list is replaced by each readBTRootDirName and readBTFileDirName call;
     * getSelectGJNum and choiceAllOrNot read and write the selection flags in its entries.
     */
    private List<Bean_BTFolderInfo> m_DLAllProJNameList;
    private Animation mRotateAnimation;
    private BTReceiver        mBTReceiver;
    /**
     * Index of the folder whose files are shown; the folder list click and readBTFileDirName set
     * it.
     */
    private int mnProjPos;
    private int mnGjPos;
    private int mnHuoQuStatus = 0; // 0=正在获取大类;1=大类获取完毕;2=数据下载中;3=停止下载
    /**
     * Denominator of the download percentage; it is fixed when a fresh download starts and kept on
     * continue.
     */
    private int m_nDownSelGJNum; // 选中构建个数
    /**
     * Count of non-empty file payloads received, the numerator of the percentage.
     */
    private int mnDLfileCout;
    /**
     * Mirrors the header checkbox: choiceAllOrNot toggles it and setAllCheckBoxSelect recomputes
     * it.
     */
    private boolean m_bSelAll = false;
    //endregion

    @Override
    protected int getLayoutId()
    {
        return R.layout.act_dlbtdata;
    }

    @Override
    protected Per_Act_DLBTData createPresenter()
    {
        return new Per_Act_DLBTData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Title and views are set up before swichUI, which reads the views. The status is still 0,
        // so the screen opens in its fetching state with download disabled.
        initTitle();
        InitView();
        swichUI();
        // 蓝牙相关
        if( BlueServiceManager.bindService != null )
        {
            // The data listener and code 1 are set here only if the service is already bound.
            // Otherwise btConnectStatus sets them once a link is made.
            BlueServiceManager.bindService.setReadBTDataListener(this);
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME);
        }
        // This activity is the receiver's listener and implements the status callbacks at the end
        // of the class.
        mBTReceiver = new BTReceiver(this);
        mBTReceiver.setListener(this);
    }

    private void initTitle()
    {
        m_zview_Act_Title1.setTitle("读取仪表");
        m_zview_Act_Title1.setBackVisible(true);
        // The icon reflects the link state only when the service is bound; otherwise
        // btConnectStatus sets it once a link is made.
        if(BlueServiceManager.bindService != null)
        {
            setBtBtnImg();
        }

        // Both the back text and the back button call back(), so leaving by either one also stops
        // the transfer.
        m_zview_Act_Title1.setTvBackOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                back();
            }
        });
        m_zview_Act_Title1.setBtBackOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                back();
            }
        });
        m_zview_Act_Title1.setFunctionOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Act_DLBTData.this, Act_BlueTooth.class);
                // REORDER_TO_FRONT brings an existing Bluetooth screen forward instead of stacking
                // a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }

    private void setBtBtnImg()
    {
        // Flag value 2 picks the pressed icon, and any other value shows the normal icon at the
        // same size.
        if(BlueService.mbBTSocketConnflag == 2)
        {
            m_zview_Act_Title1.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
        }
        else
        {
            m_zview_Act_Title1.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
        }
    }

    private void back()
    {
        // The stop code and the null listener are sent before finishing, so no more data comes to
        // this screen; without a bound service, only the result and finish happen.
        if( BlueServiceManager.bindService != null )
        {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }
        // Result code 10 goes back to the caller with an empty intent.
        setResult(10, new Intent());
        finish();
    }

    private void InitView()
    {
        // The dialog is created once and then reused.
        if (mGetProgressDialog == null)
        {
            mGetProgressDialog = new ProgressDialog(this);
        }
        m_tv_dlProgress.setText("0");

        // While the folder list is still null, as it is before the first readBTRootDirName, the
        // folder adapter starts empty and no file adapter exists until showGJListByProJ makes one.
        if (m_lv_ProJ != null)
        {
            m_ProFileAdapter = new Adt_Bt_GyProFile(this, 0, m_DLAllProJNameList);
            m_ProFileAdapter.setDLGJListener(this);
            m_lv_ProJ.setAdapter(m_ProFileAdapter);
        }
        if (m_lv_gj != null)
        {
            if (m_DLAllProJNameList != null && m_DLAllProJNameList.size() > 0)
            {
                m_GjFileAdapter = new Adt_Bt_GyGjFile(this, 0, m_DLAllProJNameList.get(0));
                m_GjFileAdapter.setDLGJListener(this);
                m_lv_gj.setAdapter(m_GjFileAdapter);
            }
        }

        m_lv_ProJ.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
            {

                Act_DLBTData.this.mnProjPos = position;
                showGJListByProJ(m_DLAllProJNameList.get(mnProjPos), mnProjPos);

                // The spinner shows only while the download is not stopped and the clicked folder
                // has no files yet; a stopped download or a folder that already has files hides
                // it.
                if (mnHuoQuStatus != BT_GET_FILE_DATA_STOP&&m_DLAllProJNameList.get(mnProjPos)!=null&&m_DLAllProJNameList.get(mnProjPos).mstrArrFileGJ.size() == 0)
                {
                    m_ll_gj_progress.setVisibility(View.VISIBLE);
                }
                else
                {
                    m_ll_gj_progress.setVisibility(View.GONE);
                }
            }
        });

        m_lv_gj.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
            {
                Act_DLBTData.this.mnGjPos = position;
                // Only the highlight is set here; the file checkboxes are handled inside the
                // adapter.
                m_GjFileAdapter.SetSelectPos(mnGjPos);
            }
        });



        // The spinner animation starts once here and keeps running whether or not its row is
        // visible.
        mRotateAnimation =
                AnimationUtils.loadAnimation(this, R.anim.dlfile_dialog_progress);
        m_pb_gj_progress.startAnimation(mRotateAnimation);
    }

    private void showGJListByProJ(Bean_BTFolderInfo GJNames, int pos)
    {
        // An empty folder hides the file list unless the download is stopped. The check reads
        // mnProjPos, so both callers set it to pos before calling.
        if (mnHuoQuStatus != BT_GET_FILE_DATA_STOP && GJNames != null && m_DLAllProJNameList.get(mnProjPos).mstrArrFileGJ.size() == 0)
        {
            m_lv_gj.setVisibility(View.GONE);
        }
        else
        {
            m_lv_gj.setVisibility(View.VISIBLE);
        }
        // A new adapter for each folder keeps m_GjFileAdapter on the shown folder, which the file
        // item click and initGjCheckBoxSelect rely on.
        m_GjFileAdapter = new Adt_Bt_GyGjFile(this, 0, GJNames);
        m_GjFileAdapter.setCheckBoxEnable(true);
        m_GjFileAdapter.setDLGJListener(this);
        m_lv_gj.setAdapter(m_GjFileAdapter);
        m_ProFileAdapter.SetSelectPos(pos);
    }

    private void updateAdapter()
    {
        if (m_ProFileAdapter != null)
        {
            m_ProFileAdapter.notifyDataSetChanged();
        }
        if (m_GjFileAdapter != null)
        {
            m_GjFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the bottom area from mnHuoQuStatus: 0 shows the spinner and a disabled download
     * button, 1 hides the spinner and enables download, 2 shows the downloading row in place of
     * the download button, and 3 shows continue. Any other value changes nothing.
     */
    public void swichUI()
    {
        if (mnHuoQuStatus == BT_GET_FILE_NAME_START) //显示选中更新
        {
            if (m_ll_gj_progress.getVisibility() == View.GONE)
            {
                m_ll_gj_progress.setVisibility(View.VISIBLE);
            }
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.VISIBLE);
            setDowLoadBtEnable(false);
            m_bt_continue.setVisibility(View.GONE);
        }
        else if (mnHuoQuStatus == BT_GET_FILE_NAME_END) //显示下载
        {
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.VISIBLE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.GONE);
            if (m_ll_gj_progress.getVisibility() == View.VISIBLE)
            {
                m_ll_gj_progress.setVisibility(View.GONE);
            }

        }
        else if (mnHuoQuStatus == BT_GET_FILE_DATA_START) //显示下载中
        {
            m_ll_downLoadIng.setVisibility(View.VISIBLE);
            m_bt_download.setVisibility(View.GONE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.GONE);
        }
        else if (mnHuoQuStatus == BT_GET_FILE_DATA_STOP)//显示继续下载
        {
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.GONE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Disabled controls are also dimmed to alpha 0.4, and the checkboxes in both adapters follow,
     * so nothing can be selected while folder names are still being read.
     */
    private void setDowLoadBtEnable(boolean bEnable)
    {
        if (bEnable)
        {
            m_bt_download.setEnabled(true);
            m_bt_download.setAlpha(1);
            m_ll_proj_allSelect.setEnabled(true);
            m_cb_proj_allSelect.setEnabled(true);
            m_cb_proj_allSelect.setAlpha(1);

            if (m_ProFileAdapter != null)
            {
                m_ProFileAdapter.setCheckBoxEnable(true);
            }
            if (m_GjFileAdapter != null)
            {
                m_GjFileAdapter.setCheckBoxEnable(true);
            }
        }
        else
        {
            m_bt_download.setEnabled(false);
            m_bt_download.setAlpha((float)0.4);
            m_ll_proj_allSelect.setEnabled(false);
            m_cb_proj_allSelect.setEnabled(false);
            m_cb_proj_allSelect.setAlpha((float)0.4);
            if (m_ProFileAdapter != null)
            {
                m_ProFileAdapter.setCheckBoxEnable(false);
            }
            if (m_GjFileAdapter != null)
            {
                m_GjFileAdapter.setCheckBoxEnable(false);
            }
        }
    }

    /**
     * 按下返回键
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the first ACTION_DOWN of the back key calls back(); in every case the event is
        // still passed on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0)
        {
            back();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy()
    {
        // Removes the listener set in onCreate, where this activity was given to the receiver, and
        // the service's data listener if it is still this screen.
        super.onDestroy();
        // 解绑广播
        mBTReceiver.unRegisterListener();
        if (BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() == this)
        {
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }
    }

    /**
     * 下载数据
     */
    private void downLoadFileData(boolean bContinue)
    {
        // A fresh download fixes the denominator at the current selection. Continue keeps the
        // earlier denominator, so the count carries on: with 5 files, 2 received before stop and 3
        // after continue reach 100.
        if (!bContinue)
        {
            m_nDownSelGJNum = getSelectGJNum();
        }

        // With nothing selected, the user gets an alert and no request is sent.
        if (getSelectGJNum() == 0)
        {
            Dlg_AlertManager.getInstance().alertDialog(this, "请勾选所需下载构件。");
            return;
        }
        swichUI();
        // This code starts the transfer, whose files then arrive one at a time in readBTFileData.
        BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DATA);//读取仪表--下载数据;

    }

    /**
     * Counts the selected files across all folders; for example, folders with 1 of 2 and 2 of 3
     * files selected give 3.
     */
    private int getSelectGJNum()
    {
        int num = 0;
        for (int i = 0; i < m_DLAllProJNameList.size(); i++)
        {
            for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++)
            {
                if (m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel)
                {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * This adapter callback sets the header checkbox and m_bSelAll from the folder flags, then
     * redraws both lists.
     */
    @Override
    public void setAllCheckBoxSelect()
    {
        if (getAllSelectStart()) //全选
        {
            m_bSelAll = true;
            m_cb_proj_allSelect.setChecked(true);
        }
        else
        {
            m_bSelAll = false;
            m_cb_proj_allSelect.setChecked(false);
        }

        updateAdapter();
    }

    /**
     * True only when every folder's nIsSelect is 2 or more, and choiceAllOrNot writes only 0 or 2;
     * an empty list gives true.
     */
    public boolean getAllSelectStart()
    {

        for (int i = 0; i < m_DLAllProJNameList.size(); i++)
        {
            if (m_DLAllProJNameList.get(i).nIsSelect < 2)
            {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.cb_proj_allSelect, R.id.ll_proj_allSelect, R.id.bt_download, R.id.bt_continue, R.id.bt_stop})
    @Override
    public void onClick(View v)
    {
        // All five ids arrive here through the binder's listeners, and the checkbox and its row
        // share one action.
        switch (v.getId())
        {
            case R.id.cb_proj_allSelect:
            case R.id.ll_proj_allSelect:
                choiceAllOrNot();
                break;
            case R.id.bt_stop:
                // Stop sets status 3 before swichUI so the continue button appears, then tells the
                // instrument to stop sending.
                mnHuoQuStatus = BT_GET_FILE_DATA_STOP;
                swichUI();
                BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
                break;
            case R.id.bt_continue:
                mnHuoQuStatus = BT_GET_FILE_DATA_START;
                downLoadFileData(true);
                break;
            case R.id.bt_download://下载数据
                mnHuoQuStatus = BT_GET_FILE_DATA_START;
                downLoadFileData(false);
                break;
        }
    }

    private void choiceAllOrNot()
    {
        // Download is disabled only in status 0, so select-all is refused while folder names are
        // still being read.
        if (!m_bt_download.isEnabled())
        {
            showToast("下载未完成");
            return;
        }
        //全选--点击全不选
        if (m_bSelAll)
        {
            // When all are selected, each folder flag goes to 0 and each of its files to
            // unselected.
            for (int i = 0; i < m_DLAllProJNameList.size(); i++)
            {
                m_DLAllProJNameList.get(i).nIsSelect = 0;
                for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++)
                {
                    m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel = false;
                }
            }
            m_cb_proj_allSelect.setChecked(false);
            m_bSelAll = false;
        }
        else
        {
            // Otherwise each folder goes to 2, the value getAllSelectStart treats as full, and
            // every file is selected.
            for (int i = 0; i < m_DLAllProJNameList.size(); i++)
            {
                m_DLAllProJNameList.get(i).nIsSelect = 2;
                for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++)
                {
                    m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel = true;
                }
            }
            m_cb_proj_allSelect.setChecked(true);
            m_bSelAll = true;
        }
        updateAdapter();
    }

    @Override
    public void initGjCheckBoxSelect(boolean isChecked)
    {
        // Forwards to the file adapter of the shown folder; before any folder is shown there is
        // none, and the call does nothing.
        if (m_GjFileAdapter != null)
        {
            m_GjFileAdapter.initSelect(isChecked);
        }

    }

    /**
     * 读大类
     *
     * @param projInfoList
     */
    @Override
    public void readBTRootDirName(List<Bean_BTFolderInfo> projInfoList)
    {
        // The list reference is replaced on the calling thread. The adapter update and the first
        // folder request are posted to the UI thread, and both are skipped if the folder adapter
        // does not exist.
        m_DLAllProJNameList = projInfoList;
        if (m_DLAllProJNameList != null)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (m_ProFileAdapter != null)
                    {
                        m_ProFileAdapter.setData(projInfoList);
                        // Asking for folder contents here starts the per-folder sequence that
                        // readBTFileDirName carries on.
                        BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME);
                    }
                }
            });
        }
    }

    /**
     * 读小类
     *
     * @param projInfoList
     */
    @Override
    public void readBTFileDirName(List<Bean_BTFolderInfo> projInfoList, int pos)
    {
        m_DLAllProJNameList = projInfoList;
        if (m_DLAllProJNameList != null)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Set here, on the UI thread, so each post shows the folder it was posted for.
                    mnProjPos = pos;
                    showGJListByProJ(m_DLAllProJNameList.get(mnProjPos), mnProjPos);
                    m_ProFileAdapter.SetSelectPos(mnProjPos); //更新以前选中效果。
                    m_lv_ProJ.smoothScrollToPosition(mnProjPos);
                }
            });
            // Each call asks for the next folder until pos is the last index. With 3 folders, pos
            // 0 and 1 each send another request, and pos 2 ends the reading with status 1.
            if (pos < m_DLAllProJNameList.size() - 1)
            {
                BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME);
            }
            else //都遍历完了。发送读取文件内容命令，隐藏下载中
            {
                // The status is written on the calling thread, and only the redraw is posted.
                mnHuoQuStatus = BT_GET_FILE_NAME_END;
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        swichUI();
                    }
                });
            }
        }
    }

    /**
     * 获取文件内容
     * @param data
     */
    @Override
    public void readBTFileData(final byte[] data)
    {
        // Null or empty payloads are ignored and do not count toward progress.
        if(data != null && data.length > 0)
        {
            mnDLfileCout++;
            // The integer percentage is truncated, so 1 of 3 gives 33 and 3 of 3 gives 100; the
            // screen closes only when it is exactly 100.
            final int nProgress = (int) (mnDLfileCout / (float) m_nDownSelGJNum * 100);
            // Parse fills a shared singleton, which is inserted next, so for each file the parse
            // must come before the insert. A file shorter than the 104-byte record header holds no
            // record: it counts toward the progress and is not stored.
            if (data.length >= 104) {
                Bean_GJGJInfoOp.getInstance().Parse(data);
                DaoUtils.getSingleTon().InsertGJGouJianInfo(GangJinGJInfo.getInstance());
            }

            // The toast and the final number are posted before the pause and back() is posted
            // after it, so the message is on screen during the pause before the screen closes.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (nProgress == 100)
                    {
                        Toast.makeText(Act_DLBTData.this, "下载完成框，2秒后关闭", Toast.LENGTH_SHORT).show();
                    }
                    if (m_tv_dlProgress != null)
                    {
                        m_tv_dlProgress.setText(nProgress + "");
                    }
                }
            });
            // The pause is set only at 100, between the two posts.
            if (nProgress == 100)
            {
                Util_ThreadSleep.getInstance().SetSleepTime(2000); //休眠2秒
            }
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (nProgress == 100)
                    {
                        back();
                    }
                }
            });
        }
    }

    /**
     * 蓝牙连接成功，改变蓝牙状态
     */
    @Override
    public void btConnectStatus()
    {
        // Posted to the UI thread because it touches views; nothing happens if the service is not
        // bound.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(BlueServiceManager.bindService != null)
                {
                    setBtBtnImg();
                    // Flag 2 is the value that shows the pressed Bluetooth icon, and here it also
                    // restarts the screen at status 0 and asks the new link for its folders, to be
                    // read into this screen.
                    if(BlueService.mbBTSocketConnflag == 2)
                    {
                        mnHuoQuStatus = BT_GET_FILE_NAME_START;
                        swichUI();
                        BlueServiceManager.bindService.setReadBTDataListener(Act_DLBTData.this);
                        BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME);
                    }
                }
            }
        });
    }

    /**
     * Switch state, disconnect, device found and discovery end cause no action; among these
     * callbacks only btConnectStatus changes this screen.
     */
    @Override
    public void btStatus(boolean isButtonOpen)
    {
    }

    /**
     * 蓝牙ACL断开连接
     */
    @Override
    public void btAclDisconnected()
    {
    }

    /**
     * 搜寻连接中的设备
     * @param device 设备
     */
    @Override
    public void btFound(BluetoothDevice device)
    {
    }

    /**
     * 蓝牙搜寻结束
     */
    @Override
    public void btDiscoveryFinished()
    {
    }
}
