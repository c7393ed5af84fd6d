/*
 * Lists Bean_BTFolderInfo folders as rows with a display label and a folder-level checkbox, and
 * highlights the row at mnPosition. A folder's nIsSelect holds 0, 1 or 2, and only 2 shows a
 * checked box, so a partly selected folder looks unchecked. A tap sets the folder to none or all,
 * copies that to every file's bGjSel, and calls back through Lns_Bt_DLGJListener, which
 * Adt_Bt_GyGjFile also calls after its own file taps.
 */
package rd.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rd.R;
import rd.common.bean.Bean_BTFolderInfo;

public class Adt_Bt_GyProFile extends BaseAdapter {
	public final static int Folder = 0;
	public final static int File = 0;
	private Context mContext;
	private List<Bean_BTFolderInfo> mProjects = null;
	/**
	 * Starts as the filetype passed in and is later moved by SetSelectPos; the row whose position
	 * equals it gets the 313131 background.
	 */
	private int mnPosition = 0;
	Adt_Bt_GyProFile.ViewHolder holder;
    private boolean mbCheckBoxEnable;
	private boolean  mbAllSelect=false;
	private Lns_Bt_DLGJListener mDLGJListener;

	public Adt_Bt_GyProFile(Context context,int filetype,List<Bean_BTFolderInfo> listFolderInfo) {
		super();
		this.mContext = context;
		this.mnPosition=filetype;
		this.mProjects = listFolderInfo;
	}
	public void setDLGJListener(Lns_Bt_DLGJListener dlgjListener) {
		mDLGJListener = dlgjListener;
	}

	// 状态更新
	public interface Lns_Bt_DLGJListener {
		/**
		 * Called after every tap that changes selection flags, from this adapter and from
		 * Adt_Bt_GyGjFile.
		 */
		void setAllCheckBoxSelect();
		/**
		 * Called only when the tapped folder is the highlighted row, with true after selecting all
		 * and false after clearing.
		 */
		void initGjCheckBoxSelect(boolean bisSel);
	}

	public void setData(List<Bean_BTFolderInfo> listFolderInfo) {
		this.mProjects = listFolderInfo;
		this.notifyDataSetChanged();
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

	@Override
	public int getCount() {
		if (mProjects == null) {
			return 0;
		} else {
			return mProjects.size();
		}
	}

	@Override
	public Object getItem(int position) {
			return mProjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// position为当前条目的位置
	@Override
	public View getView(final int position,View convertView,  ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(mContext,R.layout.bt_adt_gypro_file,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (Adt_Bt_GyProFile.ViewHolder) convertView.getTag();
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

		holder.cb_Nidx.setChecked(mProjects.get(position).nIsSelect==2);
		if(mbCheckBoxEnable){
			holder.cb_Nidx.setAlpha(1f);
			//选择时点击状态
			if(mProjects.get(position).nIsSelect==2) {
				holder.cb_Nidx.setChecked(true);
			}
			if(mProjects.get(position).nIsSelect==1) {
				holder.cb_Nidx.setChecked(false);
			}
			if(mProjects.get(position).nIsSelect==0) {
				holder.cb_Nidx.setChecked(false);
			}
		}else{
			holder.cb_Nidx.setAlpha(0.4f);
		}
		// Adding "" turns a null name into "null" instead of throwing; HD, BX, WG, JGJ and DZ map
		// to fixed labels, and any other name is shown as it is.
		String strProFileName= mProjects.get(position).mFolderName+"";
		if(strProFileName.equals("HD")){
            strProFileName="厚度检测";
        }
		else  if(strProFileName.equals("BX")){
			strProFileName="波形扫描";
		}
		else  if(strProFileName.equals("WG")){
			strProFileName="网格扫描";
		}
		else  if(strProFileName.equals("JGJ")){
			strProFileName="JGJ检测";
		}
		else  if(strProFileName.equals("DZ")){
			strProFileName="复杂工况";
		}
		holder.tv_proName.setText(strProFileName);

		if( mnPosition== position) {
			holder.ll_proitem.setBackgroundColor(mContext.getResources().getColor(R.color.color_313131));
		} else {
			holder.ll_proitem.setBackgroundColor(mContext.getResources().getColor(R.color.color_1E1E1E));
		}
		return convertView; // 返回comvertView,显示到屏幕上
	}

	/**
	 * A partly or fully selected folder is cleared to 0 and an unselected one goes to 2, so a tap
	 * never leaves a folder at 1. For example, a folder at 1 with 2 of 4 files selected becomes 0
	 * and all 4 files are cleared.
	 */
	private void setCbNidxClick(int position){
		boolean bIsSel;
		if(mProjects.get(position).nIsSelect==1||mProjects.get(position).nIsSelect==2){
			mProjects.get(position).nIsSelect=0;
			bIsSel=false;
		}else{
			mProjects.get(position).nIsSelect=2;
			bIsSel=true;
		}
		for(int i=0;i<mProjects.get(position).mstrArrFileGJ.size();i++){
			mProjects.get(position).mstrArrFileGJ.get(i).bGjSel=bIsSel;
		}
		// The file-list callback fires only for the highlighted row; because nIsSelect was just
		// set to 0 or 2, bInitSel ends equal to bIsSel.
		if(mnPosition==position) {
			boolean bInitSel = bIsSel;
			if (mProjects.get(position).nIsSelect == 0) {
				bInitSel = false;
			}
			if (mProjects.get(position).nIsSelect == 2) {
				bInitSel = true;
			}
			mDLGJListener.initGjCheckBoxSelect(bInitSel);
		}
		mDLGJListener.setAllCheckBoxSelect();
		notifyDataSetChanged();
	}
	class ViewHolder {
		LinearLayout ll_proitem;
		LinearLayout ll_gj_checkboxID;
		CheckBox cb_Nidx;
		TextView tv_proName;

		public ViewHolder(View convertView) {
			ll_proitem = (LinearLayout) convertView.findViewById(R.id.ll_proitem);
			ll_gj_checkboxID = (LinearLayout) convertView.findViewById(R.id.ll_gj_checkboxID);
			cb_Nidx = (CheckBox) convertView.findViewById(R.id.gj_checkboxID);
			tv_proName = (TextView) convertView.findViewById(R.id.tv_proName);
		}
	}

}
