// The face SDK's request parameters as the face-id setup names them: the login's own (app id, version, name, id number) come from api.RequestParams, one store; the rest are set here.
package param;

public class RequestParams extends api.RequestParams {
    public static String orderNo;
    public static String compareMode;
    public static String faceId;
    public static String idType;
}
