/*
 * Holds fixed tables and thresholds: a float tolerance, type labels, pairs of allowed deviations
 * per type, and option lists of sizes and spacings. Rows of GJ_DEVIATION line up by index with
 * GJ_TYPE for the first nine labels, so index 2 gives {10,7}.
 */
package rd.gangjin.constant;

/***
 *测试参数常量
 * */
public class Const_TestPara {
    //初等于 0的判断参数
    public static final float FZERO_VALUE = (float)0.00001;

    //钢筋类型
    public static final  String[] GJ_TYPE = {
            "现浇板","现浇墙","现浇梁","现浇柱","预制板","预制墙","预制梁","预制柱","预制桁架","其他"
    };

    public static final  int GJ_DATA_TYPE_HD = 16;
    public static final  int GJ_DATA_TYPE_WG = 17;

    public static final  int GJ_DATA_TYPE_PM = 18;
    public static final  int GJ_DATA_TYPE_BX = 19;
    public static final  int GJ_DATA_TYPE_JGJ = 22;


   //测量允许偏差
   public final static byte[][] GJ_DEVIATION = {
           {8,5},{8,5},//现浇板墙
           {10,7},{10,7}, //现浇梁柱
           {5,5},{5,5},//预制板墙
           {10,7},{10,7}, //预制梁柱
           {5,5},{5,5},//预制桁架钢筋
   };


    /**
     * Fourteen values in strictly ascending order; a caller indexing by position depends on that
     * order staying fixed.
     */
    public final static int[] GJ_SHEJI_ZHIJING_INT = {
            6,8,10,12,14,16,18,20,22,25,28,32,40,50
    };

    /**
     * Like the two lists below it, this one ends in a 0 entry, so a loop over its full length also
     * visits 0.
     */
    public final static short[] GJ_ZHIJINJIANJU = {
            30,40,50,60,70,80,0,
    };

    public final static short[] GJ_GUJINJIANJU = {
            30,40,50,60,80,100,0,
    };

    public final static byte[] GJ_GUJINZHIJING  = {
            6,8,10,12,14,0,
    };

    /**
     * The order HD, BX, WG, JGJ, DZ differs from the numeric order of the GJ_DATA_TYPE_* codes, so
     * an index here cannot be got by subtracting a base from such a code.
     */
    public static final String[] GJ_DEVI_DIR_PATH = {
            "HD","BX","WG","JGJ","DZ"
    };



}
