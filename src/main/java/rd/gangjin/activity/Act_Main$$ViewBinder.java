/*
 * Looks up each view of an Act_Main layout by id and casts it into the matching field on the
 * activity. Views that take clicks get a listener that forwards to the activity's single
 * onClick(View) handler. Every view given a listener is also recorded in an InnerUnbinder, which
 * bind returns so the caller can later detach those listeners and null the activity's fields. A
 * lookup that finds no view fails bind at that point instead of leaving a null field. The returned
 * unbinder may be used once, and a second unbind call throws IllegalStateException.
 */
package rd.gangjin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

public class Act_Main$$ViewBinder<T extends Act_Main> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener-carrying view can be stored in it
    // as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    target.ll_GJinGjTitle = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjTitle, "field 'll_GJinGjTitle'"), R.id.ll_GJinGjTitle, "field 'll_GJinGjTitle'");
    View view;
    // The description string only feeds the failure message when the id is missing; it names both
    // the field and the method so the error points at both uses of the view.
    view = finder.findRequiredView(source, R.id.iv_Cancel, "field 'iv_Cancel' and method 'onClick'");
    target.iv_Cancel = finder.castView(view, R.id.iv_Cancel, "field 'iv_Cancel'");
    unbinder.cancelView = view;
    // The debouncing listener drops a click that arrives too soon after another debounced click,
    // so a rapid double tap reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Del, "field 'iv_Del' and method 'onClick'");
    target.iv_Del = finder.castView(view, R.id.iv_Del, "field 'iv_Del'");
    unbinder.delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ShaiXuan, "field 'bt_ShaiXuan' and method 'onClick'");
    target.bt_ShaiXuan = finder.castView(view, R.id.bt_ShaiXuan, "field 'bt_ShaiXuan'");
    unbinder.shaiXuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Upload, "field 'iv_Upload' and method 'onClick'");
    target.iv_Upload = finder.castView(view, R.id.iv_Upload, "field 'iv_Upload'");
    unbinder.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_GJinGjCAllChe, "field 'cb_GJinGjCAllChe' and method 'onClick'");
    target.cb_GJinGjCAllChe = finder.castView(view, R.id.cb_GJinGjCAllChe, "field 'cb_GJinGjCAllChe'");
    unbinder.allCheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the cancel text view are bound with no listener, so nothing for them is kept in
    // the unbinder.
    target.rlv_GJinGjList = finder.castView(finder.findRequiredView(source, R.id.rlv_GJinGjList, "field 'rlv_GJinGjList'"), R.id.rlv_GJinGjList, "field 'rlv_GJinGjList'");
    target.tv_GJinGjBCancle = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjBCancle, "field 'tv_GJinGjBCancle'"), R.id.tv_GJinGjBCancle, "field 'tv_GJinGjBCancle'");
    view = finder.findRequiredView(source, R.id.tv_GJinGjBOk, "field 'tv_GJinGjBOk' and method 'onClick'");
    target.tv_GJinGjBOk = finder.castView(view, R.id.tv_GJinGjBOk, "field 'tv_GJinGjBOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last four views have no field on the activity. The unbinder's reference is the only
    // one kept, and unbind needs it to clear their listeners.
    view = finder.findRequiredView(source, R.id.iv_GetGJ, "method 'onClick'");
    unbinder.getGJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_GJinGjUpLoad, "method 'onClick'");
    unbinder.uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_GJinGjDelete, "method 'onClick'");
    unbinder.deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Setting, "method 'onClick'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that clears extra bindings; bind only
   * relies on it accepting the ten listener views below.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity plus each view that was given a listener, and undoes bind view by
   * view in the same order.
   */
  protected static class InnerUnbinder<T extends Act_Main> implements Unbinder {
    private T target;

    View cancelView;

    View delView;

    View shaiXuanView;

    View uploadView;

    View allCheView;

    View okView;

    View getGJView;

    View uploadBtnView;

    View deleteBtnView;

    View settingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first pass, so this check turns a repeated unbind into an
      // exception rather than a second round of null writes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled. Views without a field only
     * lose their listener, and views without a listener only have their field nulled.
     */
    protected void unbind(T target) {
      target.ll_GJinGjTitle = null;
      cancelView.setOnClickListener(null);
      target.iv_Cancel = null;
      delView.setOnClickListener(null);
      target.iv_Del = null;
      shaiXuanView.setOnClickListener(null);
      target.bt_ShaiXuan = null;
      uploadView.setOnClickListener(null);
      target.iv_Upload = null;
      allCheView.setOnClickListener(null);
      target.cb_GJinGjCAllChe = null;
      target.rlv_GJinGjList = null;
      target.tv_GJinGjBCancle = null;
      okView.setOnClickListener(null);
      target.tv_GJinGjBOk = null;
      getGJView.setOnClickListener(null);
      uploadBtnView.setOnClickListener(null);
      deleteBtnView.setOnClickListener(null);
      settingView.setOnClickListener(null);
    }
  }
}
