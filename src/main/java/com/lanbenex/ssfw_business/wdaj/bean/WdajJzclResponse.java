/*
 * Holds the parsed answer for a case's electronic file list: a code, a message and a flat list of
 * entries. DataBean holds no child list, so any nesting of folders and files has to be built from
 * the entries' own fields.
 */
package com.lanbenex.ssfw_business.wdaj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a case's electronic file tree: folders and files under data.
 */
public class WdajJzclResponse implements Serializable {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A folder or file of the tree. */
    public static class DataBean implements Serializable {
        private String sType;

        /**
         * JavaBeans naming keeps the property of getSType as "SType", not "sType", because its
         * first two letters are upper case, so bean-based tools may look for that key spelling.
         */
        public String getSType() {
            return sType;
        }

        public void setSType(String sType) {
            this.sType = sType;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
