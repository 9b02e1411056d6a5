/*
 * Holds a date string rq and a list of Item rows, each row carrying nine string fields, on top of
 * whatever BaseWdsxResponse adds. The class and Item both implement Serializable, and three string
 * constants give the flag values "1", "2" and "3".
 */
package com.lanbenex.ssfw_business.wdsx.bean;

import java.io.Serializable;
import java.util.List;

public class WdsxListBean extends BaseWdsxResponse implements Serializable {

    private String rq;
    private List<Item> data;
    /**
     * The flags are String values, so matching a field against them needs equals rather than ==.
     */
    public static final String FW_FLAG = "2";
    public static final String GR_FLAG = "1";
    public static final String KT_FLAG = "3";

    /**
     * Returns the stored list itself, not a copy, and null until setData is called.
     */
    public List<Item> getData() {
        return data;
    }

    public String getRq() {
        return rq;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    /**
     * Item must stay Serializable: writing the outer bean also writes each list element, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class Item implements Serializable {

        private String lsh;
        private String ah;
        private String ksrq;
        private String kssj;
        private String uuid;
        private String xh;
        private String sqnr;
        private String fwlx;
        private String fwbh;


        public String getAh() {
            return ah;
        }
        public String getFwbh() {
            return fwbh;
        }
        public String getFwlx() {
            return fwlx;
        }
        public String getKsrq() {
            return ksrq;
        }
        public String getKssj() {
            return kssj;
        }
        public String getLsh() {
            return lsh;
        }
        public String getSqnr() {
            return sqnr;
        }
        public String getUuid() {
            return uuid;
        }
        public String getXh() {
            return xh;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }
        public void setFwbh(String fwbh) {
            this.fwbh = fwbh;
        }
        public void setFwlx(String fwlx) {
            this.fwlx = fwlx;
        }
        public void setKsrq(String ksrq) {
            this.ksrq = ksrq;
        }
        public void setKssj(String kssj) {
            this.kssj = kssj;
        }
        public void setLsh(String lsh) {
            this.lsh = lsh;
        }
        public void setSqnr(String sqnr) {
            this.sqnr = sqnr;
        }
        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
        public void setXh(String xh) {
            this.xh = xh;
        }
    }
}
