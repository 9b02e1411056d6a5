/*
 * Holds a reply made of a code, a message and a data object that nests one personal-record bean
 * and two lists of record beans. Each class is a plain set of private fields with a getter and a
 * setter. Nothing validates or converts values: every setter stores its argument as given and
 * every getter returns the stored reference, so an unset String or List reads back as null. The
 * nested classes share names with those in LoginResponse but are separate types, and here they sit
 * one level down under DataBean rather than on the top object.
 */
package com.lanbenex.susong.root.bean;

import java.util.List;

/**
 * code and msg are Strings, so a numeric status must be compared as text, and both are null until
 * set.
 */
public class LoginLsResponse {

    private String code;
    private String msg;
    /**
     * Null until setData runs; callers reach grxx, wsla and waj through getData(), so a null check
     * is needed at both levels.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing LoginLsResponse instance.
     */
    public static class DataBean {

        private GrxxBean grxx;
        /**
         * Both lists are stored as handed in and returned as the same object, so changes made
         * through a getter's result show up in this bean.
         */
        private List<WslaBean> wsla;
        private List<WajBean> waj;

        public GrxxBean getGrxx() {
            return grxx;
        }

        public List<WslaBean> getWsla() {
            return wsla;
        }

        public List<WajBean> getWaj() {
            return waj;
        }

        public void setGrxx(GrxxBean grxx) {
            this.grxx = grxx;
        }

        public void setWsla(List<WslaBean> wsla) {
            this.wsla = wsla;
        }

        public void setWaj(List<WajBean> waj) {
            this.waj = waj;
        }

        /**
         * Every field is a String with no default, so each reads null until its setter runs. This
         * field set differs from LoginResponse.GrxxBean: it has xyyhdm where that one has xxyhdm,
         * it has xyyhlb, zgzqdrq, zgzh, yhkl, zyzksrq, caid, zyzqdrq and yhgh, and it lacks dwmc,
         * zjzl and yhsf, so moving data between the two has to go field by field.
         */
        public static class GrxxBean {

            /**
             * Spelled xyyhdm here but xxyhdm in LoginResponse.GrxxBean, so code that matches by
             * name across the two beans must map this one by hand.
             */
            private String xyyhdm;
            private String xinb;
            private String xyyhlb;
            private String yhm;
            private String yzbm;
            private String yhdh;
            private String dwdm;
            private String zyzh;
            private String zjlx;
            private String zgzqdrq;
            private String zjhm;
            private String zgzh;
            private String yhkl;
            private String xzqh;
            private String zyzksrq;
            private String yhxm;
            private String caid;
            private String zyzqdrq;
            private String yhsjh;
            private String email;
            private String yhdz;
            private String yhgh;
            private String csrq;

            /**
             * The csrq accessors sit ahead of the rest; member order has no effect on behaviour.
             */
            public String getCsrq() {
                return csrq;
            }

            public void setCsrq(String csrq) {
                this.csrq = csrq;
            }

            public String getXyyhdm() {
                return xyyhdm;
            }

            public String getXinb() {
                return xinb;
            }

            public String getXyyhlb() {
                return xyyhlb;
            }

            public String getYhm() {
                return yhm;
            }

            public String getYzbm() {
                return yzbm;
            }

            public String getYhdh() {
                return yhdh;
            }

            public String getDwdm() {
                return dwdm;
            }

            public String getZyzh() {
                return zyzh;
            }

            public String getZjlx() {
                return zjlx;
            }

            public String getZgzqdrq() {
                return zgzqdrq;
            }

            public String getZjhm() {
                return zjhm;
            }

            public String getZgzh() {
                return zgzh;
            }

            public String getYhkl() {
                return yhkl;
            }

            public String getXzqh() {
                return xzqh;
            }

            public String getZyzksrq() {
                return zyzksrq;
            }

            public String getYhxm() {
                return yhxm;
            }

            public String getCaid() {
                return caid;
            }

            public String getZyzqdrq() {
                return zyzqdrq;
            }

            public String getYhsjh() {
                return yhsjh;
            }

            public String getEmail() {
                return email;
            }

            public String getYhdz() {
                return yhdz;
            }

            public String getYhgh() {
                return yhgh;
            }

            /**
             * Setters store exactly the value passed; no trimming, empty-string check or format
             * check is done anywhere in this bean.
             */
            public void setXyyhdm(String xyyhdm) {
                this.xyyhdm = xyyhdm;
            }

            public void setXinb(String xinb) {
                this.xinb = xinb;
            }

            public void setXyyhlb(String xyyhlb) {
                this.xyyhlb = xyyhlb;
            }

            public void setYhm(String yhm) {
                this.yhm = yhm;
            }

            public void setYzbm(String yzbm) {
                this.yzbm = yzbm;
            }

            public void setYhdh(String yhdh) {
                this.yhdh = yhdh;
            }

            public void setDwdm(String dwdm) {
                this.dwdm = dwdm;
            }

            public void setZyzh(String zyzh) {
                this.zyzh = zyzh;
            }

            public void setZjlx(String zjlx) {
                this.zjlx = zjlx;
            }

            public void setZgzqdrq(String zgzqdrq) {
                this.zgzqdrq = zgzqdrq;
            }

            public void setZjhm(String zjhm) {
                this.zjhm = zjhm;
            }

            public void setZgzh(String zgzh) {
                this.zgzh = zgzh;
            }

            public void setYhkl(String yhkl) {
                this.yhkl = yhkl;
            }

            public void setXzqh(String xzqh) {
                this.xzqh = xzqh;
            }

            public void setZyzksrq(String zyzksrq) {
                this.zyzksrq = zyzksrq;
            }

