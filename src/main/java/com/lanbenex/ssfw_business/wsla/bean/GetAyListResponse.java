/*
 * Models a tree of nodes as plain data. A wrapper holds code, msg and data, and data holds the
 * top-level childNode list. Each ChildNodeBean repeats that same shape one level down. Nothing
 * here walks, sorts or validates the tree, and every getter returns exactly what its setter last
 * stored, or null if it was never set.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.util.List;

/**
 * The case causes (案由) as a tree: code "0" and the root (data), whose child nodes each have a
 * name (AYMC), a code (AYDM) and child nodes of their own.
 */
public class GetAyListResponse {

    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so check it before calling getChildNode on it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ChildNodeBean> childNode;

        public List<ChildNodeBean> getChildNode() {
            return childNode;
        }

        public void setChildNode(List<ChildNodeBean> childNode) {
            this.childNode = childNode;
        }

        public static class ChildNodeBean {

            private String AYMC;
            private String AYDM;
            /**
             * The list holds the enclosing type, so nesting has no fixed depth. A leaf may carry
             * either null or an empty list, and a recursive reader must stop on both.
             */
            private List<ChildNodeBean> childNode;

            public String getAYMC() {
                return AYMC;
            }

            public void setAYMC(String AYMC) {
                this.AYMC = AYMC;
            }

            public String getAYDM() {
                return AYDM;
            }

            public void setAYDM(String AYDM) {
                this.AYDM = AYDM;
            }

            public List<ChildNodeBean> getChildNode() {
                return childNode;
            }

            public void setChildNode(List<ChildNodeBean> childNode) {
                this.childNode = childNode;
            }
        }
    }
}
