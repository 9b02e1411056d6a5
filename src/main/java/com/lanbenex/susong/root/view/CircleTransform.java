/*
 * Glide transformation that circle-crops the picture to the requested size and then strokes a
 * white ring onto the cropped bitmap; the ring width is converted from dp to pixels once, in the
 * constructor.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Crops a picture to a circle with a white ring of the given width (dp) around it. */
public class CircleTransform extends BitmapTransformation {

    private final float borderWidth;

    public CircleTransform(Context context, int borderWidthDp) {
        this.borderWidth = borderWidthDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(borderWidth);
        float r = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // The ring's radius is pulled in by half the stroke so the whole stroke stays inside the
        // bitmap: with r 50 and a 6 px border the circle has radius 47 and is painted from 44 to
        // 50.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, r - borderWidth / 2, paint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // borderWidth is part of the key, so pictures transformed with different widths are cached
        // apart.
        messageDigest.update(("CircleTransform" + borderWidth).getBytes());
    }
}
