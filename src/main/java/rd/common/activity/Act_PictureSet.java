/*
 * Builds a photo settings screen whose switches change by tapping their rows, keeps each item's
 * state in a boolean field, and writes five of those flags through Util_Sp when the user leaves.
 * onCreate fills the title bar, loads the flags, wires the rows of the GJ section, then paints
 * switches and label colours from the flags. A tap flips a flag, recolours its label and
 * reconciles the master flag with the item flags. The title bar's back controls and the hardware
 * back key both save before finishing.
 */
package rd.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.presenter.Per_Act_Picture_Set;
import rd.common.utils.Util_Sp;

public class Act_PictureSet extends Base_Activity<Act_PictureSet, Per_Act_Picture_Set> implements View.OnClickListener {
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.ll_ShuiYin)
    LinearLayout ll_ShuiYin;
    @BindView(R.id.tv_ShuiYin)
    TextView tv_ShuiYin;
    @BindView(R.id.sw_ShuiYin)
    Switch m_sw_ShuiYin;          //水印

    @BindView(R.id.ll_ShuiYin_Set_HT)
    LinearLayout m_ll_ShuiYin_Set_HT;       //委托单水印设置
    /**
     * These row, label and switch fields are not bound by annotation; initGJView, initLBView or
     * initHTView looks them up inside one section layout. The sections share fields such as
     * ll_GJNum and m_sw_Date, so whichever init method ran last decides which section's views they
     * point at.
     */
    LinearLayout ll_WeiTuoNumber;
    TextView tv_WeiTuoNumber;
    Switch m_sw_WeiTuoNumber;
    LinearLayout ll_ProJName;
    TextView tv_ProJName;
    Switch m_sw_ProJName;
    LinearLayout ll_GJNum;
    TextView tv_GJNum;
    Switch m_sw_GJNum;
    LinearLayout ll_TuiDingQD;
    TextView tv_TuiDingQD;
    Switch m_sw_TuiDingQD;
    LinearLayout ll_Adress;
    TextView tv_Adress;
    Switch m_sw_Adress;
    LinearLayout ll_JingWeiDu;
    TextView tv_JingWeiDu;
    Switch m_sw_JingWeiDu;
    LinearLayout ll_Date;
    TextView tv_Date;
    Switch m_sw_Date;

    @BindView(R.id.ll_ShuiYin_Set_GJ)
    LinearLayout m_ll_ShuiYin_Set_GJ;       //勾检记录单水印设置

    @BindView(R.id.ll_ShuiYin_Set_LB)
    LinearLayout m_ll_ShuiYin_Set_LB;       //列表水印设置
    LinearLayout ll_ZhouXianNum;
    TextView tv_ZhouXianNum;
    Switch m_sw_ZhouXianNum;

    /**
     * Per-item on/off flags mirroring the switches. onClick and changeShuiYinView change them, and
     * setGJView pushes them to the views. Only mbShuiYin, mbGJNum, mbAdress, mbJingWeiDu and
     * mbDate are loaded and saved.
     */
    private boolean mbShuiYin = false;
    private boolean mbWeiTuoNumber = false;
    private boolean mbProJName = false;
    private boolean mbGJNum = false;
    private boolean mbZhouXianNum = false;
    private boolean mbTuiDingQD = false;
    private boolean mbAdress = false;
    private boolean mbJingWeiDu = false;
    private boolean mbDate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_picture_set;
    }

    @Override
    protected Per_Act_Picture_Set createPresenter() {
        return new Per_Act_Picture_Set();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData sets the flags that initView and setGJView read. initView
        // runs initGJView, which assigns m_sw_GJNum, tv_GJNum and the other row fields that
        // setGJView dereferences.
        super.onCreate(savedInstanceState);
        initTitle();
        initData();
        initView();
        setGJView();
    }

    private void initData() {
        // Each key is the same one save writes, so a stored value round-trips; every read passes
        // true as the second argument.
        mbShuiYin = Util_Sp.getSpBoolean("GJShuiYin", true);
        mbGJNum = Util_Sp.getSpBoolean("GJGouJianNum", true);
        mbAdress = Util_Sp.getSpBoolean("GJAdress", true);
        mbJingWeiDu = Util_Sp.getSpBoolean("GJJingWeiDu", true);
        mbDate = Util_Sp.getSpBoolean("GJDate", true);
    }

    private void initView() {
        //水印
        ll_ShuiYin.setOnClickListener(this);
        // Only the master switch is set here; setGJView sets it again along with the item
        // switches.
        m_sw_ShuiYin.setChecked(mbShuiYin);
        initGJView();
    }

    /**
     * Shows the list section and points the shared fields at its ProJName, GJNum, ZhouXianNum,
     * Adress, JingWeiDu and Date rows. This activity is registered as the click listener on each
     * row rather than on the switch, so onClick handles the tap by row id.
     */
    private void initLBView() {
        m_ll_ShuiYin_Set_LB.setVisibility(View.VISIBLE);
        ll_ProJName = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_ProJName);
        ll_ProJName.setOnClickListener(this);
        tv_ProJName = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_ProJName);
        m_sw_ProJName = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_ProJName);
        ll_GJNum = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_GJNum);
        ll_ZhouXianNum = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_ZhouXianNum);
        ll_ZhouXianNum.setOnClickListener(this);
        tv_ZhouXianNum = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_ZhouXianNum);
        m_sw_ZhouXianNum = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_ZhouXianNum);
        ll_Adress = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_Adress);
        m_sw_Adress = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_Adress);
        ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_JingWeiDu);
        ll_Date = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_Date);
        m_sw_Date = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_Date);
    }

    /**
     * Shows the GJ section and points the GJNum, Adress, JingWeiDu and Date fields at its rows.
     * These four are exactly the items that setGJView paints and isAllClose checks.
     */
    private void initGJView() {
        m_ll_ShuiYin_Set_GJ.setVisibility(View.VISIBLE);
        ll_GJNum = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = (TextView) m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_GJNum);
        ll_Adress = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = (TextView) m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_Adress);
        m_sw_Adress = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_Adress);
        ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = (TextView) m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_JingWeiDu);
        ll_Date = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = (TextView) m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_Date);
        m_sw_Date = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_Date);
    }

    /**
     * Follows the same pattern for the HT section with seven rows, adding WeiTuoNumber and
     * TuiDingQD. It overwrites any shared fields set by another init method.
     */
    private void initHTView() {
        //委托单水印设置
        m_ll_ShuiYin_Set_HT.setVisibility(View.VISIBLE);
        ll_WeiTuoNumber = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_WeiTuoNumber);
        ll_WeiTuoNumber.setOnClickListener(this);
        tv_WeiTuoNumber = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_WeiTuoNumber);
        m_sw_WeiTuoNumber = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_WeiTuoNumber);
        ll_ProJName = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_ProJName);
        ll_ProJName.setOnClickListener(this);
        tv_ProJName = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_ProJName);
        m_sw_ProJName = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_ProJName);
        ll_GJNum = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_GJNum);
        ll_TuiDingQD = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_TuiDingQD);
        ll_TuiDingQD.setOnClickListener(this);
        tv_TuiDingQD = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_TuiDingQD);
        m_sw_TuiDingQD = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_TuiDingQD);
        ll_Adress = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_Adress);
        m_sw_Adress = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_Adress);
        ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_JingWeiDu);
        ll_Date = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_Date);
        m_sw_Date = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_Date);
    }

    /**
     * Re-syncs the master switch and the four GJ items from their flags. Each label gets
     * color_333333 when its flag is true and color_999999 when false; for example, mbDate false
     * greys tv_Date. onClick derives each new flag from the switch's current state and then calls
     * this, so for these items the switches change only here.
     */
    private void setGJView() {
        //水印
        m_sw_ShuiYin.setChecked(mbShuiYin);
        //勾检编号
        m_sw_GJNum.setChecked(mbGJNum);
        tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
        //地址
        m_sw_Adress.setChecked(mbAdress);
        tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
        //经纬度
        m_sw_JingWeiDu.setChecked(mbJingWeiDu);
        tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
        //时间
        m_sw_Date.setChecked(mbDate);
        tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
    }

    private void initTitle() {
        m_zview_Act_Title.setTitle("照片设置");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("返回");
        m_zview_Act_Title.setFunctionVisible(false, 0, "设置", 0.0f, 0.0f);
        // The back button and the back text both route to back, so leaving through the title bar
        // saves just as the hardware back key does.
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Writes only the five flags that initData reads; the WeiTuoNumber, ProJName, ZhouXianNum and
     * TuiDingQD flags live in memory only.
     */
    private void save() {
        Util_Sp.putBooleanToSp("GJShuiYin", mbShuiYin);
        Util_Sp.putBooleanToSp("GJGouJianNum", mbGJNum);
        Util_Sp.putBooleanToSp("GJAdress", mbAdress);
        Util_Sp.putBooleanToSp("GJJingWeiDu", mbJingWeiDu);
        Util_Sp.putBooleanToSp("GJDate", mbDate);
    }

    public void back() {
        // Saving comes first so the flags are stored before the screen closes.
        save();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down event, so holding the key does not
        // call back repeatedly. Returning true keeps the base class from also handling the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Rows, not switches, carry the listener, so each case takes the new value as the negation
        // of the switch's current checked state.
        switch (v.getId()){
            case R.id.ll_ShuiYin:       //水印
                // The master row sets all eight item flags to the new master value. If the switch
                // is checked, a tap makes every flag false, and setGJView then updates the master
                // and the four GJ switches.
                mbShuiYin = !m_sw_ShuiYin.isChecked();
                mbWeiTuoNumber = mbShuiYin;
                mbProJName = mbShuiYin;
                mbGJNum = mbShuiYin;
                mbZhouXianNum = mbShuiYin;
                mbTuiDingQD = mbShuiYin;
                mbAdress = mbShuiYin;
                mbJingWeiDu = mbShuiYin;
                mbDate = mbShuiYin;
                setGJView();
                break;
            case R.id.ll_WeiTuoNumber:      //委托单编号
                // Each item case follows one pattern: negate the switch, recolour the label here,
                // then let changeShuiYinView reconcile the master flag and repaint.
                mbWeiTuoNumber = !m_sw_WeiTuoNumber.isChecked();
                tv_WeiTuoNumber.setTextColor(mbWeiTuoNumber ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbWeiTuoNumber);
                break;
            case R.id.ll_ProJName:      //工程名。
                mbProJName = !m_sw_ProJName.isChecked();
                tv_ProJName.setTextColor(mbProJName ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbProJName);
                break;
            case R.id.ll_GJNum:         //勾检编号
                mbGJNum = !m_sw_GJNum.isChecked();
                tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbGJNum);
                break;
            case R.id.ll_ZhouXianNum:      //轴线
                mbZhouXianNum = !m_sw_ZhouXianNum.isChecked();
                tv_ZhouXianNum.setTextColor(mbZhouXianNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbZhouXianNum);
                break;
            case R.id.ll_TuiDingQD:      //推钉区域
                mbTuiDingQD = !m_sw_TuiDingQD.isChecked();
                tv_TuiDingQD.setTextColor(mbTuiDingQD ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbTuiDingQD);
                break;
            case R.id.ll_Adress:      //地址
                mbAdress = !m_sw_Adress.isChecked();
                tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbAdress);
                break;
            case R.id.ll_JingWeiDu:      //经纬度
                mbJingWeiDu = !m_sw_JingWeiDu.isChecked();
                tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbJingWeiDu);
                break;
            case R.id.ll_Date:      //时间
                mbDate = !m_sw_Date.isChecked();
                tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbDate);
                break;

        }

    }

    /**
     * Turning any item on forces the master on; after that, if all four GJ items are off, the
     * master goes off. For example, with only mbDate true, tapping Date sets it false, isAllClose
     * returns true and mbShuiYin becomes false. Tapping Adress on instead leaves mbShuiYin true.
     */
    private void changeShuiYinView(boolean bIsOpen){
        if(bIsOpen)
            mbShuiYin = true;
        if(isAllClose())
            mbShuiYin = false;
        setGJView();
    }

    /**
     * Only mbGJNum, mbAdress, mbJingWeiDu and mbDate count here; the other item flags never affect
     * the result.
     */
    private boolean isAllClose(){
        if(!mbGJNum && !mbAdress && !mbJingWeiDu && !mbDate)
            return true;
        else
            return false;
    }
}
