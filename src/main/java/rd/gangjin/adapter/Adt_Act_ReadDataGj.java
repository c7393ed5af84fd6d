/*
 * Feeds a RecyclerView with rows inflated from adt_act_readdatagj, each with a numbered check box
 * and two text views. onCreateViewHolder inflates a row and wraps it in MyHolder, whose
 * constructor binds its views once. onBindViewHolder then writes text into those views for each
 * position. setData stores a list and asks the view to redraw every row.
 */
package rd.gangjin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rd.gangjin.R;
import rd.gangjin.bean.GangJinGJInfo;

public class Adt_Act_ReadDataGj extends RecyclerView.Adapter<Adt_Act_ReadDataGj.MyHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GangJinGJInfo> data;

    public Adt_Act_ReadDataGj(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<GangJinGJInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.adt_act_readdatagj, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Row numbers start at one and are padded to two digits. Position 0 gives index 1 and the
        // text "01", and position 9 gives 10 and the text "10".
        int index = position + 1;
        holder.cb_readDateGjLNum.setText(index < 10 ? "0" + index : index + "");
        holder.tv_readDateGjNum.setText("HCGY7108");
        holder.tv_readDateGjDate.setText("2019-13-32 25:61:61");
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_readDateGjLNum)
        CheckBox cb_readDateGjLNum;
        @BindView(R.id.tv_readDateGjNum)
        TextView tv_readDateGjNum;
        @BindView(R.id.tv_readDateGjDate)
        TextView tv_readDateGjDate;

        public MyHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here, so later binds only set text.
            ButterKnife.bind(this, itemView);
        }
    }
}
