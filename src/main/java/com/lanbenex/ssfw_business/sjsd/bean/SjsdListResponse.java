/*
 * Models a paged list answer with fields for two layouts. One layout has code, message, msg and a
 * nested Data holding AJLIST plus counts. The other has OPERATESTATE, MSG, SUCCESS, a top-level
 * AJLIST and DATAMAXPAGE. Both layouts use the same AJLIST entry type, so code that walks entries
 * reads them the same way whichever list was filled. Nothing links the two sets of fields: a
 * reader uses the ones its source fills, and the rest keep their defaults, which are null for
 * objects and strings and 0 for the int counts.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

import java.util.List;

public class SjsdListResponse {
    private String code;
    /**
     * Stays null unless a Data is set. Calling getData().getAJLIST() without a null check then
     * throws a NullPointerException.
     */
    private SjsdListResponse.Data data;
    /**
     * message and msg are distinct fields, and MSG further down is a third. Each is reached only
     * through its own accessor, so a caller showing an error text has to read the one its source
     * fills.
     */
    private String message;
    private String msg;

    public String getCode() {
        return this.code;
    }

    public SjsdListResponse.Data getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(SjsdListResponse.Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    // The same list as the court's service answers the delivery screen (SjsdQsListActivity):
    // OPERATESTATE 0 a failed call (MSG), SUCCESS "true" with the page's AJLIST and the page count.
    private int OPERATESTATE;
    private String MSG;
    private String SUCCESS;
    private List<SjsdListResponse.AJLIST> AJLIST;
    private int DATAMAXPAGE;

    /**
     * OPERATESTATE and DATAMAXPAGE are primitive ints, so a value that is never set reads as 0 and
     * can't be told apart from an explicit 0.
     */
    public int getOPERATESTATE() {
        return OPERATESTATE;
    }

    public void setOPERATESTATE(int operatestate) {
        this.OPERATESTATE = operatestate;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String msg) {
        this.MSG = msg;
    }

    /**
     * SUCCESS is a string, not a boolean, so a check has to compare text. For example,
     * "true".equals(getSUCCESS()) also gives false on null.
     */
    public String getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(String success) {
        this.SUCCESS = success;
    }

    /**
     * This top-level list and Data's AJLIST are separate references of the same element type.
     * Filling one leaves the other null.
     */
    public List<SjsdListResponse.AJLIST> getAJLIST() {
        return AJLIST;
    }

    public void setAJLIST(List<SjsdListResponse.AJLIST> ajlist) {
        this.AJLIST = ajlist;
    }

    public int getDATAMAXPAGE() {
        return DATAMAXPAGE;
    }

    public void setDATAMAXPAGE(int datamaxpage) {
        this.DATAMAXPAGE = datamaxpage;
    }

    /**
     * The nested type and the fields named AJLIST don't clash, because Java keeps type names and
     * field names apart. The qualified SjsdListResponse.AJLIST keeps each type reference
     * unambiguous.
     */
    public static class AJLIST {
        private String AH;
        private String CBBM;
        private String CBR;
        private String CLFS;
        private String FYDM;
        private String JZRQ;
        private String JZXH;
        private String RWZT;
        private String SDCLQD;
        private String SDID;
        private String SDJLID;
        private String SDPC;
        private String SFYJ;
        private String SFZHM;
        private String YJFWID;
        private String ZXRWID;
        /**
         * Unlike the upper-case string fields, select is a primitive flag. It starts false on each
         * new entry and is private, so it changes only through setSelect.
         */
        private boolean select;

        /**
         * The explicit public no-argument constructor keeps entries creatable without arguments
         * even if another constructor is added later.
         */
        public AJLIST() {
        }

        // the mailing's id, for its tracking (SjsdQsListActivity)
        private String FWID;

        public String getFWID() {
            return FWID;
        }

        public void setFWID(String fwid) {
            this.FWID = fwid;
        }

        public String getAH() {
            return this.AH;
        }

        public String getCBBM() {
            return this.CBBM;
        }

        public String getCBR() {
            return this.CBR;
        }

        public String getCLFS() {
            return this.CLFS;
        }

        public String getFYDM() {
            return this.FYDM;
        }

        public String getJZRQ() {
            return this.JZRQ;
        }

        public String getJZXH() {
            return this.JZXH;
        }

        public String getRWZT() {
            return this.RWZT;
        }

        public String getSDCLQD() {
            return this.SDCLQD;
        }

        public String getSDID() {
            return this.SDID;
        }

        public String getSDJLID() {
            return this.SDJLID;
        }

        public String getSDPC() {
            return this.SDPC;
        }

        public String getSFYJ() {
            return this.SFYJ;
        }

        public String getSFZHM() {
            return this.SFZHM;
        }

        public String getYJFWID() {
            return this.YJFWID;
        }

        public String getZXRWID() {
            return this.ZXRWID;
        }

        public boolean isSelect() {
            return this.select;
        }

        public void setAH(String ah) {
            this.AH = ah;
        }

        public void setCBBM(String cbbm) {
            this.CBBM = cbbm;
        }

        public void setCBR(String cbr) {
            this.CBR = cbr;
        }

        public void setCLFS(String clfs) {
            this.CLFS = clfs;
        }

        public void setFYDM(String fydm) {
            this.FYDM = fydm;
        }

        public void setJZRQ(String jzrq) {
            this.JZRQ = jzrq;
        }

        public void setJZXH(String jzxh) {
            this.JZXH = jzxh;
        }

        public void setRWZT(String rwzt) {
            this.RWZT = rwzt;
        }

        public void setSDCLQD(String sdclqd) {
            this.SDCLQD = sdclqd;
        }

        public void setSDID(String sdid) {
            this.SDID = sdid;
        }

        public void setSDJLID(String sdjlid) {
            this.SDJLID = sdjlid;
        }

        public void setSDPC(String sdpc) {
            this.SDPC = sdpc;
        }

        public void setSFYJ(String sfyj) {
            this.SFYJ = sfyj;
        }

        public void setSFZHM(String sfzhm) {
            this.SFZHM = sfzhm;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setYJFWID(String yjfwid) {
            this.YJFWID = yjfwid;
        }

        public void setZXRWID(String zxrwid) {
            this.ZXRWID = zxrwid;
        }
    }

    /**
     * Holds the nested layout's payload. DQSL and YQSL are strings, while TOTALCOUNT and TOTALPAGE
     * are ints that default to 0, so an unset total reads as zero pages.
     */
    public static class Data {
        private List<SjsdListResponse.AJLIST> AJLIST;
        private String DQSL;
        private int TOTALCOUNT;
        private int TOTALPAGE;
        private String YQSL;

        public Data() {
        }

        public List<SjsdListResponse.AJLIST> getAJLIST() {
            return this.AJLIST;
        }

        public String getDQSL() {
            return this.DQSL;
        }

        public int getTOTALCOUNT() {
            return this.TOTALCOUNT;
        }

        public int getTOTALPAGE() {
            return this.TOTALPAGE;
        }

        public String getYQSL() {
            return this.YQSL;
        }

        public void setAJLIST(List<SjsdListResponse.AJLIST> ajlist) {
            this.AJLIST = ajlist;
        }

        public void setDQSL(String dqsl) {
            this.DQSL = dqsl;
        }

        public void setTOTALCOUNT(int totalCount) {
            this.TOTALCOUNT = totalCount;
        }

        public void setTOTALPAGE(int totalPage) {
            this.TOTALPAGE = totalPage;
        }

        public void setYQSL(String yqsl) {
            this.YQSL = yqsl;
        }
    }
}
