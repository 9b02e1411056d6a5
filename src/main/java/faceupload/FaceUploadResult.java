package faceupload;

/**
 * The answer to a face upload (api/lightdiff/facecompare, api/lightdifflive/upload).
 */
public class FaceUploadResult extends response.UploadResult {
}
