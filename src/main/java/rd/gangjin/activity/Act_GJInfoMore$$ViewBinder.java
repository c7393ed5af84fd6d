/*
 * Connects the views of the component-info screen to the activity's fields and routes their
 * clicks. bind looks up each required view by id in source, casts it to the field's declared type
 * and stores it on the target. The date text, the date icon and the location button also get click
 * listeners that call target.onClick, and these three views are recorded on the returned unbinder.
 * When the screen is torn down, that unbinder removes the listeners and nulls every field; calling
 * it a second time throws.
 */
package rd.gangjin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.gangjin.R;

/**
 * The bound T extends Act_GJInfoMore so subclasses of the activity can reuse this binder. Fields
 * are written directly, so they must stay non-private in this package.
 */
public class Act_GJInfoMore$$ViewBinder<T extends Act_GJInfoMore> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout. castView then checks that the view fits the field's type, here ZView_Act_Title1.
    target.zview_GJMoreTitle1 = finder.castView(finder.findRequiredView(source, R.id.zview_GJMoreTitle1, "field 'zview_GJMoreTitle1'"), R.id.zview_GJMoreTitle1, "field 'zview_GJMoreTitle1'");
    target.et_infoMoreGJNo = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreGJNo, "field 'et_infoMoreGJNo'"), R.id.et_infoMoreGJNo, "field 'et_infoMoreGJNo'");
    target.et_infoMoreWTNum = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreWTNum, "field 'et_infoMoreWTNum'"), R.id.et_infoMoreWTNum, "field 'et_infoMoreWTNum'");
    target.et_infoMoreProName = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreProName, "field 'et_infoMoreProName'"), R.id.et_infoMoreProName, "field 'et_infoMoreProName'");
    target.et_infoMoreGJName = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'"), R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'");
    target.sp_infoMoreGJName = finder.castView(finder.findRequiredView(source, R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'"), R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'");
    target.tv_infoMoreGJNum = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'"), R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'");
    // The description names both the field and the method because this view fills a field and also
    // drives onClick.
    View view1 = finder.findRequiredView(source, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate' and method 'onClick'");
    target.tv_infoMoreCheckDate = finder.castView(view1, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate'");
    // Kept so unbind can detach the listener from the view itself, independent of the target field
    // it clears.
    unbinder.checkDateView = view1;
    // The debouncing listener drops rapid repeat taps, so one double tap does not open two date
    // pickers. The anonymous class captures target, which is why unbind must remove it.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date icon forwards to the same onClick as the date text, and the activity sends both ids
    // to the date picker.
    View view2 = finder.findRequiredView(source, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
    target.iv_infoMoreCheckDate = finder.castView(view2, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
    unbinder.checkDateIconView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_infoMoreAllowZ = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'"), R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'");
    target.et_infoMoreLc = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreLc, "field 'et_infoMoreLc'"), R.id.et_infoMoreLc, "field 'et_infoMoreLc'");
    target.et_infoMoreAllowF = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'"), R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'");
    target.et_infoMoreLh = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreLh, "field 'et_infoMoreLh'"), R.id.et_infoMoreLh, "field 'et_infoMoreLh'");
    target.ll_infoMoreLocation = finder.castView(finder.findRequiredView(source, R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'"), R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'");
    target.tv_infoMoreLocation = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'"), R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    target.tv_infoMoreLocationJ = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'"), R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    target.tv_infoMoreLocationW = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'"), R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    // The activity declares iv_infoMoreLocationiv as a LinearLayout, so castView needs the
    // layout's view to be a LinearLayout or a subclass of it.
    View view3 = finder.findRequiredView(source, R.id.iv_infoMoreLocationiv, "field 'iv_infoMoreLocationiv' and method 'onClick'");
    target.iv_infoMoreLocationiv = finder.castView(view3, R.id.iv_infoMoreLocationiv, "field 'iv_infoMoreLocationiv'");
    unbinder.locationivView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_infoMoreLocation = finder.castView(finder.findRequiredView(source, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'"), R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'");
    target.tv_infoMoreDevNo = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'"), R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'");
    target.et_infoMoreBeiZhu = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreBeiZhu, "field 'et_infoMoreBeiZhu'"), R.id.et_infoMoreBeiZhu, "field 'et_infoMoreBeiZhu'");
    target.tv_infoMoreBeiZhuNum = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreBeiZhuNum, "field 'tv_infoMoreBeiZhuNum'"), R.id.tv_infoMoreBeiZhuNum, "field 'tv_infoMoreBeiZhuNum'");
    // The caller must keep this unbinder and call unbind exactly once to release the views.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder with extra fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Act_GJInfoMore> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    /**
     * The three views below are the ones that carry listeners from bind. They are held here so
     * their listeners can be removed.
     */
    View checkDateView;

    View checkDateIconView;

    View locationivView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the fields in the same order bind set them.
     */
    protected void unbind(T target) {
      target.zview_GJMoreTitle1 = null;
      target.et_infoMoreGJNo = null;
      target.et_infoMoreWTNum = null;
      target.et_infoMoreProName = null;
      target.et_infoMoreGJName = null;
      target.sp_infoMoreGJName = null;
      target.tv_infoMoreGJNum = null;
      // The listener is removed before the field is nulled. Without this, the view would keep the
      // captured target reachable through its listener.
      checkDateView.setOnClickListener(null);
      target.tv_infoMoreCheckDate = null;
      checkDateIconView.setOnClickListener(null);
      target.iv_infoMoreCheckDate = null;
      target.et_infoMoreAllowZ = null;
      target.et_infoMoreLc = null;
      target.et_infoMoreAllowF = null;
      target.et_infoMoreLh = null;
      target.ll_infoMoreLocation = null;
      target.tv_infoMoreLocation = null;
      target.tv_infoMoreLocationJ = null;
      target.tv_infoMoreLocationW = null;
      locationivView.setOnClickListener(null);
      target.iv_infoMoreLocationiv = null;
      target.iv_infoMoreLocation = null;
      target.tv_infoMoreDevNo = null;
      target.et_infoMoreBeiZhu = null;
      target.tv_infoMoreBeiZhuNum = null;
    }
  }
}
