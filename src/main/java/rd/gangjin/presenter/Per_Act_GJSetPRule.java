/*
 * Edits the allowed positive and negative deviation for ten member types. initData loads each pair
 * from shared preferences, falling back to GJ_DEVIATION, and fills the picker with 0 to 10;
 * initMoRenData resets the pairs to GJ_DEVIATION and marks no cell as chosen. The view addresses
 * one cell by a single index. Index / 2 is the row, an even index means the positive value and an
 * odd index the negative one. buttomOk writes the picked value into that cell, and saveData
 * persists all rows through Utils_Data.
 */
package rd.gangjin.presenter;

import java.util.ArrayList;
import java.util.List;

import rd.common.base.Base_Presenter;
import rd.common.utils.Util_Sp;
import rd.common.utils.Utils_Data;
import rd.gangjin.activity.Act_GJSetRule;
import rd.gangjin.bean.Bean_GJSetRuleList;

import static rd.gangjin.constant.Const_TestPara.GJ_DEVIATION;

/**
 * Act_GJSet的Pre
 */
public class Per_Act_GJSetPRule extends Base_Presenter<Act_GJSetRule> {

    /**
     * Combined row-and-sign index; -1 means no cell is chosen.
     */
    private int choicePosition = 0;//初始化父索引选中项
    private List<Bean_GJSetRuleList> data; //各构件类型的正负偏差
    /**
     * Holds the strings "0" to "10". Only initData builds it, so buttomOk needs initData to have
     * run first.
     */
    private List<String> pickerData;    //偏差值选择项

    public void initData() {
        //父项数据
        if (data == null)
            data = new ArrayList<>();
        data.clear();
        // Each row reads a key ending in Z for the positive deviation and one ending in F for the
        // negative, defaulting to the same row of GJ_DEVIATION.
        data.add(new Bean_GJSetRuleList("现浇板", Util_Sp.getSpInt("XJBZ", GJ_DEVIATION[0][0]), Util_Sp.getSpInt("XJBF", GJ_DEVIATION[0][1])));
        data.add(new Bean_GJSetRuleList("现浇墙", Util_Sp.getSpInt("XJQZ", GJ_DEVIATION[1][0]), Util_Sp.getSpInt("XJQF", GJ_DEVIATION[1][1])));
        data.add(new Bean_GJSetRuleList("现浇梁", Util_Sp.getSpInt("XJLZ", GJ_DEVIATION[2][0]), Util_Sp.getSpInt("XJLF", GJ_DEVIATION[2][1])));
        data.add(new Bean_GJSetRuleList("现浇柱", Util_Sp.getSpInt("XJZZ", GJ_DEVIATION[3][0]), Util_Sp.getSpInt("XJZF", GJ_DEVIATION[3][1])));
        data.add(new Bean_GJSetRuleList("预制板", Util_Sp.getSpInt("YZBZ", GJ_DEVIATION[4][0]), Util_Sp.getSpInt("YZBF", GJ_DEVIATION[4][1])));
        data.add(new Bean_GJSetRuleList("预制墙", Util_Sp.getSpInt("YZQZ", GJ_DEVIATION[5][0]), Util_Sp.getSpInt("YZQF", GJ_DEVIATION[5][1])));
        data.add(new Bean_GJSetRuleList("预制梁", Util_Sp.getSpInt("YZLZ", GJ_DEVIATION[6][0]), Util_Sp.getSpInt("YZLF", GJ_DEVIATION[6][1])));
        data.add(new Bean_GJSetRuleList("预制柱", Util_Sp.getSpInt("YZZZ", GJ_DEVIATION[7][0]), Util_Sp.getSpInt("YZZF", GJ_DEVIATION[7][1])));
        data.add(new Bean_GJSetRuleList("预制桁架", Util_Sp.getSpInt("YZHJZ", GJ_DEVIATION[8][0]), Util_Sp.getSpInt("YZHJF", GJ_DEVIATION[8][1])));
        data.add(new Bean_GJSetRuleList("其他", Util_Sp.getSpInt("QTZ", GJ_DEVIATION[9][0]), Util_Sp.getSpInt("QTF", GJ_DEVIATION[9][1])));
        getView().refreshList(data, choicePosition);
        //        刷新子项数据
        if (pickerData == null)
            pickerData = new ArrayList<>();
        pickerData.clear();
        // Eleven entries, so the picker index and the value coincide: index 4 holds "4".
        for (int i = 0; i < 11; i++) {
            pickerData.add(i + "");
        }
    }


    public void initMoRenData() {
        //父项数据
        if (data == null)
            data = new ArrayList<>();
        data.clear();
        data.add(new Bean_GJSetRuleList("现浇板", GJ_DEVIATION[0][0], GJ_DEVIATION[0][1]));
        data.add(new Bean_GJSetRuleList("现浇墙", GJ_DEVIATION[1][0], GJ_DEVIATION[1][1]));
        data.add(new Bean_GJSetRuleList("现浇梁", GJ_DEVIATION[2][0], GJ_DEVIATION[2][1]));
        data.add(new Bean_GJSetRuleList("现浇柱", GJ_DEVIATION[3][0], GJ_DEVIATION[3][1]));
        data.add(new Bean_GJSetRuleList("预制板", GJ_DEVIATION[4][0], GJ_DEVIATION[4][1]));
        data.add(new Bean_GJSetRuleList("预制墙", GJ_DEVIATION[5][0], GJ_DEVIATION[5][1]));
        data.add(new Bean_GJSetRuleList("预制梁", GJ_DEVIATION[6][0], GJ_DEVIATION[6][1]));
        data.add(new Bean_GJSetRuleList("预制柱", GJ_DEVIATION[7][0], GJ_DEVIATION[7][1]));
        data.add(new Bean_GJSetRuleList("预制桁架", GJ_DEVIATION[8][0], GJ_DEVIATION[8][1]));
        data.add(new Bean_GJSetRuleList("其他", GJ_DEVIATION[9][0], GJ_DEVIATION[9][1]));

        choicePosition = -1;//初始化父索引
        getView().refreshList(data, choicePosition);
    }

    /**
     * 设置子选中项
     *
     * @param choicePosition
     */
    public void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
        // 0-1  2-3   4-5
        Bean_GJSetRuleList list = data.get(choicePosition / 2);
    }


    /**
     * 子项选择/修改(选择之后的监听)
     * @param choiceChildPosition
     */
    public void buttomOk(int choiceChildPosition) {
        if (getView().getChoicePosition() < 0)
            return;
        // Example: index 5 gives row 2 and, being odd, the negative deviation; index 4 gives the
        // positive deviation of the same row.
        int poition = choicePosition / 2;
        // Picker strings are plain digits, so parsing cannot fail for a position inside the list.
        int pianCha = Integer.parseInt(pickerData.get(choiceChildPosition).trim());

        if (choicePosition % 2 == 0) {
            data.get(poition).setzPiancha(pianCha);
        } else {
            data.get(poition).setfPianCha(pianCha);
        }
        getView().refreshList(data, choicePosition);
    }

    /**
     * 保存数据的偏差值
     */
    public void saveData() {
        // Row order matches GJ_DEVIATION, so i identifies the member type. true stores the
        // positive value and false the negative.
        for (int i = 0; i < data.size(); i++) {
            Bean_GJSetRuleList list = data.get(i);
            Utils_Data.setGangJinNPData(true, i, list.getzPiancha());
            Utils_Data.setGangJinNPData(false, i, list.getfPianCha());
        }
    }
}
