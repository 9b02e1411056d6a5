/*
 * Maps a JSON answer onto nested beans for fastjson. code and msg sit at the top, then data, whose
 * own data field holds the rows, so a caller reads getData().getData(). All fields are plain
 * strings that are never parsed, so createTime keeps whatever text form the server sends.
 */
package com.lanbenex.ssfw_business.wysq.fssq.bean;

import java.util.List;

/**
 * The answer of /fssq/listFssqInfo: a page of review applications in data.data.
 */
public class FsSqListResponse {
    private String code;
    private String msg;
    /**
     * Null when the answer has no data object. Check it before calling getData() on it.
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
         * The rows of one page, which may be null or empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * id is parsed but not bound by FsSqListActivity's rows, which show only ah, ztmc,
             * fsrxm, fsqq and createTime.
             */
            private String id;
            private String ah;
            private String ztmc;
            private String fsrxm;
            private String fsqq;
            private String createTime;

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

            public String getFsrxm() {
                return fsrxm;
            }

            public void setFsrxm(String fsrxm) {
                this.fsrxm = fsrxm;
            }

            public String getFsqq() {
                return fsqq;
            }

            public void setFsqq(String fsqq) {
                this.fsqq = fsqq;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
