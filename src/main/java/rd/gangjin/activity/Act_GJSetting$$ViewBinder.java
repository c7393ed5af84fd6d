/*
 * Binds the settings screen: it assigns the title view to the activity's field and sends clicks on
 * three views (the rule entry, the password entry and the software update text) to the activity's
 * onClick. The returned InnerUnbinder keeps those three views so that unbind can remove their
 * listeners and null the title field. unbind may run only once.
 */
package rd.gangjin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.gangjin.R;

public class Act_GJSetting$$ViewBinder<T extends rd.gangjin.activity.Act_GJSetting> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes first so that each clickable view can be stored on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws, naming the field in the message, if the title view is not in the layout.
    view = finder.findRequiredView(source, R.id.zview_GJSettingTitle1, "field 'zview_GJSettingTitle1'");
    target.zview_GJSettingTitle1 = finder.castView(view, R.id.zview_GJSettingTitle1, "field 'zview_GJSettingTitle1'");
    // The clickable views are stored only on the unbinder, because the activity has a click method
    // for them but no fields.
    view = finder.findRequiredView(source, R.id.ll_GjSettingGZ, "method 'onClick'");
    unbinder.ll_GjSettingGZ = view;
    // Debouncing keeps near-simultaneous taps from opening two screens or dialogs at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_GjSettingGS, "method 'onClick'");
    unbinder.ll_GjSettingGS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_SoftUpdate, "method 'onClick'");
    unbinder.tv_SoftUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views until unbind.
   */
  protected static class InnerUnbinder<T extends rd.gangjin.activity.Act_GJSetting> implements Unbinder {
    private T target;

    View ll_GjSettingGZ;

    View ll_GjSettingGS;

    View tv_SoftUpdate;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the target was set to null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the title field on the activity and removes all three click listeners.
     */
    protected void unbind(T target) {
      target.zview_GJSettingTitle1 = null;
      ll_GjSettingGZ.setOnClickListener(null);
      ll_GjSettingGS.setOnClickListener(null);
      tv_SoftUpdate.setOnClickListener(null);
    }
  }
}
