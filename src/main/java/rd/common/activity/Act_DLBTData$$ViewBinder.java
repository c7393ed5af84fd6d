/*
 * Connects Act_DLBTData's view fields to the inflated layout, sends clicks on five of those views
 * to its onClick, and returns an unbinder that undoes both. bind looks up each id in source
 * through the Finder, casts the view to the field's type and stores it on the target. For each
 * clickable view it also keeps the view in the unbinder, so the listener can be removed later. The
 * unbinder works once: unbind clears the listeners and fields, then drops the target.
 */
package rd.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.R;

/**
 * The type bound lets a subclass of the activity reuse this binder; every field it writes must be
 * reachable from this package.
 */
public class Act_DLBTData$$ViewBinder<T extends Act_DLBTData> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // hold every id bound here; castView then casts the view to the field's declared type.
    target.m_zview_Act_Title1 = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'"), R.id.zview_Act_Title1, "field 'm_zview_Act_Title1'");
    target.tv_projectName = finder.castView(finder.findRequiredView(source, R.id.tv_projectName, "field 'tv_projectName'"), R.id.tv_projectName, "field 'tv_projectName'");
    target.m_tv_GjNameTitle = finder.castView(finder.findRequiredView(source, R.id.tv_GjNameTitle, "field 'm_tv_GjNameTitle'"), R.id.tv_GjNameTitle, "field 'm_tv_GjNameTitle'");
    target.m_tv_dlProgress = finder.castView(finder.findRequiredView(source, R.id.tv_dlProgress, "field 'm_tv_dlProgress'"), R.id.tv_dlProgress, "field 'm_tv_dlProgress'");
    target.m_pb_gj_progress = finder.castView(finder.findRequiredView(source, R.id.pb_gj_progress, "field 'm_pb_gj_progress'"), R.id.pb_gj_progress, "field 'm_pb_gj_progress'");
    target.m_ll_gj_progress = finder.castView(finder.findRequiredView(source, R.id.ll_gj_progress, "field 'm_ll_gj_progress'"), R.id.ll_gj_progress, "field 'm_ll_gj_progress'");
    target.m_lv_ProJ = finder.castView(finder.findRequiredView(source, R.id.lv_ProJ, "field 'm_lv_ProJ'"), R.id.lv_ProJ, "field 'm_lv_ProJ'");
    target.m_lv_gj = finder.castView(finder.findRequiredView(source, R.id.lv_gj, "field 'm_lv_gj'"), R.id.lv_gj, "field 'm_lv_gj'");
    // One local is reused for each clickable view, because the same view goes into the field, the
    // unbinder slot and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.cb_proj_allSelect, "field 'm_cb_proj_allSelect' and method 'onClick'");
    target.m_cb_proj_allSelect = finder.castView(view, R.id.cb_proj_allSelect, "field 'm_cb_proj_allSelect'");
    unbinder.cbProjAllSelectView = view;
    // The debouncing listener forwards the click to onClick, which chooses its action by view id;
    // the same forwarding is set on all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_proj_allSelect, "field 'm_ll_proj_allSelect' and method 'onClick'");
    target.m_ll_proj_allSelect = finder.castView(view, R.id.ll_proj_allSelect, "field 'm_ll_proj_allSelect'");
    unbinder.llProjAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.m_ll_downLoadIng = finder.castView(finder.findRequiredView(source, R.id.ll_downLoadIng, "field 'm_ll_downLoadIng'"), R.id.ll_downLoadIng, "field 'm_ll_downLoadIng'");
    view = finder.findRequiredView(source, R.id.bt_download, "field 'm_bt_download' and method 'onClick'");
    target.m_bt_download = finder.castView(view, R.id.bt_download, "field 'm_bt_download'");
    unbinder.btDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_continue, "field 'm_bt_continue' and method 'onClick'");
    target.m_bt_continue = finder.castView(view, R.id.bt_continue, "field 'm_bt_continue'");
    unbinder.btContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_stop, "field 'm_bt_stop' and method 'onClick'");
    target.m_bt_stop = finder.castView(view, R.id.bt_stop, "field 'm_bt_stop'");
    unbinder.btStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that were given listeners; bind fills these view fields
   * directly.
   */
  protected static class InnerUnbinder<T extends Act_DLBTData> implements Unbinder {
    private T target;

    View cbProjAllSelectView;

    View llProjAllSelectView;

    View btDownloadView;

    View btContinueView;

    View btStopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the view saved in bind, not through the target field,
     * before that field is nulled, so those views no longer hold a listener that refers to the
     * target.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title1 = null;
      target.tv_projectName = null;
      target.m_tv_GjNameTitle = null;
      target.m_tv_dlProgress = null;
      target.m_pb_gj_progress = null;
      target.m_ll_gj_progress = null;
      target.m_lv_ProJ = null;
      target.m_lv_gj = null;
      cbProjAllSelectView.setOnClickListener(null);
      target.m_cb_proj_allSelect = null;
      llProjAllSelectView.setOnClickListener(null);
      target.m_ll_proj_allSelect = null;
      target.m_ll_downLoadIng = null;
      btDownloadView.setOnClickListener(null);
      target.m_bt_download = null;
      btContinueView.setOnClickListener(null);
      target.m_bt_continue = null;
      btStopView.setOnClickListener(null);
      target.m_bt_stop = null;
    }
  }
}
