// The face SDK's request body; rotation is the preview rotation sent with the uploads.
package request;

public class RequestParams {
    public static String rotation;
}
