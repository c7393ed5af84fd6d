/*
 * Shows pictures loaded with Glide from the path in each Bean_PicInfo, with an optional selection
 * box on each item. Selection lives in each bean's bSelect flag, not in the views. A tap on a box
 * calls setnPosition, which flips that flag and rebinds, and getView then draws the box background
 * from the flag. setShowCheckBox only hides or shows the boxes and leaves the flags as they are.
 */
package rd.common.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import rd.R;
import rd.common.bean.Bean_PicInfo;

public class Adt_Act_GJ_Picture extends BaseAdapter {
	private Context mContext;
	private List<Bean_PicInfo> mPicAddresList;
	private BitmapDrawable mDrawable;
	private boolean mbIsDel=false;//是否显示选择框
	/**
	 * Shared by every getView call and reassigned on each bind, so it points at the holder of the
	 * row bound last.
	 */
	ViewHolder holder;

	public Adt_Act_GJ_Picture(
			Context context,
			List<Bean_PicInfo> PicAddresList) {
		super();
		this.mContext = context;
		this.mPicAddresList = PicAddresList;
	}
	public void setShowCheckBox(boolean bIsDel) {
		this.mbIsDel = bIsDel;
		this.notifyDataSetChanged();
	}
	/**
	 * The list is kept by reference, so the selection flips below write into the caller's own
	 * beans.
	 */
	public void setData(List<Bean_PicInfo> PicAddresList) {
		this.mPicAddresList = PicAddresList;
		this.notifyDataSetChanged();
	}
	/**
	 * A tap toggles the tapped item once; -1 clears every selection.
	 */
	public void setnPosition(int position) {
		if (position >= 0) {
			mPicAddresList.get(position).bSelect = !mPicAddresList.get(position).bSelect;
		} else {
			for (Bean_PicInfo info : mPicAddresList) {
				info.bSelect = false;
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mPicAddresList == null) {
			return 0;
		} else {
			return mPicAddresList.size();
		}

	}

	@Override
	public Object getItem(int position) {
		return mPicAddresList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// position为当前条目的位置
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(mContext, R.layout.adt_act_gj_picture,
					null);
			holder = new ViewHolder(convertView);
			// 把设置好的holder对象添加到convertView里面
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		//加载图片路径
		Glide.with(mContext).load(mPicAddresList.get(position).strPicPath).into(holder.iv_gjImage);
		if(mbIsDel){
			holder.cb_Pic.setVisibility(View.VISIBLE);
		}else{
			holder.cb_Pic.setVisibility(View.GONE);
		}
		// Only shows the selection; a tap changes it through setnPosition.
		holder.cb_Pic.setBackgroundResource(mPicAddresList.get(position).bSelect ? R.mipmap.checkbox_all_true : R.mipmap.checkbox_false);
		// A new listener is set on each bind because it captures this row's position; otherwise a
		// recycled view would toggle the item it showed before.
		holder.cb_Pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setnPosition(position);
			}
		});

		return convertView; // 返回comvertView,显示到屏幕上
	}

	class ViewHolder {
		RelativeLayout rl_Pic1;
		ImageView iv_gjImage;//工具图片
		CheckBox cb_Pic;//选择工具
		public ViewHolder(View convertView) {
			rl_Pic1 = (RelativeLayout) convertView.findViewById(R.id.rl_Pic1);
			iv_gjImage= (ImageView) convertView.findViewById(R.id.iv_gjImage);
			cb_Pic = (CheckBox) convertView.findViewById(R.id.cb_Pic);
		}
	}

}
