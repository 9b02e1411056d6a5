/*
 * Backs a card view with a RoundRectDrawable. initialize creates the drawable, stores it in the
 * host's field a and installs it as the view's background, and every other method reads it back
 * through getCardState. Radius, color and shadow size live on that drawable, while elevation lives
 * on the View taken from this$0. setMaxElevation is the one path that changes shadow state: it
 * rebuilds the drawable's path only when something differs, then always recomputes padding, and
 * both updateShadow and refreshShadow route through it.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView$a;

/**
 * CardView 的实现类
 */
public class CardViewDelegate implements CardViewImpl {

    @Override
    public void initialize(CardViewHost cardView, Context context,
                           ColorStateList backgroundColor, float radius,
                           float elevation, float maxElevation) {
        RoundRectDrawable background =
            new RoundRectDrawable(backgroundColor, radius);
        CardView$a card = (CardView$a) cardView;
        // Must be stored before the setMaxElevation call below, because getCardState reads the
        // drawable back from this field.
        card.a = background;
        View realCardView = card.this$0;
        realCardView.setBackgroundDrawable(background);
        realCardView.setClipToOutline(true);
        realCardView.setElevation(elevation);
        setMaxElevation(cardView, maxElevation);
    }

    @Override
    public void setElevation(CardViewHost cardView, float elevation) {
        ((CardView$a) cardView).this$0.setElevation(elevation);
    }

    @Override
    public float getElevation(CardViewHost cardView) {
        return ((CardView$a) cardView).this$0.getElevation();
    }

    @Override
    public void updatePadding(CardViewHost cardView) {
        // Without compat padding the content gets zero insets, and neither the shadow size nor the
        // radius is consulted.
        if (!((CardView$a) cardView).this$0.getUseCompatPadding()) {
            ((CardView$a) cardView).b(0, 0, 0, 0);
            return;
        }
        // Despite the name, this is the drawable's stored shadow size, which setMaxElevation sets
        // from maxElevation, not the View's current elevation.
        final float elevation = getShadowSize(cardView);
        // Offsets are rounded up, so 3.2 becomes 4. b receives them as horizontal, vertical,
        // horizontal, vertical.
        final int vOffset = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(elevation, getRadius(cardView), ((CardView$a) cardView).a()));
        final int hOffset = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(elevation, getRadius(cardView), ((CardView$a) cardView).a()));
        ((CardView$a) cardView).b(hOffset, vOffset, hOffset, vOffset);
    }

    @Override
    public void updateShadow(CardViewHost cardView) {
        // Passing the current size back means only a change in compat padding or in the value of
        // a() can trigger a rebuild.
        setMaxElevation(cardView, getCardState(cardView).shadowSize);
    }

    @Override
    public float getShadowSize(CardViewHost cardView) {
        return getCardState(cardView).shadowSize;
    }

    @Override
    public void setMaxElevation(CardViewHost cardView, float maxElevation) {
        RoundRectDrawable drawable = getCardState(cardView);
        final boolean useCompatPadding = ((CardView$a) cardView).this$0.getUseCompatPadding();
        final boolean preventCornerOverlap = ((CardView$a) cardView).a();
        // If any of the three values differs, the path is rebuilt and redrawn; if all match, the
        // drawable is left as is, but padding is still refreshed below.
        if (maxElevation != drawable.shadowSize
            || drawable.useCompatPadding != useCompatPadding
            || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.shadowSize = maxElevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updatePath(null);
            drawable.invalidateSelf();
        }
        updatePadding(cardView);
    }

    @Override
    public void refreshShadow(CardViewHost cardView) {
        setMaxElevation(cardView, getCardState(cardView).shadowSize);
    }

    @Override
    public float getMinWidth(CardViewHost cardView) {
        // A radius of 8 gives 16, enough room for both rounded corners on one side.
        return 2 * getRadius(cardView);
    }

    @Override
    public float getMinHeight(CardViewHost cardView) {
        return 2 * getRadius(cardView);
    }

    @Override
    public void setBackgroundColor(CardViewHost cardView, ColorStateList color) {
        RoundRectDrawable drawable = getCardState(cardView);
        drawable.setColor(color);
        drawable.invalidateSelf();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardView) {
        return getCardState(cardView).backgroundColor;
    }

    @Override
    public void setRadius(CardViewHost cardView, float radius) {
        RoundRectDrawable drawable = getCardState(cardView);
        // An equal radius skips the path rebuild and the redraw.
        if (radius != drawable.radius) {
            drawable.radius = radius;
            drawable.updatePath(null);
            drawable.invalidateSelf();
        }
    }

    @Override
    public float getRadius(CardViewHost cardView) {
        return getCardState(cardView).radius;
    }

    public final RoundRectDrawable getCardState(
        CardViewHost cardView) {
        // The cast fails if field a holds anything other than the drawable set in initialize.
        return (RoundRectDrawable) ((CardView$a) cardView).a;
    }

}
