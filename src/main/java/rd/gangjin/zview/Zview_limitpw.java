/*
 * A full-width popup panel of filter choices: a start and end date, an upload status and a grid of
 * test types. initData(false) seeds its fields from the Bean_GJLimit singleton, and the host reads
 * the current choices back through the getters; the panel never writes its dates or status into
 * the singleton. Tapping a date label records which end is being edited in mDataType and opens a
 * DatePickerDialog set to today. The dialog's callback formats the pick and hands it to
 * updateTvShiGongDate, which rejects a start later than the end before storing it. setReset clears
 * the fields and the selection flags held on the singleton's test-type items.
 */
package rd.gangjin.zview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import rd.common.dialog.Dlg_AlertManager;
import rd.common.utils.Util_DateFormat;
import rd.gangjin.R;
import rd.gangjin.adapter.Adt_Zview_GJLimitPWType;
import rd.gangjin.bean.Bean_GJLimit;

/**
 * 用于展示限制条件
 */
public class Zview_limitpw extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context m_context;
    /**
     * Upload filter code: 0 means no choice, 1 maps to the "No" button and 2 to the "Yes" button,
     * both in initData and in onClick.
     */
    public int m_nUpLoadStatus = 0;

    /**
     * Set to -1 after a manual date pick or a reset; otherwise copied from the singleton.
     */
    private int m_nSelTimeType = -1;
    /**
     * A picked start is stored as the date plus " 00:00:00", and a picked end as the date plus "
     * 23:59:59"; the labels show only the first 10 characters.
     */
    private String m_strStartTime = "";
    private String m_strEndTime = "";
    private String m_strToday = "";

    private Button m_bt_yes;
    private Button m_bt_reset;
    private GridView m_gv_TestType;
    private GridView m_gv_DevName;
    private GridView m_gv_DevNum;

    private View mView;

    private RadioGroup m_rg_upLoad;
    private RadioButton m_rb_UploadGJ_Yes;
    private RadioButton m_rb_UploadGJ_No;

    private TextView m_tv_start_time;
    private TextView m_tv_end_time;

    private DatePickerDialog m_DatePickerDialog;

    private View mContentView;

    private Adt_Zview_GJLimitPWType mTestTypeAdapter;

    public Zview_limitpw(Context context) {
        this.m_context = context;

        // 设置View
        LayoutInflater inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.zview_limitpw, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width fills the parent while height comes from a dimension resource, so the panel has a
        // fixed height.
        setHeight(m_context.getResources().getDimensionPixelSize(R.dimen.xhdpi_412dp));
        initView(mContentView);
        initData(false);
        // A non-null background combined with setOutsideTouchable(true) is what lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
        setOutsideTouchable(true);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }


    private void initView(View view) {
        m_bt_yes = (Button) view.findViewById(R.id.bt_yes);
        m_bt_reset = (Button) view.findViewById(R.id.bt_reset);

        m_tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        m_tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        m_tv_start_time.setOnClickListener(this);
        m_tv_end_time.setOnClickListener(this);

        m_rg_upLoad = (RadioGroup) view.findViewById(R.id.rg_upLoad);
        m_rb_UploadGJ_Yes = (RadioButton) view.findViewById(R.id.rb_UploadGJ_Yes);
        m_rb_UploadGJ_No = (RadioButton) view.findViewById(R.id.rb_UploadGJ_No);
        m_rb_UploadGJ_Yes.setOnClickListener(this);
        m_rb_UploadGJ_No.setOnClickListener(this);

        m_gv_TestType = (GridView) view.findViewById(R.id.gv_GJType);
    }

    /**
     * Each call builds a new adapter over the singleton's test-type list, so flags cleared by a
     * reset are redrawn. Reset mode blanks the fields; otherwise they are copied from the
     * singleton.
     */
    private void initData(boolean isReset) {
        //设置限制筛选项目
        mTestTypeAdapter = new Adt_Zview_GJLimitPWType(m_context, Bean_GJLimit.getInstance().testTypeList);
        m_gv_TestType.setAdapter(mTestTypeAdapter);
        m_gv_TestType.setOnItemClickListener(this);

        if (isReset) {
            m_strStartTime = "";
            m_strEndTime = "";
            m_nSelTimeType = -1;
            m_nUpLoadStatus = 0;
            // The selection flags live on the shared list items, so clearing them here also
            // changes what every other reader of the singleton sees.
            for (int i = 0; i < Bean_GJLimit.getInstance().testTypeList.size(); i++) {
                Bean_GJLimit.getInstance().testTypeList.get(i).bSelect = false;
            }
        } else {
            m_strStartTime = Bean_GJLimit.getInstance().strStartTime;
            m_strEndTime = Bean_GJLimit.getInstance().strEndTime;
            m_nSelTimeType = Bean_GJLimit.getInstance().nSelTimeType;
            m_nUpLoadStatus = Bean_GJLimit.getInstance().nUpLoadStatus;
        }

        setStartTimeTv();
        setEndTimeTv();

        // Clearing first ensures that a status of 0 leaves both buttons unchecked.
        m_rg_upLoad.clearCheck();
        if (m_nUpLoadStatus == 1) {
            m_rb_UploadGJ_No.setChecked(true);
        } else if (m_nUpLoadStatus == 2) {
            m_rb_UploadGJ_Yes.setChecked(true);
        }
    }

    public int getnGJType() {
        return 0;
    }

    public int getnUpLoadStatus() {
        return m_nUpLoadStatus;
    }

    public String getStrStartTime() {
        return m_strStartTime;
    }

    public String getStrEndTime() {
        return m_strEndTime;
    }

    public int getnSelTimeType() {
        return m_nSelTimeType;
    }

    public void setYesOnClickListener(View.OnClickListener l) {
        m_bt_yes.setOnClickListener(l);
    }

    public void setResetOnClickListener(View.OnClickListener l) {
        m_bt_reset.setOnClickListener(l);
    }

    /**
     * Looks the views up again, which also re-attaches the date and radio click listeners, then
     * reloads in reset mode.
     */
    public void setReset() {
        initView(mContentView);
        initData(true);
    }

    /**
     * Midnight at the start of today, in the default time zone.
     */
    private static Date getStartTime() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTime();
    }

    private static Date getEndTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 59);
        return todayEnd.getTime();
    }

    /**
     * Sets the end to today's end of day and the start to midnight of today shifted by amount in
     * field. For example, field Calendar.MONTH with amount -1 gives a start at 00:00:00 on the
     * same day of the previous month; a lenient Calendar rolls the year back when the month drops
     * below January.
     */
    private void monthInner(int field, int amount) {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 59);
        m_strToday = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
        m_strEndTime = m_strToday;
        todayEnd.set(field, todayEnd.get(field) + amount);
        todayEnd.set(Calendar.HOUR_OF_DAY, 0);
        todayEnd.set(Calendar.MINUTE, 0);
        todayEnd.set(Calendar.SECOND, 0);
        todayEnd.set(Calendar.MILLISECOND, 0);
        m_strStartTime = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
    }

    private void setStartTimeTv() {
        // A blank value, or one of 10 characters or fewer such as a bare date, shows as empty; a
        // longer one shows only its leading date part.
        if (m_strStartTime.equals("") || m_strStartTime.length() <= 10) {
            m_tv_start_time.setText("");
        } else {
            m_tv_start_time.setText(m_strStartTime.substring(0, 10));
        }
    }

    private void setEndTimeTv() {
        if (m_strEndTime.equals("") || m_strEndTime.length() <= 10) {
            m_tv_end_time.setText("");
        } else {
            m_tv_end_time.setText(m_strEndTime.substring(0, 10));
        }
    }

    private int mDataType;

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Reads the values back from the picker rather than from the callback parameters; the
            // picker's months count from 0, hence the +1.
            String strYear = String.valueOf(view.getYear());
            String strMonth = String.valueOf(view.getMonth() + 1);
            int month = view.getMonth() + 1;
            int day = view.getDayOfMonth();
            String strDate;
            // A quotient of 0 means a single digit, which gets a leading "0"; month 3 and day 5
            // give "-03-05".
            if(month/10==0){
                    if(day/10==0)
                        strDate = strYear + "-" + "0"+strMonth + "-" + "0"+day;
                    else
                        strDate = strYear + "-" + "0"+strMonth + "-" + day;}
                    else{
                        if(day/10==0)
                            strDate = strYear + "-" + strMonth + "-" + "0"+day;
                        else
                            strDate = strYear + "-" + strMonth + "-" + day;
                    }
            updateTvShiGongDate(strDate);
        }
    };

    /**
     * dateFormat3 output is split on "-" and its parts are read as year, month and day, with the
     * month reduced by 1 for the picker. setCancelable(false) stops the back key and outside
     * touches from dismissing the dialog.
     */
    public void setFinishTime(View vw) {
        String curDate = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] arr = curDate.split("-");
        m_DatePickerDialog = new DatePickerDialog(m_context, mDateSetListener,
                Integer.valueOf(arr[0]).intValue(),
                Integer.valueOf(arr[1]).intValue() - 1,
                Integer.valueOf(arr[2]).intValue());
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    /**
     * 设置选中的起始或结束日期
     **/
    public void updateTvShiGongDate(String date) {
        // Both dates are compared as integers with the dashes removed, and zero padding keeps that
        // order the same as calendar order. The other end is read from its label, which holds only
        // the 10-character date, and the check is skipped when that label is empty or equals the
        // fixed escaped literal. A conflicting pick shows an alert and stores nothing.
        if (mDataType == 0) {//起始时间
            String strEndTime = m_tv_end_time.getText().toString().trim();
            if (date != null && date.length() > 0 && strEndTime != null && strEndTime.length() > 0
                    && !strEndTime.equals("\u5e74-\u6708-\u65e5")) {
                int nStartTime = Integer.valueOf(date.replace("-", ""));
                int nEndTime = Integer.valueOf(strEndTime.replace("-", ""));
                if (nStartTime > nEndTime) {
                    Dlg_AlertManager.getInstance().alertDialog(m_context,
                            "开始时间不得大于结束时间");
                    return;
                }
            }

            // Storing the start of the day makes the range cover the whole picked date, and the
            // suffix pushes the length past 10 so setStartTimeTv shows it.
            m_strStartTime = date+" 00:00:00";
            setStartTimeTv();
            // 手动设置了时间
            m_nSelTimeType = -1;
        } else if (mDataType == 1) {//结束时间
            String strStartTime = m_tv_start_time.getText().toString().trim();
            if (date != null && date.length() > 0 && strStartTime != null && strStartTime.length() > 0
                    && !strStartTime.equals("\u5e74-\u6708-\u65e5")) {
                int nEndTime = Integer.valueOf(date.replace("-", ""));
                int nStartTime = Integer.valueOf(strStartTime.replace("-", ""));
                if (nEndTime < nStartTime) {
                    Dlg_AlertManager.getInstance().alertDialog(m_context,
                            "结束时间不得小于开始时间");
                    return;
                }
            }

            // End of day, so the picked date itself is included in the range.
            m_strEndTime = date+" 23:59:59";
            setEndTimeTv();

            // 手动设置了时间
            m_nSelTimeType = -1;
        }
    }

    /**
     * Clears only the date range and its labels; upload status and test types are left unchanged.
     */
    private void resetTime() {
        m_nSelTimeType = -1;
        m_strStartTime = "";
        m_strEndTime = "";

        setStartTimeTv();
        setEndTimeTv();
    }

    @Override
    public void onClick(View v) {
        int nId = v.getId();
        switch (nId) {
            case R.id.tv_start_time:
                mDataType = 0;
                setFinishTime(v);
                break;

            case R.id.tv_end_time:
                m_tv_end_time.setTag(true);
                m_tv_start_time.setTag(false);
                mDataType = 1;
                setFinishTime(v);
                break;

            case R.id.rb_UploadGJ_Yes:    //已上传
                // Tapping the button that is already selected unselects it: the status returns to
                // 0 and the group is cleared. A plain RadioGroup would not uncheck a button on a
                // second tap.
                if (m_nUpLoadStatus == 2) {
                    m_rb_UploadGJ_Yes.setChecked(false);
                    m_nUpLoadStatus = 0;
                    m_rg_upLoad.clearCheck();
                } else
                {
                    m_nUpLoadStatus = 2;
                    m_rb_UploadGJ_Yes.setChecked(true);
                }

                break;

            case R.id.rb_UploadGJ_No:    //未上传
                if (m_nUpLoadStatus == 1) {
                    m_rb_UploadGJ_No.setChecked(false);
                    m_nUpLoadStatus = 0;
                    m_rg_upLoad.clearCheck();
                } else
                {
                    m_nUpLoadStatus = 1;
                    m_rb_UploadGJ_No.setChecked(true);
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // Only the test-type grid registers this listener here; the tapped position is passed to
       // the adapter's updateSelect.
       switch (parent.getId()) {

            case R.id.gv_GJType:    // 类型选择
                mTestTypeAdapter.updateSelect(position);
                break;
        }
    }
}
