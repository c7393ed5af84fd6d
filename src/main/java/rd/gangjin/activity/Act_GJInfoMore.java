/*
 * Shows a screen for reviewing and editing the fields of one component record, which is held in
 * the shared GangJinGJInfo instance, and writes them back. onCreate fills every widget from that
 * instance, then attaches watchers. These watchers cap the remark at 100 characters and clamp the
 * two allowance fields to 0–10, and a change of component type resets both allowances to that
 * type's defaults. The date field opens a date picker, and the location button opens Act_DingWei;
 * onResume re-reads the address and coordinates whenever the screen returns. The save button
 * validates and copies every widget back into the instance, stores it through DaoUtils and closes
 * the screen, while the back controls close it without saving.
 */
package rd.gangjin.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.activity.Act_DingWei;
import rd.common.base.Base_Activity;
import rd.common.db.DaoUtils;
import rd.common.utils.Util_DateFormat;
import rd.common.utils.Utils_Data;
import rd.gangjin.R;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.constant.Const_TestPara;
import rd.gangjin.presenter.Per_Act_GJGouJianInfoMore;

/**
 * Act 构件信息完善
 * */
public class Act_GJInfoMore extends Base_Activity<Act_GJInfoMore,Per_Act_GJGouJianInfoMore> {

    /**
     * Each bound field is filled by the companion binder and reset to null by its unbinder. None
     * of them may be touched after unbinding.
     */
    @BindView(R.id.zview_GJMoreTitle1)
    ZView_Act_Title1 zview_GJMoreTitle1;
    @BindView(R.id.et_infoMoreGJNo)
    EditText et_infoMoreGJNo;
    @BindView(R.id.et_infoMoreWTNum)
    EditText et_infoMoreWTNum;
    @BindView(R.id.et_infoMoreProName)
    EditText et_infoMoreProName;
    @BindView(R.id.et_infoMoreGJName)
    EditText et_infoMoreGJName;
    @BindView(R.id.sp_infoMoreGJName)
    Spinner sp_infoMoreGJName;
    @BindView(R.id.tv_infoMoreGJNum)
    TextView tv_infoMoreGJNum;
    @BindView(R.id.tv_infoMoreCheckDate)
    TextView tv_infoMoreCheckDate;
    @BindView(R.id.iv_infoMoreCheckDate)
    ImageView iv_infoMoreCheckDate;
    @BindView(R.id.et_infoMoreAllowZ)
    EditText et_infoMoreAllowZ;
    @BindView(R.id.et_infoMoreLc)
    EditText et_infoMoreLc;
    @BindView(R.id.et_infoMoreAllowF)
    EditText et_infoMoreAllowF;
    @BindView(R.id.et_infoMoreLh)
    EditText et_infoMoreLh;
    @BindView(R.id.ll_infoMoreLocation)
    LinearLayout ll_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocation)
    TextView tv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView tv_infoMoreLocationJ;
    @BindView(R.id.tv_infoMoreLocationW)
    TextView tv_infoMoreLocationW;
    /**
     * Despite its prefix, this location button is a LinearLayout, and taps on it are routed
     * through onClick.
     */
    @BindView(R.id.iv_infoMoreLocationiv)
    LinearLayout iv_infoMoreLocationiv;
    @BindView(R.id.iv_infoMoreLocation)
    ImageView iv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreDevNo)
    TextView tv_infoMoreDevNo;
    @BindView(R.id.et_infoMoreBeiZhu)
    EditText et_infoMoreBeiZhu;
    @BindView(R.id.tv_infoMoreBeiZhuNum)
    TextView tv_infoMoreBeiZhuNum;
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            // The date is read back from the picker instead of from the callback's parameters. Its
            // month is zero-based, hence the increment below.
            String mYear = String.valueOf(datePicker.getYear());
            int mMonth = datePicker.getMonth();
            int mDay = datePicker.getDayOfMonth();
            String strDate;
            mMonth += 1;
            // Dividing by 10 gives 0 only for a one-digit value, which then gets a leading zero.
            // For example, month index 2 becomes 3 and is written "03", day 7 becomes "07", and
            // day 15 stays "15", giving a year-MM-dd string.
            if(mMonth/10==0){
                if(mDay/10==0){
                    strDate = mYear + "-0" + mMonth + "-0" + mDay;
                }else{
                    strDate = mYear + "-0" + mMonth + "-" + mDay;
                }
            }else{
                if(mDay/10==0){
                    strDate = mYear + "-" + mMonth + "-0" + mDay;
                }else{
                    strDate = mYear + "-" + mMonth + "-" + mDay;
                }
            }
            tv_infoMoreCheckDate.setText(strDate);
        }
    };

    @Override
    protected Per_Act_GJGouJianInfoMore createPresenter() {
        return new Per_Act_GJGouJianInfoMore();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep this order: initListener reads the spinner position that initView sets. If they
        // were swapped, the record's own type would be taken as a new pick and its allowances
        // replaced by defaults.
        initTitle();
        initView();
        initListener();

    }

    /**
     * Both back controls close the screen without saving, and only the function image on the right
     * stores the edits.
     */
    private void initTitle()
    {
        zview_GJMoreTitle1.setTitle("构件信息");
        zview_GJMoreTitle1.setBackVisible(true);
        zview_GJMoreTitle1.setFunctionImg(R.drawable.btn_save_bg);
        zview_GJMoreTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_GJMoreTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_GJMoreTitle1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }
    private void initView()
    {
        // Spinner positions index Const_TestPara.GJ_TYPE, so a position doubles as the stored
        // component type code.
        ArrayAdapter<String> mAdapter
                = new ArrayAdapter<String>(Act_GJInfoMore.this,R.layout.item_gjinfomore_spinner,Const_TestPara.GJ_TYPE);
        mAdapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist);
        sp_infoMoreGJName.setAdapter(mAdapter);
        et_infoMoreGJNo.setText(GangJinGJInfo.getInstance().getStrGjNo());
        et_infoMoreWTNum.setText(GangJinGJInfo.getInstance().getStrWTNo());
        et_infoMoreProName.setText(GangJinGJInfo.getInstance().getProName());
        et_infoMoreGJName.setText(GangJinGJInfo.getInstance().getStrGjName());
        byte typeNO = GangJinGJInfo.getInstance().getNGJType();
        // The stored type is used directly as a list position, which onSave relies on when it
        // casts the position back to a byte.
        sp_infoMoreGJName.setSelection(typeNO,true);
        tv_infoMoreGJNum.setText(""+GangJinGJInfo.getInstance().getNGangJingNumber());
        // Only the part before the first space is kept, and slashes become hyphens. So "a/b/c
        // hh:mm:ss" is shown as "a-b-c", matching the format the date picker writes.
        String date = GangJinGJInfo.getInstance().getStrTestTime();
        if(date.contains(" ")){
            date = date.split(" ")[0];
        }
        date = date.replace("/","-");
        tv_infoMoreCheckDate.setText(date);
        // 超出0~10范围时使用构件类型的默认允许偏差
        byte allowZ = GangJinGJInfo.getInstance().getNDeviationP();
        if(allowZ>=0&&allowZ<=10){
            et_infoMoreAllowZ.setText(""+allowZ);
        }else{
            // The flag true picks the default for the Z allowance field, and false (used below)
            // picks it for the F field.
            allowZ = Utils_Data.getGangJinNPData(true,typeNO);
            et_infoMoreAllowZ.setText(""+allowZ);
        }
        // Floor and building numbers are shown as they are, with no range check; onSave turns an
        // empty field into 0.
        et_infoMoreLc.setText(""+ GangJinGJInfo.getInstance().getNFloor());
        // Same rule as the Z allowance: a stored value outside 0–10 is replaced by the type
        // default.
        byte allowF = GangJinGJInfo.getInstance().getNDeviationN();
        if(allowF>=0&&allowF<=10){
            et_infoMoreAllowF.setText(""+allowF);
        }else{
            allowF = Utils_Data.getGangJinNPData(false,typeNO);
            et_infoMoreAllowF.setText(""+allowF);
        }
        et_infoMoreLh.setText(""+GangJinGJInfo.getInstance().getNBildingNo());
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度："+GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度："+GangJinGJInfo.getInstance().getDWeiDu());
        tv_infoMoreDevNo.setText(GangJinGJInfo.getInstance().getStrDevNo());
        et_infoMoreBeiZhu.setText(GangJinGJInfo.getInstance().getStrNote());
    }
    private void initListener()
    {
        // Keeps the counter in step with the remark and caps it at 100 characters.
        et_infoMoreBeiZhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = et_infoMoreBeiZhu.getText().toString();
                if(content!=null){
                    int length = content.length();
                    if(length<=100){
                        tv_infoMoreBeiZhuNum.setText(length+"/100");
                    }else{
                        // setText re-enters this watcher with exactly 100 characters, so typing a
                        // 101st character cuts it off and the counter then shows "100/100".
                        et_infoMoreBeiZhu.setText(content.substring(0,100));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Picking another type overwrites both allowance fields with that type's defaults and
        // discards values typed earlier. The spinner may still report the record's own type, set in
        // initView, after the screen opens (with an accessibility service on, for one); that keeps
        // the record's allowances.
        sp_infoMoreGJName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Read when the listener is created, which is after initView has selected the record's
            // type.
            private int shownType = sp_infoMoreGJName.getSelectedItemPosition();

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int typeNO, long id) {
                if(typeNO==shownType){
                    return;
                }
                shownType = typeNO;
                // Both allowances are overwritten together, whatever the user typed into either
                // field.
                byte allowZ = Utils_Data.getGangJinNPData(true,typeNO);
                byte allowF = Utils_Data.getGangJinNPData(false,typeNO);
                et_infoMoreAllowZ.setText(""+allowZ);
                et_infoMoreAllowF.setText(""+allowF);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        et_infoMoreAllowZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Numeric values are clamped into 0–10. For example, typing "15" is replaced by
                // "10". Text that isNumeric rejects is left unchanged.
                String value = et_infoMoreAllowZ.getText().toString();
                if (value!=null && !value.equals("")) {
                    if(Utils_Data.isNumeric(value)){
                        int data = Integer.parseInt(value);
                        if(data>10){
                            // The replacement re-enters this watcher, where 10 is in range, so no
                            // further change follows.
                            et_infoMoreAllowZ.setText("10");
                        }else if(data<0){
                            et_infoMoreAllowZ.setText("0");
                        }
                    }
                } else {
                    // An empty field is allowed while editing, and onSave then falls back to the
                    // type default.
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_infoMoreAllowF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Applies the same 0–10 clamp to the F allowance.
                String value = et_infoMoreAllowF.getText().toString();
                if (value!=null && !value.equals("")) {
                    if(Utils_Data.isNumeric(value)){
                        int data = Integer.parseInt(value);
                        if(data>10){
                            et_infoMoreAllowF.setText("10");
                        }else if(data<0){
                            et_infoMoreAllowF.setText("0");
                        }
                    }
                } else {
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
    @Override
    protected int getLayoutId() {
        // Names the layout whose ids the binder looks up.
        return R.layout.act_gjgoujianinfomore;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen. Any address or coordinates
        // written to the shared record while another screen was on top are shown again.
        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());
        tv_infoMoreLocationJ.setText("经度："+GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度："+GangJinGJInfo.getInstance().getDWeiDu());
    }

    /**
     * Handles the same three ids the binder wires to onClick.
     */
    @OnClick({R.id.tv_infoMoreCheckDate, R.id.iv_infoMoreCheckDate, R.id.iv_infoMoreLocationiv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_infoMoreCheckDate:
            case R.id.tv_infoMoreCheckDate:
                showDataPicker();
                break;
            case R.id.iv_infoMoreLocationiv:
                // Starts the location screen without waiting for a result. The refreshed values
                // are picked up in onResume.
                Intent intent = new Intent(this, Act_DingWei.class);
                intent.putExtra("type",200);
                startActivity(intent);
                break;
        }
    }
    public void showDataPicker() {
        // The picker always opens at today's date, not at the date currently shown. The formatted
        // text is split on hyphens into year, month and day, and the month is made zero-based for
        // the dialog.
        Date mDate = new Date();
        String mSysdate = Util_DateFormat.getInstance().dateFormat3(mDate);
        String[] sysDates = mSysdate.split("-");
        DatePickerDialog mDialog = new DatePickerDialog(Act_GJInfoMore.this, mDateSetListener,
                Integer.valueOf(sysDates[0]), Integer.valueOf(sysDates[1]) - 1, Integer.valueOf(sysDates[2]));
        // Not cancelable, so back or an outside touch cannot dismiss it; the user must use the
        // dialog's own buttons.
        mDialog.setCancelable(false);
        mDialog.show();
    }
    private void onSave()
    {
        // The component number is the only required field. It is checked before any other setter
        // runs, so a failed save leaves the record untouched.
        String mGjNo = et_infoMoreGJNo.getText().toString();
        if(mGjNo!=null && !mGjNo.equals("")){
            GangJinGJInfo.getInstance().setStrGjNo(mGjNo);
        }else{
            showToast("构件编号不能为空");
            return;
        }
        GangJinGJInfo.getInstance().setStrWTNo(et_infoMoreWTNum.getText().toString());
        GangJinGJInfo.getInstance().setProName(et_infoMoreProName.getText().toString());
        GangJinGJInfo.getInstance().setStrGjName(et_infoMoreGJName.getText().toString());
        //构件类型 spinner
        byte typeNO = (byte)sp_infoMoreGJName.getSelectedItemPosition();
        GangJinGJInfo.getInstance().setNGJType(typeNO);
        String datetime = GangJinGJInfo.getInstance().getStrTestTime();
        // The stored time of day is kept, or "00:00:00" when the stored value has no space. The
        // screen only edits the date part.
        String time = "00:00:00";
        if(datetime.contains(" ")){
            time = GangJinGJInfo.getInstance().getStrTestTime().split(" ")[1];
        }
        GangJinGJInfo.getInstance().setStrTestTime(tv_infoMoreCheckDate.getText().toString()+" "+time);
        //为空时使用构件类型的默认值
        byte allowZ;
        String allow_z = et_infoMoreAllowZ.getText().toString();
        if(allow_z!=null && !allow_z.equals("")){
            allowZ = (byte) Integer.parseInt(allow_z);
        }else{
            allowZ = Utils_Data.getGangJinNPData(true,typeNO);
        }
        GangJinGJInfo.getInstance().setNDeviationP(allowZ);

        byte nLc;
        String strLc = et_infoMoreLc.getText().toString();
        if(strLc!=null && !strLc.equals("")){
            nLc = (byte) Integer.parseInt(strLc);
        }else{
            // An empty floor field is saved as 0, and the building number below follows the same
            // rule.
            nLc = 0;
        }
        GangJinGJInfo.getInstance().setNFloor(nLc);
        byte allowF;
        String allow_f = et_infoMoreAllowF.getText().toString();
        if(allow_f!=null && !allow_f.equals("")){
            allowF = (byte) Integer.parseInt(allow_f);
        }else{
            allowF = Utils_Data.getGangJinNPData(false,typeNO);
        }
        GangJinGJInfo.getInstance().setNDeviationN(allowF);

        byte nLh;
        String strLh = et_infoMoreLh.getText().toString();
        if(strLh!=null && !strLh.equals("")){
            nLh = (byte) Integer.parseInt(strLh);
        }else{
            nLh = 0;
        }
        GangJinGJInfo.getInstance().setNBildingNo(nLh);
        //定位信息
        GangJinGJInfo.getInstance().setStrAddr(tv_infoMoreLocation.getText().toString());
        // The labels stripped here must match the prefixes written in initView and onResume
        // exactly, or parseDouble will not get a bare number.
        GangJinGJInfo.getInstance().setDJingDu(Double.parseDouble(tv_infoMoreLocationJ.getText().toString().replace("经度：","")));
        GangJinGJInfo.getInstance().setDWeiDu(Double.parseDouble(tv_infoMoreLocationW.getText().toString().replace("纬度：","")));
        GangJinGJInfo.getInstance().setStrDevNo(tv_infoMoreDevNo.getText().toString());
        //备注
        GangJinGJInfo.getInstance().setStrNote(et_infoMoreBeiZhu.getText().toString());
        //将设置好的构件信息对象存入数据库
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
         showToast("保存成功");
        // Closes the screen once the save is stored.
        back();
    }
    private void back(){
        // back only finishes the activity and writes nothing.
        finish();
    }
}
