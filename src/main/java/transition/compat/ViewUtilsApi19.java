/*
 * Adds guarded calls to the View's animation matrix and matrix transform methods on top of
 * ViewUtilsApi14. Each method has its own static flag. After the first NoSuchMethodError, that
 * method does nothing for the rest of the process, and the fallbacks in ViewUtilsImpl are not
 * used.
 */
package transition.compat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

/**
 * 优先调用系统的动画矩阵与坐标变换方法，不可用时不再调用
 */
public class ViewUtilsApi19 extends ViewUtilsApi14 {
  public static boolean sUseAnimationMatrix = true;
  public static boolean sUseTransformMatrixToGlobal = true;
  public static boolean sUseTransformMatrixToLocal = true;

  public ViewUtilsApi19() {
  }

  @SuppressLint({"NewApi"})
  @Override

  public void setAnimationMatrix(View view, Matrix matrix) {
    if (sUseAnimationMatrix) {
      try {
        view.setAnimationMatrix(matrix);
      } catch (NoSuchMethodError noSuchMethodError) {
        sUseAnimationMatrix = false;
      }
    }
  }

  @SuppressLint({"NewApi"})
  @Override

  public void transformMatrixToGlobal(View view, Matrix matrix) {
    if (sUseTransformMatrixToGlobal) {
      try {
        // The View changes the matrix in place; once the method is disabled, the matrix is left as
        // it was passed in.
        view.transformMatrixToGlobal(matrix);
      } catch (NoSuchMethodError noSuchMethodError) {
        sUseTransformMatrixToGlobal = false;
      }
    }
  }

  @SuppressLint({"NewApi"})
  @Override

  public void transformMatrixToLocal(View view, Matrix matrix) {
    if (sUseTransformMatrixToLocal) {
      try {
        view.transformMatrixToLocal(matrix);
      } catch (NoSuchMethodError noSuchMethodError) {
        sUseTransformMatrixToLocal = false;
      }
    }
  }
}
