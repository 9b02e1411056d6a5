/*
 * Converts the default display's rotation constant into degrees, and combines a display angle with
 * a camera angle into a rotation from 0 to 359.
 */
package display;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

public class DisplayRotation {
	
	/**
     * 获取屏幕旋转角度
     */

	public static int getRotation(Context context) {
		int rotation;
		int orientation = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getOrientation();
		switch (orientation) {
		case Surface.ROTATION_90:
			rotation = 90;
			break;
		case Surface.ROTATION_180:
			rotation = 180;
			break;
		case Surface.ROTATION_270:
			rotation = 270;
			break;
		case Surface.ROTATION_0:
			rotation = 0;
			break;
		default:
			rotation = 0;
			break;
		}
		return rotation;
	}
	
	public static int computeRotation(int cameraDirection, int displayAngle, int cameraAngle) {
		int result;
		// Direction 2 mirrors the sum: camera 270 and display 0 give 270, then 90.
		if (cameraDirection == 2) {
			result = (cameraAngle + displayAngle) % 360;
			result = (360 - result) % 360;
		} else {
			// Adding 360 keeps the result non-negative: camera 90 and display 270 give 180.
			result = (cameraAngle - displayAngle + 360) % 360;
		}
		return result;
	}
}
