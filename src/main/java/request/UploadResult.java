// The answer to the face SDK's authorisation upload.
package request;

public class UploadResult {
}
