/*
 * Response holder: success flag, msg, and data carrying a jy_lsh string.
 */
package rd.gangjin.bean;

public class Bean_UpLoad_NBGJResult {

    public boolean success;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String jy_lsh;
    }
}
