package faceupload;

/**
 * The face upload request for compare against the id card's photo.
 */
public class IdCardRequest extends RequestParams {
}
