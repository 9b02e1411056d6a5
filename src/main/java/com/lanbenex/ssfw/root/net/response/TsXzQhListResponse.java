/*
 * Holds a tree of nodes from a server reply, where data is the top level and each DataBean may
 * carry its own children list of the same type, so the payload alone sets the depth. In the sample
 * above there are three levels, and each child's fdm equals its parent's dm while jb goes up by
 * one per level. Code that walks the tree must recurse or loop through children and stop on a null
 * or empty list, because the sample's leaves carry an empty array.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

public class TsXzQhListResponse extends CommonResponse {

    /**
     * children : [{"children":[{"children":[],"dm":"371402500000","fdm":"371400000000","jb":3,"jc":"夏津","mc":"夏津县","sfjy":1},{"children":[],"dm":"371402510000","fdm":"371400000000","jb":3,"jc":"高唐","mc":"高唐县","sfjy":1},{"children":[],"dm":"371402520000","fdm":"371400000000","jb":3,"jc":"平原","mc":"平原县","sfjy":1},{"children":[],"dm":"371402540000","fdm":"371400000000","jb":3,"jc":"临邑","mc":"临邑县","sfjy":1},{"children":[],"dm":"371402550000","fdm":"371400000000","jb":3,"jc":"齐河","mc":"齐河县","sfjy":1},{"children":[],"dm":"371402560000","fdm":"371400000000","jb":3,"jc":"武城","mc":"武城县","sfjy":1},{"children":[],"dm":"371402570000","fdm":"371400000000","jb":3,"jc":"禹城","mc":"禹城市","sfjy":1},{"children":[],"dm":"371402600000","fdm":"371400000000","jb":3,"jc":"德城","mc":"德城区","sfjy":1},{"children":[],"dm":"371402610000","fdm":"371400000000","jb":3,"jc":"德州市经济技术开发区","mc":"德州市经济技术开发区","sfjy":1},{"children":[],"dm":"371402630000","fdm":"371400000000","jb":3,"jc":"临盘","mc":"临盘管理区","sfjy":0},{"children":[],"dm":"371402640000","fdm":"371400000000","jb":3,"jc":"开源","mc":"德州市开源区","sfjy":0}],"dm":"371400000000","fdm":"370000000000","jb":2,"jc":"德州","mc":"德州市","sfjy":1}]
     * dm : 370000000000
     * fdm : 0
     * jb : 1
     * jc : 鲁
     * mc : 山东省
     * sfjy : 1
     */

    private List<DataBean> data;

    /**
     * Returns only the top-level nodes, and descendants are reached through getChildren on each
     * node.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the address records, so a node can't go into a serializable
     * container as it is.
     */
    public static class DataBean {
        /**
         * children : [{"children":[{"children":[],"dm":"371402500000","fdm":"371400000000","jb":3,"jc":"夏津","mc":"夏津县","sfjy":1},{"children":[],"dm":"371402510000","fdm":"371400000000","jb":3,"jc":"高唐","mc":"高唐县","sfjy":1},{"children":[],"dm":"371402520000","fdm":"371400000000","jb":3,"jc":"平原","mc":"平原县","sfjy":1},{"children":[],"dm":"371402540000","fdm":"371400000000","jb":3,"jc":"临邑","mc":"临邑县","sfjy":1},{"children":[],"dm":"371402550000","fdm":"371400000000","jb":3,"jc":"齐河","mc":"齐河县","sfjy":1},{"children":[],"dm":"371402560000","fdm":"371400000000","jb":3,"jc":"武城","mc":"武城县","sfjy":1},{"children":[],"dm":"371402570000","fdm":"371400000000","jb":3,"jc":"禹城","mc":"禹城市","sfjy":1},{"children":[],"dm":"371402600000","fdm":"371400000000","jb":3,"jc":"德城","mc":"德城区","sfjy":1},{"children":[],"dm":"371402610000","fdm":"371400000000","jb":3,"jc":"德州市经济技术开发区","mc":"德州市经济技术开发区","sfjy":1},{"children":[],"dm":"371402630000","fdm":"371400000000","jb":3,"jc":"临盘","mc":"临盘管理区","sfjy":0},{"children":[],"dm":"371402640000","fdm":"371400000000","jb":3,"jc":"开源","mc":"德州市开源区","sfjy":0}]
         * dm : 371400000000
         * fdm : 370000000000
         * jb : 2
         * jc : 德州
         * mc : 德州市
         * sfjy : 1
         */

        private String dm;
        /**
         * Links a node to its parent through the parent's dm, though in the sample the top node
         * has fdm "0" and no parent code.
         */
        private String fdm;
        /**
         * Stored as a String even though the sample sends jb as a JSON number, so compare it with
         * the text "1" and not with an int.
         */
        private String jb;
        private String jc;
        private String mc;
        /**
         * sfjy arrives as 0 or 1 in the sample and, like jb, is kept as text.
         */
        private String sfjy;
        /**
         * fullName has no counterpart in the sample payload, so it stays null unless setFullName
         * fills it after parsing.
         */
        private String fullName;
        /**
         * A recursive link to nodes of the same type, which in the sample is an empty list on a
         * leaf; a payload that omits the key leaves it null.
         */
        private List<DataBean> children;

        public List<DataBean> getChildren() {
            return children;
        }

        public String getDm() {
            return dm;
        }

        public String getFdm() {
            return fdm;
        }

        public String getFullName() {
            return fullName;
        }

        public String getJb() {
            return jb;
        }

        public String getJc() {
            return jc;
        }

        public String getMc() {
            return mc;
        }

        public String getSfjy() {
            return sfjy;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setDm(String dm) {
            this.dm = dm;
        }

        public void setFdm(String fdm) {
            this.fdm = fdm;
        }

        /**
         * Stores whatever it is given, because nothing in this class builds fullName from mc or
         * from the parent chain.
         */
        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public void setJc(String jc) {
            this.jc = jc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setSfjy(String sfjy) {
            this.sfjy = sfjy;
        }

    }
}
