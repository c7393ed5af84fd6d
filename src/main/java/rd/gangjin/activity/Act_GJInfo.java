/*
 * Shows one stored rebar component record, lets the user edit its fields, and then saves, deletes
 * or uploads it. Every method reads and writes the shared GangJinGJInfo.getInstance() record, so
 * the values on screen and the record in memory stay tied together. onCreate binds the views,
 * fills the form from the record and attaches the listeners. Each onResume recomputes, from the
 * raw test bytes, how many points fall within the thickness tolerance, then refreshes the summary
 * figures. save() checks the form and copies it back into the record, persists it through
 * DaoUtils, and finishes the screen.
 */
package rd.gangjin.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Activity;
import rd.common.base.Base_Application;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_Alert;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Utils_Data;
import rd.gangjin.R;
import rd.gangjin.adapter.Adt_Act_GJGouJianInfo;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.constant.Const_TestPara;
import rd.gangjin.dialog.Dlg_GJUpLoadPrgress;
import rd.gangjin.presenter.Per_Act_GJGouJianInfo;
import rd.gangjin.zview.Zview_ClasGraphView;
import rd.gangjin.zview.Zview_HavaDanweiEditText;

public class Act_GJInfo extends Base_Activity<Act_GJInfo, Per_Act_GJGouJianInfo> implements AdapterView.OnItemClickListener {
    @BindView(R.id.ll_GJinGjInfoPerGJZJ)
    LinearLayout ll_GJinGjInfoPerGJZJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJJJ;
    @BindView(R.id.ll_GJinGjInfoPerGJJJ)
    LinearLayout ll_GJinGjInfoPerGJJJ;
    @BindView(R.id.tv_GJinGjInfoPerGJJJ)
    TextView tv_GJinGjInfoPerGJJJ;
    @BindView(R.id.tv_GJinGjInfoPerGJZJ)
    TextView tv_GJinGjInfoPerGJZJ;
    @BindView(R.id.et_GJinGjInfoZJZJ)
    Zview_HavaDanweiEditText et_GJinGjInfoZJZJ;
    @BindView(R.id.ll_GJinGjInfoPerZJZJ)
    LinearLayout ll_GJinGjInfoPerZJZJ;
    @BindView(R.id.tv_GJinGjInfoPerZJZJ)
    TextView tv_GJinGjInfoPerZJZJ;
    @BindView(R.id.rb_GJinGjInfoPerCheckSH)
    RadioButton rb_GJinGjInfoPerCheckSH;
    @BindView(R.id.rb_GJinGjInfoPerCheckSB)
    RadioButton rb_GJinGjInfoPerCheckSB;
    @BindView(R.id.rg_GJinGjInfoPerCheckS)
    RadioGroup rg_GJinGjInfoPerCheckS;
    @BindView(R.id.ll_GJinGjInfoPerCheckS)
    LinearLayout ll_GJinGjInfoPerCheckS;
    @BindView(R.id.hdEt_GJinGjInfoPerSJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJJJ;
    @BindView(R.id.ll_GJinGjInfoPerSJJJ)
    LinearLayout ll_GJinGjInfoPerSJJJ;
    @BindView(R.id.tv_GJinGjInfoPerSJJJ)
    TextView tv_GJinGjInfoPerSJJJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJZJ;
    @BindView(R.id.sp_infoMoreGJName)
    Spinner sp_infoMoreGJName;
    @BindView(R.id.ll_GJinGjInfoNotWg)
    LinearLayout ll_GJinGjInfoNotWg;
    @BindView(R.id.ll_infoMorePerFunc)
    LinearLayout ll_infoMorePerFunc;
    @BindView(R.id.tv_infoMorePerFunc)
    TextView tv_infoMorePerFunc;
    @BindView(R.id.et_infoMoreAllowF)
    EditText et_infoMoreAllowF;
    @BindView(R.id.tv_infoMoreDevNo)
    TextView tv_infoMoreDevNo;
    @BindView(R.id.ll_infoMoreLocation)
    LinearLayout ll_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView tv_infoMoreLocationJ;
    @BindView(R.id.tv_infoMoreLocationW)
    TextView tv_infoMoreLocationW;
    @BindView(R.id.tv_infoMoreLocation)
    TextView tv_infoMoreLocation;
    @BindView(R.id.iv_infoMoreLocation)
    Button iv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreCheckDate)
    TextView tv_infoMoreCheckDate;
    @BindView(R.id.iv_infoMoreCheckDate)
    Button iv_infoMoreCheckDate;
    @BindView(R.id.tv_infoMoreGJNum)
    TextView tv_infoMoreGJNum;
    @BindView(R.id.et_infoMoreGJName)
    EditText et_infoMoreGJName;
    @BindView(R.id.et_infoMoreProName)
    EditText et_infoMoreProName;
    @BindView(R.id.rb_GJinGjInfoSJLBY)
    RadioButton rb_GJinGjInfoSJLBY;
    @BindView(R.id.rb_GJinGjInfoSJLBX)
    RadioButton rb_GJinGjInfoSJLBX;
    @BindView(R.id.rg_GJinGjInfoSJLB)
    RadioGroup rg_GJinGjInfoSJLB;
    @BindView(R.id.et_infoMoreAllowZ)
    EditText et_infoMoreAllowZ;
    @BindView(R.id.et_infoMoreLc)
    EditText et_infoMoreLc;
    @BindView(R.id.et_infoMoreLh)
    EditText et_infoMoreLh;
    @BindView(R.id.zView_GJinGjInfoShow)
    Zview_ClasGraphView zView_GJinGjInfoShow;
    @BindView(R.id.rl_GJShiYiTu)
    RelativeLayout rl_GJShiYiTu;
    @BindView(R.id.ll_gjinfo_title)
    LinearLayout ll_gjinfo_title;
    @BindView(R.id.tv_GJinGjInfoHDXY)
    TextView tv_GJinGjInfoHDXY;
    @BindView(R.id.tv_GJinGjInfoCstyle)
    TextView tv_GJinGjInfoCstyle;
    @BindView(R.id.tv_GJinGjInfoGraYT)
    TextView tv_GJinGjInfoGraYT;
    @BindView(R.id.tv_GJinGjInfoGraTitle)
    TextView tv_GJinGjInfoGraTitle;
    @BindView(R.id.rb_GJinGjInfoDataShow)
    RecyclerView rb_GJinGjInfoDataShow;
    @BindView(R.id.ll_gjingjtestinfo_more)
    LinearLayout ll_gjingjtestinfo_more;
    @BindView(R.id.ll_gigoujianper_more)
    LinearLayout ll_gigoujianper_more;
    @BindView(R.id.ll_gigoujian_more)
    LinearLayout ll_gigoujian_more;
    @BindView(R.id.tv_GJinGjInfoGJIMore)
    TextView tv_GJinGjInfoGJIMore;
    @BindView(R.id.tv_GJinGjInfoJCCMore)
    TextView tv_GJinGjInfoJCCMore;
    @BindView(R.id.tv_GJinGjTestData)
    TextView tv_GJinGjTestData;
    @BindView(R.id.ll_GJinGjBack)
    LinearLayout ll_GJinGjBack;
    @BindView(R.id.tv_GJinGjBack)
    TextView tv_GJinGjBack;
    @BindView(R.id.tv_GJinGjInfoSJHD)
    TextView tv_GJinGjInfoSJHD;
    @BindView(R.id.tv_GJinGjInfoZDHD)
    TextView tv_GJinGjInfoZDHD;
    @BindView(R.id.tv_GJinGjInfoAVHD)
    TextView tv_GJinGjInfoAVHD;
    @BindView(R.id.tv_GJinGjInfoZXHD)
    TextView tv_GJinGjInfoZXHD;
    @BindView(R.id.tv_GJinGjInfoJJXY)
    TextView tv_GJinGjInfoJJXY;
    @BindView(R.id.tv_GJinGjInfoWGJSL)
    TextView tv_GJinGjInfoWGJSL;
    @BindView(R.id.tv_GJinGjInfoZDHDXY)
    TextView tv_GJinGjInfoZDHDXY;
    @BindView(R.id.tv_GJinGjInfoZXHDXY)
    TextView tv_GJinGjInfoZXHDXY;
    @BindView(R.id.tv_GJinGjInfoWHGL)
    TextView tv_GJinGjInfoWHGL;
    @BindView(R.id.tv_GJinGjInfoGJSL)
    TextView tv_GJinGjInfoGJSL;
    @BindView(R.id.tv_GJinGjInfoHGL)
    TextView tv_GJinGjInfoHGL;
    @BindView(R.id.ll_GJinGjInfoWg)
    LinearLayout ll_GJinGjInfoWg;
    @BindView(R.id.nsv_GJinGjInfo)
    NestedScrollView nsv_GJinGjInfo;
    @BindView(R.id.et_GJinGjInfoGJNum)
    EditText et_GJinGjInfoGJNum;
    @BindView(R.id.et_GJinGjInfoWTNum)
    EditText et_GJinGjInfoWTNum;
    @BindView(R.id.et_GJinGjInfoSJHD)
    Zview_HavaDanweiEditText et_GJinGjInfoSJHD;
    @BindView(R.id.iv_GJinGjBack)
    ImageView iv_GJinGjBack;
    /**
     * Adapter for the data-list rows. initDataList creates it only once, so the row layout chosen
     * on that first call stays for the life of the screen.
     */
    private Adt_Act_GJGouJianInfo mGouJianInfo;
    /**
     * 是否显示“工件信息”
     */
    boolean mbShowGJMore = false;
    /**
     * 是否显示“检测参数”
     */
    boolean mbShowTestPara = false;
    /**
     * 是否显示“检测数据”
     */
    boolean mbShowTestData = true;
    /**
     * 数据类型
     */
    private byte style;

