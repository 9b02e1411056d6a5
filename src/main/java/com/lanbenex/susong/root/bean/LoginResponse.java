/*
 * Holds a reply whose code, message, personal-record bean and two record lists all sit directly on
 * the top-level object, with no data wrapper. Each class is a set of private String fields with
 * plain getters and setters that store and return values unchanged, so anything never set reads
 * back as null. The three nested classes are distinct from the like-named ones in LoginLsResponse,
 * so code that handles both replies has to copy between them field by field.
 */
package com.lanbenex.susong.root.bean;

import java.util.List;

/**
 * code and msg are plain Strings, null until set, so status checks must compare text.
 */
public class LoginResponse {

    private String code;
    private String msg;
    private GrxxBean grxx;
    /**
     * Both lists are held as given; a getter hands back the same List object, so edits through it
     * change this bean.
     */
    private List<WajBean> waj;
    private List<WslaBean> wsla;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GrxxBean getGrxx() {
        return grxx;
    }

    public List<WajBean> getWaj() {
        return waj;
    }

    public List<WslaBean> getWsla() {
        return wsla;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setGrxx(GrxxBean grxx) {
        this.grxx = grxx;
    }

    public void setWaj(List<WajBean> waj) {
        this.waj = waj;
    }

    public void setWsla(List<WslaBean> wsla) {
        this.wsla = wsla;
    }

    /**
     * The field set differs from LoginLsResponse's GrxxBean: it adds dwmc, zjzl and yhsf and
     * spells the user code field xxyhdm. Every field is a String with no default.
     */
    public static class GrxxBean {

        private String yhsjh;
        private String xinb;
        private String yhm;
        private String yzbm;
        private String zyzh;
        private String dwmc;
        /**
         * Spelled xxyhdm here and xyyhdm in the LoginLsResponse bean, so a name-based copy between
         * them will not match this field.
         */
        private String xxyhdm;
        private String zjlx;
        private String xzqh;
        private String zjzl;
        private String zjhm;
        private String yhxm;
        private String csrq;
        private String dwdm;
        private String yhdh;
        private String email;
        private String yhsf;
        private String yhdz;

        public String getYhsjh() {
            return yhsjh;
        }

        public String getXinb() {
            return xinb;
        }

        public String getYhm() {
            return yhm;
        }

        public String getYzbm() {
            return yzbm;
        }

        public String getZyzh() {
            return zyzh;
        }

        public String getDwmc() {
            return dwmc;
        }

        public String getXxyhdm() {
            return xxyhdm;
        }

        public String getZjlx() {
            return zjlx;
        }

        public String getXzqh() {
            return xzqh;
        }

        public String getZjzl() {
            return zjzl;
        }

        public String getZjhm() {
            return zjhm;
        }

        public String getYhxm() {
            return yhxm;
        }

        public String getCsrq() {
            return csrq;
        }

        public String getDwdm() {
            return dwdm;
        }

        public String getYhdh() {
            return yhdh;
        }

        public String getEmail() {
            return email;
        }

        public String getYhsf() {
            return yhsf;
        }

        public String getYhdz() {
            return yhdz;
        }

        /**
         * Setters keep the value as passed, null and empty strings included.
         */
        public void setYhsjh(String yhsjh) {
            this.yhsjh = yhsjh;
        }

        public void setXinb(String xinb) {
            this.xinb = xinb;
        }

        public void setYhm(String yhm) {
            this.yhm = yhm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        public void setZyzh(String zyzh) {
            this.zyzh = zyzh;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public void setXxyhdm(String xxyhdm) {
            this.xxyhdm = xxyhdm;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public void setXzqh(String xzqh) {
            this.xzqh = xzqh;
        }

        public void setZjzl(String zjzl) {
            this.zjzl = zjzl;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public void setYhxm(String yhxm) {
            this.yhxm = yhxm;
        }

        public void setCsrq(String csrq) {
            this.csrq = csrq;
        }

        public void setDwdm(String dwdm) {
            this.dwdm = dwdm;
        }

        public void setYhdh(String yhdh) {
            this.yhdh = yhdh;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setYhsf(String yhsf) {
            this.yhsf = yhsf;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }
    }

    /**
     * Same eight String fields as LoginLsResponse's WajBean, but a different type, so an instance
     * of one cannot be used where the other is expected.
     */
    public static class WajBean {

        private String ah;
        private String waj_lsh;
        private String waj_fydm;
        private String waj_ztdm;
        private String waj_ayms;
        private String waj_zt;
        private String waj_dsrc;
        private String waj_ssbd;

        public String getAh() {
            return ah;
        }

        public String getWaj_lsh() {
            return waj_lsh;
        }

        public String getWaj_fydm() {
            return waj_fydm;
        }

        public String getWaj_ztdm() {
            return waj_ztdm;
        }

        public String getWaj_ayms() {
            return waj_ayms;
        }

        public String getWaj_zt() {
            return waj_zt;
        }

        public String getWaj_dsrc() {
            return waj_dsrc;
        }

        public String getWaj_ssbd() {
            return waj_ssbd;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setWaj_lsh(String waj_lsh) {
            this.waj_lsh = waj_lsh;
        }

        public void setWaj_fydm(String waj_fydm) {
            this.waj_fydm = waj_fydm;
        }

        public void setWaj_ztdm(String waj_ztdm) {
            this.waj_ztdm = waj_ztdm;
        }

        public void setWaj_ayms(String waj_ayms) {
            this.waj_ayms = waj_ayms;
        }

        public void setWaj_zt(String waj_zt) {
            this.waj_zt = waj_zt;
        }

        public void setWaj_dsrc(String waj_dsrc) {
            this.waj_dsrc = waj_dsrc;
        }

        public void setWaj_ssbd(String waj_ssbd) {
            this.waj_ssbd = waj_ssbd;
        }
    }

    /**
     * Has seven String fields. LoginLsResponse's WslaBean adds wsla_scrq, wsla_sqr, wsla_sqrq,
     * wsla_fymc and wsla_ajlx, and stores wsla_ssbd as an int.
     */
    public static class WslaBean {

        private String wsla_ayms;
        private String wsla_lsh;
        private String wsla_ztdm;
        private String wsla_dsrc;
        private String wsla_fydm;
        /**
         * A String here, so an unset value reads null rather than the 0 that the int version
         * yields.
         */
        private String wsla_ssbd;
        private String wsla_zt;

        public String getWsla_ayms() {
            return wsla_ayms;
        }

        public String getWsla_lsh() {
            return wsla_lsh;
        }

        public String getWsla_ztdm() {
            return wsla_ztdm;
        }

        public String getWsla_dsrc() {
            return wsla_dsrc;
        }

        public String getWsla_fydm() {
            return wsla_fydm;
        }

        /**
         * Returns the text exactly as it was set; any numeric use needs parsing by the caller.
         */
        public String getWsla_ssbd() {
            return wsla_ssbd;
        }

        public String getWsla_zt() {
            return wsla_zt;
        }

        public void setWsla_ayms(String wsla_ayms) {
            this.wsla_ayms = wsla_ayms;
        }

        public void setWsla_lsh(String wsla_lsh) {
            this.wsla_lsh = wsla_lsh;
        }

        public void setWsla_ztdm(String wsla_ztdm) {
            this.wsla_ztdm = wsla_ztdm;
        }

        public void setWsla_dsrc(String wsla_dsrc) {
            this.wsla_dsrc = wsla_dsrc;
        }

        public void setWsla_fydm(String wsla_fydm) {
            this.wsla_fydm = wsla_fydm;
        }

        public void setWsla_ssbd(String wsla_ssbd) {
            this.wsla_ssbd = wsla_ssbd;
        }

        public void setWsla_zt(String wsla_zt) {
            this.wsla_zt = wsla_zt;
        }
    }
}
