/*
 * Attaches Act_DingWei.onClick to the back and save views through debouncing click listeners. It
 * keeps both views on the unbinder so that unbind can remove their listeners. The views themselves
 * are not assigned to any field of the activity.
 */
package rd.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;

public class Act_DingWei$$ViewBinder<T extends Act_DingWei> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_GJinGjBack, "method 'onClick'");
    // The view is kept so unbind can clear its listener later.
    unbinder.backView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoSave, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_DingWei> implements Unbinder {
    private T target;

    View backView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes a second unbind throw.
      this.target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
