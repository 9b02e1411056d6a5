/*
 * Binds a top bar layout. The static bind method finds six child views by id under a given root
 * and passes them to the constructor, which keeps the root, back button, function text and title
 * text. A missing child stops binding with an exception naming the absent id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanbenex.susong.sz.R;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView funText;

  @NonNull
  public final TextView titleText;

  public TopBarBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ImageView funImage, @NonNull TextView funText, @NonNull RelativeLayout rlTop,
      @NonNull TextView title, @NonNull View top) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.funText = funText;
    this.titleText = title;
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labelled block lets each failed lookup jump past the return to the shared error path.
    // The block never ends normally, because its last statement is a return.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.funImg;
      ImageView funImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (funImage == null) {
        break missingId;
      }

      id = R.id.funTv;
      TextView funText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (funText == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The title id comes from a library's R class, so the layout's title view must carry that
      // id.
      id = com.airbnb.lottie.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      View top = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new TopBarBinding(rootView, backButton, funImage, funText, rlTop, title, top);
    }
    // getResourceName gives the full package:type/entry name. A missing back button, for example,
    // is reported by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
