package com.lanbenex.ssfw.root.net.response;

/**
 * The WeChat part of a payment answer's SIGN, under the name this version's payment screen reads:
 * the business payment's bean.
 */
public class WsjfWxSignResponse extends com.lanbenex.ssfw_business.wsjf.bean.WsjfWxSignResponse {
}
