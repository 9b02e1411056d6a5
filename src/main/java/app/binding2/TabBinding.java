/*
 * View binding for a three-tab layout with a radio group. The variant field decides what getRoot
 * returns: 0 gives firstView, and any other value gives the root cast to LinearLayout. The only
 * constructor sets variant to 1, so the root layout is what comes back.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

public final class TabBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final Object rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Stored as Object, so callers must cast it. radioButton holds only the third radio button, and
   * the first two are not kept.
   */
  @NonNull
  public final Object thirdView;

  @NonNull
  public final Object radioButton;

  @NonNull
  public final Object radioGroup;

  public TabBinding(@NonNull LinearLayout rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull View thirdView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioGroup radioGroup) {
    this.variant = 1;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.radioButton = rb3;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return firstView;
      default:
        return (LinearLayout) rootView;
    }
  }
}
