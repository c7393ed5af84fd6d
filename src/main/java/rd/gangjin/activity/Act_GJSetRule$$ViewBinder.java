/*
 * Binds the rule-setting screen's views to the fields of an Act_GJSetRule and sends clicks on its
 * twelve buttons (bt_num0 to bt_num10 and bt_OK) to the activity's single onClick method. bind
 * looks up each view in the given source, assigns the title, list and bottom panel to the target's
 * fields, and attaches a debouncing listener to each button. The returned InnerUnbinder keeps the
 * button views so that unbind can later detach those listeners and null the target's fields. bind
 * must run before the activity reads those fields, and unbind may run only once.
 */
package rd.gangjin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.common.ZView.ZView_Act_Title1;
import rd.gangjin.R;

public class Act_GJSetRule$$ViewBinder<T extends rd.gangjin.activity.Act_GJSetRule> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each button view can be recorded on it as soon as it
    // is found; subclasses can override createUnbinder to supply their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // the field in the error message.
    view = finder.findRequiredView(source, R.id.zView_GJPRuleTitle1, "field 'zView_GJPRuleTitle1'");
    // castView converts the view to the field's declared type, and a type mismatch throws with the
    // same description.
    target.zView_GJPRuleTitle1 = finder.castView(view, R.id.zView_GJPRuleTitle1, "field 'zView_GJPRuleTitle1'");
    view = finder.findRequiredView(source, R.id.rv_GJPRuleCon, "field 'rv_GJPRuleCon'");
    target.rv_GJPRuleCon = finder.castView(view, R.id.rv_GJPRuleCon, "field 'rv_GJPRuleCon'");
    view = finder.findRequiredView(source, R.id.ll_GJPRuleButtom, "field 'll_GJPRuleButtom'");
    target.ll_GJPRuleButtom = finder.castView(view, R.id.ll_GJPRuleButtom, "field 'll_GJPRuleButtom'");
    // Buttons are kept only on the unbinder, because the activity has a click method for them but
    // no fields.
    view = finder.findRequiredView(source, R.id.bt_num0, "method 'onClick'");
    unbinder.bt_num0 = view;
    // A DebouncingOnClickListener drops further clicks until a reset posted to the main thread
    // runs, so two buttons tapped in the same moment deliver only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button calls the same target.onClick, which tells the buttons apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num1, "method 'onClick'");
    unbinder.bt_num1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num2, "method 'onClick'");
    unbinder.bt_num2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num3, "method 'onClick'");
    unbinder.bt_num3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num4, "method 'onClick'");
    unbinder.bt_num4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num5, "method 'onClick'");
    unbinder.bt_num5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num6, "method 'onClick'");
    unbinder.bt_num6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num7, "method 'onClick'");
    unbinder.bt_num7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num8, "method 'onClick'");
    unbinder.bt_num8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num9, "method 'onClick'");
    unbinder.bt_num9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_num10, "method 'onClick'");
    unbinder.bt_num10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_OK, "method 'onClick'");
    unbinder.bt_OK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder, because it is the only holder of the button views needed
    // to remove the listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until it is unbound, along with every view that received a click
   * listener.
   */
  protected static class InnerUnbinder<T extends rd.gangjin.activity.Act_GJSetRule> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View bt_num0;

    View bt_num1;

    View bt_num2;

    View bt_num3;

    View bt_num4;

    View bt_num5;

    View bt_num6;

    View bt_num7;

    View bt_num8;

    View bt_num9;

    View bt_num10;

    View bt_OK;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) succeeds, so the guard above trips on any
      // later call.
      target = null;
    }

    /**
     * Nulls the three view fields on the activity and removes every click listener, but the
     * unbinder keeps its own view references.
     */
    protected void unbind(T target) {
      target.zView_GJPRuleTitle1 = null;
      target.rv_GJPRuleCon = null;
      target.ll_GJPRuleButtom = null;
      bt_num0.setOnClickListener(null);
      bt_num1.setOnClickListener(null);
      bt_num2.setOnClickListener(null);
      bt_num3.setOnClickListener(null);
      bt_num4.setOnClickListener(null);
      bt_num5.setOnClickListener(null);
      bt_num6.setOnClickListener(null);
      bt_num7.setOnClickListener(null);
      bt_num8.setOnClickListener(null);
      bt_num9.setOnClickListener(null);
      bt_num10.setOnClickListener(null);
      bt_OK.setOnClickListener(null);
    }
  }
}
