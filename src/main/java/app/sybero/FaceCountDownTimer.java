package app.sybero;

import com.lanbenex.susong.sz.R;

import app.faceverify.CountdownTimer;
import log.FaceLogger;

public class FaceCountDownTimer extends CountdownTimer {

    public final SybeRoFragment fragment;

    public FaceCountDownTimer(SybeRoFragment fragment, long j, long j2) {
        super(j, j2);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long timeLeft) {
    }

    /**
     * When the countdown ends, it clears isUploading, shows the in-verify tip and moves the state
     * machine to SYBERO.
     */
    @Override
    public void onFinish() {
        this.fragment.previewMask.c(true);
        this.fragment.isUploading = false;
        this.fragment.liveTipTextView.setText(R.string.wbcf_in_verify);
        FaceLogger.debug(SybeRoFragment.TAG, "countDown FINISH, goning to sybero");
        this.fragment.stateMachine.a(com.webank.facelight.ui.a_2.d_2.SYBERO);
    }
}
