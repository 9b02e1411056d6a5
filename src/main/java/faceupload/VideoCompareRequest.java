package faceupload;

/**
 * The face upload request for compare in simple mode, with the video.
 */
public class VideoCompareRequest extends RequestParams {
}
