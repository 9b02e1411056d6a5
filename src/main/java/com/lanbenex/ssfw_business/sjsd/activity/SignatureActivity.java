/*
 * Builds a white drawing pad with a button in code. On the button it renders the pad into a bitmap
 * and rejects an all-white result as unsigned. Any other result is written as signature.png in the
 * app's files, and the path is returned as signpath with result 101.
 */
package com.lanbenex.ssfw_business.sjsd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanbenex.ssfw_commonlib.ui.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The handwritten signature for signing documents: the user signs, and "确定" saves it as a PNG
 * and closes with result 101 and the file's path as "signpath".
 */
public class SignatureActivity extends Activity {

    SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        signatureView = new SignatureView(this);
        // draw paints this white background into the bitmap, which is what lets isBlank treat pure
        // white as empty; a transparent pad would never read as blank.
        signatureView.setBackgroundColor(Color.WHITE);
        layout.addView(signatureView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    void save() {
        // Math.max keeps both sides at least 1, since createBitmap rejects a zero size before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, signatureView.getWidth()), Math.max(1, signatureView.getHeight()),
                Bitmap.Config.ARGB_8888);
        signatureView.draw(new Canvas(bitmap));
        if (isBlank(bitmap)) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is fixed, so each save overwrites the previous signature.png.
        File file = new File(getFilesDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(101, new Intent().putExtra("signpath", file.getPath()));
        finish();
    }

    /**
     * Reads every pixel into one array of width times height ints; for example, 1080 by 1500 gives
     * 1,620,000 ints, about 6.5 MB. It returns false at the first pixel that is not opaque white,
     * anti-aliased edges included.
     */
    private static boolean isBlank(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int p : pixels) {
            if (p != Color.WHITE) {
                return false;
            }
        }
        return true;
    }
}
