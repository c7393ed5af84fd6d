/*
 * Lets the user view and edit the rebar test parameters held in the shared GangJinGJInfo
 * singleton. onCreate calls super first, then sets up the title bar and, in initView, reads the
 * data type and five stored values into the custom edit fields. initView also relabels four rows
 * to match that type. The title's function button runs onSave, which checks thickness and the
 * first diameter, writes all five values back, persists the singleton through DaoUtils and closes
 * the screen. Both back controls close it without saving.
 */
package rd.gangjin.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import rd.common.ZView.ZView_Act_Title1;
import rd.common.base.Base_Activity;
import rd.common.db.DaoUtils;
import rd.gangjin.R;
import rd.gangjin.bean.GangJinGJInfo;
import rd.gangjin.constant.Const_TestPara;
import rd.gangjin.presenter.Per_Act_GJGoujianPerMore;
import rd.gangjin.zview.Zview_HavaDanweiEditText;

public class Act_GJPerMore extends Base_Activity<Act_GJPerMore,Per_Act_GJGoujianPerMore> {


    @BindView(R.id.zview_GJPerMoreTitle1)
    ZView_Act_Title1 zview_GJPerMoreTitle1;
    @BindView(R.id.ll_infoMorePerFunc)
    LinearLayout ll_infoMorePerFunc;
    @BindView(R.id.tv_infoMorePerFunc)
    TextView tv_infoMorePerFunc;
    @BindView(R.id.hdEt_GJinGjInfoPerSJHD)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJHD;
    @BindView(R.id.ll_GJinGjInfoPerZJZJ)
    LinearLayout ll_GJinGjInfoPerZJZJ;
    @BindView(R.id.tv_GJinGjInfoPerZJZJ)
    TextView tv_GJinGjInfoPerZJZJ;
    @BindView(R.id.hdEt_GJinGjInfoPerZJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerZJZJ;
    @BindView(R.id.ll_GJinGjInfoPerSJJJ)
    LinearLayout ll_GJinGjInfoPerSJJJ;
    @BindView(R.id.tv_GJinGjInfoPerSJJJ)
    TextView tv_GJinGjInfoPerSJJJ;
    @BindView(R.id.hdEt_GJinGjInfoPerSJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJJJ;
    @BindView(R.id.ll_GJinGjInfoPerGJZJ)
    LinearLayout ll_GJinGjInfoPerGJZJ;
    @BindView(R.id.tv_GJinGjInfoPerGJZJ)
    TextView tv_GJinGjInfoPerGJZJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJZJ;
    @BindView(R.id.ll_GJinGjInfoPerGJJJ)
    LinearLayout ll_GJinGjInfoPerGJJJ;
    @BindView(R.id.tv_GJinGjInfoPerGJJJ)
    TextView tv_GJinGjInfoPerGJJJ;
    @BindView(R.id.hdEt_GJinGjInfoPerGJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJJJ;
    @BindView(R.id.ll_GJinGjInfoPerCheckS)
    LinearLayout ll_GJinGjInfoPerCheckS;
    @BindView(R.id.rg_GJinGjInfoPerCheckS)
    RadioGroup rg_GJinGjInfoPerCheckS;
    @BindView(R.id.rb_GJinGjInfoPerCheckSH)
    RadioButton rb_GJinGjInfoPerCheckSH;
    @BindView(R.id.rb_GJinGjInfoPerCheckSB)
    RadioButton rb_GJinGjInfoPerCheckSB;
    /**
     * Data type read from the singleton in initView. It alone decides which labels the four rows
     * receive.
     */
    private byte style;
    @Override
    protected Per_Act_GJGoujianPerMore createPresenter() {
        return new Per_Act_GJGoujianPerMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjgoujianpermore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base setup runs before the three init steps, all of which use the view fields.
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        initListener();
    }

    /**
     * Both back controls only finish the activity, while the function image acts as the save
     * button.
     */
    private void initTitle() {
        zview_GJPerMoreTitle1.setTitle("检测参数");
        zview_GJPerMoreTitle1.setBackVisible(true);
        zview_GJPerMoreTitle1.setFunctionImg(R.drawable.btn_save_bg);
        zview_GJPerMoreTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_GJPerMoreTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // This button is the only path to onSave, so leaving by either back control discards the
        // edits.
        zview_GJPerMoreTitle1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }
    private void initView() {
        getResources().getStringArray(R.array.gjGouJianPerStyle);
        style = GangJinGJInfo.getInstance().getNDataType();
        // The (int) cast makes the thickness appear as a whole number before it is concatenated to
        // text.
        hdEt_GJinGjInfoPerSJHD.setText((int) GangJinGJInfo.getInstance().getNXShejiHouDu() + "");
        // Thickness is given a 0–210 limit, wider than the 0–100 limit given to the four rows
        // below.
        hdEt_GJinGjInfoPerSJHD.setMaxAndMin(0, 210);

        int nzhijing1 = GangJinGJInfo.getInstance().getNZhiJing1();//主筋直径
        int nzhijing2 = GangJinGJInfo.getInstance().getNZhiJing2();//箍筋直径
        int nxshejigap = GangJinGJInfo.getInstance().getNXShejiGap();//横向间距
        int nyshejigap = GangJinGJInfo.getInstance().getNYShejiGap();//纵向间距

        // The HD, BX and JGJ types use main-bar and stirrup labels, while WG relabels the same
        // rows as horizontal and vertical values. Both branches hide the function row and the
        // check row. Both also fill the same fields: diameter 1 and the X gap go to the first two
        // rows, diameter 2 and the Y gap to the last two. Any other type skips both branches, so
        // those rows keep their layout text and stay visible.
        if (style == Const_TestPara.GJ_DATA_TYPE_HD || style == Const_TestPara.GJ_DATA_TYPE_BX || style == Const_TestPara.GJ_DATA_TYPE_JGJ) {
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);
            //主筋直径
            tv_GJinGjInfoPerZJZJ.setText("主筋直径：");
            hdEt_GJinGjInfoPerZJZJ.setText(nzhijing1 + "");
            hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0, 100);
            //主筋间距
            tv_GJinGjInfoPerSJJJ.setText("主筋间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(nxshejigap + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0, 100);
            //箍筋直径
            tv_GJinGjInfoPerGJZJ.setText("箍筋直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(nzhijing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0, 100);
            //箍筋间距
            tv_GJinGjInfoPerGJJJ.setText("箍筋间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(nyshejigap + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0, 100);
        } else if (style == Const_TestPara.GJ_DATA_TYPE_WG){
            ll_infoMorePerFunc.setVisibility(View.GONE);
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE);
            //主筋直径-横向直径
            tv_GJinGjInfoPerZJZJ.setText("横向直径：");
            hdEt_GJinGjInfoPerZJZJ.setText(nzhijing1 + "");
            hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0, 100);
            //主筋间距-横向间距
            tv_GJinGjInfoPerSJJJ.setText("横向间距：");
            hdEt_GJinGjInfoPerSJJJ.setText(nxshejigap + "");
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0, 100);
            //箍筋直径-纵向直径
            tv_GJinGjInfoPerGJZJ.setText("纵向直径：");
            hdEt_GJinGjInfoPerGJZJ.setText(nzhijing2 + "");
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0, 100);
            //箍筋间距-纵向间距
            tv_GJinGjInfoPerGJJJ.setText("纵向间距：");
            hdEt_GJinGjInfoPerGJJJ.setText(nyshejigap + "");
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0, 100);
        }
    }

    private void initListener() {
    }
    /**
     * Places the drawable at the left of the button with 50 by 50 pixel bounds.
     * setCompoundDrawables draws with the bounds already set on the drawable, which is why
     * setBounds comes first.
     */
    private void resetRadioButtonImage(int imageId, RadioButton radioButton) {
        Drawable drawable = getResources().getDrawable(imageId);
        drawable.setBounds(0, 0, 50, 50);
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Checks the input, copies it into the singleton, persists it and then closes the screen. An
     * early return shows a toast and keeps the screen open.
     */
    private void onSave() {
        String shejihoudu = hdEt_GJinGjInfoPerSJHD.getText().trim();
        // Text is trimmed before the check, so input of only spaces becomes "" and is rejected
        // here.
        if (shejihoudu == null || shejihoudu.equals("")) {
            showToast("设置厚度不能为空");
            return;
        }
        // A parsed value of 0 is refused as well, so a thickness of "0" never reaches the
        // singleton.
        if (Integer.parseInt(shejihoudu) == 0) {
            showToast("设计厚度不能为0");
            return;
        }
        // Thickness is narrowed to short, and any value in the 0–210 range set in initView fits
        // unchanged. This write happens before the diameter check. If that check then fails, the
        // singleton already holds the new thickness, but nothing has been persisted.
        GangJinGJInfo.getInstance().setNXShejiHouDu((short) Integer.parseInt(shejihoudu));

        //主筋直径-横向直径
        String nzhijing1 = hdEt_GJinGjInfoPerZJZJ.getText().toString().trim();
        //箍筋直径-纵向直径
        String nzhijing2 = hdEt_GJinGjInfoPerGJZJ.getText().toString().trim();
        //主筋间距-横向间距
        String nxshejigap = hdEt_GJinGjInfoPerSJJJ.getText().toString().trim();
        //箍筋间距-纵向间距
        String nyshejigap = hdEt_GJinGjInfoPerGJJJ.getText().toString().trim();
        // Only the first diameter is checked for empty and zero. The other three strings go
        // straight to parsing below.
        if (nzhijing1 == null || nzhijing1.equals("")) {
            showToast("主筋直径不能为空");
            return;
        }
        if (Integer.parseInt(nzhijing1) == 0) {
            showToast("主筋直径不能为0");
            return;
        }
        // Narrowed to byte, whose maximum of 127 covers the 0–100 limit given to this row in
        // initView.
        GangJinGJInfo.getInstance().setNZhiJing1((byte) Integer.parseInt(nzhijing1));

        GangJinGJInfo.getInstance().setNZhiJing2((byte) Integer.parseInt(nzhijing2));
        // Both gaps are narrowed to short, which covers the 0–100 limit given to their rows.
        GangJinGJInfo.getInstance().setNXShejiGap((short) Integer.parseInt(nxshejigap));
        GangJinGJInfo.getInstance().setNYShejiGap((short) Integer.parseInt(nyshejigap));

        // Persistence runs only after all five values are in the singleton, so the stored record
        // receives them together.
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        showToast("保存成功");
        // Closing after a successful save is the only exit that keeps the edits.
        back();
    }

    private void back() {
        finish();
    }


}
