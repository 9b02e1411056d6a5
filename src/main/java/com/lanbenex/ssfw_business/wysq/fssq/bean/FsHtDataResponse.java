/*
 * Holds the reply to one request as plain data: a code and a msg string beside a DataBean, which
 * carries one FssqDTOBean record and a list of FssqFjDTOListBean rows. Every leaf field is a
 * String, and every accessor only reads or writes its own field. So no value is checked, trimmed
 * or converted here, and each one stays null until its setter runs. Getters return the stored
 * objects themselves, so a caller that changes the returned list or record also changes this
 * response.
 */
package com.lanbenex.ssfw_business.wysq.fssq.bean;

import java.util.List;

public class FsHtDataResponse {

    /**
     * Kept as a String, so any status check on it is a text comparison made by the caller; no
     * value is reserved or checked here.
     */
    private String code;
    /**
     * Null until setData runs, so a caller reading getData().getFssqDTO() has to allow for a
     * missing DataBean.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built without an outer FsHtDataResponse; it groups the single
     * record with its list of rows.
     */
    public static class DataBean {

        private FssqDTOBean fssqDTO;
        /**
         * May be null or empty; nothing here supplies a default list.
         */
        private List<FssqFjDTOListBean> fssqFjDTOList;

        public FssqDTOBean getFssqDTO() {
            return fssqDTO;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it reach this object.
         */
        public List<FssqFjDTOListBean> getFssqFjDTOList() {
            return fssqFjDTOList;
        }

        public void setFssqDTO(FssqDTOBean fssqDTO) {
            this.fssqDTO = fssqDTO;
        }

        public void setFssqFjDTOList(List<FssqFjDTOListBean> fssqFjDTOList) {
            this.fssqFjDTOList = fssqFjDTOList;
        }

        /**
         * One record of fifteen String fields, each with a plain getter and setter and no link
         * kept between any two of them.
         */
        public static class FssqDTOBean {

            private String ah;
            private String ahdm;
            private String createBy;
            /**
             * A String rather than a date type, so the text is kept exactly as set and any parsing
             * or formatting is left to the caller.
             */
            private String createTime;
            private String fqly;
            private String fsbd;
            private String fsqq;
            private String fsrxh;
            private String fsrxm;
            private String fydm;
            private String fzjycljgsm;
            private String id;
            private String qyglScyj;
            /**
             * zt and ztmc are separate fields; setting one leaves the other unchanged.
             */
            private String zt;
            private String ztmc;

            public String getAh() {
                return ah;
            }

            public String getAhdm() {
                return ahdm;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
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

            public String getFydm() {
                return fydm;
            }

            public String getFzjycljgsm() {
                return fzjycljgsm;
            }

            public String getId() {
                return id;
            }

            public String getQyglScyj() {
                return qyglScyj;
            }

            public String getZt() {
                return zt;
            }

            public String getZtmc() {
                return ztmc;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public void setAhdm(String ahdm) {
                this.ahdm = ahdm;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setFydm(String fydm) {
                this.fydm = fydm;
            }

            public void setFzjycljgsm(String fzjycljgsm) {
                this.fzjycljgsm = fzjycljgsm;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setQyglScyj(String qyglScyj) {
                this.qyglScyj = qyglScyj;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }

            public void setZtmc(String ztmc) {
                this.ztmc = ztmc;
            }
        }

        /**
         * One row of the list held by DataBean, with eight String fields including an id of its
         * own, apart from the record's id.
         */
        public static class FssqFjDTOListBean {

            private String clid;
            /**
             * fileName and fjmc are separate fields; neither is derived from the other here.
             */
            private String fileName;
            private String fjgs;
            private String fjlb;
            private String fjlbmc;
            private String fjmc;
            private String id;
            /**
             * Stored as given; nothing in this class joins it with a base address or checks its
             * form.
             */
            private String remotePath;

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

            public String getFjlbmc() {
                return fjlbmc;
            }

            public String getFjmc() {
                return fjmc;
            }

            public String getId() {
                return id;
            }

            public String getRemotePath() {
                return remotePath;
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

            public void setFjlbmc(String fjlbmc) {
                this.fjlbmc = fjlbmc;
            }

            public void setFjmc(String fjmc) {
                this.fjmc = fjmc;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRemotePath(String remotePath) {
                this.remotePath = remotePath;
            }
        }
    }
}
