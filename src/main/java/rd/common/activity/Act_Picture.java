/*
 * Shows up to two component photos for the record held by GangJinGJInfo, as a thumbnail grid or as
 * an enlarged pager with a dot indicator and a watermark overlay. onCreate sets up the title,
 * loads the saved photo list, builds pages and dots, and starts the camera through the presenter
 * when no photo exists. mPicAddresList is the shared state: the grid adapter is given it,
 * InitImageData rebuilds pages and dots from it, and savePicToDB writes its first two paths back
 * to the record and the database after each add or delete. The back key and back button step from
 * pager to grid, then from delete mode to normal, and only then save, set result 15 and finish.
 */
package rd.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rd.R;
import rd.common.ZView.ZView_Act_Title1;
import rd.common.adapter.Adt_Act_GJ_Picture;
import rd.common.adapter.Adt_Act_GJ_PicturePager;
import rd.common.base.Base_Activity;
import rd.common.bean.Bean_PicInfo;
import rd.common.db.DaoUtils;
import rd.common.dialog.Dlg_Alert;
import rd.common.dialog.Dlg_AlertManager;
import rd.common.path.DataPath;
import rd.common.presenter.Per_Act_Picture;
import rd.common.utils.Util_BitmapUtils;
import rd.common.utils.Util_Sp;
import rd.gangjin.bean.GangJinGJInfo;

/*******************************************************************
 *照片浏览活动界面
 *******************************************************************/
