package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

/**
 * Draws a captcha of random letters and digits, crossed by a few lines, into an image view; the
 * screen compares what the user types with getCode.
 */
public class CaptchaHelper {

    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private final Context context;
    private final ImageView imageView;
    private final int codeLength;
    private final int lineCount;
    private final float fontSize;
    private final Random random = new Random();
    private String code = "";

    public CaptchaHelper(Context context, ImageView imageView, int codeLength, int lineCount, float fontSize) {
        this.context = context;
        this.imageView = imageView;
        this.codeLength = codeLength;
        this.lineCount = lineCount;
        this.fontSize = fontSize;
    }

    /** Draws a new code. */
    public void refresh() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = fontSize * density;
        int width = (int) (textSize * (codeLength + 1));
        int height = (int) (textSize * 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        for (int i = 0; i < codeLength; i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), textSize * (i + 0.5f), textSize * 1.3f, paint);
        }
        paint.setStrokeWidth(density);
        for (int i = 0; i < lineCount; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        imageView.setImageBitmap(bitmap);
    }

    public String getCode() {
        return code;
    }
}
