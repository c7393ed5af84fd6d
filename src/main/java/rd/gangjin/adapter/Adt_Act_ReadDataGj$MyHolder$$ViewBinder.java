/*
 * Fills the three view fields of an Adt_Act_ReadDataGj.MyHolder from its row view and returns an
 * Unbinder that clears them again. bind looks each view up by id, casts it to the field's type and
 * stores it in the holder. The unbinder keeps the holder until unbind is called once.
 */
package rd.gangjin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

public class Adt_Act_ReadDataGj$MyHolder$$ViewBinder<T extends Adt_Act_ReadDataGj.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not in the row layout, and castView checks the view's
    // type. The quoted field name goes with each call so a failure names the field.
    target.cb_readDateGjLNum = finder.castView(finder.findRequiredView(source, R.id.cb_readDateGjLNum, "field 'cb_readDateGjLNum'"), R.id.cb_readDateGjLNum, "field 'cb_readDateGjLNum'");
    target.tv_readDateGjNum = finder.castView(finder.findRequiredView(source, R.id.tv_readDateGjNum, "field 'tv_readDateGjNum'"), R.id.tv_readDateGjNum, "field 'tv_readDateGjNum'");
    target.tv_readDateGjDate = finder.castView(finder.findRequiredView(source, R.id.tv_readDateGjDate, "field 'tv_readDateGjDate'"), R.id.tv_readDateGjDate, "field 'tv_readDateGjDate'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_ReadDataGj.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind is allowed: target is nulled after the first call, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the holder's references to views of a layout that is no longer
     * used.
     */
    protected void unbind(T target) {
      target.cb_readDateGjLNum = null;
      target.tv_readDateGjNum = null;
      target.tv_readDateGjDate = null;
    }
  }
}
