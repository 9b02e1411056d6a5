package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

/**
 * Answer of the ApiService call that returns it; its fields come with the screens that read it
 * (the user centre).
 */
public class GetOrgTypeListResponse extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 单位分类：名称和代码
     */
    public static class DataBean {
        private String dwmc;
        private String dwdm;

        public String getDwmc() {
            return dwmc;
        }

        public String getDwdm() {
            return dwdm;
        }
    }
}
