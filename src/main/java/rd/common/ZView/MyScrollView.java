/*
 * A ScrollView that lets children keep horizontal drags: onInterceptTouchEvent sums each axis's
 * movement since the finger went down, and it declines to intercept once horizontal travel is the
 * larger.
 */
package rd.common.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private float xDistance, yDistance, xLast, yLast;

    public MyScrollView(Context context) {
        this(context, null);
    }
    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The totals restart on every down, so an earlier gesture can't bias the comparison.
            xDistance = yDistance = 0f;
            xLast = event.getX();
            yLast = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            final float curX = event.getX();
            final float curY = event.getY();
            // Absolute steps are summed, so moves of (+5,+2) then (-4,+1) give x 9 and y 3, and
            // the move goes to the child.
            xDistance += Math.abs(curX - xLast);
            yDistance += Math.abs(curY - yLast);
            xLast = curX;
            yLast = curY;
            // 横向滑动距离更大时不拦截，交给子控件处理
            if(xDistance > yDistance){
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
