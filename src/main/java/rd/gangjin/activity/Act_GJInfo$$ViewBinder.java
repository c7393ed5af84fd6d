/*
 * Connects an Act_GJInfo instance to the views of its layout, and later disconnects it. bind looks
 * up each required view by resource id in the given source through the Finder. It casts each view
 * to the type of the matching target field and stores it there. For ten of those views it installs
 * a debouncing click listener that forwards to target.onClick. It returns an InnerUnbinder that
 * keeps its own references to those ten clickable views, so that unbind can remove their listeners
 * and null every field bind assigned. bind must finish before the target reads any bound field,
 * and each returned unbinder can be unbound only once.
 */
package rd.gangjin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

/**
 * The type bound T is Act_GJInfo or a subclass. Every field written below is assigned directly
 * from this class, so none of those fields on Act_GJInfo can be private.
 */
public class Act_GJInfo$$ViewBinder<T extends Act_GJInfo> implements ViewBinder<T> {
  /**
   * Binds every field and listener in one pass and returns the object that undoes it. source is
   * the object the Finder searches for views, for example the activity itself or its root view.
   * Every lookup is a required lookup, so a layout that lacks any of these ids fails here rather
   * than leaving a null field behind.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view is reused for each view that needs a listener, because the same reference feeds the
    // cast, the unbinder field and setOnClickListener.
    View view;
    // The description string names both the field and the method. It exists only for the error
    // message the Finder reports if the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.ll_GJinGjBack, "field 'll_GJinGjBack' and method 'onClick'");
    // castView converts the plain View to the declared type of the target field, using the same id
    // and description for its error message.
    target.ll_GJinGjBack = finder.castView(view, R.id.ll_GJinGjBack, "field 'll_GJinGjBack'");
    // The unbinder keeps its own copy of the reference so that unbind can clear the listener
    // without relying on the target's field.
    unbinder.ll_GJinGjBack = view;
    // All ten listeners forward to the single target.onClick(View), so that method has to tell the
    // buttons apart itself, typically by the view's id. The debouncing base class ignores a second
    // click that arrives before its reset, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured by this anonymous listener, so the view keeps a reference to the
        // activity until unbind replaces the listener with null.
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one expression, and nothing about them
    // is recorded on the unbinder.
    target.iv_GJinGjBack = finder.castView(finder.findRequiredView(source, R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'"), R.id.iv_GJinGjBack, "field 'iv_GJinGjBack'");
    target.tv_GJinGjBack = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'"), R.id.tv_GJinGjBack, "field 'tv_GJinGjBack'");
    target.nsv_GJinGjInfo = finder.castView(finder.findRequiredView(source, R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'"), R.id.nsv_GJinGjInfo, "field 'nsv_GJinGjInfo'");
    // This view is bound like the back row: it gets a field, an unbinder reference and a
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore' and method 'onClick'");
    target.tv_GJinGjInfoGJIMore = finder.castView(view, R.id.tv_GJinGjInfoGJIMore, "field 'tv_GJinGjInfoGJIMore'");
    unbinder.tv_GJinGjInfoGJIMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_gigoujian_more = finder.castView(finder.findRequiredView(source, R.id.ll_gigoujian_more, "field 'll_gigoujian_more'"), R.id.ll_gigoujian_more, "field 'll_gigoujian_more'");
    target.et_GJinGjInfoGJNum = finder.castView(finder.findRequiredView(source, R.id.et_GJinGjInfoGJNum, "field 'et_GJinGjInfoGJNum'"), R.id.et_GJinGjInfoGJNum, "field 'et_GJinGjInfoGJNum'");
    target.et_GJinGjInfoWTNum = finder.castView(finder.findRequiredView(source, R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'"), R.id.et_GJinGjInfoWTNum, "field 'et_GJinGjInfoWTNum'");
    target.et_infoMoreProName = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreProName, "field 'et_infoMoreProName'"), R.id.et_infoMoreProName, "field 'et_infoMoreProName'");
    target.et_infoMoreGJName = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'"), R.id.et_infoMoreGJName, "field 'et_infoMoreGJName'");
    // The target declares the field type for this view, and castView checks against it. A mismatch
    // between that type and the layout element fails at bind time.
    target.sp_infoMoreGJName = finder.castView(finder.findRequiredView(source, R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'"), R.id.sp_infoMoreGJName, "field 'sp_infoMoreGJName'");
    target.tv_infoMoreGJNum = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'"), R.id.tv_infoMoreGJNum, "field 'tv_infoMoreGJNum'");
    // The text view and the icon beside it get separate listeners, and both call the same onClick.
    view = finder.findRequiredView(source, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate' and method 'onClick'");
    target.tv_infoMoreCheckDate = finder.castView(view, R.id.tv_infoMoreCheckDate, "field 'tv_infoMoreCheckDate'");
    unbinder.tv_infoMoreCheckDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate' and method 'onClick'");
    target.iv_infoMoreCheckDate = finder.castView(view, R.id.iv_infoMoreCheckDate, "field 'iv_infoMoreCheckDate'");
    unbinder.iv_infoMoreCheckDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This block of edit fields has no listeners. The target reads them directly through its
    // fields.
    target.et_infoMoreAllowZ = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'"), R.id.et_infoMoreAllowZ, "field 'et_infoMoreAllowZ'");
    target.et_infoMoreLc = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreLc, "field 'et_infoMoreLc'"), R.id.et_infoMoreLc, "field 'et_infoMoreLc'");
    target.et_infoMoreAllowF = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'"), R.id.et_infoMoreAllowF, "field 'et_infoMoreAllowF'");
    target.et_infoMoreLh = finder.castView(finder.findRequiredView(source, R.id.et_infoMoreLh, "field 'et_infoMoreLh'"), R.id.et_infoMoreLh, "field 'et_infoMoreLh'");
    target.ll_infoMoreLocation = finder.castView(finder.findRequiredView(source, R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'"), R.id.ll_infoMoreLocation, "field 'll_infoMoreLocation'");
    target.tv_infoMoreLocation = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'"), R.id.tv_infoMoreLocation, "field 'tv_infoMoreLocation'");
    target.tv_infoMoreLocationJ = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'"), R.id.tv_infoMoreLocationJ, "field 'tv_infoMoreLocationJ'");
    target.tv_infoMoreLocationW = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'"), R.id.tv_infoMoreLocationW, "field 'tv_infoMoreLocationW'");
    // The location icon is clickable, while the surrounding location labels above it are bound as
    // plain fields.
    view = finder.findRequiredView(source, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation' and method 'onClick'");
    target.iv_infoMoreLocation = finder.castView(view, R.id.iv_infoMoreLocation, "field 'iv_infoMoreLocation'");
    unbinder.iv_infoMoreLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field is only bound here. What it displays is decided elsewhere in the target.
    target.tv_infoMoreDevNo = finder.castView(finder.findRequiredView(source, R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'"), R.id.tv_infoMoreDevNo, "field 'tv_infoMoreDevNo'");
    // This is a second expandable-section trigger bound with a listener, in the same pattern as
    // the first one.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore' and method 'onClick'");
    target.tv_GJinGjInfoJCCMore = finder.castView(view, R.id.tv_GJinGjInfoJCCMore, "field 'tv_GJinGjInfoJCCMore'");
    unbinder.tv_GJinGjInfoJCCMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These layouts and fields are assigned once here and are cleared in the same order by
    // unbind(T).
    target.ll_gigoujianper_more = finder.castView(finder.findRequiredView(source, R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'"), R.id.ll_gigoujianper_more, "field 'll_gigoujianper_more'");
    target.ll_infoMorePerFunc = finder.castView(finder.findRequiredView(source, R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'"), R.id.ll_infoMorePerFunc, "field 'll_infoMorePerFunc'");
    target.tv_infoMorePerFunc = finder.castView(finder.findRequiredView(source, R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'"), R.id.tv_infoMorePerFunc, "field 'tv_infoMorePerFunc'");
    target.et_GJinGjInfoSJHD = finder.castView(finder.findRequiredView(source, R.id.et_GJinGjInfoSJHD, "field 'et_GJinGjInfoSJHD'"), R.id.et_GJinGjInfoSJHD, "field 'et_GJinGjInfoSJHD'");
    target.ll_GJinGjInfoPerZJZJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'"), R.id.ll_GJinGjInfoPerZJZJ, "field 'll_GJinGjInfoPerZJZJ'");
    target.tv_GJinGjInfoPerZJZJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'"), R.id.tv_GJinGjInfoPerZJZJ, "field 'tv_GJinGjInfoPerZJZJ'");
    target.et_GJinGjInfoZJZJ = finder.castView(finder.findRequiredView(source, R.id.et_GJinGjInfoZJZJ, "field 'et_GJinGjInfoZJZJ'"), R.id.et_GJinGjInfoZJZJ, "field 'et_GJinGjInfoZJZJ'");
    target.ll_GJinGjInfoPerSJJJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'"), R.id.ll_GJinGjInfoPerSJJJ, "field 'll_GJinGjInfoPerSJJJ'");
    target.tv_GJinGjInfoPerSJJJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'"), R.id.tv_GJinGjInfoPerSJJJ, "field 'tv_GJinGjInfoPerSJJJ'");
    // The hdEt-prefixed fields are cast to whatever type the target declares for them. This binder
    // sees them only as views looked up by id.
    target.hdEt_GJinGjInfoPerSJJJ = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'"), R.id.hdEt_GJinGjInfoPerSJJJ, "field 'hdEt_GJinGjInfoPerSJJJ'");
    target.ll_GJinGjInfoPerGJZJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'"), R.id.ll_GJinGjInfoPerGJZJ, "field 'll_GJinGjInfoPerGJZJ'");
    target.tv_GJinGjInfoPerGJZJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'"), R.id.tv_GJinGjInfoPerGJZJ, "field 'tv_GJinGjInfoPerGJZJ'");
    target.hdEt_GJinGjInfoPerGJZJ = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'"), R.id.hdEt_GJinGjInfoPerGJZJ, "field 'hdEt_GJinGjInfoPerGJZJ'");
    target.ll_GJinGjInfoPerGJJJ = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'"), R.id.ll_GJinGjInfoPerGJJJ, "field 'll_GJinGjInfoPerGJJJ'");
    target.tv_GJinGjInfoPerGJJJ = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'"), R.id.tv_GJinGjInfoPerGJJJ, "field 'tv_GJinGjInfoPerGJJJ'");
    target.hdEt_GJinGjInfoPerGJJJ = finder.castView(finder.findRequiredView(source, R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'"), R.id.hdEt_GJinGjInfoPerGJJJ, "field 'hdEt_GJinGjInfoPerGJJJ'");
    // The radio group and its two buttons are bound as separate fields. Selection handling, if
    // any, is set up by the target, not here.
    target.ll_GJinGjInfoPerCheckS = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'"), R.id.ll_GJinGjInfoPerCheckS, "field 'll_GJinGjInfoPerCheckS'");
    target.rg_GJinGjInfoPerCheckS = finder.castView(finder.findRequiredView(source, R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'"), R.id.rg_GJinGjInfoPerCheckS, "field 'rg_GJinGjInfoPerCheckS'");
    target.rb_GJinGjInfoPerCheckSH = finder.castView(finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'"), R.id.rb_GJinGjInfoPerCheckSH, "field 'rb_GJinGjInfoPerCheckSH'");
    target.rb_GJinGjInfoPerCheckSB = finder.castView(finder.findRequiredView(source, R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'"), R.id.rb_GJinGjInfoPerCheckSB, "field 'rb_GJinGjInfoPerCheckSB'");
    target.tv_GJinGjInfoCstyle = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoCstyle, "field 'tv_GJinGjInfoCstyle'"), R.id.tv_GJinGjInfoCstyle, "field 'tv_GJinGjInfoCstyle'");
    // This is the last view before the delete, upload and save buttons that has both a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_GJinGjTestData, "field 'tv_GJinGjTestData' and method 'onClick'");
    target.tv_GJinGjTestData = finder.castView(view, R.id.tv_GJinGjTestData, "field 'tv_GJinGjTestData'");
    unbinder.tv_GJinGjTestData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This run of plain bindings covers the result rows. None of them is recorded on the unbinder,
    // because none of them has a listener to remove.
    target.ll_gjingjtestinfo_more = finder.castView(finder.findRequiredView(source, R.id.ll_gjingjtestinfo_more, "field 'll_gjingjtestinfo_more'"), R.id.ll_gjingjtestinfo_more, "field 'll_gjingjtestinfo_more'");
    target.ll_GJinGjInfoNotWg = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoNotWg, "field 'll_GJinGjInfoNotWg'"), R.id.ll_GJinGjInfoNotWg, "field 'll_GJinGjInfoNotWg'");
    target.tv_GJinGjInfoGJSL = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoGJSL, "field 'tv_GJinGjInfoGJSL'"), R.id.tv_GJinGjInfoGJSL, "field 'tv_GJinGjInfoGJSL'");
    target.tv_GJinGjInfoSJHD = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoSJHD, "field 'tv_GJinGjInfoSJHD'"), R.id.tv_GJinGjInfoSJHD, "field 'tv_GJinGjInfoSJHD'");
    target.tv_GJinGjInfoZDHD = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoZDHD, "field 'tv_GJinGjInfoZDHD'"), R.id.tv_GJinGjInfoZDHD, "field 'tv_GJinGjInfoZDHD'");
    target.tv_GJinGjInfoAVHD = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoAVHD, "field 'tv_GJinGjInfoAVHD'"), R.id.tv_GJinGjInfoAVHD, "field 'tv_GJinGjInfoAVHD'");
    target.tv_GJinGjInfoZXHD = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoZXHD, "field 'tv_GJinGjInfoZXHD'"), R.id.tv_GJinGjInfoZXHD, "field 'tv_GJinGjInfoZXHD'");
    target.tv_GJinGjInfoHGL = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoHGL, "field 'tv_GJinGjInfoHGL'"), R.id.tv_GJinGjInfoHGL, "field 'tv_GJinGjInfoHGL'");
    target.ll_GJinGjInfoWg = finder.castView(finder.findRequiredView(source, R.id.ll_GJinGjInfoWg, "field 'll_GJinGjInfoWg'"), R.id.ll_GJinGjInfoWg, "field 'll_GJinGjInfoWg'");
    target.tv_GJinGjInfoJJXY = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoJJXY, "field 'tv_GJinGjInfoJJXY'"), R.id.tv_GJinGjInfoJJXY, "field 'tv_GJinGjInfoJJXY'");
    target.tv_GJinGjInfoWGJSL = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoWGJSL, "field 'tv_GJinGjInfoWGJSL'"), R.id.tv_GJinGjInfoWGJSL, "field 'tv_GJinGjInfoWGJSL'");
    target.tv_GJinGjInfoHDXY = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoHDXY, "field 'tv_GJinGjInfoHDXY'"), R.id.tv_GJinGjInfoHDXY, "field 'tv_GJinGjInfoHDXY'");
    target.tv_GJinGjInfoWHGL = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoWHGL, "field 'tv_GJinGjInfoWHGL'"), R.id.tv_GJinGjInfoWHGL, "field 'tv_GJinGjInfoWHGL'");
    target.tv_GJinGjInfoZDHDXY = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoZDHDXY, "field 'tv_GJinGjInfoZDHDXY'"), R.id.tv_GJinGjInfoZDHDXY, "field 'tv_GJinGjInfoZDHDXY'");
    target.tv_GJinGjInfoZXHDXY = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoZXHDXY, "field 'tv_GJinGjInfoZXHDXY'"), R.id.tv_GJinGjInfoZXHDXY, "field 'tv_GJinGjInfoZXHDXY'");
    target.tv_GJinGjInfoGraTitle = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoGraTitle, "field 'tv_GJinGjInfoGraTitle'"), R.id.tv_GJinGjInfoGraTitle, "field 'tv_GJinGjInfoGraTitle'");
    target.tv_GJinGjInfoGraYT = finder.castView(finder.findRequiredView(source, R.id.tv_GJinGjInfoGraYT, "field 'tv_GJinGjInfoGraYT'"), R.id.tv_GJinGjInfoGraYT, "field 'tv_GJinGjInfoGraYT'");
    // The relative layout and the view after it are bound like any other field. Their content is
    // managed by the target after bind returns.
    target.rl_GJShiYiTu = finder.castView(finder.findRequiredView(source, R.id.rl_GJShiYiTu, "field 'rl_GJShiYiTu'"), R.id.rl_GJShiYiTu, "field 'rl_GJShiYiTu'");
    target.zView_GJinGjInfoShow = finder.castView(finder.findRequiredView(source, R.id.zView_GJinGjInfoShow, "field 'zView_GJinGjInfoShow'"), R.id.zView_GJinGjInfoShow, "field 'zView_GJinGjInfoShow'");
    target.ll_gjinfo_title = finder.castView(finder.findRequiredView(source, R.id.ll_gjinfo_title, "field 'll_gjinfo_title'"), R.id.ll_gjinfo_title, "field 'll_gjinfo_title'");
    // The radio group and the radio buttons that follow it are required views just like the rest.
    // A layout variant without them cannot use this binder.
    target.rg_GJinGjInfoSJLB = finder.castView(finder.findRequiredView(source, R.id.rg_GJinGjInfoSJLB, "field 'rg_GJinGjInfoSJLB'"), R.id.rg_GJinGjInfoSJLB, "field 'rg_GJinGjInfoSJLB'");
    target.rb_GJinGjInfoSJLBX = finder.castView(finder.findRequiredView(source, R.id.rb_GJinGjInfoSJLBX, "field 'rb_GJinGjInfoSJLBX'"), R.id.rb_GJinGjInfoSJLBX, "field 'rb_GJinGjInfoSJLBX'");
    target.rb_GJinGjInfoSJLBY = finder.castView(finder.findRequiredView(source, R.id.rb_GJinGjInfoSJLBY, "field 'rb_GJinGjInfoSJLBY'"), R.id.rb_GJinGjInfoSJLBY, "field 'rb_GJinGjInfoSJLBY'");
    target.rb_GJinGjInfoDataShow = finder.castView(finder.findRequiredView(source, R.id.rb_GJinGjInfoDataShow, "field 'rb_GJinGjInfoDataShow'"), R.id.rb_GJinGjInfoDataShow, "field 'rb_GJinGjInfoDataShow'");
    // The description names only the method, because the target has no field for this view. The
    // reference kept on the unbinder is therefore the only handle to it.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfodel, "method 'onClick'");
    // Without this reference, unbind would have no way to reach this view to remove its listener.
    unbinder.tv_GJinGjInfodel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Upload, like delete and save, is bound for its click only.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoUpLoad, "method 'onClick'");
    unbinder.tv_GJinGjInfoUpLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Save is the last listener installed, and it is also the last one that unbind removes.
    view = finder.findRequiredView(source, R.id.tv_GJinGjInfoSave, "method 'onClick'");
    unbinder.tv_GJinGjInfoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this unbinder and call unbind on it to release the views. Calling bind
    // again creates a separate unbinder and separate listeners.
    return unbinder;
  }

  /**
   * This hook lets a subclass binder return a subclass of InnerUnbinder that clears extra
   * bindings. It is called once at the start of each bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views that bind recorded, and reverses bind exactly once.
   */
  protected static class InnerUnbinder<T extends Act_GJInfo> implements Unbinder {
    /**
     * A null value here marks this unbinder as already used.
     */
    private T target;

