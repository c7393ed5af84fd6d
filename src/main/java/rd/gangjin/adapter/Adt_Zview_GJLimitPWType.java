/*
 * Backs a ListView or grid of selectable limit test types held in a list of Bean_LimitTestType.
 * Each cell shows the item's name. The cell's background marks whether the item's bSelect flag is
 * set. updateSelect toggles that flag in the shared list, then redraws every cell.
 */
package rd.gangjin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rd.gangjin.R;
import rd.gangjin.bean.Bean_LimitTestType;

public class Adt_Zview_GJLimitPWType extends BaseAdapter {
    //上下文对象
    private Context mContext;
    // 纲金类型的集合
    private List<Bean_LimitTestType> mGJTypeList;

    public Adt_Zview_GJLimitPWType(Context mContext, List<Bean_LimitTestType> list) {
        this.mContext = mContext;
        this.mGJTypeList = list;
    }

    /**
     * Reassigned on each getView call, so it only refers to the holder of the cell being built at
     * that moment.
     */
    ViewHolder holder;

    /**
     * 切换条目的选中状态并刷新列表
     */
    public void updateSelect(int position) {

        // A null list or a position at or past the end leaves every flag unchanged, though the
        // list still redraws. The flag lives in the bean, so the caller's list sees the change.
        if (mGJTypeList != null && position < mGJTypeList.size()) {
            if (mGJTypeList.get(position).bSelect) {
                mGJTypeList.get(position).bSelect = false;
            } else {
                mGJTypeList.get(position).bSelect = true;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mGJTypeList == null ? 0 : mGJTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGJTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled cell reuses the holder stored in its tag instead of searching its views
        // again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_zview_gjlimitpw, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mGJTypeList == null) return convertView;//如果mList集合为空返回convertView


        //如果该条目被选中，背景为深灰色，否则为浅灰色
        if (mGJTypeList.get(position).bSelect) {
            holder.tv_DevNo.setBackgroundResource(R.color.color_666666);
        } else {
            holder.tv_DevNo.setBackgroundResource(R.color.color_EEEEEE);
        }

        if (mGJTypeList != null) {
            // The empty-string prefix makes a null name display as "null" rather than failing.
            holder.tv_DevNo.setText("" + mGJTypeList.get(position).strName);
        }


        return convertView;
    }


    class ViewHolder {

        TextView tv_DevNo;

        public ViewHolder(View view) {
            tv_DevNo = (TextView) view.findViewById(R.id.tv_DevNo);
        }
    }
}
