/*
 * Binds the three views that Act_BlueTooth reads (title bar, current-device text and device list)
 * by finding each required id in the source and casting it to the field's type. It returns an
 * unbinder that later sets those same fields back to null. bind must run before the activity
 * touches the fields, and the returned unbinder can be used only once.
 */
package rd.common.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;

public class Act_BlueTooth$$ViewBinder<T extends Act_BlueTooth> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is used only in the error that findRequiredView raises when the id is
    // missing from the layout.
    target.m_zview_Act_Title = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_tv_CurrConnBTName = finder.castView(finder.findRequiredView(source, R.id.tv_CurrConnBTName, "field 'm_tv_CurrConnBTName'"), R.id.tv_CurrConnBTName, "field 'm_tv_CurrConnBTName'");
    target.lv_BT = finder.castView(finder.findRequiredView(source, R.id.lv_BT, "field 'lv_BT'"), R.id.lv_BT, "field 'lv_BT'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that also clears fields they add.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_BlueTooth> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws instead of clearing twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_tv_CurrConnBTName = null;
      target.lv_BT = null;
    }
  }
}
