/*
 * Holds the URL most recently issued by a CommonHttp helper.
 */
package com.lanbenex.ssfw_commonlib.net;

public class NetConstants {

    public static String sNowLoadUrl;

}
