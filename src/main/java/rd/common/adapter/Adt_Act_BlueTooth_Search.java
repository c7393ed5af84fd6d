/*
 * Lists Bluetooth devices from a list of strings, one row per entry, showing the text before the
 * first ';' as the name. Only the row whose whole string equals the one given to setStrConBTName
 * also shows a status, read from BlueService.mbBTSocketConnflag when the row is bound. Each setter
 * refreshes the list, so the status changes on screen only when rows are rebound.
 */
package rd.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rd.R;
import rd.common.bluetooth.BlueService;

public class Adt_Act_BlueTooth_Search extends BaseAdapter {
	private Context m_context = null;
	private List<String> m_ListBtAdress = null;
	private String mStrConBTName;

	public Adt_Act_BlueTooth_Search(Context context,
                                    List<String> listBtAdress) {
		this.m_context = context;
		this.m_ListBtAdress = listBtAdress;

	}

	/**
	 * Keeps the list by reference without copying; a null list makes getCount report zero rows.
	 */
	public void setPairBtAdress(List<String> listBtAdress) {
		this.m_ListBtAdress = listBtAdress;

		this.notifyDataSetChanged();
	}
	/**
	 * Must hold the full entry string, not only the name part, because getView compares it with
	 * equals against whole entries.
	 */
	public void setStrConBTName(String strConBTName) {
		this.mStrConBTName=strConBTName;
		this.notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		if (this.m_ListBtAdress == null) {
			return 0;
		} else {
			return this.m_ListBtAdress.size();
		}
	}

	@Override
	public Object getItem(int position) {

		return this.m_ListBtAdress.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// position为当前条目的位置

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = View.inflate(this.m_context,
					R.layout.adt_act_bluetooth_search, null);
			holder = new ViewHolder();
			// 找到相应的控件
			holder.ll_btItem = (LinearLayout) convertView.findViewById(R.id.ll_btItem);
			holder.tv_btName = (TextView) convertView.findViewById(R.id.tv_btName);
			holder.tv_btStatu = (TextView) convertView.findViewById(R.id.tv_btStatu);
			// 把设置好的holder对象添加到convertView里面
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (this.m_ListBtAdress != null) {
			if (this.m_ListBtAdress.get(position) != null) {
				if (this.m_ListBtAdress.get(position).split(";").length>0) {
					holder.tv_btName.setText(this.m_ListBtAdress.get(position).split(";")[0]);
					// Background and status are reset on every bind because rows are recycled;
					// without this, a reused row would keep the previous device's status text.
					holder.ll_btItem.setBackgroundColor(m_context.getResources().getColor(R.color.color_1E1E1E));
					holder.tv_btStatu.setText("");
					if(this.m_ListBtAdress.get(position).equals(mStrConBTName)){
						// Flag 2 shows the success text in the 06B416 colour and 1 shows the
						// in-progress text in white; 0, or any other value, leaves the status
						// empty.
						if(BlueService.mbBTSocketConnflag==2){
							holder.tv_btStatu.setText("配对成功√");
							holder.tv_btStatu.setTextColor(m_context.getResources().getColor(R.color.color_06B416));

						}else if(BlueService.mbBTSocketConnflag==1){
							holder.tv_btStatu.setText("正在配对");
							holder.tv_btStatu.setTextColor(m_context.getResources().getColor(R.color.color_FFFFFF));
						}else if(BlueService.mbBTSocketConnflag==0){
							holder.tv_btStatu.setText("");
						}
					}
				}
			}
		}

		return convertView;
	}

	class ViewHolder {
		LinearLayout ll_btItem;
		TextView tv_btName;
		TextView tv_btStatu;
	}
}
