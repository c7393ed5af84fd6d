/*
 * Holds a response with a success flag and a list of DataBean records. Each record carries ten
 * string fields behind plain getters and setters, plus a public bSelect flag.
 */
package rd.gangjin.bean;

import java.util.List;

public class Bean_GJYunRenWu {

    public boolean success;
    public List<DataBean> data;

    /**
     * One record. Its getters return the stored value as is, so a field that was never set comes
     * back null; Bean_UpLoadNB, which has the same ten fields, substitutes an empty string
     * instead.
     */
    public static class DataBean {
        /**
         * Starts false and has no getter or setter; callers read and write it directly.
         */
        public boolean bSelect = false;

        private String jy_rwbh;
        private String jy_rwcjrq;
        private String jy_ypbh;
        private String jy_ypmc;
        private String jy_ypsl;
        private String jy_jcxmmc;
        private String jy_jcxmdm;
        private String jc_gcxmmc;
        private String jy_jccs;
        private String jy_jgbw;

        /**
         * Returns null when the value was never set.
         */
        public String getJy_rwbh() {
            return jy_rwbh;
        }

        public void setJy_rwbh(String jy_rwbh) {
            this.jy_rwbh = jy_rwbh;
        }

        public String getJy_rwcjrq() {
            return jy_rwcjrq;
        }

        public void setJy_rwcjrq(String jy_rwcjrq) {
            this.jy_rwcjrq = jy_rwcjrq;
        }

        public String getJy_ypbh() {
            return jy_ypbh;
        }

        public void setJy_ypbh(String jy_ypbh) {
            this.jy_ypbh = jy_ypbh;
        }

        public String getJy_ypmc() {
            return jy_ypmc;
        }

        public void setJy_ypmc(String jy_ypmc) {
            this.jy_ypmc = jy_ypmc;
        }

        public String getJy_ypsl() {
            return jy_ypsl;
        }

        public void setJy_ypsl(String jy_ypsl) {
            this.jy_ypsl = jy_ypsl;
        }

        public String getJy_jcxmdm() {
            return jy_jcxmdm;
        }

        public void setJy_jcxmdm(String jy_jcxmdm) {
            this.jy_jcxmdm = jy_jcxmdm;
        }

        public String getJy_jcxmmc() {
            return jy_jcxmmc;
        }

        public void setJy_jcxmmc(String jy_jcxmmc) {
            this.jy_jcxmmc = jy_jcxmmc;
        }

        public String getJy_jgbw() {
            return jy_jgbw;
        }

        public void setJy_jgbw(String jy_jgbw) {
            this.jy_jgbw = jy_jgbw;
        }

        public String getJc_gcxmmc() {
            return jc_gcxmmc;
        }

        public void setJc_gcxmmc(String jc_gcxmmc) {
            this.jc_gcxmmc = jc_gcxmmc;
        }

        public String getJy_jccs() {
            return jy_jccs;
        }

        public void setJy_jccs(String jy_jccs) {
            this.jy_jccs = jy_jccs;
        }
    }
}