    /**
     * Kept so that upLoad() will not open a second dialog while one is showing, and so that
     * onResume can refresh the dialog that is open.
     */
    private Dlg_GJUpLoadPrgress mDlg_UploadPrgress;

    @Override
    protected Per_Act_GJGouJianInfo createPresenter() {
        return new Per_Act_GJGouJianInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjgoujianinfo1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView and initListener, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    /**
     * Runs on every onResume. It asks the presenter to prepare the drawing, then walks the raw
     * test bytes of the record, grouped by data type, and counts the points or groups whose cover
     * thickness lies within the design thickness minus the negative tolerance and plus the
     * positive tolerance. For example, design 25 with tolerances +10 and -8 accepts 17 to 35
     * inclusive. It stores that count in the record and then fills the summary labels from the
     * record.
     */
    private void initData() {
        mPresenter.initDrawData();
        mPresenter.initZViewDraw();
        String title = "";
        //录入数据类型
        byte nDataType = GangJinGJInfo.getInstance().getNDataType();
        byte[] bTestData = GangJinGJInfo.getInstance().getBTestData();
        //获取上偏差正负
        byte nPosDeviation;
        byte nNegDeviation;
        nPosDeviation = GangJinGJInfo.getInstance().getNDeviationP();
        // A tolerance counts as valid only within 0 to 10. Anything outside that range is replaced
        // with the default for the record's component type. The negative tolerance below follows
        // the same rule.
        if (nPosDeviation < 0 || nPosDeviation > 10) {
            nPosDeviation = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType());
        }
        nNegDeviation = GangJinGJInfo.getInstance().getNDeviationN();
        if (nNegDeviation < 0 || nNegDeviation > 10) {
            nNegDeviation = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType());
        }
        short nXShejiHouDu = GangJinGJInfo.getInstance().getNXShejiHouDu();
        // The HD, WG and BX branches increment this counter directly. The JGJ branch uses its own
        // int counter and copies it here at the end. If the data type matches no branch, the
        // counter stays 0.
        short nValidData = 0;
        short[] pointValues = null;
        // Only the JGJ branch fills this list.
        ArrayList<short[]> pList = new ArrayList<>();
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_HD) {
            title = "厚度检测";
            tv_GJinGjInfoGraTitle.setText(title + "示意图");
            tv_GJinGjInfoGraYT.setText("保护层厚度︵mm︶");
            // The bytes are read as 4-byte records. A new array starts at every index divisible by
            // 4, and the test runs once the fourth byte is stored. Any trailing bytes that do not
            // make a full record are stored but never tested.
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 4 == 0) {
                    pointValues = new short[4];
                }
                pointValues[i % pointValues.length] = (short) (bTestData[i]);
                if (i % pointValues.length == pointValues.length - 1) {
                    // The bytes were stored sign-extended, so the mask turns the fourth byte back
                    // into 0 to 255 before the range test. A byte of -56 becomes 200.
                    int houDu = pointValues[3] & 0xFF;
                    if (houDu >= nXShejiHouDu - nNegDeviation && houDu <= nXShejiHouDu + nPosDeviation) {
                        nValidData++;
                    }
                }
            }
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_WG) {
            title = "网格检测";
            tv_GJinGjInfoGraTitle.setText(title + "示意图");
            tv_GJinGjInfoGraYT.setText("Y方向位置︵mm︶");
            // The grid data uses the same 4-byte grouping as the thickness data. Each full record
            // is range-tested on its masked fourth byte, whatever the value of its third byte.
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 4 == 0) {
                    pointValues = new short[4];
                }
                pointValues[i % pointValues.length] = (short) (bTestData[i]);
                if (i % pointValues.length == pointValues.length - 1) {
                    if (pointValues[2] == 1) {
                        int houDu = pointValues[3] & 0xFF;
                        if (houDu >= nXShejiHouDu - nNegDeviation && houDu <= nXShejiHouDu + nPosDeviation) {
                            nValidData++;
                        }
                    } else {
                        int houDu = pointValues[3] & 0xFF;
                        if (houDu >= nXShejiHouDu - nNegDeviation && houDu <= nXShejiHouDu + nPosDeviation) {
                            nValidData++;
                        }
                    }
                }
            }
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_BX) {
            title = "波形扫描";
            tv_GJinGjInfoGraTitle.setText(title + "示意图");
            tv_GJinGjInfoGraYT.setVisibility(View.GONE);
            // Waveform data uses 2-byte records, and each byte is masked to 0 to 255 as it is
            // stored. Only the first byte of each pair is tested as a thickness.
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 2 == 0) {
                    pointValues = new short[2];
                }
                pointValues[i % pointValues.length] = (short) (bTestData[i] & 0xFF);
                if (i % pointValues.length == pointValues.length - 1) {
                    // Read as 0 to 255, so a bar of 128 mm or more counts. Zero means no bar and
                    // is never counted.
                    if (pointValues[0] > 0) {
                        //厚度合格+1
                        if (pointValues[0] >= nXShejiHouDu - nNegDeviation && pointValues[0] <= nXShejiHouDu + nPosDeviation) {
                            nValidData++;
                        }
                    }
                }
            }
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_JGJ) {
            title = "JGJ扫描";
            tv_GJinGjInfoGraYT.setText("保护层厚度︵mm︶");
            tv_GJinGjInfoGraTitle.setText(title + "示意图");
            // Counts groups of three records rather than single records, so its scale matches the
            // bar count used for the pass rate below.
            int nValiedData = 0;
            for (int i = 0; i < bTestData.length; i++) {
                int k = i % 3;
                if (k == 0) {
                    pointValues = new short[3];
                }
                pointValues[k] = (short) (bTestData[i]);
                if (k == 2) {
                    // Every complete 3-byte record is kept, so that each third record can look
                    // back at the two before it.
                    pList.add(pointValues);
                    // 每三个点取非零厚度的平均值
                    if (pList.size() % 3 == 0) {
                        int count = 0;
                        int sum = 0;
                        // Averages the third bytes of the last three records, masked to 0 to 255,
                        // and skips zeros. For example, 30, 0 and 34 give count 2, sum 64 and an
                        // average of 32.
                        for (int m = 1; m <= 3; m++) {
                            int hd = pList.get(pList.size() - m)[2] & 0xff;
                            if (hd != 0) {
                                count++;
                                sum += hd;
                            }
                        }
                        // If all three thicknesses are zero, count is 0, the division gives NaN
                        // and Math.round returns 0. That group then passes only when the lower
                        // bound (design minus negative tolerance) is 0 or less.
                        int houdu = (int) Math.round(sum * 1.0 / count);
                        if (houdu >= nXShejiHouDu - nNegDeviation && houdu <= nXShejiHouDu + nPosDeviation) {
                            nValiedData++;
                        }
                    }
                }
            }
            nValidData = (short) nValiedData;
        }
        // The count is stored before the summary below, because the pass-rate lines read it back
        // through getNHeGeHouDuCnt.
        GangJinGJInfo.getInstance().setNHeGeHouDuCnt(nValidData);
        // This overwrites the titles set in the branches above for the HD and BX types. The BX
        // axis label stays hidden.
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_HD) {
            tv_GJinGjInfoGraTitle.setText(title + "厚度示意图");
            tv_GJinGjInfoGraYT.setText("保护层厚度︵mm︶");
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_BX) {
            tv_GJinGjInfoGraTitle.setText(title + "波形示意图");
            tv_GJinGjInfoGraYT.setVisibility(View.GONE);
        }
        tv_GJinGjInfoCstyle.setText(title);
        // The grid type shows paired X/Y figures and the X/Y list switch. All other types show
        // single values and hide the switch.
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_WG) {
            ll_GJinGjInfoNotWg.setVisibility(View.GONE);
            ll_GJinGjInfoWg.setVisibility(View.VISIBLE);
            rg_GJinGjInfoSJLB.setVisibility(View.VISIBLE);
            // The presenter's average gaps are read after initDrawData and initZViewDraw have run
            // at the top of this method.
            tv_GJinGjInfoJJXY.setText("" + mPresenter.mAvgGapX + "/" + mPresenter.mAvgGapY + " mm");
            tv_GJinGjInfoWGJSL.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
            tv_GJinGjInfoHDXY.setText((int) (GangJinGJInfo.getInstance().getNHouDuAvgX()) + "/" + (int) (GangJinGJInfo.getInstance().getNHouDuAvgY()) + " mm");
            // The pass rate is the passing count times 100 divided by the bar count, rounded. For
            // example, 7 of 9 gives 77.8, which is shown as 78%. A bar count of 0 shows 0%.
            if (GangJinGJInfo.getInstance().getNGangJingNumber() == 0) {
                tv_GJinGjInfoWHGL.setText("0%");
            } else {
                // The zero check above keeps the divisor from being 0.
                int hgl = Math.round(GangJinGJInfo.getInstance().getNHeGeHouDuCnt() * 100f / GangJinGJInfo.getInstance().getNGangJingNumber());
                tv_GJinGjInfoWHGL.setText(hgl + "%");
            }
            tv_GJinGjInfoZDHDXY.setText((int) (GangJinGJInfo.getInstance().getNXHouDuMax()) + "/" + (int) (GangJinGJInfo.getInstance().getNYHouDuMax()) + " mm");
            tv_GJinGjInfoZXHDXY.setText((int) (GangJinGJInfo.getInstance().getNXHouDuMin()) + "/" + (int) (GangJinGJInfo.getInstance().getNYHouDuMin()) + " mm");
        } else {
            // The non-grid types show the design, maximum, average and minimum thickness, each
            // cast to int and given an mm suffix.
            ll_GJinGjInfoNotWg.setVisibility(View.VISIBLE);
            ll_GJinGjInfoWg.setVisibility(View.GONE);
            rg_GJinGjInfoSJLB.setVisibility(View.GONE);
            tv_GJinGjInfoSJHD.setText((int) GangJinGJInfo.getInstance().getNXShejiHouDu() + " mm");
            tv_GJinGjInfoZDHD.setText((int) GangJinGJInfo.getInstance().getNXHouDuMax() + " mm");
            tv_GJinGjInfoAVHD.setText((int) GangJinGJInfo.getInstance().getNHouDuAvgX() + " mm");
            tv_GJinGjInfoZXHD.setText((int) GangJinGJInfo.getInstance().getNXHouDuMin() + " mm");
            if (nDataType == Const_TestPara.GJ_DATA_TYPE_JGJ) {
                tv_GJinGjInfoGJSL.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
                if (GangJinGJInfo.getInstance().getNGangJingNumber() == 0) {
                    tv_GJinGjInfoHGL.setText("0%");
                } else {
                    int hgl = Math.round(GangJinGJInfo.getInstance().getNHeGeHouDuCnt() * 100f / GangJinGJInfo.getInstance().getNGangJingNumber());
                    tv_GJinGjInfoHGL.setText(hgl + "%");
                }
            } else {
                tv_GJinGjInfoGJSL.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
                if (GangJinGJInfo.getInstance().getNGangJingNumber() == 0) {
                    tv_GJinGjInfoHGL.setText("0%");
                } else {
                    int hgl = Math.round(GangJinGJInfo.getInstance().getNHeGeHouDuCnt() * 100f / GangJinGJInfo.getInstance().getNGangJingNumber());
                    tv_GJinGjInfoHGL.setText(hgl + "%");
                }
            }
        }
    }

    /**
     * Fills the component fields, then the test-parameter fields, then the list set-up. Both of
     * the later steps read the data type from the record.
     */
    private void initView() {
        initGJInfoView();
        initTestParaView();
        initDataList();
    }

    /**
     * Clears any header added before, then picks the row layout and adds the header for the data
     * type. BX reuses the HD layouts. Any other type keeps the HD row layout and gets no header.
     */
    private void initDataList() {
        ll_gjinfo_title.removeAllViews();
        byte nDataType = GangJinGJInfo.getInstance().getNDataType();
        int resId = R.layout.adt_act_gjgoujianinfo_hd;
        if (nDataType == Const_TestPara.GJ_DATA_TYPE_HD) {
            resId = R.layout.adt_act_gjgoujianinfo_hd;
            ll_gjinfo_title.addView(View.inflate(this, R.layout.adt_act_gjgoujianinfo_hd_title, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_WG) {
            resId = R.layout.adt_act_gjgoujianinfo_wg;
            ll_gjinfo_title.addView(View.inflate(this, R.layout.adt_act_gjgoujianinfo_wg_title, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_BX) {
            resId = R.layout.adt_act_gjgoujianinfo_hd;
            ll_gjinfo_title.addView(View.inflate(this, R.layout.adt_act_gjgoujianinfo_hd_title, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (nDataType == Const_TestPara.GJ_DATA_TYPE_JGJ) {
            resId = R.layout.adt_act_gjgoujianinfo_jgj;
            ll_gjinfo_title.addView(View.inflate(this, R.layout.adt_act_gjgoujianinfo_jgj_title, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // resId takes effect only when the adapter is first created. A later call reuses the
        // existing adapter with its original row layout.
        if (mGouJianInfo == null) {
            mGouJianInfo = new Adt_Act_GJGouJianInfo(this, resId);
        }
        rb_GJinGjInfoDataShow.setLayoutManager(new LinearLayoutManager(this));
        rb_GJinGjInfoDataShow.setAdapter(mGouJianInfo);
    }

    /**
     * Copies the record's text and numeric fields into the form. The spinner is filled from
     * Const_TestPara.GJ_TYPE, so a spinner position and a component type byte are the same index.
     */
    private void initGJInfoView() {
        // 适配器
        ArrayAdapter arr_adapter = new ArrayAdapter<>(this, R.layout.item_gjinfomore_spinner, Const_TestPara.GJ_TYPE);
        // 设置样式
        arr_adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist);
        // 加载适配器
        sp_infoMoreGJName.setAdapter(arr_adapter);

        et_GJinGjInfoGJNum.setText(GangJinGJInfo.getInstance().getStrGjNo());
        tv_GJinGjBack.setText(GangJinGJInfo.getInstance().getStrGjNo() + "");
        et_GJinGjInfoWTNum.setText(GangJinGJInfo.getInstance().getStrWTNo());
        et_infoMoreProName.setText(GangJinGJInfo.getInstance().getProName());
        et_infoMoreGJName.setText(GangJinGJInfo.getInstance().getStrGjName());
        byte nGjType = GangJinGJInfo.getInstance().getNGJType();
        // The stored type byte is used directly as the spinner position. It must lie within
        // GJ_TYPE, or the selection cannot land on a valid row.
        sp_infoMoreGJName.setSelection(GangJinGJInfo.getInstance().getNGJType(), true);
        tv_infoMoreGJNum.setText(GangJinGJInfo.getInstance().getNGangJingNumber() + "");
        // Keeps only the part before the first space and turns slashes into dashes, so a stored
        // Y/M/D h:m:s value shows as Y-M-D. save() later adds the old time part back.
        String date = GangJinGJInfo.getInstance().getStrTestTime();
        if (date.contains(" ")) {
            date = date.split(" ")[0];
        }
        date = date.replace("/", "-");
        tv_infoMoreCheckDate.setText(date);
        //获取上偏差正负
        byte nPosDeviation = GangJinGJInfo.getInstance().getNDeviationP();
        // Uses the same 0-to-10 validity rule as initData, so the form shows the same tolerances
        // that the count was computed with.
        if (nPosDeviation < 0 || nPosDeviation > 10) {
            et_infoMoreAllowZ.setText(Utils_Data.getGangJinNPData(true, nGjType) + "");
        } else {
            et_infoMoreAllowZ.setText(nPosDeviation + "");
        }
        et_infoMoreLc.setText(GangJinGJInfo.getInstance().getNFloor() + "");
        byte nNegDeviation = GangJinGJInfo.getInstance().getNDeviationN();
        if (nNegDeviation < 0 || nNegDeviation > 10) {
            et_infoMoreAllowF.setText(Utils_Data.getGangJinNPData(false, nGjType) + "");
        } else {
            et_infoMoreAllowF.setText(nNegDeviation + "");
        }
        et_infoMoreLh.setText(GangJinGJInfo.getInstance().getNBildingNo() + "");
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        // The fixed label prefixes matter, because save() strips exactly these prefixes before it
        // parses the numbers.
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
        tv_infoMoreDevNo.setText(GangJinGJInfo.getInstance().getStrDevNo());
    }

    /**
     * Fills the design thickness and the four diameter and spacing fields. Only their labels
     * change with the data type.
     */
    private void initTestParaView() {
        getResources().getStringArray(R.array.gjGouJianPerStyle);
        // Cached in the style field. Only this method reads it.
        style = GangJinGJInfo.getInstance().getNDataType();
        et_GJinGjInfoSJHD.setText(GangJinGJInfo.getInstance().getNXShejiHouDu() + "");
        // The design thickness field is given the bounds 0 and 210. The diameter and spacing
        // fields below are given 0 and 100.
        et_GJinGjInfoSJHD.setMaxAndMin(0, 210);
        byte nZhiJing1 = GangJinGJInfo.getInstance().getNZhiJing1();
        byte nZhiJing2 = GangJinGJInfo.getInstance().getNZhiJing2();
        short nXShejiGap = GangJinGJInfo.getInstance().getNXShejiGap();
        short nYShejiGap = GangJinGJInfo.getInstance().getNYShejiGap();
        // HD, JGJ and BX use main-bar and stirrup labels. Each type hides the function row and the
        // check-mode row.
        if (style == Const_TestPara.GJ_DATA_TYPE_HD || style == Const_TestPara.GJ_DATA_TYPE_JGJ || style == Const_TestPara.GJ_DATA_TYPE_BX) {
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);

            tv_GJinGjInfoPerZJZJ.setText("主筋直径：");
            et_GJinGjInfoZJZJ.setText(nZhiJing1 + "");
            et_GJinGjInfoZJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerSJJJ.setText("主筋间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(nXShejiGap + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0, 100);

            tv_GJinGjInfoPerGJZJ.setText("箍筋直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(nZhiJing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerGJJJ.setText("箍筋间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(nYShejiGap + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0, 100);
        } else if (style == Const_TestPara.GJ_DATA_TYPE_WG) {
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);
            tv_GJinGjInfoPerZJZJ.setText("横向直径：");
            et_GJinGjInfoZJZJ.setText(nZhiJing1 + "");
            et_GJinGjInfoZJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerSJJJ.setText("横向间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(nXShejiGap + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0, 100);

            tv_GJinGjInfoPerGJZJ.setText("纵向直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(nZhiJing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0, 100);
            tv_GJinGjInfoPerGJJJ.setText("纵向间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(nYShejiGap + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0, 100);
        }

    }

    /**
     * Loads the drawable, sizes it to 50 by 50 pixels, and places it at the left of the given
     * radio button, replacing any drawables there.
     */
    private void resetRadioButtonImage(int imageId, RadioButton radioButton) {
        Drawable drawable = getResources().getDrawable(imageId);
        drawable.setBounds(0, 0, 50, 50);
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 刷新列表数据
     */
    public void refreshInfoList(ArrayList<short[]> xData, ArrayList<short[]> yData, int nStyle) {
        // mGouJianInfo is created in initDataList during onCreate, so a call before onCreate has
        // run would find it null.
        mGouJianInfo.setData(xData, yData, nStyle);
    }

    /**
     * 设置图形显示的点和类型
     */
    public void initZViewDraw(ArrayList<short[]> xList, ArrayList<short[]> yList, ArrayList<short[]> bxAllList, int nStyle) {
        // Hands the X and Y point lists and the full waveform list to the graph view together with
        // the style, which selects how they are drawn.
        zView_GJinGjInfoShow.setPointsAndDrawType(xList, yList, bxAllList, nStyle);
        // Registers this activity as the graph's item listener. onItemClick below is empty, so
        // taps on graph items change nothing on this screen.
        zView_GJinGjInfoShow.SetOnItemClickListener(this);
    }

    /**
     * Left empty on purpose, so the graph can take this activity as its listener without any
     * action on tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Each tap flips the component-info section between shown and hidden. The arrow text and the
     * flag follow the section, and the flag starts false, so the first tap shows it.
     */
    private void showGJMore() {
        if (mbShowGJMore) {
            tv_GJinGjInfoGJIMore.setText("∨");
            ll_gigoujian_more.setVisibility(View.GONE);
            mbShowGJMore = false;
        } else {
            tv_GJinGjInfoGJIMore.setText("∧");
            ll_gigoujian_more.setVisibility(View.VISIBLE);
            mbShowGJMore = true;
        }
    }

    /**
     * Works the same way as showGJMore, but for the test-parameter section. It also starts hidden.
     */
    private void showTestPara() {
        if (mbShowTestPara) {
            tv_GJinGjInfoJCCMore.setText("∨");
            ll_gigoujianper_more.setVisibility(View.GONE);
            mbShowTestPara = false;
        } else {
            tv_GJinGjInfoJCCMore.setText("∧");
            ll_gigoujianper_more.setVisibility(View.VISIBLE);
            mbShowTestPara = true;
        }
    }

    /**
     * The flag starts true, so the first tap hides both the data list and the diagram, and the
     * next tap shows them again.
     */
    private void showTestData() {
        if (mbShowTestData) {
            tv_GJinGjTestData.setText("∨");
            ll_gjingjtestinfo_more.setVisibility(View.GONE);
            rl_GJShiYiTu.setVisibility(View.GONE);
            mbShowTestData = false;
        } else {
            tv_GJinGjTestData.setText("∧");
            ll_gjingjtestinfo_more.setVisibility(View.VISIBLE);
            rl_GJShiYiTu.setVisibility(View.VISIBLE);
            mbShowTestData = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address and coordinates are read from the record again each time the screen comes
        // back to the front, so any change made to the record while it was away shows up here.
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
        // Recomputes the pass count and summary from the record every time, not only once at
        // creation.
        initData();
        // Only a dialog that is still showing is refreshed, for example one left open while the
        // screen was in the background.
        if (mDlg_UploadPrgress != null && mDlg_UploadPrgress.isShowing()) {
            mDlg_UploadPrgress.refreshData();
        }
    }

    private void initListener() {
        // Lets the graph take drag gestures that would otherwise scroll the page.
        zView_GJinGjInfoShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    // On each move event, the scroll view is told not to intercept, so horizontal
                    // or vertical drags stay with the graph.
                    nsv_GJinGjInfo.requestDisallowInterceptTouchEvent(true);
                }

                // Returns false, so the graph still receives and handles the event itself.
                return false;
            }
        });
        // The X button asks the presenter for the X list and the Y button for the Y list. This
        // group is visible only for the grid type.
        rg_GJinGjInfoSJLB.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_GJinGjInfoSJLBX:
                        mPresenter.changeXOrYList(true);
                        break;
                    case R.id.rb_GJinGjInfoSJLBY:
                        mPresenter.changeXOrYList(false);
                        break;
                }
            }
        });

        sp_infoMoreGJName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The type shown when the listener is set: the record's own, from initGJInfoView.
            private int shownType = sp_infoMoreGJName.getSelectedItemPosition();

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner may still report the record's own type after the screen opens (with
                // an accessibility service on, for one); that keeps the record's tolerances.
                if (position == shownType) {
                    return;
                }
                shownType = position;
                // Picking another component type overwrites both tolerance fields with that type's
                // defaults, discarding values typed before.
                et_infoMoreAllowZ.setText(Utils_Data.getGangJinNPData(true, position) + "");
                et_infoMoreAllowF.setText(Utils_Data.getGangJinNPData(false, position) + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clamps the positive tolerance to 0 to 10 as the user types. An empty or non-numeric text
        // is left as it is.
        et_infoMoreAllowZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field rather than from s. Both hold the same content
                // at this point.
                String value = et_infoMoreAllowZ.getText().toString();
                if (value == null || value.equals("")) {
                    return;
                }
                if (Utils_Data.isNumeric(value)) {
                    int nValue = Integer.parseInt(value);
                    if (nValue > 10) {
                        // Setting the text here fires this watcher again with "10". That call is
                        // in range and changes nothing, so there is no loop.
                        et_infoMoreAllowZ.setText("10");
                    } else if (nValue < 0) {
                        et_infoMoreAllowZ.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Applies the same 0-to-10 clamp to the negative tolerance, with the same single re-entry
        // when it resets the text.
        et_infoMoreAllowF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = et_infoMoreAllowF.getText().toString();
                if (value == null || value.equals("")) {
                    return;
                }
                if (Utils_Data.isNumeric(value)) {
                    int nValue = Integer.parseInt(value);
                    if (nValue > 10) {
                        et_infoMoreAllowF.setText("10");
                    } else if (nValue < 0) {
                        et_infoMoreAllowF.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Finishes the screen without saving. Any edits stay only in the form fields.
     */
    private void back() {
        finish();
    }

    /**
     * Asks for confirmation first. Cancelling just closes the dialog.
     */
    private void delete() {
        new Dlg_Alert(this, "确定要删除此构件？", true, new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Deletes the record from the database before closing the dialog and the
                    // screen.
                    DaoUtils.getSingleTon().deleteGJGouJian(GangJinGJInfo.getInstance());
                    dialog.dismiss();
                    back();
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    private void save() {
        byte nDataType = GangJinGJInfo.getInstance().getNDataType();
        final String gjnum = et_GJinGjInfoGJNum.getText().toString();//构件编号
        // The component number must not be empty. That is the only check on this field.
        if (gjnum == null || gjnum.equals("")) {
            showToast("构件编号不能为空");
            return;
        }
        String strHouDu;
        strHouDu = et_GJinGjInfoSJHD.getText().toString();//设计厚度
        // Rejects the exact texts "0" and "".
        if (strHouDu.equals("0") || strHouDu.equals("")) {
            showToast("设计厚度不能为0或空");
            return;
        }
        String strZJ = et_GJinGjInfoZJZJ.getText().toString();//主筋直径
        if (strZJ.equals("0")) {
            showToast("主筋直径不能为0或空");
            return;
        }

        String strTime;
        String strdate;
        String weiTuoNum = et_GJinGjInfoWTNum.getText().toString();
        String name = et_infoMoreProName.getText().toString();//工程名称
        String selectName = et_infoMoreGJName.getText().toString();//构件名称
        GangJinGJInfo.getInstance().setStrGjNo(gjnum);
        GangJinGJInfo.getInstance().setStrWTNo(weiTuoNum);
        GangJinGJInfo.getInstance().setProName(name);
        GangJinGJInfo.getInstance().setStrGjName(selectName);
        GangJinGJInfo.getInstance().setNGJType((byte) sp_infoMoreGJName.getSelectedItemPosition());
        // Keeps the time of day from the stored test time, or uses 00:00:00 if it has none, and
        // joins it to the date shown in the form. For example, a form date of Y-M-D with a stored
        // time of h:m:s becomes "Y-M-D h:m:s".
        strTime = GangJinGJInfo.getInstance().getStrTestTime();
        if (strTime.contains(" ")) {
            strTime = strTime.split(" ")[1];
        } else {
            strTime = "00:00:00";
        }
        strdate = tv_infoMoreCheckDate.getText().toString();//检测日期
        strdate = strdate + " " + strTime;
        GangJinGJInfo.getInstance().setStrTestTime(strdate);
        String strAllowZ = et_infoMoreAllowZ.getText().toString();
        byte nPosDeviation;//正公差
        // An empty tolerance falls back to the default for the type currently selected in the
        // spinner, not the type saved before.
        if (strAllowZ == null || strAllowZ.equals("")) {
            nPosDeviation = Utils_Data.getGangJinNPData(true, sp_infoMoreGJName.getSelectedItemPosition());
        } else {
            // The watcher keeps typed values within 0 to 10, so the byte cast does not wrap for
            // them.
            nPosDeviation = (byte) Integer.parseInt(strAllowZ);
        }
        GangJinGJInfo.getInstance().setNDeviationP(nPosDeviation);
        String strLc = et_infoMoreLc.getText().toString();
        byte nLc;
        if (strLc == null || strLc.equals("")) {
            nLc = 0;
        } else {
            // The floor and building numbers are cast to byte, so values above 127 wrap. For
            // example, 200 becomes -56, and an empty field stores 0.
            nLc = (byte) Integer.parseInt(strLc);
        }
        //楼层
        GangJinGJInfo.getInstance().setNFloor(nLc);
        String strAllowF = et_infoMoreAllowF.getText().toString();
        byte nNegDeviation;
        if (strAllowF == null || strAllowF.equals("")) {
            nNegDeviation = Utils_Data.getGangJinNPData(false, sp_infoMoreGJName.getSelectedItemPosition());
        } else {
            nNegDeviation = (byte) Integer.parseInt(strAllowF);
        }
        //负公差
        GangJinGJInfo.getInstance().setNDeviationN(nNegDeviation);

        String strLh = et_infoMoreLh.getText().toString();
        byte nLh;
        if (strLh == null || strLh.equals("")) {
            nLh = 0;
        } else {
            nLh = (byte) Integer.parseInt(strLh);
        }
        //楼号
        GangJinGJInfo.getInstance().setNBildingNo(nLh);
        GangJinGJInfo.getInstance().setStrAddr(tv_infoMoreLocation.getText().toString());
        // Removes the label prefix added when the text was set, then parses the rest as a double.
        // A text without a number after the prefix makes the parse throw.
        String jingdu = tv_infoMoreLocationJ.getText().toString();
        jingdu = jingdu.replace("经度：", "");
        //经度
        GangJinGJInfo.getInstance().setDJingDu(Double.parseDouble(jingdu));
        String weidu = tv_infoMoreLocationW.getText().toString();
        weidu = weidu.replace("纬度：", "");
        //纬度
        GangJinGJInfo.getInstance().setDWeiDu(Double.parseDouble(weidu));
        GangJinGJInfo.getInstance().setStrDevNo(tv_infoMoreDevNo.getText().toString());
        //设计厚度
        GangJinGJInfo.getInstance().setNXShejiHouDu((short) Integer.parseInt(strHouDu));
        //主筋直径
        String zhengJinZhiJing = et_GJinGjInfoZJZJ.getText().trim();
        //箍筋直径
        String guJinZhiJing = hdEt_GJinGjInfoPerGJZJ.getText().trim();
        //主筋间距
        String zhuJinJianJu = hdEt_GJinGjInfoPerSJJJ.getText().trim();
        //箍筋间距
        String guJinJianJu = hdEt_GJinGjInfoPerGJJJ.getText().trim();
        if (zhengJinZhiJing == null || zhengJinZhiJing.equals("")) {
            showToast("主筋直径不能为空");
            return;
        }
        // Parsing here catches values such as "00", which pass the earlier text check but are
        // still zero.
        int num = Integer.parseInt(zhengJinZhiJing);
        if (num == 0) {
            showToast("主筋直径不能为0");
            return;
        }
        // The diameters are cast to byte and the spacings to short. The field bounds of 0 to 100
        // keep the diameters below the byte limit of 127.
        GangJinGJInfo.getInstance().setNZhiJing1((byte) Integer.parseInt(zhengJinZhiJing));
        GangJinGJInfo.getInstance().setNZhiJing2((byte) Integer.parseInt(guJinZhiJing));
        GangJinGJInfo.getInstance().setNXShejiGap((short) Integer.parseInt(zhuJinJianJu));
        GangJinGJInfo.getInstance().setNYShejiGap((short) Integer.parseInt(guJinJianJu));

        // Only when the application flag allows it are the raw test bytes replaced with the
        // presenter's current list data. Otherwise the stored bytes are kept.
        if (Base_Application.getInstance().isCanGJChangData) {
            GangJinGJInfo.getInstance().setBTestData(mPresenter.getTestListData());
        }
        // Persists the updated record, then closes the screen. The next screen to show the record
        // sees these values through the shared instance.
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        showToast("保存成功");
        back();
    }

    /**
     * Opens the upload dialog for this single record, unless one is already showing.
     */
    private void upLoad() {
        if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing()) {
            List<GangJinGJInfo> list = new ArrayList<>();
            // Marks the record as selected before handing it over as a one-item list.
            GangJinGJInfo.getInstance().setBSelect(true);
            list.add(GangJinGJInfo.getInstance());
            mDlg_UploadPrgress = new Dlg_GJUpLoadPrgress(this, list, 1);
            mDlg_UploadPrgress.setOnCloseListener(new Dlg_GJUpLoadPrgress.OnCloseHTUploadDlgListener() {
                @Override
                public void onClick(boolean confirm) {
                    if (confirm) {
                        showToast("上传成功");
                    }
                }
            });
            // The dialog cannot be dismissed by touching outside it, so the upload can end only
            // through the dialog's own controls. Its close listener shows the success message only
            // when confirm is true.
            mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
            mDlg_UploadPrgress.show();
        }
    }

    /**
     * Routes every bound button and text view to its action. Both the date icon and the date text
     * open the same picker.
     */
    @OnClick({R.id.iv_infoMoreCheckDate, R.id.tv_infoMoreCheckDate, R.id.iv_infoMoreLocation, R.id.tv_GJinGjInfoJCCMore, R.id.tv_GJinGjInfoGJIMore, R.id.tv_GJinGjTestData, R.id.ll_GJinGjBack, R.id.tv_GJinGjInfoUpLoad, R.id.tv_GJinGjInfoSave, R.id.tv_GJinGjInfodel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_GJinGjInfoSave:
                save();
                break;
            case R.id.tv_GJinGjInfoUpLoad:
                upLoad();
                break;
            case R.id.tv_GJinGjInfodel:
                delete();
                break;
            case R.id.ll_GJinGjBack:
                back();
                break;
            case R.id.tv_GJinGjTestData:
                showTestData();
                break;
            case R.id.tv_GJinGjInfoGJIMore:
                showGJMore();
                break;
            case R.id.iv_infoMoreCheckDate:
            case R.id.tv_infoMoreCheckDate:
                showDataPicker();
                break;
            case R.id.tv_GJinGjInfoJCCMore:
                showTestPara();
                break;
            case R.id.iv_infoMoreLocation: {
                // Opens the location screen with the extra "type" set to 200. onResume then shows
                // the record's address and coordinates again when this screen returns.
                Intent intent = new Intent(this, Act_DingWei.class);
                intent.putExtra("type", 200);
                startActivity(intent);
                break;
            }
        }
    }

    // 更改日期
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String y = "", m = "", d = "";
            String date = "";
            // The values are read back from the picker view rather than from the callback
            // parameters. The month is zero-based, so 1 is added.
            y = String.valueOf(view.getYear());
            m = String.valueOf(view.getMonth() + 1);
            d = String.valueOf(view.getDayOfMonth());
            // Pads one-digit months and days with a leading zero, so month 3 and day 5 give
            // Y-03-05, while month 11 and day 20 give Y-11-20.
            if (Integer.parseInt(m) / 10 == 0) {
                if (Integer.parseInt(d) / 10 == 0) {
                    date = y + "-" + 0 + m + "-" + 0 + d;
                } else {
                    date = y + "-" + 0 + m + "-" + d;
                }
            } else {
                if (Integer.parseInt(d) / 10 == 0) {
                    date = y + "-" + m + "-" + 0 + d;
                } else {
                    date = y + "-" + m + "-" + d;
                }
            }
            tv_infoMoreCheckDate.setText(date);
        }
    };

    /**
     * 设置日期
     */
    public void showDataPicker() {
        // Always opens on today's date, not on the date already shown in the field. The formatted
        // string is split on "-" and read as year, month and day in that order.
        String currentDate = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] arr = currentDate.split("-");
        int year = Integer.valueOf(arr[0]);
        int month = Integer.valueOf(arr[1]);
        int day = Integer.valueOf(arr[2]);
        // 1 is taken off the month because DatePickerDialog counts months from 0.
        DatePickerDialog dateTimePickerDialog = new DatePickerDialog(this, mDateSetListener, year, month - 1, day);
        // The back button cannot dismiss the dialog, so it closes only through its own buttons.
        dateTimePickerDialog.setCancelable(false);
        dateTimePickerDialog.show();
    }
}
