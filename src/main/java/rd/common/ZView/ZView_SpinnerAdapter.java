/*
 * An ArrayAdapter for a Spinner that keeps its own items array and builds both the closed view and
 * the dropdown rows from one text layout. The styling setters store a color, a size or the
 * selected index, and most of them call notifyDataSetChanged so visible rows rebind.
 * getDropDownView gives the row whose position equals selectItem a different background.
 */
package rd.common.ZView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import rd.R;
import rd.common.base.Base_Application;

/*
 * Spinner适配器
 */
public 	class ZView_SpinnerAdapter extends ArrayAdapter<String> {  
	
    Context context;  
    String[] items = new String[] {}; 

    /**
     * The position of the highlighted dropdown row; the initial -1 matches no position, so no row
     * is highlighted.
     */
    public int selectItem = -1; 
	public String mStrTitle="";
	
	private float mfSize;
	/**
	 * Text color and size are applied on every bind, and both stay 0 until setTextColor and
	 * setTextSize run.
	 */
	private int mnColor;
	private Base_Application mBase_Application = null;
	private int mnGravity = Gravity.CENTER;
	private int m_nBackgroundColor ;
	
	public void setSelection(int position) {  
        selectItem = position;
        notifyDataSetChanged();
    }
	
	public void setStrTitle(String strTitle){
		mStrTitle = strTitle;
        notifyDataSetChanged();
	}
	
	public void setTextColor(int nColor){
		mnColor = nColor;
		notifyDataSetChanged();
	}

	public void setTextSize(float fSize){
		mfSize = fSize;
		notifyDataSetChanged();
	}
	
	public void setTextGravity(int nGravity){
		mnGravity = nGravity;
	}
	
	public void setBackgroundColor(int nBackgroundColor){
		m_nBackgroundColor = nBackgroundColor;
	}
    
    public ZView_SpinnerAdapter(Context context, int textViewResourceId,  
    		String[] spinnerItems) {  
            // getCount and getItem read items, so an array given later to setData may be of any
            // length.
            super(context, textViewResourceId, spinnerItems); 
            this.items = spinnerItems;  
            this.context = context; 
            
            // The application object is cast to Base_Application, so the app must use that class
            // or this constructor throws ClassCastException.
            if(null==mBase_Application)
            	mBase_Application = (Base_Application)context.getApplicationContext();
    }  
    
    public void setData(String[] spinnerItems) {  
    	items = spinnerItems;
    	notifyDataSetChanged();
    }  

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }
    
    @Override  
    @SuppressLint("ResourceAsColor")
	public View getDropDownView(int position, View convertView, ViewGroup parent) { 
        // Rows are recycled through convertView, so each bind sets text, color, size and, in the
        // dropdown, background again instead of relying on what the reused row held.
        if (convertView == null) {  
            LayoutInflater inflater = LayoutInflater.from(context);  
            convertView = inflater.inflate(R.layout.zview_spinneradapter_text, parent, false);  
        }  
        TextView tv_Name = (TextView)convertView.findViewById(R.id.text);  
        tv_Name.setText(items[position]);
        // With selectItem at 2, row 2 gets color_666666 and every other row gets color_1E1E1E.
        if(selectItem == position){
        	convertView.setBackgroundColor(context.getResources().getColor(R.color.color_666666));
        	tv_Name.setTextColor(mnColor);
        }else{
        	convertView.setBackgroundColor(context.getResources().getColor(R.color.color_1E1E1E));
        	tv_Name.setTextColor(mnColor);
        }
        tv_Name.setTextSize(mfSize);
        return convertView;  
    }  
  
    @SuppressLint("ResourceAsColor") @Override  
    public View getView(int position, View convertView, ViewGroup parent) { 
        if (convertView == null) {  
            LayoutInflater inflater = LayoutInflater.from(context);  
            convertView = inflater.inflate(R.layout.zview_spinneradapter_text, parent, false);   
        }  
          
        TextView tv_Name = (TextView)convertView.findViewById(R.id.text);  
        tv_Name.setText(items[position]);  
        tv_Name.setTextColor(mnColor);
        tv_Name.setTextSize(mfSize);
        
        return convertView;  
    }  
}
