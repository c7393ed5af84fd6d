/*
 * Holds one header of public fields, each defaulting to an empty string or 0, so none is null
 * except jy_xczp. Most fields have a setter, and only jy_lsh has a getter.
 */
package rd.gangjin.bean;

public class Bean_UpLoad_NBGJHead {
    public String token = "";
    public String jy_lsh = "";
    /**
     * jy_sbsmc and jy_sbxh have fixed defaults and no setter, so they keep these values unless
     * assigned directly.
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
    /**
     * jy_ddfc defaults to "3", and jy_ddfc, jy_zjjj, jy_hdbgqxxh and jy_gjzl have no setters, so
     * they keep their defaults unless assigned directly.
     */
    public String jy_ddfc = "3";
    public int jy_zjjj = 0;
    public int jy_hdbgqxxh = 0;
    public String jy_gjzl = "";
    public float jy_jd = 0;
    public float jy_wd = 0;
    /**
     * Null until setJy_xczp is called; the setter stores the array reference, not a copy.
     */
    public String[] jy_xczp;

    public void setToken(String token) {
        this.token = token;
    }

    public void setJy_lsh(String jy_lsh) {
        this.jy_lsh = jy_lsh;
    }

    public String getJy_lsh() {
        return jy_lsh;
    }

    public void setJy_sbxlh(String jy_sbxlh) {
        this.jy_sbxlh = jy_sbxlh;
    }

    public void setJy_rwbh(String jy_rwbh) {
        this.jy_rwbh = jy_rwbh;
    }

    public void setJy_ypbh(String jy_ypbh) {
        this.jy_ypbh = jy_ypbh;
    }

    public void setJy_jgbw(String jy_jgbw) {
        this.jy_jgbw = jy_jgbw;
    }

    public void setJy_jcsj(long jy_jcsj) {
        this.jy_jcsj = jy_jcsj;
    }

    public void setJy_jccs(String jy_jccs) {
        this.jy_jccs = jy_jccs;
    }

    public void setJy_smlx(String jy_smlx) {
        this.jy_smlx = jy_smlx;
    }

    public void setJy_sjzjx(int jy_sjzjx) {
        this.jy_sjzjx = jy_sjzjx;
    }

    public void setJy_sjhdx(int jy_sjhdx) {
        this.jy_sjhdx = jy_sjhdx;
    }

    public void setJy_sjzjy(int jy_sjzjy) {
        this.jy_sjzjy = jy_sjzjy;
    }

    public void setJy_sjhdy(int jy_sjhdy) {
        this.jy_sjhdy = jy_sjhdy;
    }

    public void setJy_gjlx(String jy_gjlx) {
        this.jy_gjlx = jy_gjlx;
    }

    public void setJy_jd(float jy_jd) {
        this.jy_jd = jy_jd;
    }

    public void setJy_wd(float jy_wd) {
        this.jy_wd = jy_wd;
    }

    public void setJy_xczp(String[] jy_xczp) {
        this.jy_xczp = jy_xczp;
    }
}
