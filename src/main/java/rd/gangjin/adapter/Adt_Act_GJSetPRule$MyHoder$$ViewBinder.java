/*
 * Assigns MyHoder's five view fields by looking each id up in the bound source and casting the
 * result, and sets them back to null when the returned Unbinder is called. The description strings
 * name the field in any error these lookups raise.
 */
package rd.gangjin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

public class Adt_Act_GJSetPRule$MyHoder$$ViewBinder<T extends Adt_Act_GJSetPRule.MyHoder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target so that the same fields can be cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    target.tv_GJSetRuleName = finder.castView(view, R.id.tv_GJSetRuleName, "field 'tv_GJSetRuleName'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    target.tv_GJSetRuleZ = finder.castView(view, R.id.tv_GJSetRuleZ, "field 'tv_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    target.ll_GJSetRuleZ = finder.castView(view, R.id.ll_GJSetRuleZ, "field 'll_GJSetRuleZ'");
    view = finder.findRequiredView(source, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    target.tv_GJSetRuleF = finder.castView(view, R.id.tv_GJSetRuleF, "field 'tv_GJSetRuleF'");
    view = finder.findRequiredView(source, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");
    target.ll_GJSetRuleF = finder.castView(view, R.id.ll_GJSetRuleF, "field 'll_GJSetRuleF'");

    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_GJSetPRule.MyHoder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_GJSetRuleName = null;
      target.tv_GJSetRuleZ = null;
      target.ll_GJSetRuleZ = null;
      target.tv_GJSetRuleF = null;
      target.ll_GJSetRuleF = null;
    }
  }
}
