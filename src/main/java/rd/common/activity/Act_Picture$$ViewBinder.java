/*
 * Binds the picture screen's views to its fields and routes taps on the delete and
 * continue-shooting buttons to the activity's onClick, then undoes both. bind looks up each view
 * by id in the source through the Finder, casts it to the field's type and stores it on the
 * target. The two clickable views are also kept on the unbinder so their listeners can be removed
 * later. unbind is meant to follow bind once: it nulls every bound field and clears both
 * listeners.
 */
package rd.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;

public class Act_Picture$$ViewBinder<T extends Act_Picture> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field, and the method where one exists, for the Finder's error
    // message when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.ll_PicFangDa, "field 'm_ll_PicFangDa'");
    target.m_ll_PicFangDa = finder.castView(view, R.id.ll_PicFangDa, "field 'm_ll_PicFangDa'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'm_viewGroup'");
    target.m_viewGroup = finder.castView(view, R.id.viewGroup, "field 'm_viewGroup'");
    view = finder.findRequiredView(source, R.id.gr_Pic, "field 'm_gr_Pic'");
    target.m_gr_Pic = finder.castView(view, R.id.gr_Pic, "field 'm_gr_Pic'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'm_ViewPager'");
    target.m_ViewPager = finder.castView(view, R.id.viewPager, "field 'm_ViewPager'");
    view = finder.findRequiredView(source, R.id.bt_delPic, "field 'm_bt_delPic' and method 'onClick'");
    target.m_bt_delPic = finder.castView(view, R.id.bt_delPic, "field 'm_bt_delPic'");
    // Kept here because unbind needs the same view to clear its listener after the target's field
    // has been nulled.
    unbinder.delPicView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_xuPai, "field 'm_bt_xuPai' and method 'onClick'");
    target.m_bt_xuPai = finder.castView(view, R.id.bt_xuPai, "field 'm_bt_xuPai'");
    unbinder.xuPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_HT, "field 'm_ll_ShuiYin_HT'");
    target.m_ll_ShuiYin_HT = finder.castView(view, R.id.ll_ShuiYin_HT, "field 'm_ll_ShuiYin_HT'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_GJ, "field 'm_ll_ShuiYin_GJ'");
    target.m_ll_ShuiYin_GJ = finder.castView(view, R.id.ll_ShuiYin_GJ, "field 'm_ll_ShuiYin_GJ'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_LB, "field 'm_ll_ShuiYin_LB'");
    target.m_ll_ShuiYin_LB = finder.castView(view, R.id.ll_ShuiYin_LB, "field 'm_ll_ShuiYin_LB'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends Act_Picture> implements Unbinder {
    private T target;

    View delPicView;

    View xuPaiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of touching fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_ll_PicFangDa = null;
      target.m_viewGroup = null;
      target.m_gr_Pic = null;
      target.m_ViewPager = null;
      delPicView.setOnClickListener(null);
      target.m_bt_delPic = null;
      xuPaiView.setOnClickListener(null);
      target.m_bt_xuPai = null;
      target.m_ll_ShuiYin_HT = null;
      target.m_ll_ShuiYin_GJ = null;
      target.m_ll_ShuiYin_LB = null;
    }
  }
}