public class Act_Picture extends Base_Activity<Act_Picture, Per_Act_Picture> implements ViewPager.OnPageChangeListener, View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;                                                               // 标题类
    @BindView(R.id.ll_PicFangDa)
    LinearLayout    m_ll_PicFangDa        ;                                                         //照片浏览放大视图
    @BindView(R.id.viewGroup)
    LinearLayout    m_viewGroup           ;                                                       //指示器布局
    @BindView(R.id.gr_Pic)
    GridView        m_gr_Pic              ; // 照片缩略图视图
    @BindView(R.id.viewPager)
    ViewPager       m_ViewPager           ; // 照片浏览视图
    @BindView(R.id.bt_delPic)
    Button          m_bt_delPic           ;                                                                          // 删除按钮
    @BindView(R.id.bt_xuPai)
    Button          m_bt_xuPai            ;                                                                          // 续拍按钮

    /**
     * Set to the first photo's path at start, to an empty string when there is none, and to each
     * deleted photo's path during deletion.
     */
    private String                              m_strPicAdress        ;                                             // 照片路径
    /**
     * Fixed camera output file on external storage; each capture writes here and onActivityResult
     * copies it to a file named by its timestamp.
     */
    private String                              m_strPicPath          ;                                             // 照片存储途径
    /**
     * One indicator dot per pager page, in page order; setImageBitmap marks the dot whose index
     * matches the selected page.
     */
    private List<ImageView>                     mImageList            ;
    /**
     * Created once as an 18dp square and reused for every dot.
     */
    private LinearLayout.LayoutParams           mLp                   ;
    @BindView(R.id.ll_ShuiYin_HT)
    LinearLayout m_ll_ShuiYin_HT;
    @BindView(R.id.ll_ShuiYin_GJ)
    LinearLayout m_ll_ShuiYin_GJ;
    @BindView(R.id.ll_ShuiYin_LB)
    LinearLayout m_ll_ShuiYin_LB;
    /**
     * Watermark overlay in use; initGJView points it at the GJ layout and setGJShuiYin shows or
     * hides it.
     */
    private LinearLayout m_ll_ShuiYin;
    private LinearLayout                        m_ll_Address          ;
    private TextView                            m_tv_Address          ;
    private LinearLayout                        m_ll_JingWeiDu        ;
    private TextView                            m_tv_JingWeiDu        ;
    private LinearLayout                        m_ll_Test_Date        ;
    private TextView                            m_tv_Test_Date        ;
    private LinearLayout                        m_ll_GJNum        ;
    private TextView                            m_tv_GJNum        ;
    private LinearLayout                        m_ll_proName        ;
    private TextView                            m_tv_proName        ;
    private LinearLayout                        m_ll_WeiTuoNumber        ;
    private TextView                            m_tv_WeiTuoNumber        ;
    private LinearLayout                        m_ll_ZhouXianNum        ;
    private TextView                            m_tv_ZhouXianNum        ;
    private LinearLayout                        m_ll_tuiDingQD        ;
    private TextView                            m_tv_tuiDingQD        ;
    /**
     * One ImageView page per list entry, same order, rebuilt by InitImageData and handed to the
     * pager adapter.
     */
    private ArrayList<View>                     mImageViews;
    private Adt_Act_GJ_PicturePager            mImageAdapter         = null;
    private Adt_Act_GJ_Picture                 mSuoXiaoImageAdapter;
    /**
     * Photo entries of the current record, in display order; grid positions, pager pages and dots
     * all index into it.
     */
    private List<Bean_PicInfo>                 mPicAddresList        = new ArrayList<>();
    private int                                 nCurrentPos;
    /**
     * True while the grid is in selection mode for deleting.
     */
    private boolean mbIsDel          =false;
    /**
     * True for the grid view, false for the enlarged pager; back and DelImage branch on it.
     */
    private boolean mbIsSuoXiao          =true;
    /**
     * Compared against the clock to ignore continue-shooting taps less than 300 ms apart.
     */
    private long                                frontTime             = 0;                                          // 上次续拍时间
    @Override
    protected Per_Act_Picture createPresenter() {
        return new Per_Act_Picture();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initData();
        initView();
        // The screen always opens on the thumbnail grid.
        setPicSuoXiaoVisible(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setShuiYinVisible();
    }

    private void initView(){
        initGJView();
        setShuiYinVisible();
    }

    private void initGJView(){
        // The overlay stays hidden until setGJShuiYin reads the saved settings.
        m_ll_ShuiYin=m_ll_ShuiYin_GJ;
        m_ll_ShuiYin.setVisibility(View.GONE);
        m_ll_GJNum=(LinearLayout)m_ll_ShuiYin.findViewById(R.id.ll_GJNum);
        m_tv_GJNum=(TextView)m_ll_ShuiYin.findViewById(R.id.tv_GJNum);
        m_ll_Address=(LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Address);
        m_tv_Address=(TextView) m_ll_ShuiYin.findViewById(R.id.tv_Address);
        m_ll_JingWeiDu=(LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_JingWeiDu);
        m_tv_JingWeiDu=(TextView) m_ll_ShuiYin.findViewById(R.id.tv_JingWeiDu);
        m_ll_Test_Date=(LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Test_Date);
        m_tv_Test_Date=(TextView) m_ll_ShuiYin.findViewById(R.id.tv_Test_Date);
        m_tv_GJNum.setText(GangJinGJInfo.getInstance().getStrGjNo() + "");
        m_tv_Address.setText(GangJinGJInfo.getInstance().getStrAddr() + "");
        // Coordinates show only when both values are above zero; a longitude of 0 or any negative
        // value leaves the text empty.
        if(GangJinGJInfo.getInstance().getDJingDu()>0&&GangJinGJInfo.getInstance().getDWeiDu()>0) {
            m_tv_JingWeiDu.setText(GangJinGJInfo.getInstance().getDJingDu() + ", " + GangJinGJInfo.getInstance().getDWeiDu());
        }else{
            m_tv_JingWeiDu.setText("");
        }
        m_tv_Test_Date.setText(GangJinGJInfo.getInstance().getStrTestTime());
    }


    /**
     * Applies the saved watermark settings; onResume calls it, so changes made in Act_PictureSet
     * show when the screen comes back to the foreground.
     */
    private void setShuiYinVisible() {
        setGJShuiYin();
    }

    private void setGJShuiYin() {
        // Each setting defaults to true, so with nothing saved the overlay and all four rows are
        // visible.
        boolean bIsSwShuiyin = Util_Sp.getSpBoolean("GJShuiYin", true);
        if(bIsSwShuiyin){
            m_ll_ShuiYin.setVisibility(View.VISIBLE);
        }else{
            m_ll_ShuiYin.setVisibility(View.GONE);
        }
        boolean bIsShowGJNum=Util_Sp.getSpBoolean("GJGouJianNum",true);
        if(bIsShowGJNum){
            m_ll_GJNum.setVisibility(View.VISIBLE);
        }else{
            m_ll_GJNum.setVisibility(View.GONE);
        }
        boolean bIsShowAdress=Util_Sp.getSpBoolean("GJAdress",true);
        if(bIsShowAdress){
            m_ll_Address.setVisibility(View.VISIBLE);
        }else{
            m_ll_Address.setVisibility(View.GONE);
        }
        boolean bIsShowJingWeiDu=Util_Sp.getSpBoolean("GJJingWeiDu",true);
        if(bIsShowJingWeiDu){
            m_ll_JingWeiDu.setVisibility(View.VISIBLE);
        }else{
            m_ll_JingWeiDu.setVisibility(View.GONE);
        }
        boolean bIsShowDate=Util_Sp.getSpBoolean("GJDate",true);
        if(bIsShowDate){
            m_ll_Test_Date.setVisibility(View.VISIBLE);
        }else{
            m_ll_Test_Date.setVisibility(View.GONE);
        }
    }
    /**
     * 设置照片界面显示状态
     *
     * @param bIsSuoXiao true：缩小视图；false：放大视图
     */
    public void setPicSuoXiaoVisible(boolean bIsSuoXiao) {
        // Stores the mode first so back, DelImage and the delete button see the current view.
        mbIsSuoXiao = bIsSuoXiao;
        if (bIsSuoXiao) {
            m_gr_Pic.setVisibility(View.VISIBLE);
            m_ll_PicFangDa.setVisibility(View.GONE);
        } else {
            m_gr_Pic.setVisibility(View.GONE);
            m_ll_PicFangDa.setVisibility(View.VISIBLE);

        }
    }
    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // 设置标题
        m_zview_Act_Title.setTitle("照片浏览");
        // 设置返回按钮的可见性
        m_zview_Act_Title.setBackVisible(true);
        // 设置标题栏文字为空白占位
        m_zview_Act_Title.setTvText("　　");
        // The function text "设置" opens the watermark settings screen; onResume reapplies its
        // choices on return.
        m_zview_Act_Title.setFunctionVisible(true, 0, "设置", 0, 0);

        // 点击返回图标响应
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // 点击返回文字响应
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // 点击设置打开水印设置界面
        m_zview_Act_Title.setTvFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Picture.this, Act_PictureSet.class));
            }
        });
    }

    /**
     * 标题栏返回按钮处理事件
     */
    public void back() {
        // Each press undoes one level: the pager returns to the grid, delete mode is left with all
        // selections cleared, and only in the plain grid is the list saved and the screen closed.
        if(!mbIsSuoXiao){
            setPicSuoXiaoVisible(true);
        }else {
            if (mbIsDel) {
                showDelCheckBox(false);
                for (Bean_PicInfo info : mPicAddresList) {
                    info.bSelect = false;
                }
                mSuoXiaoImageAdapter.setnPosition(-1);
            } else {
                savePicToDB();
                // The caller receives result code 15 with no data.
                setResult(15);
                finish();
            }
        }

    }

    /**
     * 获取照片数量
     */
    public int getImageNum() {
        // Counts only entries that are not null and have a nonempty path, so it can be lower than
        // the list size.
        int nPicNum = 0;
        if (mPicAddresList != null) {
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i) != null) {
                    if (!mPicAddresList.get(i).strPicPath.equals("")) {
                        nPicNum = nPicNum + 1;
                    }
                }
            }
        }
        return nPicNum;
    }

    /**
     * 删除图片
     */
    private void DelImage() {
        // Grid mode: every selected file is deleted first, then the selected entries are dropped
        // from the list.
        if (mbIsSuoXiao) {
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    m_strPicAdress = mPicAddresList.get(i).strPicPath;
                    delPicFile(m_strPicAdress);
                }
            }
            // Removing at index i shifts the next entry into i, which this loop then skips; the
            // second pass removes entries skipped that way. Example: with both of two photos
            // selected, the first pass removes index 0 and stops with one entry left, and the
            // second pass removes it.
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    mPicAddresList.remove(i);
                }
            }
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    mPicAddresList.remove(i);
                }
            }
        } else {
            // Pager mode needs no selection: the photo on the shown page is deleted.
            nCurrentPos = m_ViewPager.getCurrentItem();
            if (nCurrentPos >= 0 && nCurrentPos < mPicAddresList.size()) {
                m_strPicAdress = mPicAddresList.get(nCurrentPos).strPicPath;
                delPicFile(m_strPicAdress);
                mPicAddresList.remove(nCurrentPos);
            }
        }
        // The position is read before the rebuild so the pager can return to the same index;
        // ViewPager limits it to the new last page when the last photo was removed.
        nCurrentPos = m_ViewPager.getCurrentItem();
        if (mImageAdapter != null && m_ViewPager != null) {
            // Pages are rebuilt and the adapter set again, so the pager re-creates its pages from
            // the shortened list.
            InitImageData();
            m_ViewPager.setAdapter(mImageAdapter);
            m_ViewPager.setCurrentItem(nCurrentPos);
        }
        mSuoXiaoImageAdapter.setnPosition(-1);
        // Once the list is empty, delete mode is left and the watermark overlay is hidden.
        if(mPicAddresList.size()==0){
            showDelCheckBox(false);
            m_ll_ShuiYin.setVisibility(View.GONE);
        }
        savePicToDB();
    }

    /**
     * A missing file is skipped; the result of delete is not checked, so the entry is removed from
     * the list either way.
     */
    private void delPicFile(String strPicAdress){
        File file=new File(strPicAdress);
        if(file.exists()){
            file.delete();
        }
    }
    /**
     * 照片浏览控件照片数据初始化
     */
    private void InitImageData() {
        if (mImageViews == null) {
            mImageViews = new ArrayList<>();
        }
        mImageViews.clear();
        if (mPicAddresList != null) {
            for (int i = 0; i < mPicAddresList.size(); i++) {
                ImageView imgView;
                File fl;
                fl = new File(mPicAddresList.get(i).strPicPath);
                // Every entry gets a page, an empty one when its file is gone, so pages stay in
                // line with list positions.
                imgView = new ImageView(this);
                if (fl.exists()) {
                    Glide.with(this).load(mPicAddresList.get(i).strPicPath).into(imgView);
                }
                imgView.setAdjustViewBounds(true);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                mImageViews.add(imgView);
            }
        }
        // Continue-shooting is disabled once two pages exist, matching the two-photo limit in
        // PhotographContinue; pages are counted here, including those whose file is gone.
        if(mImageViews.size()>=2){
            m_bt_xuPai.setEnabled(false);
            m_bt_xuPai.setTextColor(getResources().getColor(R.color.color_666666));
        }else{
            m_bt_xuPai.setEnabled(true);
            m_bt_xuPai.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }
        if(mLp==null){
            mLp = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.xhdpi_18dp),getResources().getDimensionPixelSize(R.dimen.xhdpi_18dp));
        }
        if(mImageList == null){
            mImageList = new ArrayList<>();
        }
        mImageList.clear();
        m_viewGroup.removeAllViews();
        // Builds one dot per page, with the first marked selected to match the pager's start at
        // page 0.
        for (int i = 0; i < mImageViews.size(); i++) {
            if(i==0){
                mLp.rightMargin=getResources().getDimensionPixelSize(R.dimen.xhdpi_10dp);
            }else{
                mLp.leftMargin=getResources().getDimensionPixelSize(R.dimen.xhdpi_10dp);
            }
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mLp);
            mImageList.add(iv);
            if(i == 0){
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_sel);
            }
            else{
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_unsel);
            }
            m_viewGroup.addView(mImageList.get(i));
        }
    }

    /**
     * 照片浏览控件数据初始化
     */
    private void initData() {
        // Every capture uses this same path, so a new shot overwrites the previous camera output.
        m_strPicPath = Environment.getExternalStorageDirectory() + File.separator + "image.jpg";
        DaoUtils.getSingleTon().queryGJGouJianPic(GangJinGJInfo.getInstance().getLGjId(),mPicAddresList);
        InitImageData();
        mSuoXiaoImageAdapter=new Adt_Act_GJ_Picture(this,mPicAddresList);
        m_gr_Pic.setAdapter(mSuoXiaoImageAdapter);
        m_gr_Pic.setOnItemClickListener(this);
        m_gr_Pic.setOnItemLongClickListener(this);
        mImageAdapter = new Adt_Act_GJ_PicturePager(this, mImageViews);
        m_ViewPager.setAdapter(mImageAdapter);
        m_ViewPager.setOnPageChangeListener(this);
        nCurrentPos = m_ViewPager.getCurrentItem();
        // Guards the empty list: with size 0 the test is 0 <= -1, which is false, so no entry is
        // read.
        if( nCurrentPos <= mPicAddresList.size() - 1)
            m_strPicAdress =mPicAddresList.get(nCurrentPos).strPicPath;
        // With no usable photo the camera opens at once.
        if (getImageNum() == 0) {
            m_strPicAdress = "";
            mPresenter.StartPhotoGraph(m_strPicPath);
        }
    }

    /**
     * 照片保存到数据库
     */
    private void savePicToDB() {
        savaGJPicToDB();
    }

    //保存构件照片信息到数据库
    private void savaGJPicToDB(){
        // Maps the list onto the record's two photo slots, an empty string for a missing one.
        // Example: one photo puts its path in slot 1 and "" in slot 2. A list longer than two
        // leaves both slots as they were, but the record is still written.
        if (mPicAddresList.size() == 0) {
            GangJinGJInfo.getInstance().setStrPicAdress1("");
            GangJinGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 1) {
            GangJinGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            GangJinGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 2) {
            GangJinGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            GangJinGJInfo.getInstance().setStrPicAdress2(mPicAddresList.get(1).strPicPath);
        }
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
    }

    /**
     * 照片浏览控件拍照续拍处理操作
     */
    public void PhotographContinue() {
        // Refuses a third photo with an alert instead of opening the camera.
        if (getImageNum() >= 2) {
            Dlg_AlertManager.getInstance().alertDialog(this,"最多添加两张构件照片");
            return;
        }
        mPresenter.StartPhotoGraph(m_strPicPath);
    }

    private void delPic(){
        // Asks for confirmation only when at least one thumbnail is selected; otherwise a toast
        // asks the user to choose.
        if(checkIsSelect()){
            showDelDlg();
        }else{
            Toast.makeText(this,"请选择",Toast.LENGTH_SHORT).show();
        }
    }

    private void showDelDlg(){
        Dlg_AlertManager.getInstance().alertYesOrNoDialog(this, "确定删除？", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only a confirmed answer deletes; the dialog is dismissed in both cases.
                if (confirm) {
                    DelImage();
                    Dlg_AlertManager.getInstance().alertDialogDissmiss();
                } else {
                    Dlg_AlertManager.getInstance().alertDialogDissmiss();
                }
            }
        });
    }
    private boolean checkIsSelect(){
        boolean isSelect=false;
        for(Bean_PicInfo info:mPicAddresList){
            if(info.bSelect){
                isSelect=true;
                break;
            }
        }
        return isSelect;
    }

    /**
     * 键盘按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled; repeat events from a held key go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delete: the first tap in the grid enters selection mode and in the pager asks to delete the
     * shown photo; in selection mode it deletes the selected photos. Continue-shooting leaves
     * delete mode and opens the camera.
     */
    @OnClick({R.id.bt_xuPai,R.id.bt_delPic})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_delPic:
                if(!mbIsDel){
                    if(mbIsSuoXiao){
                        showDelCheckBox(true);
                    }else{
                        showDelDlg();
                    }

                }else{
                    delPic();
                }
                break;
            case R.id.bt_xuPai:
                // A tap within 300 ms of the previous tap is ignored and also restarts the window.
                // Example: taps at 0, 200 and 400 ms open the camera only once, since the ignored
                // tap at 200 moves frontTime forward.
                if (System.currentTimeMillis() - frontTime < 300) {
                    frontTime = System.currentTimeMillis();
                    return;
                }
                frontTime = System.currentTimeMillis();
                mSuoXiaoImageAdapter.setnPosition(-1);
                showDelCheckBox(false);
                PhotographContinue();
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside delete mode a tap opens the pager on that photo; in delete mode the position
        // goes to the grid adapter.
        if(!mbIsDel){
            m_ViewPager.setCurrentItem(position);
            setPicSuoXiaoVisible(false);
        }else{
            mSuoXiaoImageAdapter.setnPosition(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no item click follows it.
        if(!mbIsDel){
            showDelCheckBox(true);
        }
        return true;
    }

    private void showDelCheckBox(boolean bIsShow){
        mbIsDel =bIsShow;
        if(mSuoXiaoImageAdapter!=null){
            mSuoXiaoImageAdapter.setShowCheckBox(mbIsDel);
        }

    }

    @Override
    public void onPageSelected(int arg0) {
        // The modulo keeps the index within the page count; with two pages, position 1 stays 1.
        arg0 %= mImageViews.size();
        setImageBitmap(arg0);
    }
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * 更新指示器选中状态
     *
     * @param selectItems 选中的页序号
     */
    private void setImageBitmap(int selectItems) {
        // Exactly one dot, the one at selectItems, shows the selected image.
        for (int i = 0; i < mImageList.size(); i++) {
            if (i == selectItems) {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_sel);
            } else {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_unsel);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2 is handled; any other leaves the list
        // unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The name comes from the capture time in the pattern yyyyMMdd_HHmmss (24-hour). An
            // existing file with the same name is replaced.
            String filePathName = DataPath.IMAGE_PATH + File.separator + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            File jpgFile = new File(filePathName);
            if (jpgFile.exists()) {
                jpgFile.delete();
            }
            // The bitmap is decoded from the fixed camera file, with the two dimension values
            // passed as size arguments.
            Bitmap bm = Util_BitmapUtils.decodeSampledBitmapFromFile(m_strPicPath, getResources().getDimensionPixelSize(R.dimen.xhdpi_411dp), getResources().getDimensionPixelSize(R.dimen.xhdpi_600dp));
            // A capture that cannot be decoded or written leaves the list unchanged, as a
            // cancelled shot does.
            if (bm == null) {
                return;
            }
            try {
                jpgFile.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(jpgFile);
                try {
                    // The image is written as JPEG at quality 100; a false return counts as a
                    // failure, so the catch below deletes the partial file.
                    if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        throw new IOException("JPEG not written: " + filePathName);
                    }
                    fileOutputStream.flush();
                } finally {
                    // The stream is closed even when writing fails.
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                jpgFile.delete();
                return;
            }
            // After a successful write the grid is shown, the entry appended, pages and dots
            // rebuilt, both adapters refreshed, the pager moved to the new last page and the list
            // saved.
            setPicSuoXiaoVisible(true);
            Bean_PicInfo info=new Bean_PicInfo();
            info.strPicPath=filePathName;
            info.bSelect=false;
            mPicAddresList.add(info);
            InitImageData();
            mSuoXiaoImageAdapter.notifyDataSetChanged();
            mImageAdapter.notifyDataSetChanged();
            m_ViewPager.setCurrentItem(mPicAddresList.size()-1);
            savePicToDB();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_picture;
    }
}
