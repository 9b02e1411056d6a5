// The face SDK's login request body: the order it belongs to goes out in the URL as Tag_orderNo.
package net;

public class FaceLoginRequestBody {
    public String orderNo;
}
