/*
 * Carries a paged list query. It has an outer object with data, fydm, jkid, sign, sysid and
 * version, and a nested Data whose six upper-case keys are fixed by fastjson annotations. A caller
 * builds a Data, hands it to setData and then sets the outer strings. Every value is a String, the
 * paging values included, and every setter stores its argument as given.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SjsdListRequest {
    private Data data;
    private String fydm;
    private String jkid;
    private String sign;
    private String sysid;
    /**
     * version is the one outer field that the SdyjRequest shape lacks. Like the others, it stays
     * null unless it is set.
     */
    private String version;

    public SjsdListRequest.Data getData() {
        return this.data;
    }

    public String getFydm() {
        return this.fydm;
    }

    public String getJkid() {
        return this.jkid;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSysid() {
        return this.sysid;
    }

    public String getVersion() {
        return this.version;
    }

    public void setData(SjsdListRequest.Data data) {
        this.data = data;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setJkid(String jkid) {
        this.jkid = jkid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class Data {
        @JSONField(
                name = "FYDM"
        )
        public String FYDM;
        /**
         * LIMIT and PAGE are strings, so setPAGE("2") and setLIMIT("10") come out as "PAGE":"2"
         * and "LIMIT":"10", quoted rather than as JSON numbers. No range or parsing check is made
         * here.
         */
        @JSONField(
                name = "LIMIT"
        )
        public String LIMIT;
        @JSONField(
                name = "PAGE"
        )
        public String PAGE;
        @JSONField(
                name = "QSQD"
        )
        public String QSQD;
        @JSONField(
                name = "SFQS"
        )
        public String SFQS;
        @JSONField(
                name = "SFZHM"
        )
        public String SFZHM;

        public Data() {
        }

        public String getFYDM() {
            return this.FYDM;
        }

        public String getLIMIT() {
            return this.LIMIT;
        }

        public String getPAGE() {
            return this.PAGE;
        }

        public String getQSQD() {
            return this.QSQD;
        }

        public String getSFQS() {
            return this.SFQS;
        }

        public String getSFZHM() {
            return this.SFZHM;
        }

        public void setFYDM(String fydm) {
            this.FYDM = fydm;
        }

        public void setLIMIT(String limit) {
            this.LIMIT = limit;
        }

        public void setPAGE(String page) {
            this.PAGE = page;
        }

        public void setQSQD(String qsqd) {
            this.QSQD = qsqd;
        }

        public void setSFQS(String sfqs) {
            this.SFQS = sfqs;
        }

        public void setSFZHM(String sfzhm) {
            this.SFZHM = sfzhm;
        }
    }
}
