/*
 * Base activity that sets up a full-screen, title-less, screen-on window, inflates the subclass
 * layout, binds its views and creates a presenter attached to the activity as its view. Teardown
 * in onDestroy runs in reverse: first the presenter hook, then detaching, then view unbinding.
 * Subclasses supply getLayoutId and createPresenter, and must implement V for the attach cast to
 * hold.
 */
package rd.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;


public abstract class Base_Activity <V,T extends Base_Presenter<V>> extends FragmentActivity {

    private Unbinder mBind;
    public Base_Application AppDatPara;
    public T mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Binding comes after setContentView so that the annotated views exist in the inflated
        // layout.
        mBind = ButterKnife.bind(this);
        AppDatPara = Base_Application.getInstance();
        mPresenter = createPresenter();
        // The cast is unchecked under erasure, so an activity that does not implement V fails only
        // when the presenter uses the view.
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter hooks run before unbinding so they can still reach the bound views.
        mPresenter.onDestory();
        mPresenter.detachView();
        mBind.unbind();
        super.onDestroy();
    }

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected String getStr(int resId) {
        return getResources().getString(resId);
    }
    protected float getDimens(int resId){
        return this.getResources().getDimension(resId);
    }
    protected int getRColor(int resId){
        return ContextCompat.getColor(this,resId);
    }

    public void showToast(String msgStr) {
        Toast.makeText(this, msgStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
