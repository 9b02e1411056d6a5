// The face SDK's login body for a verification against a source image.
package api;

import net.RequestBody2;

public class SourceImageRequest extends RequestBody2 {
}
