/*
 * A title bar with a title, a back button plus label, and two right-hand image buttons. Each
 * constructor inflates the layout into this view and caches the children. The setters then change
 * the text, visibility, click listeners and background images of those cached views.
 */
package rd.common.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import rd.R;

/**
 * 有两个功能按钮的标题栏
 */
public class ZView_Act_Title2 extends LinearLayout {
    Context mContext;

    private TextView mtv_title ,mtv_Back, mtv_Function; 
    private Button mbt_Back,mbt_Function1,mbt_Function2;
    public ZView_Act_Title2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        InitView(mContext);
    }
    
    public ZView_Act_Title2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        InitView(mContext);
    }

    public ZView_Act_Title2(Context context) {
        super(context);
        mContext = context;
        InitView(mContext);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views to this bar, so findViewById on
     * this can find them. Every id used here must exist in the layout.
     */
    private void InitView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        /* 将布局文件 组合进来 */
        mInflater.inflate(R.layout.zview_act_title2, this, true);

        mtv_title = (TextView)findViewById(R.id.tv_title);
        
        mbt_Back= (Button)findViewById(R.id.bt_Back);
        mtv_Back= (TextView)findViewById(R.id.tv_Back);
        
        mbt_Function1= (Button)findViewById(R.id.bt_Function1);
        mbt_Function2= (Button)findViewById(R.id.bt_Function2);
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
            // INVISIBLE keeps the space of the back button and label, so the title doesn't move
            // when they are hidden.
            mbt_Back.setVisibility(View.INVISIBLE);
            mtv_Back.setVisibility(View.INVISIBLE);
            
        }
    }
    
    ////////////////////监听/////////////////////
    public void setBtBackOnClick(OnClickListener listener){
        // Null listeners are skipped, so a listener stays set until a non-null one replaces it.
        if(listener != null){
            mbt_Back.setOnClickListener(listener);
        }
    }
    public void setTvBackOnClick(OnClickListener listener){
        if(listener != null){
            mtv_Back.setOnClickListener(listener);
        }
    }
    //设置功能1 监听事件
    public void setFunction1OnClick(OnClickListener listener){
        if(listener != null){
            mbt_Function1.setOnClickListener(listener);
        }
    }
    //设置功能2 监听事件
    public void setFunction2OnClick(OnClickListener listener){
        if(listener != null){
            mbt_Function2.setOnClickListener(listener);
        }
    }

    //设置右边功能按钮 图片
    public void setFunction1Img(int nResourceID){
        // Unlike the listener setters, these don't check for null views, so InitView must have
        // found both function buttons.
        mbt_Function1.setBackgroundResource(nResourceID);
    }
    public void setFunction2Img(int nResourceID){
        mbt_Function2.setBackgroundResource(nResourceID);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
