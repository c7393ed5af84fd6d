/*
 * Fills the single check-box field of an Adt_Act_ReadDataStyle.MyHolder from its row view and
 * returns an Unbinder that clears it again.
 */
package rd.gangjin.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

public class Adt_Act_ReadDataStyle$MyHolder$$ViewBinder<T extends Adt_Act_ReadDataStyle.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This fails when cb_RDStyleChioce is missing from the row or is not a CheckBox, and the
    // quoted field name is used in the failure.
    target.cb_RDStyleChioce = finder.castView(finder.findRequiredView(source, R.id.cb_RDStyleChioce, "field 'cb_RDStyleChioce'"), R.id.cb_RDStyleChioce, "field 'cb_RDStyleChioce'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_ReadDataStyle.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the field lets the holder release the view.
      target.cb_RDStyleChioce = null;
    }
  }
}
