/*
 * Shows the list of rating rules and lets the user give the selected rule a value from 0 to 10
 * through a panel of number buttons. The adapter shows the rows, and the presenter receives the
 * chosen row, the numbers picked, requests for default values and the save on exit. Tapping a row
 * records its position in both the presenter and the adapter and then opens the bottom panel. A
 * number button passes its value to the presenter, OK hides the panel, and leaving the screen
 * saves before finishing. initView creates the adapter, and refreshList and initListener depend on
 * it.
 */
package rd.gangjin.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.gangjin.R;
import rd.gangjin.adapter.Adt_Act_GJSetPRule;
import rd.gangjin.bean.Bean_GJSetRuleList;
import rd.gangjin.presenter.Per_Act_GJSetPRule;

public class Act_GJSetRule extends Base_Activity<Act_GJSetRule,Per_Act_GJSetPRule> {
    @BindView(R.id.zView_GJPRuleTitle1)
    ZView_Act_Title1 zView_GJPRuleTitle1;
    @BindView(R.id.rv_GJPRuleCon)
    RecyclerView rv_GJPRuleCon;
    @BindView(R.id.ll_GJPRuleButtom)
    LinearLayout ll_GJPRuleButtom;
    /**
     * The adapter is created once in initView and is then shared by refreshList, getChoicePosition
     * and the row listener.
     */
    private Adt_Act_GJSetPRule mActGjSetPRule;

    @Override
    protected Per_Act_GJSetPRule createPresenter() {
        return new Per_Act_GJSetPRule();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjsetprule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // Runs before mPresenter.initData and initListener, so the adapter already exists for
        // refreshList and for setting the row listener.
        initView();
        mPresenter.initData();
        initListener();
    }
    private void initTitle(){
        zView_GJPRuleTitle1.setTitle("评定规则");
        zView_GJPRuleTitle1.setBackVisible(true);
        // Shows the title's function text, and tapping it asks the presenter for default values.
        zView_GJPRuleTitle1.setFunctionVisible(true,0,"默认值",0,0);
        // The back button and the back text both go through back(), so either one saves before the
        // screen closes.
        zView_GJPRuleTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zView_GJPRuleTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zView_GJPRuleTitle1.setTvFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.initMoRenData();
            }
        });
    }

    private void initView(){
        // The null check keeps the same adapter if initView runs again.
        if(mActGjSetPRule==null){
            mActGjSetPRule = new Adt_Act_GJSetPRule(this);
        }
        rv_GJPRuleCon.setLayoutManager(new LinearLayoutManager(this));
        rv_GJPRuleCon.setAdapter(mActGjSetPRule);
    }

    /**
     * Hands the list and the selected position to the adapter, which requires initView to have
     * run.
     */
    public void refreshList(List<Bean_GJSetRuleList> list,int mChoicePosition){
        mActGjSetPRule.setData(list,mChoicePosition);
    }

    /**
     * Returns -1 until the adapter exists, and otherwise returns whatever the adapter reports.
     */
    public int getChoicePosition(){
        if(mActGjSetPRule!=null){
            return mActGjSetPRule.getChoicePosition();
        }
        return -1;
    }

    private void initListener(){
        // A row tap stores the position in the presenter and the adapter and then shows the number
        // panel.
        mActGjSetPRule.setOnClickPosition(new Adt_Act_GJSetPRule.OnClickPosition() {
            @Override
            public void onPosition(int position, int value) {
                mPresenter.setChoicePosition(position);
                mActGjSetPRule.setChoicePosition(position);
                ll_GJPRuleButtom.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.bt_num0,R.id.bt_num1,R.id.bt_num2,R.id.bt_num3,R.id.bt_num4,R.id.bt_num5,R.id.bt_num6,R.id
            .bt_num7,R.id.bt_num8,R.id.bt_num9,R.id.bt_OK,R.id.bt_num10})
    public void onClick(View view){
        // Each number button sends its own digit, so bt_num7 calls buttomOk(7), and the panel
        // stays open for another pick.
        switch (view.getId()){
            case R.id.bt_num0:
                mPresenter.buttomOk(0);
                break;
            case R.id.bt_num1:
                mPresenter.buttomOk(1);
                break;
            case R.id.bt_num2:
                mPresenter.buttomOk(2);
                break;
            case R.id.bt_num3:
                mPresenter.buttomOk(3);
                break;
            case R.id.bt_num4:
                mPresenter.buttomOk(4);
                break;
            case R.id.bt_num5:
                mPresenter.buttomOk(5);
                break;
            case R.id.bt_num6:
                mPresenter.buttomOk(6);
                break;
            case R.id.bt_num7:
                mPresenter.buttomOk(7);
                break;
            case R.id.bt_num8:
                mPresenter.buttomOk(8);
                break;
            case R.id.bt_num9:
                mPresenter.buttomOk(9);
                break;
            case R.id.bt_num10:
                mPresenter.buttomOk(10);
                break;
            // OK sends no value and only hides the panel until the next row tap shows it again.
            case R.id.bt_OK:
                ll_GJPRuleButtom.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Saves through the presenter before finishing, so leaving with the title's back button or
     * back text keeps the changes.
     */
    private void back(){
        mPresenter.saveData();
        finish();
    }
}
