/*
 * Handles each camera preview frame in four independent steps. After detection reaches state 1, it
 * once turns a frame into a blurred background, rotated and mirrored to match the
 * OrientationHelper tag. It then rate-limits frames and submits them for face detection according
 * to the current step. It posts a job that feeds the frame to the recording MediaCodec and appends
 * the output to a file, and it posts the frame to the fragment's preview handler. All consumers
 * receive the same frame.data array, whose rows are previewHeight bytes long.
 */
package app.sybero;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Message;

import com.webank.facelight.ui.a_2.d_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;

import app.faceverify.FaceChecker;
import app.faceverify.FaceStatusHandler;
import app.faceverify.FrameDetectTask;
import exif.OrientationHelper;
import framepreview.FrameCallback;
import framepreview.PreviewFrame;
import logging.Logger;
import previewoption.PreviewOption;
import recorder.MediaManager;
import recorder.WeMediaCodec;
import threading.MainThread;
import threading.ResultCallback;
import ui.picker.ImageUtils;

public class FramePreviewCallback implements FrameCallback
{
    public final SybeRoFragment fragment;

    @Override //FrameCallback

    public void onFrame(PreviewFrame frame)
    {
        // isActive works as a one-shot latch: the background is built from the first frame seen in
        // detectState 1, and later frames skip this block while it stays true.
        if ((fragment.detectState == 1) && (!fragment.isActive)) {
            byte[] frameBytes = frame.data;
            Logger.info(SybeRoFragment.TAG, "showLastPic");
            int i = OrientationHelper.Holder.INSTANCE.getOrientation();
            Bitmap bitmap = null;
            // Only tags 1, 5, 6 and 7 build a bitmap; any other tag shows nothing, yet isActive is
            // still set below.
            switch (i) {
                default:
                    break;
                case 1:
                    Logger.info(SybeRoFragment.TAG, "showLastPic ROTATE_CLOCKWISE_0");

                    bitmap = fragment.yuvToBitmap(frameBytes);
                    if (bitmap == null) {
                        Logger.warn(SybeRoFragment.TAG, "onPreviewFrame bitmap is null");

                    } else {
                        bitmap = ImageUtils.blurBitmap(fragment.getActivity().getApplicationContext(), bitmap);
                        if (bitmap == null) {
                            Logger.warn(SybeRoFragment.TAG, "showLastPic blur is null");
                        } else {
                            fragment.showBlurBackground(bitmap);
                        }
                    }
                    break;
                case 5:
                    Logger.info(SybeRoFragment.TAG, "showLastPic ROTATE_CLOCKWISE_90_MIRROR");

                    // rotateYuv420 receives the source row length (previewHeight) first and the
                    // row count (previewWidth) second; tag 5 also mirrors the result, tag 6 does
                    // not.
                    bitmap = fragment.yuvToBitmap(ImageUtils.rotateYuv420(frameBytes, fragment.previewHeight, fragment.previewWidth));
                    if (bitmap == null) {
                        Logger.warn(SybeRoFragment.TAG, "onPreviewFrame bitmap is null");
                    } else {
                        Matrix mirrorMatrix = new Matrix();
                        // A -1 x scale flips the bitmap left to right; createBitmap with filtering
                        // applies it into a new bitmap before blurring.
                        mirrorMatrix.postScale(-1.0F, 1.0F);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirrorMatrix, true);
                        bitmap = ImageUtils.blurBitmap(fragment.getActivity().getApplicationContext(), bitmap);
                        if (bitmap == null) {
                            Logger.warn(SybeRoFragment.TAG, "showLastPic blur is null");
                        } else {
                            fragment.showBlurBackground(bitmap);
                        }
                    }
                    break;
                case 6:
                    Logger.info(SybeRoFragment.TAG, "showLastPic ROTATE_CLOCKWISE_90");

                    bitmap = fragment.yuvToBitmap(ImageUtils.rotateYuv420(frameBytes, fragment.previewHeight, fragment.previewWidth));
                    if (bitmap == null) {
                        Logger.warn(SybeRoFragment.TAG, "onPreviewFrame bitmap is null");
                    } else {
                        bitmap = ImageUtils.blurBitmap(fragment.getActivity().getApplicationContext(), bitmap);
                        if (bitmap == null) {
                            Logger.warn(SybeRoFragment.TAG, "showLastPic blur is null");
                        } else {
                            fragment.showBlurBackground(bitmap);
                        }
                    }
                    break;
                case 7:
                    Logger.info(SybeRoFragment.TAG, "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
                   //旋转YUV数据，再对bitmap做水平镜像

                    int k = fragment.previewHeight;
                    int j = fragment.previewWidth;
                    // i is reused as the luma size; the output needs 1.5 times that for the 4:2:0
                    // chroma that follows, e.g. a 4x2 frame needs 8 + 4 = 12 bytes.
                    i = k * j;
                    byte[] rotatedYuv = new byte[i * 3 / 2];
                    k--;
                    // Luma rotation: frameBytes[m * previewHeight + k] is column k of source row
                    // m. Columns are walked from last to first, each read top to bottom, which
                    // rotates the frame 270 degrees clockwise into rows previewWidth long; with
                    // rows of 4 bytes and 2 rows, the output starts 3, 7, 2, 6.
                    for (i = 0; k >= 0; k--) {
                        for (int m = 0; m < j; m++) {
                            rotatedYuv[i] = frameBytes[(m * fragment.previewHeight + k)];
                            i++;
                        }
                    }
                    // Chroma follows the luma plane as previewWidth/2 rows of previewHeight bytes,
                    // handled as byte pairs and walked from the last pair column to the first with
                    // each pair's order kept. With rows of 4 it copies bytes 2 and 3 of every row,
                    // then bytes 0 and 1, continuing i after the luma.
                    for (k = fragment.previewHeight - 1; k > 0; k -= 2) {
                        int m = 0;
                        while (m < j / 2) {
                            int m1 = fragment.previewHeight * m + fragment.previewHeight * fragment.previewWidth;
                            rotatedYuv[i] = frameBytes[(m1 + k - 1)];
                            i++;
                            rotatedYuv[i] = frameBytes[(m1 + k)];
                            i++;
                            m++;
                        }
                    }
                    bitmap = fragment.yuvToBitmap(rotatedYuv);
                    if (bitmap == null) {
                        Logger.warn(SybeRoFragment.TAG, "onPreviewFrame bitmap is null");
                    } else {
                        Matrix mirrorMatrix = new Matrix();
                        mirrorMatrix.postScale(-1.0F, 1.0F);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirrorMatrix, true);
                        bitmap = ImageUtils.blurBitmap(fragment.getActivity().getApplicationContext(), bitmap);
                        if (bitmap == null) {
                            Logger.warn(SybeRoFragment.TAG, "showLastPic blur is null");
                        } else {
                            fragment.showBlurBackground(bitmap);
                        }
                    }
                    break;
            }



            // Set even when no bitmap was shown, so a failed conversion is not retried on later
            // frames.
            fragment.isActive = true;
        }

