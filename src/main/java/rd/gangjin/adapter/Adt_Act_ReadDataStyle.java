/*
 * Shows a list of strings as check boxes in a RecyclerView, one row per entry, inflated from
 * adt_act_readdatastyle. setData swaps in the list and refreshes all rows. getItemCount and
 * onBindViewHolder both read that list, so the number of rows follows its size.
 */
package rd.gangjin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rd.gangjin.R;

public class Adt_Act_ReadDataStyle extends RecyclerView.Adapter<Adt_Act_ReadDataStyle.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> data;
    public Adt_Act_ReadDataStyle(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }
    public void setData(List<String>  data) {
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_act_readdatastyle, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // When the list is null or too short for position, nothing is written, and a recycled row
        // keeps the text it had before.
        if (data!=null&&data.size()>position){
            holder.cb_RDStyleChioce.setText(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setData supplies one.
        return data==null?0:data.size();
    }
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_RDStyleChioce)
        CheckBox cb_RDStyleChioce;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
