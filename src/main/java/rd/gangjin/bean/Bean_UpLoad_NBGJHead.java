package rd.gangjin.bean;

public class Bean_UpLoad_NBGJHead {
    public String token = "";
    public String jy_lsh = "";
    /**
     * jy_sbsmc, jy_sbxh and jy_ddfc start with fixed values. jy_ddfc is the string "3", not a
     * number.
     */
    public String jy_sbsmc = "EXAMPLECO|Example Instruments";
    public String jy_sbxh = "GY71";
    public String jy_sbxlh = "";
    public String jy_rwbh = "";
    public String jy_ypbh = "";
    public String jy_jgbw = "";
    public long jy_jcsj = 0;
    public String jy_jccs = "";
    public String jy_smlx = "";
    public int jy_sjzjx = 0;
    public int jy_sjhdx = 0;
    public int jy_sjzjy = 0;
    public int jy_sjhdy = 0;
    public String jy_gjlx = "";
    public String jy_ddfc = "3";
    public int jy_zjjj = 0;
    public int jy_hdbgqxxh = 0;
    public String jy_gjzl = "";
    public float jy_jd = 0;
    public float jy_wd = 0;
    /**
     * Null until assigned.
     */
    public String[] jy_xczp;
}
