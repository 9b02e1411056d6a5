/*
 * Screen that draws a string from the launching Intent as a QR code bitmap and starts a storage
 * permission request when the image is tapped. initView binds the views. initData then reads the
 * data, tip and qrCodeName extras and shows the tip. onResume schedules generateQrCode 100 ms
 * later, sized to the ImageView, and the result is kept in qrBitmap. The back image finishes the
 * activity.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanbenex.ssfw_commonlib.R;
import com.yanzhenjie.permission.AndPermission;

import java.util.Hashtable;

public class BaseShowZxingqrCodeActivity extends BaseActivity {

    String savePath;
    String qrCodeName;

    private ImageView qrImageView;
    private TextView tipView;

    private String data;
    private String tip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initData() {
        data = getIntent().getStringExtra("data");//要显示的二维码内容
        tip = getIntent().getStringExtra("tip");//显示的二维码提示下方文本
        qrCodeName = getIntent().getStringExtra("qrCodeName");//二维码名称
        // tipView must already have been bound by initView before this runs.
        tipView.setText(tip);

    }


    @Override
    protected void initListener() {
        qrImageView.setOnClickListener(new Listener2());
    }

    @Override
    protected void initView() {
        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(new Listener3());

        TextView titleText = findViewById(R.id.title);
        titleText.setText(getIntent().getStringExtra("title"));

        qrImageView = findViewById(R.id.iv_qr_code);
        tipView = findViewById(R.id.tv_tip);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on the main thread, so this Handler posts to the main looper and
        // generateQrCode can touch views directly. The short delay gives layout time to run so the
        // ImageView reports its size. It fires on every resume, so the bitmap is rebuilt each
        // time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                generateQrCode();
            }
        },100);
    }

    /**
     * 生成二维码
     */
    final void generateQrCode() {
        //使用zxing生成二维码
        int width = qrImageView.getWidth();
        int height = qrImageView.getHeight();
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // The UTF-8 hint lets non-ASCII text such as Chinese be encoded, instead of being
            // limited to ZXing's default ISO-8859-1.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major buffer: pixel (x, y) sits at index y * width + x. For example, in a
            // 300-pixel-wide view, (10, 2) is index 610.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // A set module becomes opaque black and an unset one opaque white. Alpha
                        // is 0xff in both cases, so the image has no transparent pixels.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            // ARGB_8888 matches the 32-bit ARGB ints in pixels. The stride passed to setPixels
            // equals width because each row in the buffer is exactly width ints long.
            qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            qrImageView.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            // Only WriterException is caught here; on that failure the ImageView keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }


    private class Listener2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            requestStoragePermission();
        }
    }

    private class Listener3 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Last generated QR image; it is assigned only in generateQrCode and stays null until the
     * first delayed run completes.
     */
    Bitmap qrBitmap;

    /**
     * 申请存储权限
     */
    final void requestStoragePermission() {
        // Requests both storage permissions at runtime and hands the outcome to the granted or
        // denied listener, each constructed with this activity.
        AndPermission.with(activity).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionGrantedListener(this))
                .onDenied(new PermissionDeniedListener(this))
                .start();
    }

}
