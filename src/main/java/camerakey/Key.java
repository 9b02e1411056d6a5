// The key a camera option is resolved for (CameraOption.resolve's second argument); no option reads it yet.
package camerakey;

public class Key {
}
