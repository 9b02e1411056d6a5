/*
 * Holds the parsed answer for one page of recusal applications, filled by fastjson through the
 * setters. code and msg sit at the top level. The rows are two levels down, in data.data, so a
 * caller must check the outer data object for null before reading the list, as HbSqListCallback
 * does. Every row field is a String.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.bean;

import java.util.List;

/**
 * The answer of /avoidApply/listAvoided: a page of recusal applications in data.data.
 */
public class HbSqListResponse {
    /**
     * HbSqListCallback treats only "0" as success; for any other value it shows msg.
     */
    private String code;
    private String msg;
    /**
     * Null when the answer has no data object, and the list activity is then given null rows.
     */
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * The rows of this page; null when the server sends no list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One recusal application as listed; its fields keep the server's names.
         */
        public static class DataBean {
            /**
             * Passed as the "id" extra when a row's materials screen is opened.
             */
            private String id;
            private String ah;
            private String ztmc;
            private String sqrxm;
            private String hbly;
            private String sqrq;
            private String hbrxm;
            private String hbrlxmc;
            private String clyj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getZtmc() {
                return ztmc;
            }

            public void setZtmc(String ztmc) {
                this.ztmc = ztmc;
            }

            public String getSqrxm() {
                return sqrxm;
            }

            public void setSqrxm(String sqrxm) {
                this.sqrxm = sqrxm;
            }

            public String getHbly() {
                return hbly;
            }

            public void setHbly(String hbly) {
                this.hbly = hbly;
            }

            public String getSqrq() {
                return sqrq;
            }

            public void setSqrq(String sqrq) {
                this.sqrq = sqrq;
            }

            public String getHbrxm() {
                return hbrxm;
            }

            public void setHbrxm(String hbrxm) {
                this.hbrxm = hbrxm;
            }

            public String getHbrlxmc() {
                return hbrlxmc;
            }

            public void setHbrlxmc(String hbrlxmc) {
                this.hbrlxmc = hbrlxmc;
            }

            public String getClyj() {
                return clyj;
            }

            public void setClyj(String clyj) {
                this.clyj = clyj;
            }
        }
    }
}
