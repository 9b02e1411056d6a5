// Stand-in for the face-verification SDK's preview frame: the camera view (b), the head border
// (c), the blurred still (h) and the verify wave (i), kept at the preview's aspect ratio; e is the
// preview's width in pixels.
package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.webank.mbank.wecamera.view.WeCameraView;

/**
 * Children are added bottom to top: camera view, then the blurred still and the wave (both hidden
 * at first), then the head border. Once a positive ratio is set, the height is forced to width
 * times ratio, so 1080 wide at 4/3 gives 1440.
 */
public class PreviewFrameLayout extends FrameLayout {
    public final WeCameraView b;
    public final HeadBorderView c;
    public int e;
    public final ImageView h;
    public final DynamicWave i;
    public double aspectRatio;

    public PreviewFrameLayout(Context context) {
        this(context, null);
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new WeCameraView(context);
        h = new ImageView(context);
        h.setScaleType(ImageView.ScaleType.CENTER_CROP);
        h.setVisibility(View.GONE);
        c = new HeadBorderView(context);
        i = new DynamicWave(context);
        i.setVisibility(View.GONE);
        addView(b);
        addView(h);
        addView(i);
        addView(c);
    }

    public void setAspectRatio(double ratio) {
        if (ratio > 0 && ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public RectF getHeadBorderRect() {
        return new RectF(HeadBorderView.b(getContext()));
    }

    public void setBlurImageView(Bitmap bitmap) {
        h.setImageBitmap(bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
