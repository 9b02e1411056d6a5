package faceupload;

/**
 * The face upload request for live upload without a compare.
 */
public class LiveUploadRequest extends RequestParams {
}
