/*
 * Holds one filing as plain mutable data: a top-level lsh string, with the application, parties,
 * agents and materials as nested static classes. Each nested class is a flat set of String fields
 * with one getter and one setter apiece. Nothing here validates, converts or links values, and
 * every getter hands back exactly what the matching setter last stored, or null if it was never
 * set. The list getters return the stored list itself, so a caller that adds to or removes from it
 * changes this object.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.util.List;

/**
 * One stored filing (wslalshhq) brought back for editing: its lsh, the application (sqxx), the
 * parties (dsr), agents (dlr) and materials (clxx).
 */
public class WslaXqResponse {

    /**
     * lsh lives only on this outer object, and SqxxBean has no field for it, so code that needs
     * both must read them from here.
     */
    private String lsh;
    /**
     * A single SqxxBean rather than a list, so one filing carries one application block. It stays
     * null until setSqxx is called.
     */
    private SqxxBean sqxx;
    /**
     * dsr, dlr and clxx are independent lists. Their sizes need not match, and no code here ties
     * an index in one to an index in another.
     */
    private List<DsrBean> dsr;
    private List<DlrBean> dlr;
    private List<ClxxBean> clxx;

    public String getLsh() {
        return lsh;
    }

    /**
     * Changes only the outer value; no nested bean holds a copy that would need updating.
     */
    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public SqxxBean getSqxx() {
        return sqxx;
    }

    public void setSqxx(SqxxBean sqxx) {
        // Replaces the whole application block at once; fields of the previous block are not
        // merged into the new one.
        this.sqxx = sqxx;
    }

    /**
     * Returns null, not an empty list, when no parties were ever set, so iterate only after a null
     * check.
     */
    public List<DsrBean> getDsr() {
        return dsr;
    }

    public void setDsr(List<DsrBean> dsr) {
        this.dsr = dsr;
    }

    public List<DlrBean> getDlr() {
        return dlr;
    }

    public void setDlr(List<DlrBean> dlr) {
        this.dlr = dlr;
    }

