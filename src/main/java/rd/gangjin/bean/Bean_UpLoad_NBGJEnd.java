/*
 * Holds token, jy_lsh and the int jy_sjzs as public fields with setters only; there are no
 * getters.
 */
package rd.gangjin.bean;

public class Bean_UpLoad_NBGJEnd {
    public String token;
    public String jy_lsh;
    public int jy_sjzs;

    public void setToken(String token) {
        this.token = token;
    }

    public void setJy_lsh(String jy_lsh) {
        this.jy_lsh = jy_lsh;
    }

    public void setJy_sjzs(int jy_sjzs) {
        this.jy_sjzs = jy_sjzs;
    }
}
