/*
 * Base view helper that does transition work without the newer View APIs. Transition alpha is kept
 * as a factor of an alpha saved in a view tag, and an animation matrix is broken into pivot,
 * translation, rotation and scale. Matrix transforms are walked up the parent chain, and frame and
 * visibility changes go through reflection on hidden View members. Reflection lookups are cached
 * in static fields and tried once per process. As a ViewOverlayImpl, it uses mState as the view or
 * overlay it acts on.
 */
package transition.compat;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lanbenex.susong.sz.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过tag、反射和属性换算实现各项视图操作的基础版本
 */
public class ViewUtilsImpl implements ViewOverlayImpl {

    /**
     * mState holds the view, the view's overlay when the mode is 3, or, in setAnimationMatrix, a
     * reused array of nine floats.
     */
    public final int mMode;
    public Object mState;
    public static Method sSetFrameMethod;
    public static boolean sSetFrameMethodFetched;
    public static Field sViewFlagsField;
    public static boolean sViewFlagsFetched;

    public static Class<?> sCompatClass;
    public static boolean sCompatClassFetched;

    public static Method sOverlayMethod;
    public static boolean sOverlayMethodFetched;
    public static Method sTransitionMethod;
    public static boolean sTransitionMethodFetched;




    public ViewUtilsImpl() {
        this.mMode = 0;
    }

    public ViewUtilsImpl(View view, int mode) {

        this.mMode = mode;
        if (mode != 3) {
            this.mState = view;
            return;
        }

        this.mState = view.getOverlay();
    }

    @Override
    public void onAttach(ViewGroup hostView, View child) {
    }

    public void clearNonTransitionAlpha(View view) {
        // The saved alpha is cleared only while the view is visible (0 is View.VISIBLE), so a
        // hidden view keeps its saved value.
        if (view.getVisibility() == 0) {
            view.setTag(R.id.save_non_transition_alpha, null);
        }
    }

    public float getTransitionAlpha(View view) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        // Transition alpha is the current alpha divided by the saved base alpha; for example, a
        // saved 0.5 and a current 0.25 give 0.5.
        return savedAlpha != null ? view.getAlpha() / savedAlpha.floatValue() : view.getAlpha();
    }

    public void saveNonTransitionAlpha(View view) {
        // Only the first save is kept, so repeated saves do not overwrite the base alpha with a
        // value that has already been scaled.
        if (view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, Float.valueOf(view.getAlpha()));
        }
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        // A null or identity matrix resets the view to the defaults: pivot at its centre and no
        // translation, scale or rotation.
        if (matrix == null || matrix.isIdentity()) {
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight() / 2);
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setRotation(0.0f);
            return;
        }
        float[] values = (float[]) this.mState;
        if (values == null) {
            values = new float[9];
            this.mState = values;
        }
        matrix.getValues(values);
        // 由矩阵分解出旋转、缩放和平移
        float sin = values[3];
        // The cosine is recovered from sin and takes the sign of the x scale entry. For example,
        // values[0] = -0.866 and values[3] = 0.5 give cos -0.866 and rotation atan2(0.5, -0.866) =
        // 150 degrees, while 0.866 and 0.5 give 30 degrees with scaleX 1.
        float cos = (float) Math.sqrt(1.0f - sin * sin) * (values[0] < 0.0f ? -1 : 1);
        float rotation = (float) Math.toDegrees(Math.atan2(sin, cos));
        float scaleX = values[0] / cos;
        float scaleY = values[4] / cos;
        float transX = values[2];
        float transY = values[5];

        // The pivot moves to the top-left because the matrix's rotation and translation are
        // relative to the origin.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        view.setTranslationX(transX);
        view.setTranslationY(transY);
        view.setRotation(rotation);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    public void setTransitionAlpha(View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            // With a saved base alpha, the transition alpha scales it; for example, base 0.5 and
            // alpha 0.6 give 0.3.
            view.setAlpha(savedAlpha.floatValue() * alpha);
        } else {
            view.setAlpha(alpha);
        }
    }



    @Override
    public void setVisibility(int visibility) {
        ((View) this.mState).setVisibility(visibility);
    }



    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // The hidden setFrame method is looked up only once. The fetched flag is set even when the
        // lookup fails, so a missing method is not searched for again and the call becomes a
        // no-op.
        if (!sSetFrameMethodFetched) {
            try {
                sSetFrameMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                sSetFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            sSetFrameMethodFetched = true;
        }
        if (sSetFrameMethod != null) {
            try {
                sSetFrameMethod.invoke(view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom));
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
                // An exception thrown inside setFrame is rethrown unchecked with its cause, while
                // an access failure is ignored.
                throw new RuntimeException(e3.getCause());
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        // Recursion reaches the topmost View ancestor first. On the way back, each level
        // pre-applies the parent's negative scroll, the view's left and top offset, and its own
        // transform, so the matrix maps this view's coordinates to the root's.
        ViewParent parent = view.getParent();
        if ((parent instanceof View)) {
            View parentView = (View) parent;
            transformMatrixToGlobal(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        // The inverse of transformMatrixToGlobal: the post-applied steps undo scroll, offset and
        // transform, mapping root coordinates to this view's. A view matrix that cannot be
        // inverted is skipped.
        ViewParent parent = view.getParent();
        if ((parent instanceof View)) {
            View parentView = (View) parent;
            transformMatrixToLocal(parentView, matrix);
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverted = new Matrix();
            if (viewMatrix.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }

    public void setTransitionVisibility(View view, int visibility) {
        // The hidden mViewFlags field is looked up once, as with setFrame, so when it is missing
        // the call does nothing.
        if (!sViewFlagsFetched) {
            try {
                sViewFlagsField = View.class.getDeclaredField("mViewFlags");
                sViewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
            sViewFlagsFetched = true;
        }
        if (sViewFlagsField != null) {
            try {
                int flags = sViewFlagsField.getInt(view);
                // -13 is ~12, so the two bits holding View.INVISIBLE (4) and View.GONE (8) are
                // cleared before the new visibility is ORed in, and the other flags stay as they
                // were.
                sViewFlagsField.setInt(view, (flags & (-13)) | visibility);
            } catch (IllegalAccessException e2) {
            }
        }
    }
}
