/*
 * Holds one decoded detail response: an int code, a message and a single DataBean, which carries
 * twenty-four String fields plus a typed list of PhdyFjListBean entries. The only logic is in
 * DataBean.getZt, which turns the stored zt into one of two fixed labels. Every other accessor
 * passes its field straight through. Fields start as null, except code, which is 0 until set.
 */
package com.lanbenex.ssfw_business.phdy.bean;

import java.util.List;

public class PhdyDetailsResponse {

    /**
     * An int, unlike the String code in PhdyListResponse, so an unset code reads 0 and cannot be
     * told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * A single object, not a list as in PhdyListResponse. It stays null until setData is called,
     * so callers must check it before reading any DataBean getter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Uses the same field names as PhdyListResponse.DataBeanX.DataBean, but here phdyFjList is
     * typed as List<PhdyFjListBean>, so its entries can be read without casts.
     */
    public static class DataBean {
        /**
         * Every scalar field in DataBean is a String, so no value is parsed or checked when set.
         */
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
        /**
         * Holds the raw value as set. Only getZt maps it, so this field still holds the original
         * text.
         */
        private String zt;
        /**
         * Stored by reference. getPhdyFjList returns null until setPhdyFjList is called and does
         * not substitute an empty list.
         */
        private List<PhdyFjListBean> phdyFjList;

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
         * Returns "待答复" only when zt equals "1". Any other value, including null, "0", "2" or an
         * empty string, yields "已答复". For example, setZt("1") then getZt() gives "待答复", while
         * setZt(null) gives "已答复". The getter never returns null, and the raw code cannot be read
         * back through this class.
         */
        public String getZt() {
            return  "1".equals(zt)?"待答复":"已答复";
        }

        public List<PhdyFjListBean> getPhdyFjList() {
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
         * Stores the text unchanged. The mapping runs on every getZt call, so changing the literal
         * "1" there changes how all stored values read.
         */
        public void setZt(String zt) {
            this.zt = zt;
        }

        public void setPhdyFjList(List<PhdyFjListBean> phdyFjList) {
            this.phdyFjList = phdyFjList;
        }


        /**
         * Nested entry of phdyFjList with ten String fields and no logic. Several of its names
         * (xh, syncjbs, lastupdate, flag1, flag2, lsh) repeat ones in DataBean, but the two
         * classes share no code, so a change to one does not reach the other.
         */
        public static class PhdyFjListBean {
            private String flag1;
            private String xh;
            private String wsgs;
            private String syncjbs;
            private String wsnr;
            private String lastupdate;
            private String flag2;
            private String lsh;
            private String wsmc;
            private String wsxh;

            public String getFlag1() {
                return flag1;
            }

            public String getXh() {
                return xh;
            }

            public String getWsgs() {
                return wsgs;
            }

            public String getSyncjbs() {
                return syncjbs;
            }

            public String getWsnr() {
                return wsnr;
            }

            public String getLastupdate() {
                return lastupdate;
            }

            public String getFlag2() {
                return flag2;
            }

            public String getLsh() {
                return lsh;
            }

            public String getWsmc() {
                return wsmc;
            }

            public String getWsxh() {
                return wsxh;
            }

            public void setFlag1(String flag1) {
                this.flag1 = flag1;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public void setWsgs(String wsgs) {
                this.wsgs = wsgs;
            }

            public void setSyncjbs(String syncjbs) {
                this.syncjbs = syncjbs;
            }

            public void setWsnr(String wsnr) {
                this.wsnr = wsnr;
            }

            public void setLastupdate(String lastupdate) {
                this.lastupdate = lastupdate;
            }

            public void setFlag2(String flag2) {
                this.flag2 = flag2;
            }

            public void setLsh(String lsh) {
                this.lsh = lsh;
            }

            public void setWsmc(String wsmc) {
                this.wsmc = wsmc;
            }

            public void setWsxh(String wsxh) {
                this.wsxh = wsxh;
            }
        }
    }
}
