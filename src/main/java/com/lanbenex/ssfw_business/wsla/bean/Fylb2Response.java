/*
 * Holds a reply with a code, a msg and one data object. That object wraps a single zy entry, which
 * carries eight fields and a jcfy list of children with the same eight fields. Every class in the
 * tree implements Serializable, so the whole reply can be written with Java serialization. Getters
 * return the stored references and setters store what they are given, with no checks or copies.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.io.Serializable;
import java.util.List;

public class Fylb2Response implements Serializable {
    /**
     * Kept as a String, so it must be compared with string equality, not as a number.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Wraps only the zy entry; getZy returns null until setZy is called.
     */
    public static class DataBean implements Serializable {
        private ZyBean zy;

        public ZyBean getZy() {
            return zy;
        }

        public void setZy(ZyBean zy) {
            this.zy = zy;
        }

        /**
         * dm and fdm are ints, so a value that was never set reads as 0 rather than null, unlike
         * the six String fields.
         */
        public static class ZyBean implements Serializable {
            private int dm;
            private int fdm;
            private String fjm;
            private String fydc;
            private String fydm;
            private String fyjc;
            private String fymc;
            private String jcymc;
            /**
             * Children have the same fields as this entry but no list of their own, so the tree is
             * two levels deep.
             */
            private List<JcfyBean> jcfy;

            public int getDm() {
                return dm;
            }

            public int getFdm() {
                return fdm;
            }

            public String getFjm() {
                return fjm;
            }

            public String getFydc() {
                return fydc;
            }

            public String getFydm() {
                return fydm;
            }

            public String getFyjc() {
                return fyjc;
            }

            public String getFymc() {
                return fymc;
            }

            public String getJcymc() {
                return jcymc;
            }

            /**
             * Returns the stored list itself, so a caller's changes to it show up in this bean.
             */
            public List<JcfyBean> getJcfy() {
                return jcfy;
            }

            public void setDm(int dm) {
                this.dm = dm;
            }

            public void setFdm(int fdm) {
                this.fdm = fdm;
            }

            public void setFjm(String fjm) {
                this.fjm = fjm;
            }

            public void setFydc(String fydc) {
                this.fydc = fydc;
            }

            public void setFydm(String fydm) {
                this.fydm = fydm;
            }

            public void setFyjc(String fyjc) {
                this.fyjc = fyjc;
            }

            public void setFymc(String fymc) {
                this.fymc = fymc;
            }

            public void setJcymc(String jcymc) {
                this.jcymc = jcymc;
            }

            /**
             * Stores the given list reference as is, null included.
             */
            public void setJcfy(List<JcfyBean> jcfy) {
                this.jcfy = jcfy;
            }


            /**
             * Leaf entry: mirrors ZyBean's eight fields without jcfy. Its int fields default to 0
             * in the same way.
             */
            public static class JcfyBean implements Serializable {

                private int dm;
                private int fdm;
                private String fjm;
                private String fydc;
                private String fydm;
                private String fyjc;
                private String fymc;
                private String jcymc;

                /**
                 * A 0 here can mean either a real value of 0 or a field that was never set; the
                 * class cannot tell them apart.
                 */
                public int getDm() {
                    return dm;
                }

                public int getFdm() {
                    return fdm;
                }

                public String getFjm() {
                    return fjm;
                }

                public String getFydc() {
                    return fydc;
                }

                public String getFydm() {
                    return fydm;
                }

                public String getFyjc() {
                    return fyjc;
                }

                public String getFymc() {
                    return fymc;
                }

                public String getJcymc() {
                    return jcymc;
                }

                public void setDm(int dm) {
                    this.dm = dm;
                }

                public void setFdm(int fdm) {
                    this.fdm = fdm;
                }

                public void setFjm(String fjm) {
                    this.fjm = fjm;
                }

                public void setFydc(String fydc) {
                    this.fydc = fydc;
                }

                public void setFydm(String fydm) {
                    this.fydm = fydm;
                }

                public void setFyjc(String fyjc) {
                    this.fyjc = fyjc;
                }

                public void setFymc(String fymc) {
                    this.fymc = fymc;
                }

                /**
                 * Like every setter in this tree, stores the value without validation.
                 */
                public void setJcymc(String jcymc) {
                    this.jcymc = jcymc;
                }
            }
        }
    }
}