    /**
     * Returns the materials in the order they were stored; this class never sorts them.
     */
    public List<ClxxBean> getClxx() {
        return clxx;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here too.
     */
    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    /**
     * Holds sixteen String fields and no logic. Several come in pairs, such as ay and aymc or lasf
     * and lasfmc. The bean keeps each pair only as two separate values, so whoever fills it must
     * set both for them to agree.
     */
    public static class SqxxBean {

        /**
         * Every value is a String, even one that looks numeric, so leading zeros survive and no
         * parsing or range check happens in this class.
         */
        private String xm;
        private String sfz;
        private String sjhm;
        private String lasf;
        private String lasfmc;
        private String slfy;
        private String slfymc;
        private String ay;
        private String aymc;
        /**
         * ssbd and ssqq also appear under the same names in JzcxResponse's AjxxBean. The two
         * classes share no type, so moving values between them means copying field by field.
         */
        private String ssbd;
        private String ssqq;
        private String ssly;
        private String zxyj;
        private String zxyjmc;
        private String zxyjwh;
        private String zxyjdw;

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getSfz() {
            return sfz;
        }

        public void setSfz(String sfz) {
            this.sfz = sfz;
        }

        public String getSjhm() {
            return sjhm;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public String getLasf() {
            return lasf;
        }

        public void setLasf(String lasf) {
            this.lasf = lasf;
        }

        public String getLasfmc() {
            return lasfmc;
        }

        public void setLasfmc(String lasfmc) {
            this.lasfmc = lasfmc;
        }

        public String getSlfy() {
            return slfy;
        }

        public void setSlfy(String slfy) {
            this.slfy = slfy;
        }

        public String getSlfymc() {
            return slfymc;
        }

        public void setSlfymc(String slfymc) {
            this.slfymc = slfymc;
        }

        public String getAy() {
            return ay;
        }

        /**
         * Updating ay leaves aymc untouched.
         */
        public void setAy(String ay) {
            this.ay = ay;
        }

        public String getAymc() {
            return aymc;
        }

        public void setAymc(String aymc) {
            this.aymc = aymc;
        }

        public String getSsbd() {
            return ssbd;
        }

        public void setSsbd(String ssbd) {
            this.ssbd = ssbd;
        }

        public String getSsqq() {
            return ssqq;
        }

        public void setSsqq(String ssqq) {
            this.ssqq = ssqq;
        }

        public String getSsly() {
            return ssly;
        }

        public void setSsly(String ssly) {
            this.ssly = ssly;
        }

        /**
         * zxyj, zxyjmc, zxyjwh and zxyjdw are four unrelated fields as far as this code goes;
         * setting any one neither requires nor clears the others.
         */
        public String getZxyj() {
            return zxyj;
        }

        public void setZxyj(String zxyj) {
            this.zxyj = zxyj;
        }

        public String getZxyjmc() {
            return zxyjmc;
        }

        public void setZxyjmc(String zxyjmc) {
            this.zxyjmc = zxyjmc;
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
    }

    /**
     * One party, held as 24 independent String fields with no rules among them. Any field may be
     * null for a given entry, so readers must check each one they use.
     */
    public static class DsrBean {

        private String ssdw;
        /**
         * The pairs lx and lxmc, zjlx and zjlxmc, xb and xbmc, gj and gjmc, zzmm and zzmmmc, and
         * mz and mzmc are each stored separately. Nothing here keeps a pair in step.
         */
        private String lx;
        private String lxmc;
        private String dsrxm;
        private String lxdh;
        private String zjlx;
        private String zjlxmc;
        private String zjhm;
        private String csrq;
        private String xb;
        private String xbmc;
        private String gj;
        private String gjmc;
        private String zzmm;
        private String zzmmmc;
        private String mz;
        private String mzmc;
        private String dz;
        private String yzbm;
        /**
         * fddbr, dbrzjzl, dbrzjzlmc and dbrzjhm are four plain fields; filling one does not
         * require or clear the others.
         */
        private String fddbr;
        private String dbrzjzl;
        private String dbrzjzlmc;
        private String dbrzjhm;
        private String zzjgdm;

        public String getSsdw() {
            return ssdw;
        }

        public void setSsdw(String ssdw) {
            this.ssdw = ssdw;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public String getLxmc() {
            return lxmc;
        }

        public void setLxmc(String lxmc) {
            this.lxmc = lxmc;
        }

        public String getDsrxm() {
            return dsrxm;
        }

        public void setDsrxm(String dsrxm) {
            this.dsrxm = dsrxm;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getZjlx() {
            return zjlx;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public String getZjlxmc() {
            return zjlxmc;
        }

        public void setZjlxmc(String zjlxmc) {
            this.zjlxmc = zjlxmc;
        }

        public String getZjhm() {
            return zjhm;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public String getCsrq() {
            return csrq;
        }

        public void setCsrq(String csrq) {
            this.csrq = csrq;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public String getXbmc() {
            return xbmc;
        }

        public void setXbmc(String xbmc) {
            this.xbmc = xbmc;
        }

        public String getGj() {
            return gj;
        }

        public void setGj(String gj) {
            this.gj = gj;
        }

        public String getGjmc() {
            return gjmc;
        }

        public void setGjmc(String gjmc) {
            this.gjmc = gjmc;
        }

        public String getZzmm() {
            return zzmm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }

        public String getZzmmmc() {
            return zzmmmc;
        }

        public void setZzmmmc(String zzmmmc) {
            this.zzmmmc = zzmmmc;
        }

        public String getMz() {
            return mz;
        }

        public void setMz(String mz) {
            this.mz = mz;
        }

        public String getMzmc() {
            return mzmc;
        }

        public void setMzmc(String mzmc) {
            this.mzmc = mzmc;
        }

        public String getDz() {
            return dz;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public String getYzbm() {
            return yzbm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        public String getFddbr() {
            return fddbr;
        }

        public void setFddbr(String fddbr) {
            this.fddbr = fddbr;
        }

        public String getDbrzjzl() {
            return dbrzjzl;
        }

        public void setDbrzjzl(String dbrzjzl) {
            this.dbrzjzl = dbrzjzl;
        }

        public String getDbrzjzlmc() {
            return dbrzjzlmc;
        }

        public void setDbrzjzlmc(String dbrzjzlmc) {
            this.dbrzjzlmc = dbrzjzlmc;
        }

        public String getDbrzjhm() {
            return dbrzjhm;
        }

        public void setDbrzjhm(String dbrzjhm) {
            this.dbrzjhm = dbrzjhm;
        }

        public String getZzjgdm() {
            return zzjgdm;
        }

        public void setZzjgdm(String zzjgdm) {
            this.zzjgdm = zzjgdm;
        }
    }

    /**
     * One agent, held as eleven String fields. No field refers to another object, and every value
     * stays exactly as set.
     */
    public static class DlrBean {

        private String bhlx;
        private String bhlxmc;
        private String dldsrxh;
        private String dldsrmc;
        private String dlrmc;
        private String dlrszdw;
        private String dlrlxdh;
        private String dlrzjzl;
        private String dlrzjzlmc;
        private String dlrzjhm;
        private String dlrdz;

        public String getBhlx() {
            return bhlx;
        }

        public void setBhlx(String bhlx) {
            this.bhlx = bhlx;
        }

        public String getBhlxmc() {
            return bhlxmc;
        }

        public void setBhlxmc(String bhlxmc) {
            this.bhlxmc = bhlxmc;
        }

        public String getDldsrxh() {
            return dldsrxh;
        }

        public void setDldsrxh(String dldsrxh) {
            this.dldsrxh = dldsrxh;
        }

        public String getDldsrmc() {
            return dldsrmc;
        }

        public void setDldsrmc(String dldsrmc) {
            this.dldsrmc = dldsrmc;
        }

        public String getDlrmc() {
            return dlrmc;
        }

        public void setDlrmc(String dlrmc) {
            this.dlrmc = dlrmc;
        }

        public String getDlrszdw() {
            return dlrszdw;
        }

        public void setDlrszdw(String dlrszdw) {
            this.dlrszdw = dlrszdw;
        }

        public String getDlrlxdh() {
            return dlrlxdh;
        }

        public void setDlrlxdh(String dlrlxdh) {
            this.dlrlxdh = dlrlxdh;
        }

        public String getDlrzjzl() {
            return dlrzjzl;
        }

        public void setDlrzjzl(String dlrzjzl) {
            this.dlrzjzl = dlrzjzl;
        }

        public String getDlrzjzlmc() {
            return dlrzjzlmc;
        }

        public void setDlrzjzlmc(String dlrzjzlmc) {
            this.dlrzjzlmc = dlrzjzlmc;
        }

        public String getDlrzjhm() {
            return dlrzjhm;
        }

        public void setDlrzjhm(String dlrzjhm) {
            this.dlrzjhm = dlrzjhm;
        }

        public String getDlrdz() {
            return dlrdz;
        }

        public void setDlrdz(String dlrdz) {
            this.dlrdz = dlrdz;
        }
    }

    /**
     * One material, held as six String fields with no checks between them.
     */
    public static class ClxxBean {

        /**
         * clid is only a String; nothing in this class checks that it is unique within clxx, so
         * duplicate ids pass through.
         */
        private String clid;
        private String clmc;
        private String clgs;
        private String clxh;
        private String cllx;
        private String cllxmc;

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public String getClmc() {
            return clmc;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }

        public String getClgs() {
            return clgs;
        }

        public void setClgs(String clgs) {
            this.clgs = clgs;
        }

        /**
         * clxh is a String, so any ordering by it compares text rather than numbers: "10" sorts
         * before "9".
         */
        public String getClxh() {
            return clxh;
        }

        public void setClxh(String clxh) {
            this.clxh = clxh;
        }

        public String getCllx() {
            return cllx;
        }

        public void setCllx(String cllx) {
            this.cllx = cllx;
        }

        public String getCllxmc() {
            return cllxmc;
        }

        public void setCllxmc(String cllxmc) {
            this.cllxmc = cllxmc;
        }
    }
}
