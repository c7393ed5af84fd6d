/*
 * Shows a dialog that loads a task list in the background and lets the user pick one entry.
 * onCreate binds views, starts a spinner and hands the list to an adapter, then getRenWu starts
 * Thread_GJGetRenWuList; its callback fills the adapter and swaps the spinner for the list. The
 * adapter remembers the tapped position, and onClick reads it back: Yes passes the chosen DataBean
 * to the listener, Cancel passes null, and both then dismiss.
 */
package rd.gangjin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rd.common.bean.ServerInfo;
import rd.gangjin.R;
import rd.gangjin.adapter.Adt_Dlg_UpLoadPrgress;
import rd.gangjin.bean.Bean_GJYunRenWu;
import rd.gangjin.thread.Thread_GJGetRenWuList;

public class Dlg_GetRenWu extends Dialog implements View.OnClickListener {
    private Context mContext;
    @BindView(R.id.rcv_GJ_RenWuList)
    RecyclerView rcv_GJ_RenWuList;
    @BindView(R.id.pb_gj_progress)
    ProgressBar m_pb_gj_progress;

    private Adt_Dlg_UpLoadPrgress mUpLoadPrgress;
    private ServerInfo mServerInfo;

    private Thread_GJGetRenWuList mThread_gjGetRenWuList;
    private Animation mRotateAnimation;

    public interface OnCloseListener {
        void onClick(Dialog dialog, Bean_GJYunRenWu.DataBean dataBean);
    }

    private OnCloseListener listener;

    /**
     * listener may be null, in which case both buttons only dismiss.
     */
    public Dlg_GetRenWu(@NonNull Context context, ServerInfo mServerInfo, OnCloseListener listener) {
        super(context);
        this.mContext = context;
        this.mServerInfo = mServerInfo;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_getrenwu);
        setCancelable(true);
        // Binding must follow setContentView, since the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        mRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dlfile_dialog_progress);
        m_pb_gj_progress.startAnimation(mRotateAnimation);

        mUpLoadPrgress = new Adt_Dlg_UpLoadPrgress(mContext);
        rcv_GJ_RenWuList.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_GJ_RenWuList.setAdapter(mUpLoadPrgress);
        mUpLoadPrgress.setOnItemClickChoice(new Adt_Dlg_UpLoadPrgress.OnItemClickChoice() {
            @Override
            public void onChoice(int position) {
                mUpLoadPrgress.setSelect(position);
            }
        });
        // The fetch begins as soon as the dialog is created, before any button can be tapped.
        getRenWu();
    }

    private void getRenWu() {
        // A new thread is started only when no earlier one is still running, so repeated calls
        // never run two fetches at once.
        if (mThread_gjGetRenWuList == null || !mThread_gjGetRenWuList.isAlive()) {
            mThread_gjGetRenWuList = new Thread_GJGetRenWuList(mContext, mServerInfo.getStrUserName(), mServerInfo.getStrPwd(), mServerInfo);
            mThread_gjGetRenWuList.getRenWuListData(new Thread_GJGetRenWuList.OnRenWuListData() {
                @Override
                public void getList(Bean_GJYunRenWu bean_gjYunRenWu) {
                    // Replaces the adapter contents with the fetched data, and the spinner is
                    // hidden only once data has arrived.
                    mUpLoadPrgress.setData(bean_gjYunRenWu.data);
                    m_pb_gj_progress.clearAnimation();
                    m_pb_gj_progress.setVisibility(View.GONE);
                    rcv_GJ_RenWuList.setVisibility(View.VISIBLE);
                }
            });
            mThread_gjGetRenWuList.start();

        }

    }

    @OnClick({R.id.bt_Yes, R.id.bt_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Yes: {
                if (listener != null) {
                    int select = mUpLoadPrgress.getSelect();
                    // -1 means nothing was picked, and the size check skips a position past the
                    // end of the current data; e.g. select 3 with two items calls no listener, yet
                    // the dialog still closes.
                    if (select != -1) {
                        if (select < mUpLoadPrgress.getData().size()) {
                            Bean_GJYunRenWu.DataBean dataBean = mUpLoadPrgress.getData().get(select);
                            listener.onClick(this, dataBean);
                        }
                    }
                }
                dismiss();
            }
            break;
            case R.id.bt_cancel: {
                if (listener != null) {
                    listener.onClick(this, null);
                }
                dismiss();
            }
            break;
        }
    }
}
