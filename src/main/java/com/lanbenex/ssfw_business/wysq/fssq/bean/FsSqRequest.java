/*
 * Gathers the values of one submission as plain data: eight String fields plus a list of
 * FssqFjListBean rows, each row having five String fields. Every accessor only stores or returns
 * its field, so nothing is validated, and unset fields stay null.
 */
package com.lanbenex.ssfw_business.wysq.fssq.bean;

import java.util.List;

public class FsSqRequest {

    private String ahdm;
    private String fqly;
    private String fsbd;
    private String fsqq;
    private String fsrxh;
    private String fsrxm;
    /**
     * The list reference is kept as passed, so later changes to the caller's list also appear in
     * this request.
     */
    private List<FssqFjListBean> fssqFjList;
    private String id;
    private String yhdm;

    public String getAhdm() {
        return ahdm;
    }

    public String getFqly() {
        return fqly;
    }

    public String getFsbd() {
        return fsbd;
    }

    public String getFsqq() {
        return fsqq;
    }

    public String getFsrxh() {
        return fsrxh;
    }

    public String getFsrxm() {
        return fsrxm;
    }

    public List<FssqFjListBean> getFssqFjList() {
        return fssqFjList;
    }

    public String getId() {
        return id;
    }

    public String getYhdm() {
        return yhdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }

    public void setFsbd(String fsbd) {
        this.fsbd = fsbd;
    }

    public void setFsqq(String fsqq) {
        this.fsqq = fsqq;
    }

    public void setFsrxh(String fsrxh) {
        this.fsrxh = fsrxh;
    }

    public void setFsrxm(String fsrxm) {
        this.fsrxm = fsrxm;
    }

    public void setFssqFjList(List<FssqFjListBean> fssqFjList) {
        this.fssqFjList = fssqFjList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setYhdm(String yhdm) {
        this.yhdm = yhdm;
    }

    /**
     * Unlike the rows in FsHtDataResponse, this row has a path field instead of remotePath and
     * carries no id, fjlbmc or fjmc.
     */
    public static class FssqFjListBean {

        private String clid;
        private String fileName;
        private String fjgs;
        private String fjlb;
        /**
         * Stored as given; its form is not checked here.
         */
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
