/*
 * Contract for a card view backend where each call receives the CardViewHost it acts on, so state
 * stays with the host. In CardViewDelegate, initialize must run before the rest, since they read
 * the drawable it stores.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * cardview实现类
 */
public interface CardViewImpl {

    void initialize(CardViewHost cardView, Context context,
                    ColorStateList backgroundColor, float radius,
                    float elevation, float maxElevation);

    void setBackgroundColor(CardViewHost cardView, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewHost cardView);

    void setRadius(CardViewHost cardView, float radius);

    float getRadius(CardViewHost cardView);

    /**
     * 以当前阴影大小重新应用阴影设置。
     */
    void updateShadow(CardViewHost cardView);

    float getShadowSize(CardViewHost cardView);

    /**
     * 设置阴影大小，并更新内边距。
     */
    void setMaxElevation(CardViewHost cardView, float maxElevation);

    /**
     * In CardViewDelegate this behaves exactly like updateShadow.
     */
    void refreshShadow(CardViewHost cardView);

    float getMinWidth(CardViewHost cardView);

    float getMinHeight(CardViewHost cardView);

    void setElevation(CardViewHost cardView, float elevation);

    float getElevation(CardViewHost cardView);

    /**
     * 根据阴影与圆角更新内容的内边距。
     */
    void updatePadding(CardViewHost cardView);

}
