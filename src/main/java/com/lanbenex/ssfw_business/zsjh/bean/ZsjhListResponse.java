/*
 * Parsed window-queue answer, holding a public errcode read directly and a list of entries. Each
 * entry is seven strings exposed only by getters.
 */
package com.lanbenex.ssfw_business.zsjh.bean;

import java.util.List;

/** A court's window queue (/v1/sys/cxckpd). */
public class ZsjhListResponse {

    public String errcode;
    /**
     * Null when the answer carries no list, so it must be checked before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String sfzh;
        private String dqzt;
        private String blck;
        private String type;
        /**
         * Kept as a string, and nothing in this class converts it.
         */
        private String await;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSfzh() {
            return sfzh;
        }

        public String getDqzt() {
            return dqzt;
        }

        public String getBlck() {
            return blck;
        }

        public String getType() {
            return type;
        }

        public String getAwait() {
            return await;
        }
    }
}
