/*
 * Holds one decoded page of list results in three nested layers: the outer code and message,
 * DataBeanX with a total and a list, and DataBean rows. Each class implements Serializable, so an
 * instance can be written with Java serialization as long as the lists and their elements are
 * serializable too. The rows mirror PhdyDetailsResponse.DataBean, including the same getZt
 * mapping, but leave phdyFjList untyped.
 */
package com.lanbenex.ssfw_business.phdy.bean;

import java.io.Serializable;
import java.util.List;

public class PhdyListResponse implements Serializable {

    /**
     * A String here, whereas PhdyDetailsResponse keeps code as an int, so the two responses cannot
     * be checked with the same comparison.
     */
    private String code;
    private DataBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBeanX implements Serializable{

        /**
         * Kept separately from data and never derived from data.size(), so it can differ from the
         * number of rows in this page. It is 0 until set.
         */
        private int total;
        /**
         * Has the same name as the outer field but sits one level deeper. getData().getData()
         * reaches the rows, and either level may be null.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Row class with the same twenty-five fields as PhdyDetailsResponse.DataBean. The two are
         * separate copies, so a field added to one must be added to the other by hand.
         */
        public static class DataBean implements Serializable{

            private String dfnr;
            private String xh;
            private String syncjbs;
            private String dfrq;
            private String fydm;
            private String sjy;
            private String ah;
            private String sqnr;
            private String dfr;
            private String ahdm;
            private String flag2;
            private String cbrxm;
            private String fymc;
            private String lastupdate;
            private String sqrxh;
            private String sqrq;
            private String sqrmc;
            private String jzsj;
            private String flag1;
            private String df;
            private String ybrq;
            private String cbr;
            private String lsh;
            private String zt;
            /**
             * The wildcard element type means entries come back as Object and need a cast. If any
             * entry is not Serializable, serializing the response throws NotSerializableException.
             */
            private List<?> phdyFjList;

            public String getDfnr() {
                return dfnr;
            }

            public String getXh() {
                return xh;
            }

            public String getSyncjbs() {
                return syncjbs;
            }

            public String getDfrq() {
                return dfrq;
            }

            public String getFydm() {
                return fydm;
            }

            public String getSjy() {
                return sjy;
            }

            public String getAh() {
                return ah;
            }

            public String getSqnr() {
                return sqnr;
            }

            public String getDfr() {
                return dfr;
            }

            public String getAhdm() {
                return ahdm;
            }

            public String getFlag2() {
                return flag2;
            }

            public String getCbrxm() {
                return cbrxm;
            }

            public String getFymc() {
                return fymc;
            }

            public String getLastupdate() {
                return lastupdate;
            }

            public String getSqrxh() {
                return sqrxh;
            }

            public String getSqrq() {
                return sqrq;
            }

            public String getSqrmc() {
                return sqrmc;
            }

            public String getJzsj() {
                return jzsj;
            }

            public String getFlag1() {
                return flag1;
            }

            public String getDf() {
                return df;
            }

            public String getYbrq() {
                return ybrq;
            }

            public String getCbr() {
                return cbr;
            }

            public String getLsh() {
                return lsh;
            }

            /**
             * Uses the same mapping as PhdyDetailsResponse: "1" reads as "待答复", and anything else,
             * including null, reads as "已答复". A row with zt "3" therefore shows "已答复", and the
             * stored value itself is never exposed.
             */
            public String getZt() {
                return  "1".equals(zt)?"待答复":"已答复";
            }

            public List<?> getPhdyFjList() {
                return phdyFjList;
            }

            public void setDfnr(String dfnr) {
                this.dfnr = dfnr;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public void setSyncjbs(String syncjbs) {
                this.syncjbs = syncjbs;
            }

            public void setDfrq(String dfrq) {
                this.dfrq = dfrq;
            }

            public void setFydm(String fydm) {
                this.fydm = fydm;
            }

            public void setSjy(String sjy) {
                this.sjy = sjy;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public void setSqnr(String sqnr) {
                this.sqnr = sqnr;
            }

            public void setDfr(String dfr) {
                this.dfr = dfr;
            }

            public void setAhdm(String ahdm) {
                this.ahdm = ahdm;
            }

            public void setFlag2(String flag2) {
                this.flag2 = flag2;
            }

            public void setCbrxm(String cbrxm) {
                this.cbrxm = cbrxm;
            }

            public void setFymc(String fymc) {
                this.fymc = fymc;
            }

            public void setLastupdate(String lastupdate) {
                this.lastupdate = lastupdate;
            }

            public void setSqrxh(String sqrxh) {
                this.sqrxh = sqrxh;
            }

            public void setSqrq(String sqrq) {
                this.sqrq = sqrq;
            }

            public void setSqrmc(String sqrmc) {
                this.sqrmc = sqrmc;
            }

            public void setJzsj(String jzsj) {
                this.jzsj = jzsj;
            }

            public void setFlag1(String flag1) {
                this.flag1 = flag1;
            }

            public void setDf(String df) {
                this.df = df;
            }

            public void setYbrq(String ybrq) {
                this.ybrq = ybrq;
            }

            public void setCbr(String cbr) {
                this.cbr = cbr;
            }

            public void setLsh(String lsh) {
                this.lsh = lsh;
            }

            /**
             * Stores the raw code unchanged; only getZt applies the label mapping.
             */
            public void setZt(String zt) {
                this.zt = zt;
            }

            public void setPhdyFjList(List<?> phdyFjList) {
                this.phdyFjList = phdyFjList;
            }
        }
    }
}
