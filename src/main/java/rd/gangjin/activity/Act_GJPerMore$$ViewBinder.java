/*
 * Connects the twenty view fields of Act_GJPerMore to views found by id, and later disconnects
 * them. bind looks up each id through the Finder, casts the view to the field's declared type and
 * stores it on the activity. It then returns an InnerUnbinder that holds that same activity.
 * Calling unbind on that object sets every field back to null, so the activity's views are usable
 * only between bind and unbind, and unbind may run once.
 */
package rd.gangjin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.gangjin.R;
import rd.gangjin.zview.Zview_HavaDanweiEditText;

public class Act_GJPerMore$$ViewBinder<T extends Act_GJPerMore> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup so that it already holds the target it will later
    // clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field so the failure points at it. castView's result type is taken from the field being
    // assigned, so zview_GJPerMoreTitle1 receives a ZView_Act_Title1.
    target.zview_GJPerMoreTitle1 = finder.castView(finder.findRequiredView(source, R.id.zview_GJPerMoreTitle1, "field 'zview_GJPerMoreTitle1'"), R.id.zview_GJPerMoreTitle1, "field 'zview_GJPerMoreTitle1'");
    target.ll_infoMorePerFunc = finder.castView(finder.findRequiredView(source, R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'"), R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'");
    target.tv_infoMorePerFunc = finder.castView(finder.findRequiredView(source, R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'"), R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'");
    target.hdEt_GJinGjInfoPerSJHD = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJHD, "field 'hdEt_GJinGjInfoPerSJHD'"), R.id.hdEt_GJinGjInfoPerSJHD, "field 'hdEt_GJinGjInfoPerSJHD'");
    target.ll_GJinGjInfoPerZJZJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'"), R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'");
    target.tv_GJinGjInfoPerZJZJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'"), R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'");
    target.hdEt_GJinGjInfoPerZJZJ = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerZJZJ, "field 'hdEt_GJinGjInfoPerZJZJ'"), R.id.hdEt_GJinGjInfoPerZJZJ, "field 'hdEt_GJinGjInfoPerZJZJ'");
    target.ll_GJinGjInfoPerSJJJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'"), R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'");
    target.tv_GJinGjInfoPerSJJJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'"), R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'");
    target.hdEt_GJinGjInfoPerSJJJ = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'"), R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'");
    target.ll_GJinGjInfoPerGJZJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'"), R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'");
    target.tv_GJinGjInfoPerGJZJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'"), R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'");
    target.hdEt_GJinGjInfoPerGJZJ = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'"), R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'");
    target.ll_GJinGjInfoPerGJJJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'"), R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'");
    target.tv_GJinGjInfoPerGJJJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'"), R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'");
    target.hdEt_GJinGjInfoPerGJJJ = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'"), R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'");
    target.ll_GJinGjInfoPerCheckS = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'"), R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'");
    target.rg_GJinGjInfoPerCheckS = finder.castView(finder.findRequiredView(source, R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'"), R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'");
    target.rb_GJinGjInfoPerCheckSH = finder.castView(finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'"), R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'");
    target.rb_GJinGjInfoPerCheckSB = finder.castView(finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'"), R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'");
    // The returned object is the caller's only way to clear these fields, since the binder itself
    // keeps no state between calls.
    return unbinder;
  }

  /**
   * Hook that lets a subclass of this binder supply its own InnerUnbinder subclass. By default it
   * just wraps the target passed to bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind runs. A null target doubles as the marker that the
   * bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends Act_GJPerMore> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means this unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Nulls the same twenty fields that bind assigned, in the same order. A field added to bind
     * must be added here too, or that view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.zview_GJPerMoreTitle1 = null;
      target.ll_infoMorePerFunc = null;
      target.tv_infoMorePerFunc = null;
      target.hdEt_GJinGjInfoPerSJHD = null;
      target.ll_GJinGjInfoPerZJZJ = null;
      target.tv_GJinGjInfoPerZJZJ = null;
      target.hdEt_GJinGjInfoPerZJZJ = null;
      target.ll_GJinGjInfoPerSJJJ = null;
      target.tv_GJinGjInfoPerSJJJ = null;
      target.hdEt_GJinGjInfoPerSJJJ = null;
      target.ll_GJinGjInfoPerGJZJ = null;
      target.tv_GJinGjInfoPerGJZJ = null;
      target.hdEt_GJinGjInfoPerGJZJ = null;
      target.ll_GJinGjInfoPerGJJJ = null;
      target.tv_GJinGjInfoPerGJJJ = null;
      target.hdEt_GJinGjInfoPerGJJJ = null;
      target.ll_GJinGjInfoPerCheckS = null;
      target.rg_GJinGjInfoPerCheckS = null;
      target.rb_GJinGjInfoPerCheckSH = null;
      target.rb_GJinGjInfoPerCheckSB = null;
    }
  }
}
