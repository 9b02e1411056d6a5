/*
 * Parsed court list. It holds a public errcode, a rows count beside the data list, and three
 * strings per court, fydm, fymc and sfpd, all exposed only by getters.
 */
package com.lanbenex.ssfw_business.zsjh.bean;

import java.util.List;

/** The courts with a calling service for the user (/v1/sys/cxfy). */
public class SelectJhFyResponse {

    /**
     * A public field with no accessor, so it is read directly.
     */
    public String errcode;
    /**
     * An int rather than a String, so it stays 0 when never set.
     */
    private int rows;
    private List<DataBean> data;

    public int getRows() {
        return rows;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fydm;
        private String fymc;
        private String sfpd;

        public String getFydm() {
            return fydm;
        }

        public String getFymc() {
            return fymc;
        }

        public String getSfpd() {
            return sfpd;
        }
    }
}
