/*
 * The constructor draws the first code, so getCode never returns the empty initial value after
 * construction. Each refresh picks a new code and draws a fresh bitmap, which replaces the one in
 * the image view. Callers compare the typed text with getCode and call refresh to draw another.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

/**
 * Picture captcha: draws a random code of letters and digits with noise lines into an image
 * view; refresh() draws a new one and getCode() tells the code it shows.
 */
public class CaptchaHelper {

    /**
     * The set leaves out 0, 1, i, l, o, I, L and O, and holds 54 characters.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";

    private final Context context;
    private final ImageView imageView;
    private final int codeLength;
    private final int lineCount;
    private final float textSize;
    private final Random random = new Random();
    private String code = "";

    public CaptchaHelper(Context context, ImageView imageView, int codeLength, int lineCount, float textSize) {
        this.context = context;
        this.imageView = imageView;
        this.codeLength = codeLength;
        this.lineCount = lineCount;
        this.textSize = textSize;
        refresh();
    }

    public String getCode() {
        return code;
    }

    public void refresh() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        // textSize is taken in dp and turned into pixels here.
        float density = context.getResources().getDisplayMetrics().density;
        float size = textSize * density;
        // One spare character width gives half a width of margin on each side: textSize 20 at
        // density 2 gives size 40, and a code of 4 makes the bitmap 200 by 80. A textSize of 0
        // gives a width of 0, and createBitmap throws.
        int width = (int) (size * (codeLength + 1));
        int height = (int) (size * 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        for (int i = 0; i < codeLength; i++) {
            // Channels below 150 keep each glyph darker than the light grey background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Glyph i starts at size*(i+0.5), so x is 20, 60, 100 and 140 for size 40, and the
            // baseline sits at 56 of 80.
            canvas.drawText(String.valueOf(code.charAt(i)), size * (i + 0.5f), size * 1.4f, paint);
        }
        // Noise lines are one dp wide.
        paint.setStrokeWidth(density);
        for (int i = 0; i < lineCount; i++) {
            // Channels below 200 give the lines a wider and, on average, lighter colour range than
            // the text.
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        imageView.setImageBitmap(bitmap);
    }
}
