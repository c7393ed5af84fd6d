/*
 * Connects a Dlg_GetRenWu to its layout: bind looks up the list and progress views by id, casts
 * them into the dialog's fields, and routes clicks on both buttons to the dialog's single onClick.
 * The returned InnerUnbinder keeps both button views so that unbind can later clear the fields and
 * detach the listeners; it works once only.
 */
package rd.gangjin.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

public class Dlg_GetRenWu$$ViewBinder<T extends Dlg_GetRenWu> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rcv_GJ_RenWuList = finder.castView(finder.findRequiredView(source, R.id.rcv_GJ_RenWuList, "field 'rcv_GJ_RenWuList'"), R.id.rcv_GJ_RenWuList, "field 'rcv_GJ_RenWuList'");
    target.m_pb_gj_progress = finder.castView(finder.findRequiredView(source, R.id.pb_gj_progress, "field 'm_pb_gj_progress'"), R.id.pb_gj_progress, "field 'm_pb_gj_progress'");
    // A missing id makes the lookup fail at bind time instead of leaving a null field to fail
    // later.
    unbinder.viewBtYes = finder.findRequiredView(source, R.id.bt_Yes, "method 'onClick'");
    // Debouncing listeners ignore further clicks until the pending one has been passed on, so a
    // quick double tap reaches onClick once.
    unbinder.viewBtYes.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    unbinder.viewBtCancel = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    unbinder.viewBtCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_GetRenWu> implements Unbinder {
    private T target;

    View viewBtYes;

    View viewBtCancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first call, so a second unbind throws instead of touching
     * views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rcv_GJ_RenWuList = null;
      target.m_pb_gj_progress = null;

      viewBtYes.setOnClickListener(null);
      viewBtCancel.setOnClickListener(null);
    }
  }
}
