package base.client.bean.api.request;

/**
 * The name under which the request beans of com.lanbenex.app.api.ssfw extend the API's request
 * body, com.lanbenex.api.common.net.request.BaseRequest.
 */
public class BaseRequest extends com.lanbenex.api.common.net.request.BaseRequest {
}
