/*
 * Parsed answer whose data is a list of MenuBean. Each MenuBean can hold more MenuBeans in childs,
 * so one class stands for both a group and the entries under it. How deep the nesting goes is set
 * by the answer, not by the code.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

/**
 * Answer of the app menu call: the menu groups, each with its functions and their second-level
 * functions (the fields the main screen reads).
 */
public class GetAppMenuResponse extends CommonResponse {

    /**
     * Assigned nowhere in this class, so it stays null unless the parsed answer sets it.
     */
    private List<MenuBean> data;

    public List<MenuBean> getData() {
        return data;
    }

    public static class MenuBean {
        private String name;
        private String functionCode;
        private String icon;
        private String url;
        private String forbidFlag;
        private String forbidTips;
        private String loginFlag;
        private String routerType;
        private String appId;
        /**
         * Same type as its holder, so nesting goes as deep as the answer does; it is null when the
         * answer leaves it out.
         */
        private List<MenuBean> childs;

        public String getName() {
            return name;
        }

        public String getFunctionCode() {
            return functionCode;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getForbidFlag() {
            return forbidFlag;
        }

        public String getForbidTips() {
            return forbidTips;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public String getRouterType() {
            return routerType;
        }

        public String getAppId() {
            return appId;
        }

        public List<MenuBean> getChilds() {
            return childs;
        }
    }
}
