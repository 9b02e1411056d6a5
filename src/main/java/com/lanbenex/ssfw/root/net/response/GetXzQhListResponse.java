/*
 * Holds a list reply whose data is a list of DataBean nodes, each of which can hold children of
 * the same type, so the whole reply forms a tree of any depth.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

public class GetXzQhListResponse extends CommonResponse {

    /**
     * Top-level nodes of the tree; null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Recursive: a walk descends into children until a node has a null or empty list. Nothing
         * here bounds the depth or guards against the same node appearing twice.
         */
        private List<DataBean> children;
        private String fxhdm;
        private String jb;
        private String mc;
        private String xzqh;

        public List<DataBean> getChildren() {
            return children;
        }

        public String getFxhdm() {
            return fxhdm;
        }

        public String getJb() {
            return jb;
        }

        public String getMc() {
            return mc;
        }

        public String getXzqh() {
            return xzqh;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setFxhdm(String fxhdm) {
            this.fxhdm = fxhdm;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setXzqh(String xzqh) {
            this.xzqh = xzqh;
        }
    }
}
