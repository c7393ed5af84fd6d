/*
 * Lists the files of one Bean_BTFolderInfo as numbered rows with a name, a date and a checkbox,
 * and keeps the folder's overall selection state in step with the per-file flags. A tap on a row's
 * box area or its checkbox flips that file's bGjSel, recomputes the folder's nIsSelect as none,
 * some or all, and calls the Lns_Bt_DLGJListener. initSelect sets every file flag at once.
 * setCheckBoxEnable only enables or dims the boxes and leaves the flags unchanged.
 */
package rd.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import rd.R;
import rd.common.bean.Bean_BTFolderInfo;

public class Adt_Bt_GyGjFile extends BaseAdapter {
	public final static int File = 0;
	private Context mContext;
	/**
	 * May be null, which gives zero rows; getCount, getView and the tap handler use its file list
	 * without a null check.
	 */
	private Bean_BTFolderInfo mProjects = null;
	private SimpleDateFormat m_DateFormat;
	private int mnPosition = 0;
	Adt_Bt_GyGjFile.ViewHolder holder;
    private boolean mbCheckBoxEnable;
	private Adt_Bt_GyProFile.Lns_Bt_DLGJListener mDLGJListener;

	public Adt_Bt_GyGjFile(Context context,int filetype,Bean_BTFolderInfo folderInfo) {
		super();
		this.mContext = context;
		this.mProjects = folderInfo;
		mnPosition=filetype;
		if (m_DateFormat == null)
			m_DateFormat = new SimpleDateFormat("yyyy/MM/dd");
	}
	public void setDLGJListener(Adt_Bt_GyProFile.Lns_Bt_DLGJListener dlgjListener) {
		mDLGJListener = dlgjListener;
	}
	public void setCheckBoxEnable(boolean bEnable) {
		mbCheckBoxEnable=bEnable;
		this.notifyDataSetChanged();
	}

	/**
	 * 选择位置项
	 */
	public void SetSelectPos(int position) {
		mnPosition = position;
		this.notifyDataSetChanged();
	}
	/**
	 * Sets only the file flags; the folder's nIsSelect is left as it was.
	 */
	public void initSelect(boolean bselect){
		if(mProjects!=null) {
			if(mProjects.mstrArrFileGJ!=null) {
				for (int i = 0; i < mProjects.mstrArrFileGJ.size(); i++) {
					mProjects.mstrArrFileGJ.get(i).bGjSel=bselect;
				}
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mProjects == null) {
			return 0;
		} else {
			return mProjects.mstrArrFileGJ.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (mProjects != null) {
			return mProjects.mstrArrFileGJ.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// position为当前条目的位置
	@Override
	public View getView(final int position,View convertView,  ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(mContext,R.layout.bt_adt_gygj_file,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (Adt_Bt_GyGjFile.ViewHolder) convertView.getTag();
		}
		//选择时点击效果
		holder.ll_gj_checkboxID.setEnabled(mbCheckBoxEnable);
		holder.ll_gj_checkboxID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCbNidxClick(position);
			}
		});
		holder.cb_Nidx.setEnabled(mbCheckBoxEnable);
		holder.cb_Nidx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCbNidxClick(position);
			}
		});


		//选择时点击状态
		holder.cb_Nidx.setChecked(mProjects.mstrArrFileGJ.get(position).bGjSel);
		if(mbCheckBoxEnable){
			holder.cb_Nidx.setAlpha(1f);
			if(mProjects.mstrArrFileGJ.get(position).bGjSel){
				holder.cb_Nidx.setChecked(true);
			}else{
				holder.cb_Nidx.setChecked(false);
			}
		}else{
			holder.cb_Nidx.setAlpha(0.4f);
		}
		// Row numbers start at one and are padded to two digits: position 0 shows "01" and
		// position 9 shows "10".
		if((position+1)<10)	{
			holder.tv_Nidx.setText("0" + (position+1));
		}else{
			holder.tv_Nidx.setText("" + (position+1));
		}
        String GjNo="";
		// A name "A12.BIN" shows as "A12"; replace removes every ".BIN" in the name, not only a
		// trailing one.
		if(mProjects.mstrArrFileGJ.get(position).strGjNo.contains(".BIN")){
			GjNo=mProjects.mstrArrFileGJ.get(position).strGjNo.replace(".BIN","");
		}else{
			GjNo=mProjects.mstrArrFileGJ.get(position).strGjNo;
		}
		holder.tv_gj_number.setText(GjNo);
		holder.tv_time.setText(mProjects.mstrArrFileGJ.get(position).strGjFileTime);
		if(mProjects.mstrArrFileGJ.get(position).strGjFileTime!=null) {
			// A time string longer than 8 characters shows only its first 8.
			if (mProjects.mstrArrFileGJ.get(position).strGjFileTime.length()>8) {
				holder.tv_time.setText(mProjects.mstrArrFileGJ.get(position).strGjFileTime.substring(0, 8));
			}
		}
		return convertView; // 返回comvertView,显示到屏幕上
	}
	/**
	 * Counts selected and unselected files after the flip: with 3 files and 2 selected, cIsSel=2
	 * and cUnSel=1, so nIsSelect becomes 1; all 3 selected gives 2 and none gives 0. The listener
	 * is called without a null check, so setDLGJListener has to come before any tap.
	 */
	private void setCbNidxClick(int position){
		mProjects.mstrArrFileGJ.get(position).bGjSel=!mProjects.mstrArrFileGJ.get(position).bGjSel;
		int cUnSel=0;
		int cIsSel=0;
		for(int i=0;i<mProjects.mstrArrFileGJ.size();i++){
			if( mProjects.mstrArrFileGJ.get(i).bGjSel)  cIsSel++;
			else  cUnSel++;
		}
		if(cIsSel==mProjects.mstrArrFileGJ.size()) {
			mProjects.nIsSelect=2;
		}
		if(cIsSel>0&&cUnSel>0){
			mProjects.nIsSelect=1;
		}
		if(cUnSel==mProjects.mstrArrFileGJ.size()){
			mProjects.nIsSelect=0;
		}
		mDLGJListener.setAllCheckBoxSelect();
		notifyDataSetChanged();
	}
	class ViewHolder {
		LinearLayout ll_gj_checkboxID;
		CheckBox cb_Nidx;
		TextView tv_Nidx;
		TextView tv_gj_number;
		TextView tv_time;

		public ViewHolder(View convertView) {
			ll_gj_checkboxID = (LinearLayout) convertView.findViewById(R.id.ll_gj_checkboxID);
			cb_Nidx = (CheckBox) convertView.findViewById(R.id.gj_checkboxID);
			tv_Nidx=(TextView) convertView.findViewById(R.id.tv_gj_index);
			tv_gj_number = (TextView) convertView.findViewById(R.id.tv_gj_number);
			tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		}
	}

}
