/*
 * Fragment counterpart of Base_Activity: the presenter and view bindings are created in
 * onActivityCreated, once the fragment view exists, and are torn down in onDetach. Registration
 * with Base_FragManager lasts from onCreate to onDestroy, so exit can remove the fragment while it
 * is live.
 */
package rd.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;


/**
 * Base for fragments with a presenter. Each instance registers itself with Base_FragManager in
 * onCreate and leaves it in onDestroy.
 */
public abstract class Base_Fragment<V,T extends Base_Presenter<V>> extends Fragment {

    private Unbinder mBind;
    public T mPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Base_FragManager.getInstance().addFragment(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        // getView is non-null here only if onCreateView returned a view; the bindings then point
        // into that view.
        mBind = ButterKnife.bind(this, getView());
    }

    protected View findViewById(int id) {
        // This is valid only while the fragment view exists; before onCreateView or after the view
        // is destroyed, getView returns null.
        return getView().findViewById(id);
    }

    protected String getStr(int resId) {
        return getResources().getString(resId);
    }

    public void showToast(String msgStr) {
        Toast.makeText(getActivity(), msgStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Base_FragManager.getInstance().removeFragment(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This runs after onDestroy has already removed the fragment from the registry.
        mPresenter.onDestory();
        mPresenter.detachView();
        mBind.unbind();
    }

    protected abstract T createPresenter();


}
