// The answer to the face SDK's reflect-mode upload.
package response;

public class UploadResult {
}
