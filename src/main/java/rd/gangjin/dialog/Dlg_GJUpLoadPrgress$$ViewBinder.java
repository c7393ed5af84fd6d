/*
 * Binds this dialog's views by resource id and connects four of its buttons to its single onClick,
 * then returns an unbinder that undoes the same work. bind looks up each view with
 * findRequiredView and casts it into the matching target field. For each button it also keeps the
 * found view in InnerUnbinder and attaches a DebouncingOnClickListener that forwards the click to
 * target.onClick. The returned unbinder is meant to be used once: unbind removes the listeners,
 * nulls every field bind set, and drops its target so that a second call throws.
 */
package rd.gangjin.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

public class Dlg_GJUpLoadPrgress$$ViewBinder<T extends Dlg_GJUpLoadPrgress> implements ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null, so every id listed here must exist in the
   * content view the dialog set before calling ButterKnife.bind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_GJ_LiuShuiNum = finder.castView(finder.findRequiredView(source, R.id.et_GJ_LiuShuiNum, "field 'et_GJ_LiuShuiNum'"), R.id.et_GJ_LiuShuiNum, "field 'et_GJ_LiuShuiNum'");
    // One local is reused for each button so the same found instance is cast into the field, saved
    // in the unbinder and given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.bt_GJ_GetRenWu, "field 'bt_GJ_GetRenWu' and method 'onClick'");
    target.bt_GJ_GetRenWu = finder.castView(view, R.id.bt_GJ_GetRenWu, "field 'bt_GJ_GetRenWu'");
    // Kept so unbind can still reach this view to remove its listener, independent of the target
    // field it also clears.
    unbinder.viewGetRenWu = view;
    // All four buttons forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sp_GJ_ServerSet = finder.castView(finder.findRequiredView(source, R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'"), R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'");
    target.pgb_GJ_uploadProgress = finder.castView(finder.findRequiredView(source, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'"), R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    target.tv_GJ_uploadProgress = finder.castView(finder.findRequiredView(source, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'"), R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    view = finder.findRequiredView(source, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel' and method 'onClick'");
    target.bt_GJ_Cancel = finder.castView(view, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel'");
    unbinder.viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_GJ_upload, "field 'bt_GJ_upload' and method 'onClick'");
    target.bt_GJ_upload = finder.castView(view, R.id.bt_GJ_upload, "field 'bt_GJ_upload'");
    unbinder.viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_GJ_ServerSet, "field 'bt_GJ_ServerSet' and method 'onClick'");
    target.bt_GJ_ServerSet = finder.castView(view, R.id.bt_GJ_ServerSet, "field 'bt_GJ_ServerSet'");
    unbinder.viewServerSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_GJ_uploadStatu = finder.castView(finder.findRequiredView(source, R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'"), R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four clicked views, which together are all the state unbind needs.
   */
  protected static class InnerUnbinder<T extends Dlg_GJUpLoadPrgress> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected and refused.
     */
    private T target;

    View viewGetRenWu;

    View viewCancel;

    View viewUpload;

    View viewServerSet;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the null check before and the clearing after always wrap the overridable
     * unbind(T).
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes listeners from the saved views and nulls each bound field. It relies on every saved
     * view being non-null, which a completed bind ensures because each lookup is required.
     */
    protected void unbind(T target) {
      target.et_GJ_LiuShuiNum = null;
      viewGetRenWu.setOnClickListener(null);
      target.bt_GJ_GetRenWu = null;
      target.sp_GJ_ServerSet = null;
      target.pgb_GJ_uploadProgress = null;
      target.tv_GJ_uploadProgress = null;
      viewCancel.setOnClickListener(null);
      target.bt_GJ_Cancel = null;
      viewUpload.setOnClickListener(null);
      target.bt_GJ_upload = null;
      viewServerSet.setOnClickListener(null);
      target.bt_GJ_ServerSet = null;
      target.tv_GJ_uploadStatu = null;
    }
  }
}
