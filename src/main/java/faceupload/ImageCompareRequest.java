package faceupload;

/**
 * The face upload request for compare against the source image.
 */
public class ImageCompareRequest extends RequestParams {
}
