package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

/**
 * Answer of the ApiService call that returns it; its fields come with the screens that read it
 * (the user centre).
 */
public class GetMainConfigResponse extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One module's state: its name (app, news), its maintenance flag and page. */
    public static class DataBean {
        private String model;
        private String sfwhz;
        private String url;

        public String getModel() {
            return model;
        }

        public String getSfwhz() {
            return sfwhz;
        }

        public String getUrl() {
            return url;
        }
    }
}
