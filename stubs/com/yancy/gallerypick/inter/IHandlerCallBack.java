// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: what the app calls.
package com.yancy.gallerypick.inter;

import java.util.List;

/**
 * Hears one pick: onStart, then onSuccess with the picked files' paths, onCancel or onError, then
 * onFinish.
 */
public interface IHandlerCallBack {

    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
