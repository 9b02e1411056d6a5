/*
 * Renders two image screens with native graphics and checks the pixels they show. The QR screen's
 * bitmap is decoded back with ZXing and must yield the text passed in its intent. The photo screen
 * must load a saved PNG whose pixel stays pure red.
 */
package com.lanbenex.ssfw_commonlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanbenex.ssfw_commonlib.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import court.Await;

/**
 * Native graphics mode gives bitmaps real pixel contents, which both the QR decode and the pixel
 * check read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScreensTest {

    /**
     * Gives each test a fresh directory that is deleted afterwards; it holds the photo file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void qrScreenShowsTheCodeOfItsText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseShowZxingqrCodeActivity.class)
                .putExtra("title", "案件二维码").putExtra("data", "AH-2024-0815").putExtra("tip", "扫码查看");
        BaseShowZxingqrCodeActivity activity = Robolectric.buildActivity(BaseShowZxingqrCodeActivity.class, intent)
                .setup().get();
        // Advances the main looper by 200 ms so work the screen posts while building the code runs
        // before the image is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row by row with the width as stride, which is the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; decode throws
        // if it finds no code, which fails the test.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("AH-2024-0815", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void photoScreenShowsTheGivenPicture() throws Exception {
        File photo = folder.newFile("photo.png");
        // A 40 by 30 bitmap filled with one color, so any pixel checked later should be exactly
        // red; PNG at quality 100 is lossless.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDisplayActivity.class)
                .putExtra("photo", photo.getAbsolutePath());
        PhotoDisplayActivity activity = Robolectric.buildActivity(PhotoDisplayActivity.class, intent).setup().get();
        ImageView view = activity.findViewById(R.id.iv_photo);

        // The picture loads asynchronously, so the test waits for a BitmapDrawable before reading
        // pixel (1, 1).
        Await.until(() -> view.getDrawable() instanceof BitmapDrawable);
        Drawable shown = view.getDrawable();
        assertEquals(Color.RED, ((BitmapDrawable) shown).getBitmap().getPixel(1, 1));
    }
}
