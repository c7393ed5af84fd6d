/*
 * Lists rules, each showing a name and two values, Z and F, and highlights one value cell as the
 * current choice. The choice is a single int for the whole list: the row is choicePosition / 2, an
 * even value picks Z and an odd one picks F, so 5 means F in row 2. Clicking a cell reports the
 * same encoding and that cell's value through OnClickPosition. The highlight moves only when
 * setChoicePosition or setData is called.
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
import rd.gangjin.bean.Bean_GJSetRuleList;

public class Adt_Act_GJSetPRule extends RecyclerView.Adapter<Adt_Act_GJSetPRule.MyHoder> {

    private Context mContext;
    private LayoutInflater mInFlater;
    private List<Bean_GJSetRuleList> data;
    /**
     * Encoded as row * 2 for Z and row * 2 + 1 for F; any negative value highlights nothing.
     */
    private int choicePosition = 0;

    public void setData(List<Bean_GJSetRuleList> list,int choicePosition) {
        this.data = list;
        this.choicePosition = choicePosition;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, because the old and new highlights may sit in different rows.
     */
    public void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
        notifyDataSetChanged();
    }

    public int getChoicePosition() {
        return choicePosition;
    }

    public Adt_Act_GJSetPRule(Context context) {
        this.mContext = context;
        this.mInFlater = LayoutInflater.from(context);
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInFlater.inflate(R.layout.adt_act_gjsetprule, parent, false);
        return new MyHoder(view);
    }

    @Override
    public void onBindViewHolder(MyHoder hoder, int position) {
        Bean_GJSetRuleList pRuleList = data.get(position);
        hoder.tv_GJSetRuleName.setText(pRuleList.getName());
        hoder.tv_GJSetRuleZ.setText(pRuleList.getzPiancha()+"");
        hoder.tv_GJSetRuleF.setText(pRuleList.getfPianCha()+"");
        // The chosen cell gets color_313131 and every other value cell gets color_1E1E1E.
        if (choicePosition >= 0){
            if (choicePosition / 2 == position){
                if (choicePosition % 2 == 0){
                    hoder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_313131));
                    hoder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1E1E1E));
                }else {
                    hoder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1E1E1E));
                    hoder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_313131));
                }
            }else {
                hoder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1E1E1E));
                hoder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1E1E1E));
            }
        }else {
            hoder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1E1E1E));
            hoder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1E1E1E));
        }

        // Both listeners capture this bind's position and rule, so they report the row as it was
        // when bound.
        hoder.ll_GJSetRuleZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPosition != null){
                    // Z cells report position * 2, e.g. row 3 reports 6.
                    mOnClickPosition.onPosition(position * 2,pRuleList.getzPiancha());
                }
            }
        });

        hoder.ll_GJSetRuleF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPosition != null){
                    // F cells report position * 2 + 1, e.g. row 3 reports 7.
                    mOnClickPosition.onPosition(position * 2 + 1,pRuleList.getfPianCha());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyHoder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_GJSetRuleName)
        TextView tv_GJSetRuleName;
        @BindView(R.id.tv_GJSetRuleZ)
        TextView tv_GJSetRuleZ;
        @BindView(R.id.ll_GJSetRuleZ)
        LinearLayout ll_GJSetRuleZ;
        @BindView(R.id.tv_GJSetRuleF)
        TextView tv_GJSetRuleF;
        @BindView(R.id.ll_GJSetRuleF)
        LinearLayout ll_GJSetRuleF;

        public MyHoder(View view){
            super(view);
            // ButterKnife fills the @BindView fields from this row view.
            ButterKnife.bind(MyHoder.this,view);
        }
    }

    /**
     * Null until setOnClickPosition is called, and clicks are ignored while it is null.
     */
    private OnClickPosition mOnClickPosition;

    public void setOnClickPosition(OnClickPosition clickPosition){
        this.mOnClickPosition = clickPosition;
    }

    /**
     * Receives the encoded cell index and that cell's value.
     */
    public interface OnClickPosition{
        void onPosition(int position,int value);
    }
}