            public void setYhxm(String yhxm) {
                this.yhxm = yhxm;
            }

            public void setCaid(String caid) {
                this.caid = caid;
            }

            public void setZyzqdrq(String zyzqdrq) {
                this.zyzqdrq = zyzqdrq;
            }

            public void setYhsjh(String yhsjh) {
                this.yhsjh = yhsjh;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setYhdz(String yhdz) {
                this.yhdz = yhdz;
            }

            public void setYhgh(String yhgh) {
                this.yhgh = yhgh;
            }
        }

        /**
         * Unlike the other fields, wsla_ssbd is an int here, while LoginResponse.WslaBean keeps it
         * as a String. This class also has wsla_scrq, wsla_sqr, wsla_sqrq, wsla_fymc and
         * wsla_ajlx, which that one lacks.
         */
        public static class WslaBean {

            private String wsla_lsh;
            /**
             * Being a primitive, it starts at 0 and can never be null, so an unset value reads the
             * same as an explicit 0.
             */
            private int wsla_ssbd;
            private String wsla_dsrc;
            private String wsla_scrq;
            private String wsla_sqr;
            private String wsla_sqrq;
            private String wsla_ztdm;
            private String wsla_fydm;
            private String wsla_fymc;
            private String wsla_ayms;
            private String wsla_ajlx;
            private String wsla_zt;

            public String getWsla_lsh() {
                return wsla_lsh;
            }

            /**
             * Returns 0 when nothing was ever set.
             */
            public int getWsla_ssbd() {
                return wsla_ssbd;
            }

            public String getWsla_dsrc() {
                return wsla_dsrc;
            }

            public String getWsla_scrq() {
                return wsla_scrq;
            }

            public String getWsla_sqr() {
                return wsla_sqr;
            }

            public String getWsla_sqrq() {
                return wsla_sqrq;
            }

            public String getWsla_ztdm() {
                return wsla_ztdm;
            }

            public String getWsla_fydm() {
                return wsla_fydm;
            }

            public String getWsla_fymc() {
                return wsla_fymc;
            }

            public String getWsla_ayms() {
                return wsla_ayms;
            }

            public String getWsla_ajlx() {
                return wsla_ajlx;
            }

            public String getWsla_zt() {
                return wsla_zt;
            }

            public void setWsla_lsh(String wsla_lsh) {
                this.wsla_lsh = wsla_lsh;
            }

            /**
             * Takes an int, so a text value from elsewhere has to be parsed before it is passed
             * in.
             */
            public void setWsla_ssbd(int wsla_ssbd) {
                this.wsla_ssbd = wsla_ssbd;
            }

            public void setWsla_dsrc(String wsla_dsrc) {
                this.wsla_dsrc = wsla_dsrc;
            }

            public void setWsla_scrq(String wsla_scrq) {
                this.wsla_scrq = wsla_scrq;
            }

            public void setWsla_sqr(String wsla_sqr) {
                this.wsla_sqr = wsla_sqr;
            }

            public void setWsla_sqrq(String wsla_sqrq) {
                this.wsla_sqrq = wsla_sqrq;
            }

            public void setWsla_ztdm(String wsla_ztdm) {
                this.wsla_ztdm = wsla_ztdm;
            }

            public void setWsla_fydm(String wsla_fydm) {
                this.wsla_fydm = wsla_fydm;
            }

            public void setWsla_fymc(String wsla_fymc) {
                this.wsla_fymc = wsla_fymc;
            }

            public void setWsla_ayms(String wsla_ayms) {
                this.wsla_ayms = wsla_ayms;
            }

            public void setWsla_ajlx(String wsla_ajlx) {
                this.wsla_ajlx = wsla_ajlx;
            }

            public void setWsla_zt(String wsla_zt) {
                this.wsla_zt = wsla_zt;
            }
        }

        /**
         * All eight fields are Strings, waj_ssbd included, which differs from the int wsla_ssbd in
         * WslaBean above. It has the same names as LoginResponse.WajBean but is a separate type.
         */
        public static class WajBean {

            private String waj_lsh;
            private String waj_ssbd;
            private String waj_dsrc;
            private String waj_ztdm;
            private String waj_fydm;
            private String waj_ayms;
            private String waj_zt;
            private String ah;

            /**
             * The ah accessors come first; the order of members does not matter.
             */
            public String getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getWaj_lsh() {
                return waj_lsh;
            }

            /**
             * Returns a String, so comparing it with getWsla_ssbd from WslaBean needs a conversion
             * on one side.
             */
            public String getWaj_ssbd() {
                return waj_ssbd;
            }

            public String getWaj_dsrc() {
                return waj_dsrc;
            }

            public String getWaj_ztdm() {
                return waj_ztdm;
            }

            public String getWaj_fydm() {
                return waj_fydm;
            }

            public String getWaj_ayms() {
                return waj_ayms;
            }

            public String getWaj_zt() {
                return waj_zt;
            }

            public void setWaj_lsh(String waj_lsh) {
                this.waj_lsh = waj_lsh;
            }

            public void setWaj_ssbd(String waj_ssbd) {
                this.waj_ssbd = waj_ssbd;
            }

            public void setWaj_dsrc(String waj_dsrc) {
                this.waj_dsrc = waj_dsrc;
            }

            public void setWaj_ztdm(String waj_ztdm) {
                this.waj_ztdm = waj_ztdm;
            }

            public void setWaj_fydm(String waj_fydm) {
                this.waj_fydm = waj_fydm;
            }

            public void setWaj_ayms(String waj_ayms) {
                this.waj_ayms = waj_ayms;
            }

            public void setWaj_zt(String waj_zt) {
                this.waj_zt = waj_zt;
            }
        }
    }
}
