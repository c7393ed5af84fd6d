/*
 * Plain holder of a response with a success flag, msg, token and a nested DataBean; DataBean
 * members typed Object accept any value type.
 */
package rd.gangjin.bean;

public class Bean_GJYunUser {

    public boolean success;
    public String msg;
    public DataBean data;
    public String token;

    public static class DataBean {

        public String tid;
        public String loginname;
        public Object expiresAt;
        public Object issuedAt;
        public String name;
        public String orgTid;
        public String userEnum;
        public boolean isSuperadmin;
        public Object position;
        public Object token;
    }
}
