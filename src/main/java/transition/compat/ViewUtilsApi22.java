/*
 * Calls View.setLeftTopRightBottom directly. After a NoSuchMethodError, the call becomes a no-op
 * for the rest of the process instead of using the reflection path in ViewUtilsImpl.
 */
package transition.compat;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 优先调用系统的setLeftTopRightBottom，不可用时不再调用
 */
public class ViewUtilsApi22 extends ViewUtilsApi19 {
  public static boolean sUseSetLeftTopRightBottom = true;

  public ViewUtilsApi22() {
  }

  @SuppressLint({"NewApi"})
  @Override

  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    if (sUseSetLeftTopRightBottom) {
      try {
        view.setLeftTopRightBottom(left, top, right, bottom);
      } catch (NoSuchMethodError noSuchMethodError) {
        sUseSetLeftTopRightBottom = false;
      }
    }
  }
}
