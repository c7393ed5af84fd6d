/*
 * Binds the twelve child views of a list row in the steel-member adapter's holder, and releases
 * them later. bind looks up each id under source through the Finder and casts it to the field's
 * widget type. It stores every result straight into the target holder's fields, then returns an
 * InnerUnbinder that holds the same target. Calling unbind on that object nulls those fields
 * again. It can be called once.
 */
package rd.gangjin.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rd.gangjin.R;

/**
 * The type bound is the adapter's row holder, so the target fields it writes must stay non-private
 * for direct assignment.
 */
public class Adt_Frag_GJGouJian$MyHodler$$ViewBinder<T extends Adt_Frag_GJGouJian.MyHodler> implements ViewBinder<T> {
	/**
	 * Each pair of lines looks up one id under source, then casts it to the field's declared type.
	 * The quoted string names the field in the failure message if the view is missing or of the
	 * wrong type.
	 */
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.cb_GJGouJianNum, "field 'cb_GJGouJianNum'");
		target.cb_GJGouJianNum = finder.castView(view, R.id.cb_GJGouJianNum, "field 'cb_GJGouJianNum'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianLNum, "field 'tv_itemGJGouJianLNum'");
		target.tv_itemGJGouJianLNum = finder.castView(view, R.id.tv_itemGJGouJianLNum, "field 'tv_itemGJGouJianLNum'");
		view = finder.findRequiredView(source, R.id.ll_GJGouJianNum, "field 'll_GJGouJianNum'");
		target.ll_GJGouJianNum = finder.castView(view, R.id.ll_GJGouJianNum, "field 'll_GJGouJianNum'");
		view = finder.findRequiredView(source, R.id.ll_itemGJGouJianCon, "field 'll_itemGJGouJianCon'");
		target.ll_itemGJGouJianCon = finder.castView(view, R.id.ll_itemGJGouJianCon, "field 'll_itemGJGouJianCon'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianNum, "field 'tv_itemGJGouJianNum'");
		target.tv_itemGJGouJianNum = finder.castView(view, R.id.tv_itemGJGouJianNum, "field 'tv_itemGJGouJianNum'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianGJNum, "field 'tv_itemGJGouJianGJNum'");
		target.tv_itemGJGouJianGJNum = finder.castView(view, R.id.tv_itemGJGouJianGJNum, "field 'tv_itemGJGouJianGJNum'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianLType, "field 'tv_itemGJGouJianLType'");
		target.tv_itemGJGouJianLType = finder.castView(view, R.id.tv_itemGJGouJianLType, "field 'tv_itemGJGouJianLType'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianCType, "field 'tv_itemGJGouJianCType'");
		target.tv_itemGJGouJianCType = finder.castView(view, R.id.tv_itemGJGouJianCType, "field 'tv_itemGJGouJianCType'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianIsUp, "field 'tv_itemGJGouJianIsUp'");
		target.tv_itemGJGouJianIsUp = finder.castView(view, R.id.tv_itemGJGouJianIsUp, "field 'tv_itemGJGouJianIsUp'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianHGNum, "field 'tv_itemGJGouJianHGNum'");
		target.tv_itemGJGouJianHGNum = finder.castView(view, R.id.tv_itemGJGouJianHGNum, "field 'tv_itemGJGouJianHGNum'");
		view = finder.findRequiredView(source, R.id.tv_itemGJGouJianDate, "field 'tv_itemGJGouJianDate'");
		target.tv_itemGJGouJianDate = finder.castView(view, R.id.tv_itemGJGouJianDate, "field 'tv_itemGJGouJianDate'");
		view = finder.findRequiredView(source, R.id.bt_itemGJGouJianPic, "field 'bt_itemGJGouJianPic'");
		target.bt_itemGJGouJianPic = finder.castView(view, R.id.bt_itemGJGouJianPic, "field 'bt_itemGJGouJianPic'");
		return unbinder;
	}

	/**
	 * This is the hook that supplies the unbinder. An overriding binder could return a subclass
	 * that clears extra fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Keeps the bound holder until unbinding, so the binder itself holds no state between calls.
	 */
	protected static class InnerUnbinder<T extends Adt_Frag_GJGouJian.MyHodler> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * A null target marks bindings already cleared, so a second call throws instead of nulling
		 * fields twice. Dropping the reference afterwards lets the holder be collected.
		 */
		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the same twelve fields that bind set, so it must be kept in step with bind
		 * whenever a field is added or removed.
		 */
		protected void unbind(T target) {
			target.cb_GJGouJianNum = null;
			target.tv_itemGJGouJianLNum = null;
			target.ll_GJGouJianNum = null;
			target.ll_itemGJGouJianCon = null;
			target.tv_itemGJGouJianNum = null;
			target.tv_itemGJGouJianGJNum = null;
			target.tv_itemGJGouJianLType = null;
			target.tv_itemGJGouJianCType = null;
			target.tv_itemGJGouJianIsUp = null;
			target.tv_itemGJGouJianHGNum = null;
			target.tv_itemGJGouJianDate = null;
			target.bt_itemGJGouJianPic = null;
		}
	}
}