        //判断本帧是否需要检测：距上次检测不少于100ms，或每3帧一次

        boolean isFrame= false;
        // Sampling applies only in the SYBERO step with detectState 0 and the orientation holder
        // recycled. Every other state leaves isFrame false.
        if ((fragment.stateMachine.a != null) && (OrientationHelper.Holder.INSTANCE.recycled) &&
        (fragment.stateMachine.a.equals(d_2.SYBERO)) &&    //步骤流程
                (fragment.detectState == 0)) {   //检测状态

            long l = System.currentTimeMillis();
            // lastTimestamp and counter are static on SybeRoFragment, so they outlive a fragment
            // instance. While lastTimestamp is 0, a qualifying frame only records the time and is
            // selected only by the counter check.
            if (SybeRoFragment.lastTimestamp == 0L) {
                SybeRoFragment.lastTimestamp = l;
            } else {
                // E.g. with the last selection at 1000 ms, a frame at 1050 ms is not selected by
                // time, one at 1100 ms is, and that moves the mark to 1100.
                if (l - SybeRoFragment.lastTimestamp >= 100L) {  //距上次检测不少于100ms
                    isFrame = true;
                    SybeRoFragment.lastTimestamp = l;
                }
            }
            // The counter rises on every qualifying frame, selected or not, and a counter hit also
            // resets the time mark, which restarts the 100 ms window.
            if (++SybeRoFragment.counter % 3 == 0) {   //每三帧extract数据帧
                isFrame = true;
                SybeRoFragment.lastTimestamp = l;
            }

        }else {
            isFrame = false;
        }

