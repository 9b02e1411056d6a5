/*
 * Mutable request holder: six string fields plus a list of nested attachment entries, each with a
 * plain getter and setter. No field is validated or defaulted, so anything never set reads back as
 * null, and each getter returns exactly the reference its setter stored.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.bean;

import java.util.List;

public class GxyySqRequest {

    private String ahdm;
    private String fqly;
    private String gxyysqqq;
    private String gxyysqrxh;
    private String gxyysqrxm;
    private String yhdm;
    /**
     * Stores the caller's list object itself, so adding to or removing from that list later
     * changes what getGxyyFjList returns.
     */
    private List<GxyyFjListBean> gxyyFjList;


    public String getAhdm() {
        return ahdm;
    }

    public String getFqly() {
        return fqly;
    }

    public String getGxyysqqq() {
        return gxyysqqq;
    }

    public String getGxyysqrxh() {
        return gxyysqrxh;
    }

    public String getGxyysqrxm() {
        return gxyysqrxm;
    }

    public String getYhdm() {
        return yhdm;
    }

    public List<GxyyFjListBean> getGxyyFjList() {
        return gxyyFjList;
    }


    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }

    public void setGxyysqqq(String gxyysqqq) {
        this.gxyysqqq = gxyysqqq;
    }

    public void setGxyysqrxh(String gxyysqrxh) {
        this.gxyysqrxh = gxyysqrxh;
    }

    public void setGxyysqrxm(String gxyysqrxm) {
        this.gxyysqrxm = gxyysqrxm;
    }

    public void setYhdm(String yhdm) {
        this.yhdm = yhdm;
    }

    /**
     * Passing null clears the reference instead of emptying a list.
     */
    public void setGxyyFjList(List<GxyyFjListBean> gxyyFjList) {
        this.gxyyFjList = gxyyFjList;
    }

    /**
     * Static nested entry type for gxyyFjList with five string fields. Because it is static it
     * keeps no link to an enclosing request and can be built on its own with new
     * GxyySqRequest.GxyyFjListBean().
     */
    public static class GxyyFjListBean {

        private String clid;
        private String fileName;
        private String fjgs;
        private String fjlb;
        private String path;

        public String getClid() {
            return clid;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFjgs() {
            return fjgs;
        }

        public String getFjlb() {
            return fjlb;
        }

        public String getPath() {
            return path;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFjgs(String fjgs) {
            this.fjgs = fjgs;
        }

        public void setFjlb(String fjlb) {
            this.fjlb = fjlb;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
