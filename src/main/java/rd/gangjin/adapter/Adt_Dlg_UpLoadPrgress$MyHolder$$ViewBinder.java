/*
 * Fills the layout field and the two text fields of an Adt_Dlg_UpLoadPrgress.MyHolder from its row
 * view, and returns an Unbinder that clears them. Each view is found by id and cast to its field's
 * type. The unbinder holds the holder until its one allowed unbind call.
 */
package rd.gangjin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

public class Adt_Dlg_UpLoadPrgress$MyHolder$$ViewBinder<T extends Adt_Dlg_UpLoadPrgress.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id or the wrong view type makes the lookup fail, with the quoted field name in the
    // error.
    target.ll_adt_GJUp = finder.castView(finder.findRequiredView(source, R.id.ll_adt_GJUp, "field 'll_adt_GJUp'"), R.id.ll_adt_GJUp, "field 'll_adt_GJUp'");
    target.tv_adt_GJUpweituoNo = finder.castView(finder.findRequiredView(source, R.id.tv_adt_GJUpweituoNo, "field 'tv_adt_GJUpweituoNo'"), R.id.tv_adt_GJUpweituoNo, "field 'tv_adt_GJUpweituoNo'");
    target.tv_adt_GJUpOpName = finder.castView(finder.findRequiredView(source, R.id.tv_adt_GJUpOpName, "field 'tv_adt_GJUpOpName'"), R.id.tv_adt_GJUpOpName, "field 'tv_adt_GJUpOpName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_UpLoadPrgress.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is protected so a subclass unbinder can clear more fields and then call it.
     */
    protected void unbind(T target) {
      target.ll_adt_GJUp = null;
      target.tv_adt_GJUpweituoNo = null;
      target.tv_adt_GJUpOpName = null;
    }
  }
}
