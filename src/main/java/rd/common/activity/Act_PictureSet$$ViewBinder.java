/*
 * Connects an Act_PictureSet to its layout views. bind looks up seven required views by id inside
 * source and stores each one, cast to its field type, in the target's fields. It then returns an
 * unbinder that later clears the same seven fields. unbind works once; a second call throws.
 */
package rd.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;

public class Act_PictureSet$$ViewBinder<T extends Act_PictureSet> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls finds a view by its R.id and casts it to the field's type; the quoted
    // field name is the description passed along for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin, "field 'll_ShuiYin'");
    target.ll_ShuiYin = finder.castView(view, R.id.ll_ShuiYin, "field 'll_ShuiYin'");
    view = finder.findRequiredView(source, R.id.tv_ShuiYin, "field 'tv_ShuiYin'");
    target.tv_ShuiYin = finder.castView(view, R.id.tv_ShuiYin, "field 'tv_ShuiYin'");
    view = finder.findRequiredView(source, R.id.sw_ShuiYin, "field 'm_sw_ShuiYin'");
    target.m_sw_ShuiYin = finder.castView(view, R.id.sw_ShuiYin, "field 'm_sw_ShuiYin'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_Set_HT, "field 'm_ll_ShuiYin_Set_HT'");
    target.m_ll_ShuiYin_Set_HT = finder.castView(view, R.id.ll_ShuiYin_Set_HT, "field 'm_ll_ShuiYin_Set_HT'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_Set_GJ, "field 'm_ll_ShuiYin_Set_GJ'");
    target.m_ll_ShuiYin_Set_GJ = finder.castView(view, R.id.ll_ShuiYin_Set_GJ, "field 'm_ll_ShuiYin_Set_GJ'");
    view = finder.findRequiredView(source, R.id.ll_ShuiYin_Set_LB, "field 'm_ll_ShuiYin_Set_LB'");
    target.m_ll_ShuiYin_Set_LB = finder.castView(view, R.id.ll_ShuiYin_Set_LB, "field 'm_ll_ShuiYin_Set_LB'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_PictureSet> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected. target is cleared
      // only after the fields have been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, dropping the activity's references to its views.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.ll_ShuiYin = null;
      target.tv_ShuiYin = null;
      target.m_sw_ShuiYin = null;
      target.m_ll_ShuiYin_Set_HT = null;
      target.m_ll_ShuiYin_Set_GJ = null;
      target.m_ll_ShuiYin_Set_LB = null;
    }
  }
}
