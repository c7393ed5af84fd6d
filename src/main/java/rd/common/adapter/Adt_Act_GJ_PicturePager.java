/*
 * Serves a fixed list of prebuilt page views to a ViewPager, adding and removing the same View
 * objects and using each View as its own page key. notifyDataSetChanged stores the page count, and
 * the following getItemPosition calls report POSITION_NONE so that the pager drops and rebuilds
 * each page.
 */
package rd.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class Adt_Act_GJ_PicturePager extends PagerAdapter {
	private Context mContext;
	private ArrayList<View> mImageViews;
	private int mChildCount = 0;

	public Adt_Act_GJ_PicturePager(Context context, ArrayList<View> ImaViews) {
		mContext = context;
		mImageViews = ImaViews;
	}

	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}
	// 数据刷新后让每个页面重新创建
	@Override
	public int getItemPosition(Object object) {
		// With 3 pages, the first 3 calls after a refresh return POSITION_NONE and later calls
		// fall back to the default.
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}
	@Override
	public int getCount() {
		return mImageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		((ViewPager) container).addView(mImageViews.get(position));

		return mImageViews.get(position);
	}
}
