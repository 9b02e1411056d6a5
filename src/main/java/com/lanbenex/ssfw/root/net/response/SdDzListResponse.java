/*
 * Holds a parsed list of address records from a server reply, on top of whatever status fields
 * CommonResponse carries. Each DataBean is a plain mutable holder of String fields with matching
 * getters and setters, and it is Serializable so a record can be passed on as a whole. Nothing
 * here validates or converts values, so every field stays null until a setter or a deserializer
 * fills it.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class SdDzListResponse extends CommonResponse {


    /**
     * address : 收件地址
     * sddzId : 收件地址ID
     * sdqu : 收件区
     * sdqumc : 收件区名称
     * sdrxm : 收件人姓名
     * sdsheng : 收件省
     * sdshengmc : 收件省名称
     * sdshi : 收件市
     * sdshimc : 收件市名称
     * sfmr : 是否默认  1 默认 0 非默认
     * sjhm : 手机号码
     * xxdz : 详细地址
     */

    public static final String SFMR_YES = "1";//默认
    /**
     * SFMR_YES and SFMR_NO are the two values the sfmr field is documented to take; they are
     * Strings, so compare them with equals rather than ==.
     */
    public static final String SFMR_NO = "0";//非默认

    /**
     * Null until setData is called or a deserializer fills it, so callers must check before
     * iterating; an absent list and an empty one are different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only this nested record is declared Serializable, and because all its fields are Strings it
     * serializes with no extra work.
     */
    public static class DataBean implements Serializable{
        private String address;
        private String sddzId;
        private String sdqu;
        private String sdqumc;
        private String sdrxm;
        private String sdsheng;
        private String sdshengmc;
        private String sdshi;
        private String sdshimc;
        private String sfmr;
        private String sjhm;
        private String xxdz;
        /**
         * yzbm is missing from the field list documented above, and like the other fields it stays
         * null when the payload omits it.
         */
        private String yzbm;

        public String getAddress() {
            return address;
        }

        public String getSddzId() {
            return sddzId;
        }

        public String getSdqu() {
            return sdqu;
        }

        public String getSdqumc() {
            return sdqumc;
        }

        public String getSdrxm() {
            return sdrxm;
        }

        public String getSdsheng() {
            return sdsheng;
        }

        public String getSdshengmc() {
            return sdshengmc;
        }

        public String getSdshi() {
            return sdshi;
        }

        public String getSdshimc() {
            return sdshimc;
        }

        public String getSfmr() {
            return sfmr;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getXxdz() {
            return xxdz;
        }

        public String getYzbm() {
            return yzbm;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSddzId(String sddzId) {
            this.sddzId = sddzId;
        }

        public void setSdqu(String sdqu) {
            this.sdqu = sdqu;
        }

        public void setSdqumc(String sdqumc) {
            this.sdqumc = sdqumc;
        }

        public void setSdrxm(String sdrxm) {
            this.sdrxm = sdrxm;
        }

        public void setSdsheng(String sdsheng) {
            this.sdsheng = sdsheng;
        }

        public void setSdshengmc(String sdshengmc) {
            this.sdshengmc = sdshengmc;
        }

        public void setSdshi(String sdshi) {
            this.sdshi = sdshi;
        }

        public void setSdshimc(String sdshimc) {
            this.sdshimc = sdshimc;
        }

        /**
         * Accepts any string, since nothing holds the value to SFMR_YES or SFMR_NO.
         */
        public void setSfmr(String sfmr) {
            this.sfmr = sfmr;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setXxdz(String xxdz) {
            this.xxdz = xxdz;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }
    }
}
