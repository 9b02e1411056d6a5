/*
 * Fixed page URLs built once, at class initialisation, from the server base URL plus a hash-routed
 * page path, each tagged with from=tdhApp.
 */
package app.cytaza;

import config.ServerConfig;

public class UrlConstants {
    /**
     * The base URL is joined to the path with no slash added, and later changes to the server URL
     * do not reach these constants.
     */
    public static final String evaluateUrl = ServerConfig.getServerUrl() + "szfyapp/#/pages/lspj/lspj?from=tdhApp";
    public static final String sdDzListUrl = ServerConfig.getServerUrl() + "szfyapp/#/pages/sddz/list?caseType=-1&from=tdhApp";
    public static final String homeUrl = ServerConfig.getServerUrl() + "szfyapp/#/pages/szgzh/home?from=tdhApp";
    public static final String listUrl = ServerConfig.getServerUrl() + "szfyapp/#/pages/szgzh/list?from=tdhApp";
}
