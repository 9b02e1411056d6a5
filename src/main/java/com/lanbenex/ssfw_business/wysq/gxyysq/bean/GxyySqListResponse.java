/*
 * Maps a paged list answer for fastjson. code and msg sit at the top, then data, whose own data
 * field holds the rows, so a caller reads getData().getData() after checking both levels for null.
 * Each row is a flat set of strings that are never parsed, so createTime and the rest arrive
 * exactly as sent.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.bean;

import java.util.List;

/**
 * The answer of /gxyy/listGxyyInfo: a page of jurisdiction objections in data.data.
 */
public class GxyySqListResponse {
    /**
     * Text rather than a number. The handlers shown compare it with "0" for success.
     */
    private String code;
    private String msg;
    /**
     * Null when the JSON has no data object.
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
         * One page of rows, which may be null or empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Like FsSqListResponse's row, but with gxyysqrxm and gxyysqqq in place of fsrxm and fsqq,
         * plus fzjycljgsm and qyglScyj. Keys missing from the JSON stay null.
         */
        public static class DataBean {
            private String id;
            private String ah;
            private String ztmc;
            private String gxyysqrxm;
            private String gxyysqqq;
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

            public String getGxyysqrxm() {
                return gxyysqrxm;
            }

            public void setGxyysqrxm(String gxyysqrxm) {
                this.gxyysqrxm = gxyysqrxm;
            }

            public String getGxyysqqq() {
                return gxyysqqq;
            }

            public void setGxyysqqq(String gxyysqqq) {
                this.gxyysqqq = gxyysqqq;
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
