/*
 * Holds a news list reply: data carries Item entries, and isSuccessful decides success from the
 * inherited code rather than any value held here.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class NewsResponse extends CommonResponse {

    private static final String SUCCESS_CODE = "200";

    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    /**
     * Success only when getCode() equals "200" exactly. Calling equals on the constant means a
     * null code gives false instead of throwing, and any other text, such as "0200" or " 200",
     * also gives false.
     */
    @Override
    public boolean isSuccessful() {
        return SUCCESS_CODE.equals(getCode());
    }

    public void setData(List<Item> data) {
        this.data = data;
    }


    /**
     * Serializable, so it can go through Java serialization. Its fields are all Strings, which are
     * serializable too.
     */
    public static class Item implements Serializable {
        private String content_ID;
        private String content_title;
        private String contents;
        private String image_path;
        /**
         * Kept as a raw string, not parsed, so any date handling is up to the caller.
         */
        private String queryDate;

        public String getContent_ID() {
            return content_ID;
        }

        public String getContent_title() {
            return content_title;
        }

        public String getContents() {
            return contents;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getQueryDate() {
            return queryDate;
        }

        public void setContent_ID(String content_ID) {
            this.content_ID = content_ID;
        }

        public void setContent_title(String content_title) {
            this.content_title = content_title;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setQueryDate(String queryDate) {
            this.queryDate = queryDate;
        }
    }
}
