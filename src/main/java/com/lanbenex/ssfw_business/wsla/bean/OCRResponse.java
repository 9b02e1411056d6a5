/*
 * Holds a reply with a code, a msg and a list of DataBean entries. Each entry has an lsh string,
 * one wslaAj case block and a dsrs list of party entries. Every field is a String or a nested bean
 * or list, with plain get and set pairs and no checks, so null and empty values pass straight
 * through. None of these classes implements Serializable, unlike Fylb2Response and SqrxxBean, so
 * this tree cannot go through Java serialization without changes.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.util.List;

public class OCRResponse {

    /**
     * A String code, so checks against it must use string equality.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called; each element is one independent DataBean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result entry grouping a string id, one case block and its parties.
     */
    public static class DataBean {

        private String lsh;
        private WslaAjBean wslaAj;
        /**
         * The order of this list is kept exactly as set; nothing here sorts it or matches it
         * against xh.
         */
        private List<DsrsBean> dsrs;

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        /**
         * Null until set; callers reading its fields need to check for that first.
         */
        public WslaAjBean getWslaAj() {
            return wslaAj;
        }

        public void setWslaAj(WslaAjBean wslaAj) {
            this.wslaAj = wslaAj;
        }

        public List<DsrsBean> getDsrs() {
            return dsrs;
        }

        public void setDsrs(List<DsrsBean> dsrs) {
            this.dsrs = dsrs;
        }

        /**
         * Every one of the 27 fields is a String, including dates and codes, so no parsing or
         * format check happens here.
         */
        public static class DsrsBean {
            private String csrq;
            private String dbrlxdh;
            private String dbrzjhm;
            private String dbrzjzl;
            private String dz;
            private String fddbr;
            private String fddbrzy;
            /**
             * Several fields come in pairs with and without an mc suffix, such as lx and lxmc, mz
             * and mzmc, and xb and xbmc. Each member of a pair is stored separately, and setting
             * one never updates the other.
             */
            private String fddbrzymc;
            private String hjd;
            private String lx;
            private String lxdh;
            private String lxmc;
            private String mc;
            private String mz;
            private String mzmc;
            private String sfzhm;
            private String ssdw;
            private String ssdwmc;
            private String whcd;
            private String whcdmc;
            private String xb;
            private String xbmc;
            private String xh;
            private String yzbm;
            private String zy;
            private String zymc;
            private String zzjgdm;

            public String getCsrq() {
                return csrq;
            }

            public String getDbrlxdh() {
                return dbrlxdh;
            }

            public String getDbrzjhm() {
                return dbrzjhm;
            }

            public String getDbrzjzl() {
                return dbrzjzl;
            }

            public String getDz() {
                return dz;
            }

            public String getFddbr() {
                return fddbr;
            }

            public String getFddbrzy() {
                return fddbrzy;
            }

            public String getFddbrzymc() {
                return fddbrzymc;
            }

            public String getHjd() {
                return hjd;
            }

            public String getLx() {
                return lx;
            }

            public String getLxdh() {
                return lxdh;
            }

            public String getLxmc() {
                return lxmc;
            }

            public String getMc() {
                return mc;
            }

            public String getMz() {
                return mz;
            }

            public String getMzmc() {
                return mzmc;
            }

            /**
             * Returned exactly as stored, with no masking or trimming.
             */
            public String getSfzhm() {
                return sfzhm;
            }

            public String getSsdw() {
                return ssdw;
            }

            public String getSsdwmc() {
                return ssdwmc;
            }

            public String getWhcd() {
                return whcd;
            }

            public String getWhcdmc() {
                return whcdmc;
            }

            public String getXb() {
                return xb;
            }

            public String getXbmc() {
                return xbmc;
            }

            public String getXh() {
                return xh;
            }

            public String getYzbm() {
                return yzbm;
            }

            public String getZy() {
                return zy;
            }

            public String getZymc() {
                return zymc;
            }

            public String getZzjgdm() {
                return zzjgdm;
            }

            public void setCsrq(String csrq) {
                this.csrq = csrq;
            }

            public void setDbrlxdh(String dbrlxdh) {
                this.dbrlxdh = dbrlxdh;
            }

            public void setDbrzjhm(String dbrzjhm) {
                this.dbrzjhm = dbrzjhm;
            }

            public void setDbrzjzl(String dbrzjzl) {
                this.dbrzjzl = dbrzjzl;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }

            public void setFddbr(String fddbr) {
                this.fddbr = fddbr;
            }

            public void setFddbrzy(String fddbrzy) {
                this.fddbrzy = fddbrzy;
            }

            public void setFddbrzymc(String fddbrzymc) {
                this.fddbrzymc = fddbrzymc;
            }

            public void setHjd(String hjd) {
                this.hjd = hjd;
            }

            /**
             * Sets only lx; lxmc keeps its own value.
             */
            public void setLx(String lx) {
                this.lx = lx;
            }

            public void setLxdh(String lxdh) {
                this.lxdh = lxdh;
            }

            public void setLxmc(String lxmc) {
                this.lxmc = lxmc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public void setMz(String mz) {
                this.mz = mz;
            }

            public void setMzmc(String mzmc) {
                this.mzmc = mzmc;
            }

            public void setSfzhm(String sfzhm) {
                this.sfzhm = sfzhm;
            }

            public void setSsdw(String ssdw) {
                this.ssdw = ssdw;
            }

            public void setSsdwmc(String ssdwmc) {
                this.ssdwmc = ssdwmc;
            }

            public void setWhcd(String whcd) {
                this.whcd = whcd;
            }

            public void setWhcdmc(String whcdmc) {
                this.whcdmc = whcdmc;
            }

            public void setXb(String xb) {
                this.xb = xb;
            }

            public void setXbmc(String xbmc) {
                this.xbmc = xbmc;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            public void setYzbm(String yzbm) {
                this.yzbm = yzbm;
            }

            public void setZy(String zy) {
                this.zy = zy;
            }

            public void setZymc(String zymc) {
                this.zymc = zymc;
            }

            public void setZzjgdm(String zzjgdm) {
                this.zzjgdm = zzjgdm;
            }
        }

        /**
         * Eight String fields, three of which share names with fields in SqrxxBean. The two
         * classes are unrelated, so a value moves between them only when a caller copies it field
         * by field.
         */
        public static class WslaAjBean {

            private String sxrq;
            private String zxyjwh;
            private String zxyjdw;
            private String ssyly;
            private String bjzx;
            private String sqsx;
            private String saay;
            private String jyaq;

            /**
             * Returned as the raw string; this class does no date handling.
             */
            public String getSxrq() {
                return sxrq;
            }

            public void setSxrq(String sxrq) {
                this.sxrq = sxrq;
            }

            public String getZxyjwh() {
                return zxyjwh;
            }

            public void setZxyjwh(String zxyjwh) {
                this.zxyjwh = zxyjwh;
            }

            public String getZxyjdw() {
                return zxyjdw;
            }

            public void setZxyjdw(String zxyjdw) {
                this.zxyjdw = zxyjdw;
            }

            public String getSsyly() {
                return ssyly;
            }

            public void setSsyly(String ssyly) {
                this.ssyly = ssyly;
            }

            public String getBjzx() {
                return bjzx;
            }

            public void setBjzx(String bjzx) {
                this.bjzx = bjzx;
            }

            public String getSqsx() {
                return sqsx;
            }

            public void setSqsx(String sqsx) {
                this.sqsx = sqsx;
            }

            public String getSaay() {
                return saay;
            }

            public void setSaay(String saay) {
                this.saay = saay;
            }

            public String getJyaq() {
                return jyaq;
            }

            /**
             * Stores the reference as given, null included, like every setter in this file.
             */
            public void setJyaq(String jyaq) {
                this.jyaq = jyaq;
            }
        }
    }
}
