/*
 * Implements YTPreviewMask.a_2 while holding the fragment it was created for, and adds no methods
 * of its own.
 */
package app.sybero;

import com.tencent.youtufacelive.YTPreviewMask;

public class PreviewMaskCallback implements YTPreviewMask.a_2 {
    public final SybeRoFragment fragment;

    public PreviewMaskCallback(SybeRoFragment fragment) {
        this.fragment = fragment;
    }
}
