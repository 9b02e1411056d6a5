/*
 * A plain request body with getters and setters: the stored address's lsh, a court code and a
 * nested ParamsBean with the text the confirmation is built from. Nothing is checked or defaulted,
 * so unset fields stay null.
 */
package com.lanbenex.ssfw_business.wsla_pre.bean;

/**
 * Asks for the delivery-address confirmation (送达地址确认书) of one stored address (lsh).
 */
public class ScdzqrsRequest {
    private String lsh;
    /**
     * The court code under fydm, the same key the filing form uses for the chosen court.
     */
    private String fydm;
    /**
     * Null until setParams is called; getParams returns this same object, so changes made through
     * it reach this request.
     */
    private ParamsBean params;

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /** What the confirmation shows: the name, the full address, the phone and the postcode. */
    public static class ParamsBean {
        private String sdrxm;
        private String sddz;
        private String sdrsjhm;
        private String sdyb;

        public String getSdrxm() {
            return sdrxm;
        }

        public void setSdrxm(String sdrxm) {
            this.sdrxm = sdrxm;
        }

        public String getSddz() {
            return sddz;
        }

        public void setSddz(String sddz) {
            this.sddz = sddz;
        }

        public String getSdrsjhm() {
            return sdrsjhm;
        }

        public void setSdrsjhm(String sdrsjhm) {
            this.sdrsjhm = sdrsjhm;
        }

        public String getSdyb() {
            return sdyb;
        }

        public void setSdyb(String sdyb) {
            this.sdyb = sdyb;
        }
    }
}
