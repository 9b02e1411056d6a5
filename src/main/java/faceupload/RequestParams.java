package faceupload;

/**
 * A face upload request body: the order it belongs to goes out in the URL as Tag_orderNo.
 */
public class RequestParams {
    public String orderNo;
}
