/*
 * Template for activities: onCreate installs either a supplied content View or a layout resource.
 * It then calls onContentSet, initViews and onViewsReady in that order, so subclasses can look up
 * views in initViews and act on set-up views afterwards.
 */
package app.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import app.faceverify.report.BaseActivity;

import org.jetbrains.annotations.Nullable;

public abstract class BaseContentActivity extends BaseActivity {
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getContentView();
        // A View from getContentView wins over getLayoutId. When the view is null and the id is
        // not positive, no content is set and none of the three hooks run.
        if (getLayoutId() > 0 || contentView != null) {
            if (contentView != null) {
                setContentView(contentView);
            } else {
                setContentView(getLayoutId());
            }
            onContentSet();
            initViews(savedInstanceState);
            onViewsReady();
        }
    }

    /**
     * 实现此方法可以自定义内容View
     *
     * @return 自定义的内容View
     */
    public abstract @Nullable View getContentView();

    /**
     * Content View设置完成回调
     */
    public void onContentSet() {

    }

    /**
     * @return 从R文件中读取的contentView layout id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view: 对contentView中的view进行初始化
     */
    public abstract void initViews(@Nullable Bundle savedInstanceState);

    /**
     * 视图创建完成
     */
    public void onViewsReady() {

    }
}
