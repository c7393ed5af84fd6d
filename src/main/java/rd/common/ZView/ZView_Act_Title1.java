/*
 * A title bar that inflates its layout into itself and offers setters for the title text, the back
 * button and label, and one right-hand function shown either as text or as a sized button. Each
 * constructor runs InitView right after super, so the cached child views exist before any setter
 * is called. The setters and listener methods then act only on those cached views.
 */
package rd.common.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rd.R;

/**
 * Activity 的标题栏
 */
public class ZView_Act_Title1 extends LinearLayout {
    Context mContext;

    private TextView mtv_title ,mtv_Back, mtv_Function; 
    private Button mbt_Back,mbt_Function;
    public ZView_Act_Title1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        InitView(mContext);
    }
    
    public ZView_Act_Title1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        InitView(mContext);
    }

    public ZView_Act_Title1(Context context) {
        super(context);
        mContext = context;
        InitView(mContext);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this bar, which is why
     * findViewById on this finds them. The layout must contain every id looked up here.
     */
    private void InitView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        /* 将布局文件 组合进来 */
        mInflater.inflate(R.layout.zview_act_title1, this, true);

        mtv_title = (TextView)findViewById(R.id.tv_title);
        
        mbt_Back= (Button)findViewById(R.id.bt_Back);
        mtv_Back= (TextView)findViewById(R.id.tv_Back);
        
        mbt_Function= (Button)findViewById(R.id.bt_Function);
        mtv_Function = (TextView)findViewById(R.id.tv_Function);
        
    }
    
    //标题文字
    public void setTitle(String strTitle){
        mtv_title.setText(strTitle);
    }
    
    //返回按钮 是否可见
    public void setBackVisible(boolean bVisible){
        if(bVisible){
            mbt_Back.setVisibility(View.VISIBLE);
            mtv_Back.setVisibility(View.VISIBLE);
        
        }else{
            // INVISIBLE keeps the back controls' space in the layout, so the title does not shift
            // when they are hidden.
            mbt_Back.setVisibility(View.INVISIBLE);
            mtv_Back.setVisibility(View.INVISIBLE);
            
        }
    }
    
    //右边功能按钮 nType:0显示文本,否则为按钮背景资源ID;  strMsg:按钮文本 高度宽度
    public void setFunctionVisible(boolean bVisible,int nType,String strMsg,float fWidth,float fHight){
        if(bVisible){
            // An nType of 0 shows strMsg in the text view. Any other value is applied as the
            // button's background resource ID, and the button is resized to fWidth by fHight
            // pixels, truncated to int.
            if(nType == 0){
                mbt_Function.setVisibility(View.GONE);
                mtv_Function.setVisibility(View.VISIBLE);
                mtv_Function.setText(strMsg + "");
            }else{
                mbt_Function.setVisibility(View.VISIBLE);
                mtv_Function.setVisibility(View.GONE);
                
                //特殊布局
                RelativeLayout.LayoutParams mLay2 = (RelativeLayout.LayoutParams) mbt_Function.getLayoutParams();
                mLay2.width = (int) fWidth;
                mLay2.height= (int) fHight;
                mbt_Function.setLayoutParams(mLay2);
                
                mbt_Function.setBackgroundResource(nType);
            }
        }else{
            // Only the button is hidden here; the function text view keeps whatever visibility it
            // had.
            mbt_Function.setVisibility(View.INVISIBLE);
        }
    }
    
    //设置右边功能按钮 图片
    public void setFunctionImg(int nResourceID){
        if(mbt_Function != null){
            mbt_Function.setBackgroundResource(nResourceID);
        }
    }
   
    ////////////////////监听/////////////////////
    public void setTvFunctionOnClick(OnClickListener listener){
        // A null listener is ignored, so these methods can't clear a listener that was set
        // earlier.
        if(listener != null){
            mtv_Function.setOnClickListener(listener);
        }
    }
    public void setBtBackOnClick(OnClickListener listener){
        if(listener != null){
            mbt_Back.setOnClickListener(listener);
        }
    }
    public void setTvBackOnClick(OnClickListener listener){
        if(listener != null){
            mtv_Back.setOnClickListener(listener);
        }
    }
    public void setTvText(String strText){
        mtv_Back.setText(strText);
    }
    public void setFunctionOnClick(OnClickListener listener){
        if(listener != null){
            mbt_Function.setOnClickListener(listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
