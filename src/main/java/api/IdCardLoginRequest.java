// The face SDK's login body for a simple-mode id-card verification.
package api;

import net.FaceLoginRequestBody;

public class IdCardLoginRequest extends FaceLoginRequestBody {
}
