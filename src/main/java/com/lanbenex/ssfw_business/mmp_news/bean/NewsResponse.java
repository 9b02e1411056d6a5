/*
 * Wraps a news response as a status code plus a list of Item entries. Its only logic is isSuccess,
 * which checks the code against a fixed string. Item carries five String fields and is
 * Serializable, while the outer class is not.
 */
package com.lanbenex.ssfw_business.mmp_news.bean;

import java.io.Serializable;
import java.util.List;

public class NewsResponse {
    /**
     * Compared as exact text, so a padded value such as "200 " or an empty string counts as
     * failure.
     */
    private static final String SUCCESS_CODE = "200";

    private String code;
    private List<Item> data;

    /**
     * Calls equals on the constant rather than on code, so a null code returns false instead of
     * throwing NullPointerException.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /**
     * All five fields are Strings, so an Item can be written with Java serialization on its own;
     * with no serialVersionUID declared, one is computed from the class shape.
     */
    public static class Item implements Serializable {
        private String content_ID;
        private String content_title;
        private String contents;
        private String image_path;
        private String queryDate;

        public String getContent_ID() {
            return content_ID;
        }

        public void setContent_ID(String content_ID) {
            this.content_ID = content_ID;
        }

        public String getContent_title() {
            return content_title;
        }

        public void setContent_title(String content_title) {
            this.content_title = content_title;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getQueryDate() {
            return queryDate;
        }

        public void setQueryDate(String queryDate) {
            this.queryDate = queryDate;
        }
    }
}
