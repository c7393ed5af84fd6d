package rd.gangjin.bean;

public class Bean_UpLoad_NBGJInfo {

    public String token = "";
    public String jy_lsh = "";
    public int jy_smmkxh = 0;
    public String jy_xmfx = "";
    public int jy_smcxh = 0;
    public String jy_clms = "";
    /**
     * All five arrays start as null, while the scalar fields start as "" or 0.
     */
    public float[] jy_zjsj_dqzj;
    public int[] jy_xhsj_dqxh;
    public short[] jy_xhsj_dqwz;
    public short[] jy_wyhdsj_dqwz;
    public short[] jy_wyhdsj_dqhd;
}
