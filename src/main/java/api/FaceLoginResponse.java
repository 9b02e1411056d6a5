// The face SDK's login answer.
package api;

public class FaceLoginResponse {
}
