/*
 * Holds filter settings in one shared instance: a list of selectable test types plus a time range,
 * a time-type choice and an upload status. resetData returns all of them to their defaults.
 */
package rd.gangjin.bean;

import java.util.ArrayList;
import java.util.List;

import rd.gangjin.constant.Const_TestPara;

public class Bean_GJLimit {
    public static String[] strArrTestType = new String[]{"厚度", "网格", "剖面", "波形", "JGJ"};
    /**
     * Parallel to strArrTestType, position by position, so both arrays must keep the same length
     * and order.
     */
    public static int[] bArrTestType = new int[]{Const_TestPara.GJ_DATA_TYPE_HD, Const_TestPara.GJ_DATA_TYPE_WG, Const_TestPara.GJ_DATA_TYPE_PM, Const_TestPara.GJ_DATA_TYPE_BX, Const_TestPara.GJ_DATA_TYPE_JGJ};
    private static Bean_GJLimit instance = null;
    /**
     * Static and filled only when the first instance is created; later getInstance calls reuse the
     * same entries.
     */
    public static List<Bean_LimitTestType> testTypeList = new ArrayList<>();
    public String strStartTime = "";
    public String strEndTime = "";
    public int nSelTimeType = -1;
    public int nUpLoadStatus = 0;

    public static Bean_GJLimit getInstance() {
        if (instance == null) {
            instance = new Bean_GJLimit();

            testTypeList.clear();
            for (int i = 0; i < strArrTestType.length; i++) {
                Bean_LimitTestType dataType = new Bean_LimitTestType();
                dataType.strName = strArrTestType[i];
                // nType is the array position (0 to 4), not the Const_TestPara code;
                // bArrTestType[nType] gives the matching code.
                dataType.nType = i;
                dataType.bSelect = false;
                testTypeList.add(dataType);
            }
        }
        return instance;
    }

    /**
     * Clears every selection and restores an empty time range, nSelTimeType -1 and nUpLoadStatus
     * 0.
     */
    public void resetData() {
        for (int i = 0; i < testTypeList.size(); i++) {
            testTypeList.get(i).bSelect = false;
        }

        strStartTime = "";
        strEndTime = "";
        nSelTimeType = -1;
        nUpLoadStatus = 0;
    }
}
