/*
 * Holds a request as a tree of mutable beans: one top-level object with four string fields, a
 * single SqxxBean, and three lists whose elements are ClxxBean, DlrBean and DsrBean. Every class
 * here only stores and returns values; nothing validates, converts, copies or computes anything,
 * so any rule about which fields must be present lives with the code that fills or reads these
 * objects. Each field starts as null and stays null until its setter is called. Equality and
 * hashing are inherited from Object, so two instances holding the same values are not equal.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.util.List;

public class WslasqRequest {
    /**
     * A single nested bean rather than a list; getSqxx returns null on a fresh instance, so
     * callers that read its fields must check for null first.
     */
    private SqxxBean sqxx;
    private String cid;
    /**
     * Separate from the sjly field inside SqxxBean: setting one never changes the other, so the
     * two can differ within the same request.
     */
    private String sjly;
    private String fydm;
    private String lsh;
    /**
     * The three list fields keep null distinct from an empty list; a request with no entries may
     * carry either, depending on how it was filled.
     */
    private List<ClxxBean> clxx;
    private List<DlrBean> dlr;
    private List<DsrBean> dsr;

    /**
     * Getters return the stored field itself; for the list fields that is the very list that was
     * set, so adding to the returned list changes this request.
     */
    public String getCid() {
        return cid;
    }

    public List<ClxxBean> getClxx() {
        return clxx;
    }

    public List<DlrBean> getDlr() {
        return dlr;
    }

    public List<DsrBean> getDsr() {
        return dsr;
    }

    public String getFydm() {
        return fydm;
    }

    public String getLsh() {
        return lsh;
    }

    public String getSjly() {
        return sjly;
    }

    /**
     * Returns the same SqxxBean instance on each call, so fields set on it after the call are
     * visible through this request.
     */
    public SqxxBean getSqxx() {
        return sqxx;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Stores the reference as given without copying, so later changes the caller makes to that
     * list show up here, and passing null clears the field.
     */
    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    public void setDlr(List<DlrBean> dlr) {
        this.dlr = dlr;
    }

    public void setDsr(List<DsrBean> dsr) {
        this.dsr = dsr;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setSqxx(SqxxBean sqxx) {
        this.sqxx = sqxx;
    }

    /**
     * Declared static, so it can be built as new WslasqRequest.SqxxBean() without an outer
     * instance and holds no link back to the request that contains it. All 23 of its fields are
     * plain strings with one getter and one setter each.
     */
    public static class SqxxBean {
        private String ajly;
        private String ajlx;
        private String ay;
        private String cxmm;
        private String lasf;
        private String sdfs;
        private String sfbx;
        private String sftytj;
        private String sfz;
        private String sjhm;
        /**
         * Independent of the outer request's sjly field; the class keeps no rule tying the two
         * together.
         */
        private String sjly;
        private String slfy;
        private String sqlb;
        private String ssbd;
        private String ssly;
        private String ssqq;
        private String ssyly;
        private String sycx;
        private String tjlsh;
        private String xm;
        private String zxyj;
        private String zxyjdw;
        private String zxyjwh;

        public String getAjly() {
            return ajly;
        }

        public String getAjlx() {
            return ajlx;
        }

        public String getAy() {
            return ay;
        }

        public String getCxmm() {
            return cxmm;
        }

        public String getLasf() {
            return lasf;
        }

        public String getSdfs() {
            return sdfs;
        }

        public String getSfbx() {
            return sfbx;
        }

        public String getSftytj() {
            return sftytj;
        }

        public String getSfz() {
            return sfz;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getSjly() {
            return sjly;
        }

        public String getSlfy() {
            return slfy;
        }

        public String getSqlb() {
            return sqlb;
        }

        public String getSsbd() {
            return ssbd;
        }

        public String getSsly() {
            return ssly;
        }

        public String getSsqq() {
            return ssqq;
        }

        public String getSsyly() {
            return ssyly;
        }

        public String getSycx() {
            return sycx;
        }

        public String getTjlsh() {
            return tjlsh;
        }

        public String getXm() {
            return xm;
        }

        public String getZxyj() {
            return zxyj;
        }

        public String getZxyjdw() {
            return zxyjdw;
        }

        public String getZxyjwh() {
            return zxyjwh;
        }

        /**
         * Like every setter in these classes, this accepts any string, including null or empty,
         * and stores it unchanged with no trimming or format check.
         */
        public void setAjly(String ajly) {
            this.ajly = ajly;
        }

        public void setAjlx(String ajlx) {
            this.ajlx = ajlx;
        }

        public void setAy(String ay) {
            this.ay = ay;
        }

        public void setCxmm(String cxmm) {
            this.cxmm = cxmm;
        }

        public void setLasf(String lasf) {
            this.lasf = lasf;
        }

        public void setSdfs(String sdfs) {
            this.sdfs = sdfs;
        }

        public void setSfbx(String sfbx) {
            this.sfbx = sfbx;
        }

        public void setSftytj(String sftytj) {
            this.sftytj = sftytj;
        }

        public void setSfz(String sfz) {
            this.sfz = sfz;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setSjly(String sjly) {
            this.sjly = sjly;
        }

        public void setSlfy(String slfy) {
            this.slfy = slfy;
        }

        public void setSqlb(String sqlb) {
            this.sqlb = sqlb;
        }

        public void setSsbd(String ssbd) {
            this.ssbd = ssbd;
        }

        public void setSsly(String ssly) {
            this.ssly = ssly;
        }

        public void setSsqq(String ssqq) {
            this.ssqq = ssqq;
        }

        public void setSsyly(String ssyly) {
            this.ssyly = ssyly;
        }

        public void setSycx(String sycx) {
            this.sycx = sycx;
        }

        public void setTjlsh(String tjlsh) {
            this.tjlsh = tjlsh;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setZxyj(String zxyj) {
            this.zxyj = zxyj;
        }

        public void setZxyjdw(String zxyjdw) {
            this.zxyjdw = zxyjdw;
        }

        public void setZxyjwh(String zxyjwh) {
            this.zxyjwh = zxyjwh;
        }
    }

    /**
     * Element type of the outer clxx list; each entry is a separate mutable object, so the same
     * instance added twice to the list appears twice and shares its state.
     */
    public static class ClxxBean {
        private String clgs;
        private String clid;
        private String cllx;
        private String clmc;
        private String clxh;
        /**
         * Kept as a plain string; nothing here resolves it, checks that it exists or opens it.
         */
        private String path;

        public String getClgs() {
            return clgs;
        }

        /**
         * Only stored and returned; the outer list is not indexed or searched by this value, so
         * finding an entry by clid means scanning the list.
         */
        public String getClid() {
            return clid;
        }

        public String getCllx() {
            return cllx;
        }

        public String getClmc() {
            return clmc;
        }

        public String getClxh() {
            return clxh;
        }

        public String getPath() {
            return path;
        }

        public void setClgs(String clgs) {
            this.clgs = clgs;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setCllx(String cllx) {
            this.cllx = cllx;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }

        public void setClxh(String clxh) {
            this.clxh = clxh;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Element type of the outer dlr list, with eleven string fields and no behaviour beyond
     * getters and setters.
     */
    public static class DlrBean {
        private String bhlx;
        private String dldsrxh;
        private String dlrdz;
        private String dlrlxdh;
        private String dlrmc;
        private String dlrszdw;
        private String dlryzbm;
        private String dlrzjhm;
        private String dlrzjzl;
        /**
         * DsrBean declares a field with the same name; the two are not linked in code, so any
         * matching between a DlrBean and a DsrBean by this value happens outside these classes.
         */
        private String ssdlrxh;
        private String zyzjhm;

        public String getBhlx() {
            return bhlx;
        }

        public String getDldsrxh() {
            return dldsrxh;
        }

        public String getDlrdz() {
            return dlrdz;
        }

        public String getDlrlxdh() {
            return dlrlxdh;
        }

        public String getDlrmc() {
            return dlrmc;
        }

        public String getDlrszdw() {
            return dlrszdw;
        }

        public String getDlryzbm() {
            return dlryzbm;
        }

        public String getDlrzjhm() {
            return dlrzjhm;
        }

        public String getDlrzjzl() {
            return dlrzjzl;
        }

        public String getSsdlrxh() {
            return ssdlrxh;
        }

        public String getZyzjhm() {
            return zyzjhm;
        }

        public void setBhlx(String bhlx) {
            this.bhlx = bhlx;
        }

        public void setDldsrxh(String dldsrxh) {
            this.dldsrxh = dldsrxh;
        }

        public void setDlrdz(String dlrdz) {
            this.dlrdz = dlrdz;
        }

        public void setDlrlxdh(String dlrlxdh) {
            this.dlrlxdh = dlrlxdh;
        }

        public void setDlrmc(String dlrmc) {
            this.dlrmc = dlrmc;
        }

        public void setDlrszdw(String dlrszdw) {
            this.dlrszdw = dlrszdw;
        }

        public void setDlryzbm(String dlryzbm) {
            this.dlryzbm = dlryzbm;
        }

        public void setDlrzjhm(String dlrzjhm) {
            this.dlrzjhm = dlrzjhm;
        }

        public void setDlrzjzl(String dlrzjzl) {
            this.dlrzjzl = dlrzjzl;
        }

        public void setSsdlrxh(String ssdlrxh) {
            this.ssdlrxh = ssdlrxh;
        }

        public void setZyzjhm(String zyzjhm) {
            this.zyzjhm = zyzjhm;
        }
    }

    /**
     * Element type of the outer dsr list, with 23 string fields and no behaviour beyond getters
     * and setters.
     */
    public static class DsrBean {
        private String csrq;
        private String dbrzjhm;
        private String dbrzjzl;
        private String dsrxm;
        private String dz;
        private String fddbr;
        private String gj;
        private String lx;
        private String lxdh;
        private String mz;
        /**
         * Stored as a string like every other field, so no number is parsed and a value that is
         * not numeric is kept as is.
         */
        private String nianl;
        private String ssdlr;
        private String ssdlrxh;
        private String ssdw;
        private String whcd;
        private String xb;
        /**
         * No uniqueness is enforced on this or any field, so two entries in the dsr list may hold
         * equal values, and the list keeps whatever order the caller built.
         */
        private String xh;
        private String yzbm;
        private String zhiy;
        private String zjhm;
        private String zjlx;
        private String zzjgdm;
        private String zzmm;

        public String getCsrq() {
            return csrq;
        }

        public String getDbrzjhm() {
            return dbrzjhm;
        }

        public String getDbrzjzl() {
            return dbrzjzl;
        }

        public String getDsrxm() {
            return dsrxm;
        }

        public String getDz() {
            return dz;
        }

        public String getFddbr() {
            return fddbr;
        }

        public String getGj() {
            return gj;
        }

        public String getLx() {
            return lx;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getMz() {
            return mz;
        }

        public String getNianl() {
            return nianl;
        }

        public String getSsdlr() {
            return ssdlr;
        }

        public String getSsdlrxh() {
            return ssdlrxh;
        }

        public String getSsdw() {
            return ssdw;
        }

        public String getWhcd() {
            return whcd;
        }

        public String getXb() {
            return xb;
        }

        public String getXh() {
            return xh;
        }

        public String getYzbm() {
            return yzbm;
        }

        public String getZhiy() {
            return zhiy;
        }

        public String getZjhm() {
            return zjhm;
        }

        public String getZjlx() {
            return zjlx;
        }

        public String getZzjgdm() {
            return zzjgdm;
        }

        public String getZzmm() {
            return zzmm;
        }

        public void setCsrq(String csrq) {
            this.csrq = csrq;
        }

        public void setDbrzjhm(String dbrzjhm) {
            this.dbrzjhm = dbrzjhm;
        }

        public void setDbrzjzl(String dbrzjzl) {
            this.dbrzjzl = dbrzjzl;
        }

        public void setDsrxm(String dsrxm) {
            this.dsrxm = dsrxm;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public void setFddbr(String fddbr) {
            this.fddbr = fddbr;
        }

        public void setGj(String gj) {
            this.gj = gj;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setMz(String mz) {
            this.mz = mz;
        }

        public void setNianl(String nianl) {
            this.nianl = nianl;
        }

        public void setSsdlr(String ssdlr) {
            this.ssdlr = ssdlr;
        }

        public void setSsdlrxh(String ssdlrxh) {
            this.ssdlrxh = ssdlrxh;
        }

        public void setSsdw(String ssdw) {
            this.ssdw = ssdw;
        }

        public void setWhcd(String whcd) {
            this.whcd = whcd;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        public void setZhiy(String zhiy) {
            this.zhiy = zhiy;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public void setZzjgdm(String zzjgdm) {
            this.zzjgdm = zzjgdm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }
    }
}