        //按当前步骤提交人脸检测
        if (fragment.stateMachine.a==null)
        {
            Logger.warn(SybeRoFragment.TAG, "faceVerifyStatus.getmCurrentStep()=null");
        }else{
        // && binds tighter than ||. PREVIEW, FINDFACE and LIVEPREPARE frames are always submitted,
        // while SYBERO frames also need isFrame and detectState 0.
        if (fragment.stateMachine.a.equals(d_2.PREVIEW) || fragment.stateMachine.a.equals(d_2.FINDFACE) || fragment.stateMachine.a.equals(d_2.SYBERO) && isFrame && fragment.detectState == 0 || fragment.stateMachine.a.equals(d_2.LIVEPREPARE)) {

            final byte[] detectData = frame.data;
            final int height = fragment.previewHeight;
            final int width = fragment.previewWidth;
            FaceChecker faceChecker = fragment.faceChecker;
            // When the checker is busy the frame is dropped rather than queued, and nothing
            // retries it.
            if (!faceChecker.busy) {
                FrameDetectTask frameDetectTask = new FrameDetectTask(faceChecker, detectData, height, width);
                FaceStatusHandler callBack = new FaceStatusHandler(faceChecker);

                // The task and a FaceStatusHandler wrapping the same checker are submitted
                // together as one ResultCallback to MainThread.executor.
                MainThread.executor.submit(new ResultCallback(frameDetectTask, callBack));
            }
        }
        }
        //视频录制
        MainThread.post(new Runnable() {  //逐帧编码并写入文件
            @Override
            public void run() {
                // Reads frame.data when it runs, not when it is posted.
                MediaManager mediaManager = MediaManager.instance;
                byte[] originPreviewData = frame.data;
                PreviewOption previewOption = frame.size;
                int n = previewOption.width;
                int i1 = previewOption.height;

                // Encoding happens only while OrientationHelper reports visible and the media
                // manager is enabled; otherwise the frame is not recorded.
                if (OrientationHelper.Holder.INSTANCE.visible && mediaManager.enabled) {

                    WeMediaCodec weMediaCodec = mediaManager.codec;
                    ByteBuffer[] inputBuffers = weMediaCodec.codec.getInputBuffers();
                    ByteBuffer[] outputBuffers = weMediaCodec.codec.getOutputBuffers();
                    try {
                        // Waits up to 5,000,000 microseconds (5 s) for an input buffer; a negative
                        // index skips this frame with a warning.
                        int inputBufferIndex = weMediaCodec.codec.dequeueInputBuffer(5000000);
                        if(inputBufferIndex >= 0) {
                            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                            inputBuffer.clear();
                            weMediaCodec.yuvConverter.convert(originPreviewData, weMediaCodec.yuvBuffer, weMediaCodec.width, weMediaCodec.height, weMediaCodec.cropX, weMediaCodec.cropY, weMediaCodec.stride, weMediaCodec.uvStride);
                            ByteBuffer byteBuffer = inputBuffers[inputBufferIndex];
                            byte[] yuvBuffer = weMediaCodec.yuvBuffer;
                            byteBuffer.put(yuvBuffer, 0, yuvBuffer.length);
                            // The queued size is the buffer's position after the put, i.e.
                            // yuvBuffer.length, and the timestamp is System.nanoTime converted to
                            // microseconds.
                            weMediaCodec.codec.queueInputBuffer(inputBufferIndex, 0, inputBuffers[inputBufferIndex].position(), System.nanoTime() / 1000L, 0);
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            // Output is drained with timeout 0, so data that is not ready yet is
                            // written during a later frame's pass.
                            int outputBufferIndex = weMediaCodec.codec.dequeueOutputBuffer(bufferInfo, 0);
                            WeMediaCodec.frameCount++;
                            Logger.debug("WeMediaCodec", "outputBufferIndex = " + outputBufferIndex + " count =" + WeMediaCodec.frameCount);
                            while(outputBufferIndex >= 0) {
                                ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                                byte[] outData = new byte[bufferInfo.size];
                                Logger.debug("WeMediaCodec", "onPreviewFrame outData.length=" + outData.length);

                                outputBuffer.get(outData);
                                // A buffer starting 00 00 00 01 with fifth byte 103 is kept as
                                // configData and written as is; one with 101 there is written with
                                // configData prepended, e.g. 20 + 500 bytes give a 520-byte write.
                                if(outData[0] == 0 && outData[1] == 0 && outData[2] == 0 && outData[3] == 1 && outData[4] == 103) {
                                    weMediaCodec.configData = outData;
                                } else if(outData[0] == 0 && outData[1] == 0 && outData[2] == 0 && outData[3] == 1 && outData[4] == 101) {
                                    byte[] keyFrameData = new byte[weMediaCodec.configData.length + outData.length];
                                    Logger.debug("WeMediaCodec", "onPreviewFrame iframeData.length=" + keyFrameData.length);
                                    System.arraycopy(weMediaCodec.configData, 0, keyFrameData, 0, weMediaCodec.configData.length);
                                    System.arraycopy(outData, 0, keyFrameData, weMediaCodec.configData.length, outData.length);
                                    outData = keyFrameData;
                                }

                                // Each chunk is appended, its buffer released and the next one
                                // fetched; the loop ends on any negative index.
                                ImageUtils.appendBytesToFile(outData, 0, outData.length, weMediaCodec.outputPath, true);
                                weMediaCodec.codec.releaseOutputBuffer(outputBufferIndex, false);
                                outputBufferIndex = weMediaCodec.codec.dequeueOutputBuffer(bufferInfo, 0);
                            }

                        } else {
                            Logger.warn("WeMediaCodec", "No buffer available !");
                        }
                    } catch (Exception e) {
                        // Any failure in the encode step is rendered as a stack-trace string,
                        // logged as a warning and swallowed, so frame handling continues.
                        StringWriter errorMsg = new StringWriter();
                        PrintWriter printWriter = new PrintWriter(errorMsg);
                        e.printStackTrace(printWriter);
                        String msg = errorMsg.toString();
                        try {
                            errorMsg.close();
                            printWriter.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        Logger.warn("WeMediaCodec", msg);
                        e.printStackTrace();
                    }
                }


            }


        });
        MainThread.post(new Runnable() {
            @Override//将帧数据和角度发送给预览处理Handler
            public void run() {
                // Skipped while pendingState is 2 or no handler exists; the message carries the
                // frame array itself.
                if (fragment.previewHandler != null && fragment.pendingState != 2) {
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putByteArray("frame_data", frame.data);
                    bundle.putInt("width", frame.size.width);
                    bundle.putInt("height", frame.size.height);
                    // The angle is fixed at 0.0 for every frame, regardless of the orientation tag
                    // used above.
                    bundle.putDouble("angle", 0.0D);
                    msg.setData(bundle);
                    msg.what = 1;
                    fragment.previewHandler.sendMessage(msg);
                }
            }
        });
    }

    public FramePreviewCallback(SybeRoFragment fragment) {
        this.fragment = fragment;
    }
}
