/*
 * A SwipeRefreshLayout that adds load-more to a ListView placed as its first child. Layout finds
 * that ListView and registers this class as its scroll listener. dispatchTouchEvent records where
 * the drag started and where it is now. On finger up or on any scroll, canLoad requires that the
 * last item is visible, that no load is running, and that the upward drag is long enough. loadData
 * then shows the footer's progress and calls the listener, which must later call setLoading(false)
 * to remove the footer and allow the next load.
 */
package rd.common.ZView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import rd.R;

/**
 * 上拉获取更多 
 * 1.监听滑动到底部的事件
 * 2.判断是否上拉(上拉才加载数据)
 */
public class Zview_RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener{
    private View mListViewFooter;
    private ProgressBar mPullProgress;
    private ListView mListView;
    private TextView mPullText;
    private OnLoadListener mOnLoadListener;
    private int mLastY;
    private int mTouchSlop;
    private int mYDown;
    private boolean isLoading = false;

    public Zview_RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The footer is inflated without a parent and is added to or removed from the list only by
        // setPullText and setLoading.
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
        mListViewFooter.setEnabled(false);
        mPullText = (TextView) mListViewFooter.findViewById(R.id.pull_to_refresh_loadmore_text);
        mPullProgress = (ProgressBar) mListViewFooter.findViewById(R.id.pull_to_refresh_load_progress);
}

    public Zview_RefreshLayout(Context context) {
        this(context, null);
    } 
    
    /**
     * Shows szText in the footer without the progress bar. Like setLoading, it needs mListView,
     * which is set only after a layout pass has found a ListView.
     */
    public void setPullText(String szText) {
        // Removed first so the footer is never in the list twice.
        mListView.removeFooterView(mListViewFooter);
        mListView.addFooterView(mListViewFooter);
        mPullProgress.setVisibility(View.GONE);
        mPullText.setText(szText);
    }
    
    @Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        //获取ListView对象
        if (mListView == null) {
            // The lookup is retried on each layout until a ListView is found. Any other first
            // child leaves mListView null, so isBottom stays false and nothing loads.
            getListView();
        }
    } 
    
    /**
     * 获取ListView对象
     */
    private void getListView() {
        int childs = getChildCount();
        if (childs > 0) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                mListView = (ListView) childView;
                
               
                //设置滚动监听器
                mListView.setOnScrollListener(this);
                
                Log.d("View", "### 找到listview");
            }
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mYDown = (int) event.getRawY();
            // A move from an earlier drag must not count for this one.
            mLastY = mYDown;
            break;
            
        case MotionEvent.ACTION_MOVE:
            mLastY = (int) event.getRawY();
            break;
            
        case MotionEvent.ACTION_UP:
            if (canLoad()) {
                loadData();
            }
            break;
            
        default:
            break;
        }
        
        return super.dispatchTouchEvent(event);
    }
    
    //判断是否可以加载更多
    private boolean canLoad() {
        return isBottom() && !isLoading && isPullUp();
    }

    //判断是否到了最底部
    private boolean isBottom() {
        if (mListView != null&&mListView.getAdapter()!=null) {
            // Bottom means the last visible position is the adapter's last index, such as position
            // 19 showing with 20 items.
            return mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
        }
        return false;
    }

    //判断是否在上拉
    private boolean isPullUp() {
        // An upward drag makes mYDown larger than mLastY; with a touch slop of 8 px, the finger
        // must travel at least 160 px up.
        return (mYDown - mLastY) >= mTouchSlop*20;
    }

    
    //如果到了最底部,而且是上拉操作.那么执行onLoad方法
    private void loadData() {
        if (null != mOnLoadListener) {
            //设置状态
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * @param loading 设置正在加载更多
     */
    public void setLoading(boolean loading) {
        // isLoading makes canLoad false, so repeated scroll callbacks during one load don't call
        // onLoad again.
        isLoading = loading;
        if (isLoading) {//修改Footer中的布局
            mPullProgress.setVisibility(View.VISIBLE);
            mPullText.setText("加载中...");
            mListView.removeFooterView(mListViewFooter);
            mListView.addFooterView(mListViewFooter);
        } else {
            mListView.removeFooterView(mListViewFooter);
            // Zeroing both positions keeps isPullUp false until a new down event records a fresh
            // start.
            mYDown = 0;
            mLastY = 0;
        }
    }
    
    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public interface OnLoadListener {
        public void onLoad();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
        if (canLoad()) {
            loadData();
        }
    }
}
