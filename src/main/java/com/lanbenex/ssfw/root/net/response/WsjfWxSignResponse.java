package com.lanbenex.ssfw.root.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat part of a payment answer's SIGN: the fields a WeChat pay request is built from.
 */
public class WsjfWxSignResponse {

    private APPBean APP;

    public APPBean getAPP() {
        return APP;
    }

    public static class APPBean {
        private String sub_appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getSub_appid() {
            return sub_appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
