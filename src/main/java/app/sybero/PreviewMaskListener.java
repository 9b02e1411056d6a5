/*
 * Reacts to preview mask state changes. Each state is logged, stored in pendingState, passed to
 * updateDetectState and forwarded to previewThread.a. State 2 also stops recording if enabled,
 * sends message 2 to previewHandler, marks the preview done, recolors the tip and starts the wave
 * animation. If the fragment is then ready for upload, it passes UPLOAD to stateMachine.a.
 */
package app.sybero;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.lanbenex.susong.sz.R;
import com.webank.facelight.ui.component.DynamicWave;

import config.FaceConfig;
import log.FaceLogger;
import mask.MaskStateListener;
import recorder.VideoRecorder;
import app.animation.WaveProgressTimer;

public class PreviewMaskListener implements MaskStateListener {

    public final SybeRoFragment fragment;

    public PreviewMaskListener(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    public void onStateChanged(final int i) {
        // Changes that arrive with no activity, or while the activity is finishing, are dropped
        // before any fragment state is touched.
        if (this.fragment.getActivity() == null) {
            FaceLogger.debug(SybeRoFragment.TAG, "mPreviewMask onStateChanged getActivity is null");
            return;
        }
        if (this.fragment.getActivity().isFinishing()) {
            FaceLogger.debug(SybeRoFragment.TAG, "mPreviewMask onStateChanged Activity is finishing!");
            return;
        }
        String str = SybeRoFragment.TAG;
        FaceLogger.info(str, "onStateChanged state=" + i);
        SybeRoFragment.updateDetectState(this.fragment, i);
        this.fragment.pendingState = i;
        com.tencent.youtufacelive.a_2 previewThread = this.fragment.previewThread;
        // pendingState and the detect state are already updated when a null previewThread ends
        // processing here.
        if (previewThread == null) {
            return;
        }
        previewThread.a(i);
        if (i == 2) {
            FaceLogger.debug(str, "IYTMaskStateListener.STATE_END!");
            if (FaceConfig.Holder.instance.recordVideo) {
                VideoRecorder.instance.stop();
            }
            Handler handler = this.fragment.previewHandler;
            // If previewHandler is null, as after QuitThreadRunnable runs, the method returns
            // before isPreviewDone is set, so the upload step cannot start.
            if (handler == null) {
                FaceLogger.info(str, "mPrviewHandler = null!");
                return;
            }
            handler.sendEmptyMessage(2);
            this.fragment.isPreviewDone = true;
            this.fragment.liveTipTextView.setText(R.string.wbcf_verify);
            this.fragment.previewLayout.c.c(Color.parseColor("#409eff"));
            this.fragment.previewLayout.i.setVisibility(View.VISIBLE);
            final float top = this.fragment.previewLayout.getHeadBorderRect().top;
            final float bottom = this.fragment.previewLayout.getHeadBorderRect().bottom;
            float height = (float) this.fragment.previewLayout.getHeight();
            FaceLogger.debug(str, "top=" + top + ";bottom=" + bottom + ";height=" + height + ";init=" + (height - bottom) + ";end =" + (bottom - top));
            // The wave runs from the space below the head border up to the border's own height.
            // For example, with a view 1000 high and a border from 300 to 700, the initial height
            // is 300 and the end height is 400.
            this.fragment.previewLayout.i.setInitHeight(height - bottom);
            this.fragment.previewLayout.i.setEndHeight(bottom - top);
            DynamicWave lightView = this.fragment.previewLayout.i;
            lightView.p = 0.0F;
            (lightView.q = new WaveProgressTimer(lightView, 5000, 10L, 0.6F, 5000)).start();
            // Upload starts only if isReadyForUpload agrees; otherwise the state is left as it is
            // once the animation has started.
            if (SybeRoFragment.isReadyForUpload(this.fragment)) {
                FaceLogger.debug(str, "face live end go to upload");
                this.fragment.stateMachine.a(com.webank.facelight.ui.a_2.d_2.UPLOAD);
            }
        }
    }
}