    /**
     * Each of the ten View fields is set during bind before any listener is attached. unbind(T)
     * dereferences all ten without null checks.
     */
    View ll_GJinGjBack;

    View tv_GJinGjInfoGJIMore;

    View tv_infoMoreCheckDate;

    View iv_infoMoreCheckDate;

    View iv_infoMoreLocation;

    View tv_GJinGjInfoJCCMore;

    View tv_GJinGjTestData;

    /**
     * This field, together with the two after it, is the only reference this binder keeps to a
     * view that has no target field.
     */
    View tv_GJinGjInfodel;

    View tv_GJinGjInfoUpLoad;

    View tv_GJinGjInfoSave;

    /**
     * Protected, so that only createUnbinder, or a subclass, creates instances.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final ensures that the single-use check below cannot be skipped by a subclass. Subclasses
     * extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // The field is copied to a local so the same reference is passed on even though the field is
      // cleared afterwards.
      T target = this.target;
      // A second call lands here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The clearing work runs before the guard field is reset. If unbind(T) throws, target stays
      // set, and a later call tries to clear the bindings again.
      unbind(target);
      // From here on the unbinder no longer keeps the activity reachable through target.
      this.target = null;
    }

    /**
     * The order mirrors bind: each listener is removed from the stored view, then the matching
     * target field is set to null.
     */
    protected void unbind(T target) {
      // Replacing the listener with null releases the anonymous listener, which held the target.
      ll_GJinGjBack.setOnClickListener(null);
      // Nulling the target's fields lets the activity drop its references to the view hierarchy
      // once it is unbound.
      target.ll_GJinGjBack = null;
      target.iv_GJinGjBack = null;
      target.tv_GJinGjBack = null;
      target.nsv_GJinGjInfo = null;
      tv_GJinGjInfoGJIMore.setOnClickListener(null);
      target.tv_GJinGjInfoGJIMore = null;
      target.ll_gigoujian_more = null;
      target.et_GJinGjInfoGJNum = null;
      target.et_GJinGjInfoWTNum = null;
      target.et_infoMoreProName = null;
      target.et_infoMoreGJName = null;
      target.sp_infoMoreGJName = null;
      target.tv_infoMoreGJNum = null;
      // Both date views had listeners, so both are cleared through the references this unbinder
      // stored.
      tv_infoMoreCheckDate.setOnClickListener(null);
      target.tv_infoMoreCheckDate = null;
      iv_infoMoreCheckDate.setOnClickListener(null);
      target.iv_infoMoreCheckDate = null;
      target.et_infoMoreAllowZ = null;
      target.et_infoMoreLc = null;
      target.et_infoMoreAllowF = null;
      target.et_infoMoreLh = null;
      target.ll_infoMoreLocation = null;
      target.tv_infoMoreLocation = null;
      target.tv_infoMoreLocationJ = null;
      target.tv_infoMoreLocationW = null;
      // The location icon's listener is removed here, while the plain location labels above it are
      // only nulled on the target.
      iv_infoMoreLocation.setOnClickListener(null);
      target.iv_infoMoreLocation = null;
      target.tv_infoMoreDevNo = null;
      tv_GJinGjInfoJCCMore.setOnClickListener(null);
      target.tv_GJinGjInfoJCCMore = null;
      target.ll_gigoujianper_more = null;
      target.ll_infoMorePerFunc = null;
      target.tv_infoMorePerFunc = null;
      target.et_GJinGjInfoSJHD = null;
      target.ll_GJinGjInfoPerZJZJ = null;
      target.tv_GJinGjInfoPerZJZJ = null;
      target.et_GJinGjInfoZJZJ = null;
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
      target.tv_GJinGjInfoCstyle = null;
      // This listener is removed before the target field that pointed at the same view is nulled.
      tv_GJinGjTestData.setOnClickListener(null);
      target.tv_GJinGjTestData = null;
      target.ll_gjingjtestinfo_more = null;
      target.ll_GJinGjInfoNotWg = null;
      target.tv_GJinGjInfoGJSL = null;
      target.tv_GJinGjInfoSJHD = null;
      target.tv_GJinGjInfoZDHD = null;
      target.tv_GJinGjInfoAVHD = null;
      target.tv_GJinGjInfoZXHD = null;
      target.tv_GJinGjInfoHGL = null;
      target.ll_GJinGjInfoWg = null;
      target.tv_GJinGjInfoJJXY = null;
      target.tv_GJinGjInfoWGJSL = null;
      target.tv_GJinGjInfoHDXY = null;
      target.tv_GJinGjInfoWHGL = null;
      target.tv_GJinGjInfoZDHDXY = null;
      target.tv_GJinGjInfoZXHDXY = null;
      target.tv_GJinGjInfoGraTitle = null;
      target.tv_GJinGjInfoGraYT = null;
      target.rl_GJShiYiTu = null;
      target.zView_GJinGjInfoShow = null;
      target.ll_gjinfo_title = null;
      target.rg_GJinGjInfoSJLB = null;
      target.rb_GJinGjInfoSJLBX = null;
      target.rb_GJinGjInfoSJLBY = null;
      target.rb_GJinGjInfoDataShow = null;
      // The delete, upload and save views are never assigned to target fields, so removing their
      // listeners is the only cleanup they need.
      tv_GJinGjInfodel.setOnClickListener(null);
      tv_GJinGjInfoUpLoad.setOnClickListener(null);
      // Save is the last binding cleared. After this, the public unbind resets target, so this
      // method does not run again.
      tv_GJinGjInfoSave.setOnClickListener(null);
    }
  }
}
