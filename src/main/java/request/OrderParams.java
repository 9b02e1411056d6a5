// The authorisation upload's body when the order number is sent.
package request;

public class OrderParams extends RequestParams {
    public String orderNo;
}
