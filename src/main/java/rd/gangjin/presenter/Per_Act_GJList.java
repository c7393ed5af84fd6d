/*
 * Backs the main rebar record list. refreshListData and updateGJBylimit reload mGJDataList through
 * DaoUtils, using the filters held in the Bean_GJLimit singleton, and then hand the same list to
 * the view. Selection lives in each record's bSelect flag, while isAllChoice mirrors the view's
 * select-all box; choiceAll, choiceItem and clearAllChoice keep the two in step. Most methods
 * index into mGJDataList, so refreshListData must run first to create it. Deleting touches the
 * database only and leaves the list as it is until the next reload.
 */
package rd.gangjin.presenter;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rd.common.activity.Act_DLBTData;
import rd.common.base.Base_Presenter;
import rd.common.constant.Const_Para;
import rd.common.db.DaoUtils;
import rd.gangjin.activity.Act_Main;
import rd.gangjin.bean.Bean_GJLimit;
import rd.gangjin.bean.GangJinGJInfo;

/**
 * 钢筋主界面的pre
 */
public class Per_Act_GJList extends Base_Presenter<Act_Main> {

    /**
     * Created on the first refreshListData and reused afterwards; positions in it are the ids the
     * view passes to setInfoData, choiceItem and delGJ.
     */
    public List<GangJinGJInfo>  mGJDataList;//钢筋检测数据list
    /**
     * Set by choiceAll and choiceItem and reset by clearAllChoice.
     */
    boolean isAllChoice=false;//全选的标志

    /**
     * 数据库初始化  服务器地址放入数据库
     */
    public void initDb() {
        DaoUtils.getSingleTon().getDb(getView());
        HashMap<String, String> map = DaoUtils.getSingleTon().queryServerMap();
        // Each row of STR_DB_SERVER_TYPE holds a key at [i][0] and an address at [i][1]. A missing
        // key is inserted, a differing value is overwritten and an equal one is left alone, so
        // repeated runs change nothing.
        for (int i = 0; i < Const_Para.STR_DB_SERVER_TYPE.length; i++) {
            String s= map.get(Const_Para.STR_DB_SERVER_TYPE[i][0]);
            if (s == null)
                DaoUtils.getSingleTon().insertServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
            else if (!s.equals(Const_Para.STR_DB_SERVER_TYPE[i][1]))
                DaoUtils.getSingleTon()
                        .updateServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
        }
    }

    /**
     * 进入数据回看
     */
    public void jumpToGJRead() {
        Intent intent = new Intent(getView(), Act_DLBTData.class);
        // Reuses a running data-review activity by moving it to the front instead of stacking a
        // new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getView().startActivity(intent);
    }


    /**
     * 刷新钢筋显示数据list
     */

        public void refreshListData() {
            // Clearing instead of replacing keeps the same list object that the view was given
            // earlier.
            if (mGJDataList == null)
                mGJDataList = new ArrayList<>();
            else
                mGJDataList.clear();
            updateData(false);
            getView().refreshDataList(mGJDataList);
        }

    /**
     *  点击条目 设置当前数据
     * @param id
     */
    public void setInfoData(int id) {
        // id is a list position, not a database key.
        GangJinGJInfo.setInstance(mGJDataList.get(id));
    }

    /**
     *点击全选
     */
    public void choiceAll() {
        // The flag, not the items, decides the direction: once choiceItem leaves any record
        // unticked the flag is false, so the next tap selects everything.
        if (isAllChoice) {
            getView().changeAllChoiceView(false);
            for (int i = 0; i < mGJDataList.size(); i++) {
                mGJDataList.get(i) .setBSelect(false);
            }
            getView().refreshDataList(mGJDataList);
            isAllChoice = false;
        } else {
            // On an empty list nothing is selected, the box the tap ticked is cleared and the flag
            // stays false.
            if (mGJDataList.size() == 0) {
                getView().changeAllChoiceView(false);
                getView().showToast("当前无数据");
                return;
            }
            getView().changeAllChoiceView(true);
            for (int i = 0; i < mGJDataList.size(); i++) {
                mGJDataList.get(i).setBSelect(true);
            }

            getView().refreshDataList(mGJDataList);
            isAllChoice = true;
        }
    }


