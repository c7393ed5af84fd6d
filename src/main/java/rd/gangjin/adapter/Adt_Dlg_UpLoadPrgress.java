/*
 * Lists Bean_GJYunRenWu.DataBean entries in a RecyclerView, each row showing an entry's jy_rwbh
 * and jc_gcxmmc values, with at most one row highlighted. The highlight follows the index held in
 * select. A row tap only reports its position through OnItemClickChoice, so the listener must call
 * setSelect to move the highlight. setSelect and setData both refresh every row, so the old and
 * new highlighted rows are redrawn together.
 */
package rd.gangjin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rd.gangjin.R;
import rd.gangjin.bean.Bean_GJYunRenWu;

public class Adt_Dlg_UpLoadPrgress extends RecyclerView.Adapter<Adt_Dlg_UpLoadPrgress.MyHolder> {
    private LayoutInflater mInflater;
    private List<Bean_GJYunRenWu.DataBean> data;
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until setSelect gets a valid index. An
     * index past the end also highlights nothing.
     */
    private int select = -1;
    private OnItemClickChoice mOnItemClickChoice;

    public Adt_Dlg_UpLoadPrgress(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    public void setData(List<Bean_GJYunRenWu.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * This returns the stored list itself, so a listener can read the entry at the position it was
     * given.
     */
    public List<Bean_GJYunRenWu.DataBean> getData() {
        return data;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_dlg_uploadprgress, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // data is not null-checked here because a null list gives a count of 0, and RecyclerView
        // then binds no rows.
        holder.tv_adt_GJUpweituoNo.setText(data.get(position).getJy_rwbh());
        holder.tv_adt_GJUpOpName.setText(data.get(position).getJc_gcxmmc());
        // Both branches set a background so a recycled row that was highlighted is reset. With
        // select at 2, only row 2 gets bg_gjcheckbt_selcet.
        if (select == position) {
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gjcheckbt_selcet));
        } else {
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gjcheckdate));
        }
        // A new listener is set on every bind. It reports the position this row was bound at.
        holder.ll_adt_GJUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickChoice != null) {
                    mOnItemClickChoice.onChoice(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Passing null removes the listener, and taps are then ignored.
     */
    public void setOnItemClickChoice(OnItemClickChoice mOnItemClickChoice) {
        this.mOnItemClickChoice = mOnItemClickChoice;
    }

    public interface OnItemClickChoice {
        void onChoice(int position);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adt_GJUpweituoNo)
        TextView tv_adt_GJUpweituoNo;
        @BindView(R.id.tv_adt_GJUpOpName)
        TextView tv_adt_GJUpOpName;
        @BindView(R.id.ll_adt_GJUp)
        LinearLayout ll_adt_GJUp;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
