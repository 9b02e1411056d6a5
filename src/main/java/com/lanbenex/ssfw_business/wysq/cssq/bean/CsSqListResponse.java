/*
 * Holds the parsed list answer, where the rows sit two levels deep: the top data object has its
 * own data array. CsSqListCallback reads them through getData().getData() after checking code.
 */
package com.lanbenex.ssfw_business.wysq.cssq.bean;

import java.util.List;

/**
 * The answer of /cssq/listCssqInfo: code "0" with a page of withdrawal applications in data.data.
 */
public class CsSqListResponse {
    private String code;
    private String msg;
    /**
     * This data is an object of type DataBeanX, while DataBeanX.data is the array of DataBean
     * rows; the two are different types.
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

    /**
     * Static, like the DataBean inside it, so fastjson can create both without an enclosing
     * instance.
     */
    public static class DataBeanX {
        /**
         * Null when the array is missing; CsSqListCallback then hands the activity a null list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One application row; every value, createTime included, is a string as sent, so no date
         * parsing happens here.
         */
        public static class DataBean {
            /**
             * The value a row's materials button passes on as the "id" extra.
             */
            private String id;
            private String ah;
            private String ztmc;
            private String csrxm;
            private String csqq;
            private String createTime;
            private String fzjycljgsm;
            private String qyglScyj;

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

            public String getCsrxm() {
                return csrxm;
            }

            public void setCsrxm(String csrxm) {
                this.csrxm = csrxm;
            }

            public String getCsqq() {
                return csqq;
            }

            public void setCsqq(String csqq) {
                this.csqq = csqq;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFzjycljgsm() {
                return fzjycljgsm;
            }

            public void setFzjycljgsm(String fzjycljgsm) {
                this.fzjycljgsm = fzjycljgsm;
            }

            public String getQyglScyj() {
                return qyglScyj;
            }

            public void setQyglScyj(String qyglScyj) {
                this.qyglScyj = qyglScyj;
            }
        }
    }
}
