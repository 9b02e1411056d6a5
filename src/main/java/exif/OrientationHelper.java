/*
 * Turns the mode, flip and rotation fields into an orientation code from 1 to 8. A shared instance
 * sits in Holder.INSTANCE, and the constructor ignores its Builder and only marks the object
 * initialized.
 */
package exif;

public class OrientationHelper {

    public boolean initialized = false;

    public boolean recycled = false;

    public boolean visible = true;

    public boolean animating = false;

    public int mode;

    public int flip;

    public int rotation;

    public OrientationHelper(Builder builder) {
        this.initialized = true;
    }

    public static class Holder {
        public static final OrientationHelper INSTANCE = new OrientationHelper(null);
    }

    /**
     * Only mode 1 yields codes other than 1. For example, mode 1, flip 0, rotation 90 gives 6,
     * while flip 0 with rotation 0 matches no branch and falls back to 1.
     */
    public int getOrientation() {
        if(mode == 1) {
            if(flip == 1) {
                if(rotation == 90) {
                    return 5;
                } else if(rotation == 270) {
                    return 7;
                } else if(rotation == 0) {
                    return 2;
                } else if(rotation == 180) {
                    return 4;
                }
            } else if(flip == 0) {
                if(rotation == 90) {
                    return 6;
                } else if(rotation == 180) {
                    return 3;
                } else if(rotation == 270) {
                    return 8;
                }
            }
        }

        return 1;
    }
}
