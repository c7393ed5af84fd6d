/*
 * Presenter base that holds its view weakly, so a presenter never keeps an activity or fragment
 * alive. getView returns null when no view is attached or after the view is collected, and
 * isViewAttached checks both cases. The lifecycle hooks are empty for subclasses to fill.
 */
package rd.common.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class Base_Presenter<V> {
    protected Reference<V> mViewRef;
    public void attachView(V view){
        mViewRef = new WeakReference<V>(view);
    }

    public V getView() {
        if(mViewRef==null){
          return null;
        }else{
           return mViewRef.get();
        }
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public void onDestory() {
    }

    public void onResume() {
    }
    public void onStop() {
    }

}
