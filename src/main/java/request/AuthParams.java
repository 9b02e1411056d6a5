// The authorisation upload's body.
package request;

public class AuthParams extends RequestParams {
    public String orderNo;
}
