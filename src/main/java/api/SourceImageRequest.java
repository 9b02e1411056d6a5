// The face SDK's login body for a verification against a source image.
package api;

import net.FaceLoginRequestBody;

public class SourceImageRequest extends FaceLoginRequestBody {
}
