/*
 * Turns the current component's raw detection bytes into per-point records for the screen.
 * initDrawData splits the bytes by data type and gathers the non-zero thicknesses. It stores their
 * average, minimum and maximum back on GangJinGJInfo, computes the average gaps, and pushes the
 * lists to the view. initZViewDraw hands the same lists to the graph, so it needs initDrawData
 * first, and changeXOrYList swaps which list fills the first column. The bytes are signed Java
 * bytes widened to short, so every reader masks with 0xFF before treating a value as a number.
 */
package rd.gangjin.presenter;

import java.util.ArrayList;

import rd.common.base.Base_Presenter;
import rd.gangjin.activity.Act_GJInfo;
import rd.gangjin.bean.Bean_GJAnalyzePara;
import rd.gangjin.bean.GangJinGJInfo;

import static rd.gangjin.constant.Const_TestPara.GJ_DATA_TYPE_BX;
import static rd.gangjin.constant.Const_TestPara.GJ_DATA_TYPE_HD;
import static rd.gangjin.constant.Const_TestPara.GJ_DATA_TYPE_JGJ;
import static rd.gangjin.constant.Const_TestPara.GJ_DATA_TYPE_PM;
import static rd.gangjin.constant.Const_TestPara.GJ_DATA_TYPE_WG;

/**
 * Act_GJInfo的Pre：解析当前构件的检测数据，给数据列表和示意图
 * Works on the GangJinGJInfo singleton. Every record is a short[] of the raw signed bytes; only
 * complete records are kept.
 */
public class Per_Act_GJGouJianInfo extends Base_Presenter<Act_GJInfo> {

    /**
     * 网格检测X/Y方向平均间距 (last position - first position) / (count - 1), in the raw position
     * units the list and the graph show. 0 with fewer than two points, and for types without a
     * position (19, 22).
     */
    public int mAvgGapX = 0;
    public int mAvgGapY = 0;

    /**
     * The lists are cleared and refilled in place: the graph keeps the references it was given.
     * Y is empty except for type 17, bxAll is empty except for type 19.
     */
    private ArrayList<short[]> mXList = new ArrayList<>();//X方向数据
    private ArrayList<short[]> mYList = new ArrayList<>();//Y方向数据
    private ArrayList<short[]> mBxAllList = new ArrayList<>();//波形扫描全部数据
    /**
     * Kept so that refreshInfoList and initZViewDraw pass the type without reading GangJinGJInfo
     * again.
     */
    private byte mnDataType = 0;//数据类型
    /**
     * The X/Y choice of the list (type 17). Kept across resumes, like the radio buttons.
     */
    private boolean mbShowX = true;

    /**
     * 解析检测数据，计算厚度统计和平均间距，刷新列表
     * Runs on every resume, so it rebuilds everything from the current record.
     */
    public void initDrawData() {
        mXList.clear();
        mYList.clear();
        mBxAllList.clear();
        // The type and the bytes are read once here; a later change on GangJinGJInfo is seen only
        // on the next call.
        mnDataType = GangJinGJInfo.getInstance().getNDataType();
        byte[] bTestData = GangJinGJInfo.getInstance().getBTestData();

        ArrayList<Integer> houDuX = new ArrayList<>();
        ArrayList<Integer> houDuY = new ArrayList<>();
        if (mnDataType == GJ_DATA_TYPE_HD || mnDataType == GJ_DATA_TYPE_PM || mnDataType == GJ_DATA_TYPE_WG) {
            // 4 bytes a point: position high and low byte, direction, thickness. Type 17 puts a
            // direction byte of 1 in X and every other value in Y; 16 and 18 put all points in X.
            for (int i = 0; i + 4 <= bTestData.length; i += 4) {
                // Example: bytes 01 2C 01 1E give a point at position 300 with thickness 30 that
                // goes to X for the WG type; with a direction byte of 2 it goes to Y, and 10 bytes
                // give only 2 points.
                short[] point = new short[]{bTestData[i], bTestData[i + 1], bTestData[i + 2], bTestData[i + 3]};
                if (mnDataType == GJ_DATA_TYPE_WG && point[2] != 1) {
                    mYList.add(point);
                    addHouDu(houDuY, point[3]);
                } else {
                    mXList.add(point);
                    addHouDu(houDuX, point[3]);
                }
            }
        } else if (mnDataType == GJ_DATA_TYPE_BX) {
            // 2 bytes a point: bar value (0 = no bar) and signal. bxAll keeps every raw pair for the
            // wave. X keeps the bars, each a copy whose [1] is the 1-based offset of its second
            // byte, so pair k gets 2k + 2.
            int nMaxSignal = 1;
            // Example: bytes 00 05 0C 40 give two pairs; only the second is a bar, stored as {12,
            // 4}, and the maximum signal ends at 64.
            for (int i = 0; i + 2 <= bTestData.length; i += 2) {
                short[] pair = new short[]{bTestData[i], bTestData[i + 1]};
                mBxAllList.add(pair);
                // The signal is read unsigned, so a byte of 0xC8 counts as 200, not -56.
                if ((pair[1] & 0xFF) > nMaxSignal) {
                    nMaxSignal = pair[1] & 0xFF;
                }
                // Any non-zero bar byte counts, including one that is negative as a signed byte.
                if (pair[0] != 0) {
                    mXList.add(new short[]{pair[0], (short) (i + 2)});
                    addHouDu(houDuX, pair[0]);
                }
            }
            // The graph divides by it, so it is never 0.
            Bean_GJAnalyzePara.fMaxBxSignal = nMaxSignal;
        } else if (mnDataType == GJ_DATA_TYPE_JGJ) {
            // 3 bytes a point: two readings and the thickness. Each bar is measured three times;
            // its thickness is the average of the non-zero thicknesses of its group.
            for (int i = 0; i + 3 <= bTestData.length; i += 3) {
                mXList.add(new short[]{bTestData[i], bTestData[i + 1], bTestData[i + 2]});
            }
            // Example: thicknesses 30, 0 and 32 in one group give round(62 / 2) = 31, and an
            // all-zero group adds nothing; points after the last full group of three are listed
            // but not averaged.
            for (int i = 0; i + 3 <= mXList.size(); i += 3) {
                int sum = 0;
                int count = 0;
                for (int m = 0; m < 3; m++) {
                    int hd = mXList.get(i + m)[2] & 0xFF;
                    if (hd != 0) {
                        sum += hd;
                        count++;
                    }
                }
                if (count > 0) {
                    houDuX.add((int) Math.round(sum * 1.0 / count));
                }
            }
        }

        // The casts to short below keep the values, since every thickness is an unsigned byte of
        // at most 255.
        int[] statX = getHouDuStat(houDuX);
        GangJinGJInfo.getInstance().setNHouDuAvgX((short) statX[0]);
        GangJinGJInfo.getInstance().setNXHouDuMin((short) statX[1]);
        GangJinGJInfo.getInstance().setNXHouDuMax((short) statX[2]);
        int[] statY = getHouDuStat(houDuY);
        GangJinGJInfo.getInstance().setNHouDuAvgY((short) statY[0]);
        GangJinGJInfo.getInstance().setNYHouDuMin((short) statY[1]);
        GangJinGJInfo.getInstance().setNYHouDuMax((short) statY[2]);

        // Only these types hold a position in [0] and [1].
        if (mnDataType == GJ_DATA_TYPE_HD || mnDataType == GJ_DATA_TYPE_PM || mnDataType == GJ_DATA_TYPE_WG) {
            mAvgGapX = getAvgGap(mXList);
            mAvgGapY = getAvgGap(mYList);
        } else {
            // BX and JGJ records carry no position, so both gaps are reset instead of keeping the
            // previous record's values.
            mAvgGapX = 0;
            mAvgGapY = 0;
        }

        // The list refresh uses the X/Y choice kept from before.
        refreshInfoList();
    }

