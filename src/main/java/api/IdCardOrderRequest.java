// The face SDK's login body for an id-card verification with an order.
package api;

import net.FaceLoginRequestBody;

public class IdCardOrderRequest extends FaceLoginRequestBody {
}
