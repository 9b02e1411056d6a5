/*
 * Calls the View's own methods with no error guards, on SDK 29 and later as chosen by ViewUtils.
 * It replaces the flag-checked versions of its ancestors and also the reflection-based
 * setTransitionVisibility of ViewUtilsImpl, so no hidden View field is touched on these levels.
 */
package transition.compat;

import android.graphics.Matrix;
import android.view.View;

/**
 * 直接调用系统提供的视图方法
 */
public class ViewUtilsApi29 extends ViewUtilsApi23 {
    public ViewUtilsApi29() {
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
