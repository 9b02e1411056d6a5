/*
 * Holds static values for the scyt code: B_FYDM as read from BusinessInit when this class first
 * loads, its Base64 form, and Base64-encoded username and password constants.
 */
package com.lanbenex.ssfw_business.scyt.data;

import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_commonlib.util.Base64Helper;

public class ScytData {
   public static String SCYT_FYJC = "";
   public static  String SCYT_FYDM = BusinessInit.B_FYDM;
   public static  String SCYT_BASE64_FYDM = Base64Helper.encode(BusinessInit.B_FYDM);
   public static final String SCYT_USERNAME = Base64Helper.encode("YTJ");
   public static final String SCYT_PASSWORD = Base64Helper.encode("YOUR_PASSWORD");
}
