/*
 * Runs lazyLoad once per view lifetime, at the moment the view exists and the page is visible to
 * the user, whichever of the two happens last.
 */
package com.lanbenex.ssfw_business.mmp_news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;

public abstract class BaseNewsSubFragment extends BaseFragment {

    private boolean hasLoaded = false;

    /**
     * view是否已经创建完成
     */
    private boolean isViewCreated;
    /**
     * fragment的UI界面是否可见
     */
    private boolean isUiVisible;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        handleLazyLoad();
    }

    /**
     * 延迟加载判断逻辑
     */
    private void handleLazyLoad() {
        // Example: setUserVisibleHint(true) before the view exists does nothing, and the later
        // onViewCreated then loads; after that, visibility changes are skipped because hasLoaded
        // is set.
        if (isViewCreated && isUiVisible && !hasLoaded) {
            lazyLoad();
            hasLoaded = true;
        }
    }

    /**
     * 懒加载，仅当用户可见切view初始化结束后才会执行
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUiVisible = isVisibleToUser;
        handleLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing both flags makes the next view creation load again; isUiVisible keeps its last
        // value.
        isViewCreated = false;
        hasLoaded = false;
    }
}