    /**
     * 设置选择
     * @param b
     */
    public void clearAllChoice(boolean b) {
        getView().changeAllChoiceView(false);

        // Passing false resets the selection without redrawing the list; the flag is cleared
        // either way.
        for (int i = 0; i < mGJDataList.size(); i++) {
            mGJDataList.get(i).setBSelect(false);
        }
        if (b)
            getView().refreshDataList(mGJDataList);

        isAllChoice = false;
    }

    /**
     * 点击条目 选择/取消
     * @param id
     */
    public void choiceItem(int id) {
        if (mGJDataList.get(id).getBSelect()) {
            mGJDataList.get(id).setBSelect(false);
        } else {
            mGJDataList.get(id).setBSelect(true);
        }
        getView().refreshDataList(mGJDataList);

        // Example: with three records and two ticked, tapping the third ticks it, the scan finds
        // no unticked record, and the select-all box and flag both become true.
        boolean allSelected = true;
        for (int i = 0; i < mGJDataList.size(); i++) {

            if (mGJDataList.get(i).getBSelect() == false)
                allSelected = false;
        }
        getView().changeAllChoiceView(allSelected);
        isAllChoice = allSelected;
    }


    /**
     * 是否已有选中item
     * @return
     */
    public boolean isHaveChoice() {
        boolean haveChoice = false;
        for (int i = 0; i < mGJDataList.size(); i++) {
            // Scans the whole list without stopping early; an empty list gives false.
            if (mGJDataList.get(i).getBSelect())
                haveChoice = true;
        }

        return haveChoice;
    }

    /**
     * 删除选中item
     */
    public void delChoiceData() {
        // Deleting by position works because delGJ does not remove the record from mGJDataList, so
        // the later indexes stay unchanged.
        for (int i = 0; i < mGJDataList.size(); i++) {
            if (mGJDataList.get(i).getBSelect()) {
                delGJ(i);
            }
        }

    }

    /**
     * 删除选中条目储存Bean
     * @param id
     */
    public void delGJ(int id) {
        GangJinGJInfo gangJinGJInfo = mGJDataList.get(id);
        DaoUtils.getSingleTon().deleteGJGouJian(gangJinGJInfo);
    }

    /**
     *列表排序
     * @param fileList
     */
    private void ListSort(List<GangJinGJInfo> fileList) {
        Collections.sort(fileList, new Comparator<GangJinGJInfo>() {
            @Override public int compare(GangJinGJInfo o1, GangJinGJInfo o2) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
                try {
                    Date d1 = format.parse(o1.getStrTestTime());
                    Date d2 = format.parse(o2.getStrTestTime());
                    if (d1.getTime() < d2.getTime()) {
                        return 1;
                    }
                    if (d1.getTime() > d2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }

        });
    }


    /**
     * 获取选中的条目数
     * @return
     */
    public int getSelectGJNum() {
        int num = 0;
        for (int i = 0; i < mGJDataList.size(); i++) {
            if (mGJDataList.get(i).bSelect) {
                num = num + 1;
            }
        }
        return num;
    }

    /**
     *  更新List数据
     * @param isClearLimit
     */
    public void updateData(boolean isClearLimit) {
        // true calls resetData on the shared filter before querying; false queries with the filter
        // as it stands.
        if (isClearLimit)
            Bean_GJLimit.getInstance().resetData();


        // The query gets the caller's list together with the upload status, test types and time
        // range from Bean_GJLimit; every caller clears the list beforehand.
        DaoUtils.getSingleTon()
                .queryHTlimitGJ(mGJDataList, Bean_GJLimit.getInstance().nUpLoadStatus,
                        Bean_GJLimit.getInstance().testTypeList, Bean_GJLimit.getInstance().strStartTime,
                        Bean_GJLimit.getInstance().strEndTime);
    }

    /**
     * 刷新显示数据limit
     */
    public void updateGJBylimit() {
        // Before the first refreshListData the list is null, and this does nothing.
        if (mGJDataList != null) {
            mGJDataList.clear();
            updateData(false);
            getView().refreshDataList(mGJDataList);
        }
    }


}
