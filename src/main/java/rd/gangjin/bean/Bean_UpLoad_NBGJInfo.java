/*
 * Holds public fields whose arrays stay null until their setters run. Each setter stores the
 * caller's array reference, so later changes to that array show here.
 */
package rd.gangjin.bean;

public class Bean_UpLoad_NBGJInfo {

    public String token = "";
    public String jy_lsh = "";
    /**
     * jy_smmkxh and jy_smcxh have no setters and stay 0 unless assigned directly.
     */
    public int jy_smmkxh = 0;
    public String jy_xmfx = "";
    public int jy_smcxh = 0;
    public String jy_clms = "";
    public float[] jy_zjsj_dqzj;
    public int[] jy_xhsj_dqxh;
    public short[] jy_xhsj_dqwz;
    public short[] jy_wyhdsj_dqwz;
    public short[] jy_wyhdsj_dqhd;

    public void setToken(String token) {
        this.token = token;
    }

    public void setJy_lsh(String jy_lsh) {
        this.jy_lsh = jy_lsh;
    }

    public void setJy_xmfx(String jy_xmfx) {
        this.jy_xmfx = jy_xmfx;
    }

    public void setJy_clms(String jy_clms) {
        this.jy_clms = jy_clms;
    }

    public void setJy_zjsj_dqzj(float[] jy_zjsj_dqzj) {
        this.jy_zjsj_dqzj = jy_zjsj_dqzj;
    }

    public void setJy_xhsj_dqxh(int[] jy_xhsj_dqxh) {
        this.jy_xhsj_dqxh = jy_xhsj_dqxh;
    }

    public void setJy_xhsj_dqwz(short[] jy_xhsj_dqwz) {
        this.jy_xhsj_dqwz = jy_xhsj_dqwz;
    }

    public void setJy_wyhdsj_dqwz(short[] jy_wyhdsj_dqwz) {
        this.jy_wyhdsj_dqwz = jy_wyhdsj_dqwz;
    }

    public void setJy_wyhdsj_dqhd(short[] jy_wyhdsj_dqhd) {
        this.jy_wyhdsj_dqhd = jy_wyhdsj_dqhd;
    }
}
