package com.lanbenex.api.common.net.request;

/**
 * The JSON body that SsfwApiServer's calls send; each request bean of com.lanbenex.app.api.ssfw
 * extends it and adds its own fields.
 */
public class BaseRequest {
}
