/*
 * Reads and writes twenty integer settings through Util_Sp, picked by a boolean and an index from
 * 0 to 9. The boolean chooses one of two parallel key sets and the index picks one key within it.
 * Reads fall back to Const_TestPara.GJ_DEVIATION[index][0] when NP is true and to [index][1] when
 * it is false, and they narrow the stored int to a byte; writes store the full int. Both switch
 * tables must name the same key for each pair, or a value written through the setter is never seen
 * by the getter.
 */
package rd.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rd.gangjin.constant.Const_TestPara;

public class Utils_Data {
    /**
     * Returns 0 for an index outside 0 to 9, without reading preferences.
     */
    public static byte getGangJinNPData(boolean NP, int index) {
        byte para = 0;
        if (NP) {
            switch (index) {
                case 0:
                    // The (byte) cast keeps only the low 8 bits, so a stored 200 reads as -56 and
                    // 300 reads as 44; only values from -128 to 127 come back unchanged.
                    para = (byte) Util_Sp.getSpInt("XJBZ", Const_TestPara.GJ_DEVIATION[0][0]);
                    break;
                case 1:
                    para = (byte) Util_Sp.getSpInt("XJQZ", Const_TestPara.GJ_DEVIATION[1][0]);
                    break;
                case 2:
                    para = (byte) Util_Sp.getSpInt("XJLZ", Const_TestPara.GJ_DEVIATION[2][0]);
                    break;
                case 3:
                    para = (byte) Util_Sp.getSpInt("XJZZ", Const_TestPara.GJ_DEVIATION[3][0]);
                    break;
                case 4:
                    para = (byte) Util_Sp.getSpInt("YZBZ", Const_TestPara.GJ_DEVIATION[4][0]);
                    break;
                case 5:
                    para = (byte) Util_Sp.getSpInt("YZQZ", Const_TestPara.GJ_DEVIATION[5][0]);
                    break;
                case 6:
                    para = (byte) Util_Sp.getSpInt("YZLZ", Const_TestPara.GJ_DEVIATION[6][0]);
                    break;
                case 7:
                    para = (byte) Util_Sp.getSpInt("YZZZ", Const_TestPara.GJ_DEVIATION[7][0]);
                    break;
                case 8:
                    para = (byte) Util_Sp.getSpInt("YZHJZ", Const_TestPara.GJ_DEVIATION[8][0]);
                    break;
                case 9:
                    para = (byte) Util_Sp.getSpInt("QTZ", Const_TestPara.GJ_DEVIATION[9][0]);
                    break;
                // An unknown index leaves para at 0.
                default:
                    break;
            }
        } else {
            switch (index) {
                case 0:
                    // The false branch takes its default from the second column of GJ_DEVIATION.
                    para = (byte) Util_Sp.getSpInt("XJBF", Const_TestPara.GJ_DEVIATION[0][1]);
                    break;
                case 1:
                    para = (byte) Util_Sp.getSpInt("XJQF", Const_TestPara.GJ_DEVIATION[1][1]);
                    break;
                case 2:
                    para = (byte) Util_Sp.getSpInt("XJLF", Const_TestPara.GJ_DEVIATION[2][1]);
                    break;
                case 3:
                    para = (byte) Util_Sp.getSpInt("XJZF", Const_TestPara.GJ_DEVIATION[3][1]);
                    break;
                case 4:
                    para = (byte) Util_Sp.getSpInt("YZBF", Const_TestPara.GJ_DEVIATION[4][1]);
                    break;
                case 5:
                    para = (byte) Util_Sp.getSpInt("YZQF", Const_TestPara.GJ_DEVIATION[5][1]);
                    break;
                case 6:
                    para = (byte) Util_Sp.getSpInt("YZLF", Const_TestPara.GJ_DEVIATION[6][1]);
                    break;
                case 7:
                    para = (byte) Util_Sp.getSpInt("YZZF", Const_TestPara.GJ_DEVIATION[7][1]);
                    break;
                case 8:
                    para = (byte) Util_Sp.getSpInt("YZHJF", Const_TestPara.GJ_DEVIATION[8][1]);
                    break;
                case 9:
                    para = (byte) Util_Sp.getSpInt("QTF", Const_TestPara.GJ_DEVIATION[9][1]);
                    break;
                default:
                    break;
            }
        }
        return para;
    }

    /**
     * Writes number under the key chosen by the same table as getGangJinNPData, and an index
     * outside 0 to 9 writes nothing. The returned value is always 0.
     */
    public static byte setGangJinNPData(boolean NP, int index, int number) {
        if (NP) {
            switch (index) {
                case 0:
                    // The full int is stored here; narrowing to a byte happens only when it is
                    // read back.
                    Util_Sp.putIntToSp("XJBZ", number);
                    break;
                case 1:
                    Util_Sp.putIntToSp("XJQZ", number);
                    break;
                case 2:
                    Util_Sp.putIntToSp("XJLZ", number);
                    break;
                case 3:
                    Util_Sp.putIntToSp("XJZZ", number);
                    break;
                case 4:
                    Util_Sp.putIntToSp("YZBZ", number);
                    break;
                case 5:
                    Util_Sp.putIntToSp("YZQZ", number);
                    break;
                case 6:
                    Util_Sp.putIntToSp("YZLZ", number);
                    break;
                case 7:
                    Util_Sp.putIntToSp("YZZZ", number);
                    break;
                case 8:
                    Util_Sp.putIntToSp("YZHJZ", number);
                    break;
                case 9:
                    Util_Sp.putIntToSp("QTZ", number);
                    break;
                default:
                    break;
            }
        } else {
            switch (index) {
                case 0:
                    Util_Sp.putIntToSp("XJBF", number);
                    break;
                case 1:
                    Util_Sp.putIntToSp("XJQF", number);
                    break;
                case 2:
                    Util_Sp.putIntToSp("XJLF", number);
                    break;
                case 3:
                    Util_Sp.putIntToSp("XJZF", number);
                    break;
                case 4:
                    Util_Sp.putIntToSp("YZBF", number);
                    break;
                case 5:
                    Util_Sp.putIntToSp("YZQF", number);
                    break;
                case 6:
                    Util_Sp.putIntToSp("YZLF", number);
                    break;
                case 7:
                    Util_Sp.putIntToSp("YZZF", number);
                    break;
                case 8:
                    Util_Sp.putIntToSp("YZHJF", number);
                    break;
                case 9:
                    Util_Sp.putIntToSp("QTF", number);
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * matches() needs the whole string to be ASCII digits 0 to 9, so "0123" gives true while "-5",
     * "1.5" and "1,000" give false.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
