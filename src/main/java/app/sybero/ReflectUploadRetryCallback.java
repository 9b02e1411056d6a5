/*
 * Callback that records an upload failure on the fragment and sends it to the failure result page
 * in the compare-network domain. Both branches store faceCode "51200"; whether result is null
 * changes only the logged text and faceMsg.
 */
package app.sybero;

import com.webank.facelight.ui.component.DynamicWave;

import java.util.Objects;

import log.FaceLogger;
import response.UploadResult;

public class ReflectUploadRetryCallback implements DynamicWave.b_2 {
        public final RetryHolder holder;
        public final UploadResult result;

        public ReflectUploadRetryCallback(RetryHolder holder, UploadResult result) {
            this.holder = holder;
            this.result = result;
        }

        @Override
        public void a() {
            // In this branch result is non-null, so the requireNonNull calls pass. faceCode and
            // faceMsg are first set to null and then overwritten below with the failure values.
            if (this.result != null) {
                SybeRoFragment sybeRoFragment = this.holder.fragment;
                Objects.requireNonNull(this.result);
                sybeRoFragment.faceCode = null;
                SybeRoFragment sybeRoFragment2 = this.holder.fragment;
                Objects.requireNonNull(this.result);
                sybeRoFragment2.faceMsg = null;
                String tag = SybeRoFragment.TAG;
                Objects.requireNonNull(this.result);
                Objects.requireNonNull(this.result);
                FaceLogger.warn(tag, "Reflect Mode upload failed,result is null！ baseResponse.code:null; baseResponse.msg:null");
                this.holder.fragment.faceCode = "51200";
                SybeRoFragment sybeRoFragment3 = this.holder.fragment;
                Objects.requireNonNull(this.result);
                Objects.requireNonNull(this.result);
                sybeRoFragment3.faceMsg = "Reflect Mode upload failed，result is null! baseResponse.code=null; baseResponse.msg=null";
            } else {
                FaceLogger.warn(SybeRoFragment.TAG, "Reflect Mode upload failed! baseResponse is null！");
                this.holder.fragment.faceCode = "51200";
                this.holder.fragment.faceMsg = "Reflect Mode upload failed! baseResponse is null！";
            }
            // Reached on both paths, once faceCode and faceMsg hold the failure values.
            SybeRoFragment.failToResultPage(this.holder.fragment, "WBFaceErrorDomainCompareNetwork");
        }
    }
