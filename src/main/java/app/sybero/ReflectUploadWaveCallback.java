/*
 * Same failure handling as ReflectUploadRetryCallback, reached through an UploadHolder. The
 * fragment ends with faceCode "51200" and a faceMsg chosen by whether result is null, and is then
 * moved to the failure result page.
 */
package app.sybero;

import com.webank.facelight.ui.component.DynamicWave;

import java.util.Objects;

import log.FaceLogger;
import response.UploadResult;

public class ReflectUploadWaveCallback implements DynamicWave.b_2 {
        public final UploadHolder holder;
        public final UploadResult result;

        public ReflectUploadWaveCallback(UploadHolder holder, UploadResult result) {
            this.holder = holder;
            this.result = result;
        }

        @Override
        public void a() {
            SybeRoFragment target;
            if (this.result != null) {
                SybeRoFragment sybeRoFragment = this.holder.fragment;
                Objects.requireNonNull(this.result);
                sybeRoFragment.faceCode = null;
                SybeRoFragment sybeRoFragment2 = this.holder.fragment;
                Objects.requireNonNull(this.result);
                sybeRoFragment2.faceMsg = null;
                String tag = SybeRoFragment.TAG;
                // faceCode and faceMsg were just set to null, so this line logs null for both
                // before the failure values are stored.
                FaceLogger.warn(tag, "Reflect Mode upload success! faceCode:" + this.holder.fragment.faceCode + "; faceMsg:" + this.holder.fragment.faceMsg);
                FaceLogger.warn(tag, "Reflect Mode upload failed,result is null！");
                SybeRoFragment sybeRoFragment3 = this.holder.fragment;
                sybeRoFragment3.faceCode = "51200";
                Objects.requireNonNull(this.result);
                Objects.requireNonNull(this.result);
                sybeRoFragment3.faceMsg = "Reflect Mode upload failed，result is null! baseResponse.code=null; baseResponse.msg=null";
                // target is the holder's fragment on both paths, and it is the fragment passed to
                // failToResultPage.
                target = this.holder.fragment;
            } else {
                FaceLogger.warn(SybeRoFragment.TAG, "Reflect Mode upload failed! baseResponse is null！");
                target = this.holder.fragment;
                target.faceCode = "51200";
                target.faceMsg = "Reflect Mode upload failed! baseResponse is null！";
            }
            SybeRoFragment.failToResultPage(target, "WBFaceErrorDomainCompareNetwork");
        }
    }