    /**
     * 设置示意图数据
     */
    public void initZViewDraw() {
        // Before initDrawData has run, the lists are empty and the type is 0.
        getView().initZViewDraw(mXList, mYList, mBxAllList, mnDataType);
    }

    /**
     * 数据列表X/Y切换
     * @param bX true shows X in the first column, false shows Y there
     */
    public void changeXOrYList(boolean bX) {
        mbShowX = bX;
        refreshInfoList();
    }

    /**
     * 保存时的检测数据：当前构件的原始数据
     */
    public byte[] getTestListData() {
        // Parsing only reads these bytes, so saving writes back the record as it was loaded.
        return GangJinGJInfo.getInstance().getBTestData();
    }

    private void refreshInfoList() {
        if (mbShowX) {
            // The first argument fills the first column; Y is empty for every type but WG, so
            // choosing Y there leaves that column empty.
            getView().refreshInfoList(mXList, mYList, mnDataType);
        } else {
            getView().refreshInfoList(mYList, mXList, mnDataType);
        }
    }

    /**
     * Adds a thickness read as an unsigned byte; a zero reading is skipped.
     */
    private void addHouDu(ArrayList<Integer> houDuList, short value) {
        // Example: a byte of -56 widened to short gives 200.
        int hd = value & 0xFF;
        if (hd != 0) {
            houDuList.add(hd);
        }
    }

    /**
     * 厚度统计
     * @return {average (rounded), min, max}, all 0 for an empty list
     */
    private int[] getHouDuStat(ArrayList<Integer> houDuList) {
        int[] stat = new int[3];
        if (houDuList.size() == 0) {
            return stat;
        }
        int sum = 0;
        // min and max start from the first value, so they always come from the list itself.
        int min = houDuList.get(0);
        int max = houDuList.get(0);
        for (int hd : houDuList) {
            sum += hd;
            if (hd < min) {
                min = hd;
            }
            if (hd > max) {
                max = hd;
            }
        }
        // Example: 30, 31 and 33 give a sum of 94, an average of round(31.33) = 31, a min of 30
        // and a max of 33.
        stat[0] = (int) Math.round(sum * 1.0 / houDuList.size());
        stat[1] = min;
        stat[2] = max;
        return stat;
    }

    /**
     * Position is big-endian in [0] and [1]: 0x01, 0x2C gives 300.
     */
    private int getAvgGap(ArrayList<short[]> list) {
        if (list.size() < 2) {
            return 0;
        }
        short[] first = list.get(0);
        short[] last = list.get(list.size() - 1);
        // The shorts hold sign-extended bytes, so the shifted high byte is masked to 0xFF00 and
        // the low byte to 0xFF; 0xFF, 0x00 gives 65280, not a negative number.
        int firstPos = ((first[0] << 8) & 0xFF00) + (first[1] & 0xFF);
        int lastPos = ((last[0] << 8) & 0xFF00) + (last[1] & 0xFF);
        // Integer division truncates: positions 100 and 350 over 4 points give 250 / 3 = 83.
        return (lastPos - firstPos) / (list.size() - 1);
    }
}
