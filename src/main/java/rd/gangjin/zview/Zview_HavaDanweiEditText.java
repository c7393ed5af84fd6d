/*
 * A compound view that pairs a numeric EditText with a unit label, both inflated from a layout
 * into this LinearLayout. Tapping the row focuses the field, raises the soft keyboard and moves
 * the cursor to the end, but only while isEnable is true. A text watcher rewrites the field after
 * every edit to keep it a number inside [min, max] with no leading zeros. getText falls back to
 * min when the content is empty or not numeric.
 */
package rd.gangjin.zview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import rd.common.utils.Utils_Data;
import rd.gangjin.R;

public class Zview_HavaDanweiEditText extends LinearLayout{

    private Context mContext;

    private EditText         et_DWEditText;
    private TextView         tv_DWEditText;

    /**
     * Only gates the tap-to-edit handler on the row; the EditText itself stays editable when this
     * is false.
     */
    private boolean          isEnable = true;
    /**
     * Default bounds are 0 to 10000 until setMaxAndMin replaces them; the watcher reads them on
     * every change, so new bounds apply from the next edit.
     */
    private int              max=10000;
    private int              min=0;

    public Zview_HavaDanweiEditText(Context context) {
        super(context);
        mContext = context;
        InitView(mContext);
    }

    public Zview_HavaDanweiEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        InitView(mContext);
    }

    public Zview_HavaDanweiEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        InitView(mContext);
    }

    /**
     * All three constructors end here, so the child views exist before any public setter can touch
     * them.
     */
    private void InitView(Context mContext){
        //从xml中定义的布局来初始化
        LayoutInflater.from(mContext).inflate(R.layout.zview_havadanweiedittext, this, true);

        et_DWEditText = (EditText)findViewById(R.id.et_DWEditText);
        tv_DWEditText = (TextView)findViewById(R.id.tv_DWEditText);


        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //能输入内容是
                if(isEnable) {
                    showSoftInputFromWindow(et_DWEditText);
                    // Placing the cursor after the last character makes newly typed digits append
                    // rather than insert.
                    et_DWEditText.setSelection(et_DWEditText.getText().toString().length());
                }
            }
        });

        //设置输入值得范围
        et_DWEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strContent = et_DWEditText.getText().toString().trim();

                // An emptied field gets "0" written back; setText re-enters this watcher, which
                // then sees "0" and changes nothing, so the field is not left blank.
                if (strContent == null || strContent.equals("")){
                    et_DWEditText.setText("0");
                    et_DWEditText.setSelection(1);
                    return;
                }

                // Each correction below calls setText, which fires this watcher again with the
                // corrected text and then moves the cursor to the end; with the default max of
                // 10000, typing "12345" becomes "10000", and "007" becomes "7".
                if(Utils_Data.isNumeric(strContent)) {
                    int nContent = Integer.parseInt(strContent);
                    //不得小于 min
                    if (nContent < min) {
                        et_DWEditText.setText(min + "");
                        et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                    }

                    //不得大于 max
                    if (nContent > max) {
                        et_DWEditText.setText(max + "");
                        et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                    }

                    //大于0时不得以0开头
                    if (nContent > 0 && strContent.startsWith("0")) {
                        et_DWEditText.setText(nContent + "");
                        et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                    }

                    //如果值为0 ,长度大于1时
                    if (nContent == 0 && strContent.length() > 1) {
                        et_DWEditText.setText(nContent + "");
                        et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 打开软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public void setDanWeiText(String strDanWei){
        tv_DWEditText.setText(strDanWei);
    }

    /**
     * Arguments are in the order min, then max, the reverse of the field declarations.
     */
    public void setMaxAndMin(int min,int max){
        this.min = min;
        this.max = max;
    }

    /**
     * A null, empty or "-1" (unset) content writes "0".
     */
    public void setText(String content){
        if((content!=null&&!content.equals(""))&&(content!=null&&!content.equals("-1")))
            et_DWEditText.setText(content);
        else
            et_DWEditText.setText("0");
    }

    public void setEnable(boolean isEnable){
        this.isEnable = isEnable;
    }

    /**
     * Returns the raw text when Utils_Data.isNumeric accepts it; an empty or non-numeric field
     * yields min as a string, which is "0" with the default bounds.
     */
    public String getText(){
        String strContent = et_DWEditText.getText().toString();
        if(strContent==null||strContent.equals(""))
            strContent=min+"";
        else if(!Utils_Data.isNumeric(strContent))
            strContent=min+"";
        return strContent;
    }
}
