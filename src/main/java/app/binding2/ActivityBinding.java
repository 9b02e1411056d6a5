/*
 * Holds the views of a refresh-list screen's layout for the activity that inflates it, and getRoot
 * returns the outer layout. topBar is not a view of its own, so code that reaches for topBar gets
 * the whole screen's layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of activity_base_refresh, the refresh list screens' layout. The top bar's views lie in
 * the root, so topBar is the root.
 */
public final class ActivityBinding implements ViewBinding {

  /**
   * Only root is marked non-null; the other views are kept as given.
   */
  @NonNull
  public final LinearLayout root;
  public final ImageView ivErrImg;
  public final ImageView ivNoDataImg;
  public final LinearLayout llBottom;
  public final LinearLayout llError;
  public final LinearLayout llNoData;
  public final LinearLayout llRoot;
  public final LinearLayout llTop;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshView;
  public final TextView tvErrTip;
  public final TextView tvErrorReload;
  public final TextView tvNoDataReload;
  public final TextView tvNoDataTip;
  /**
   * Has no constructor argument and always refers to the same object as root.
   */
  public final View topBar;

  public ActivityBinding(@NonNull LinearLayout root, ImageView ivErrImg, ImageView ivNoDataImg,
      LinearLayout llBottom, LinearLayout llError, LinearLayout llNoData, LinearLayout llRoot,
      LinearLayout llTop, RecyclerView recyclerView, SmartRefreshLayout refreshView,
      TextView tvErrTip, TextView tvErrorReload, TextView tvNoDataReload, TextView tvNoDataTip) {
    this.root = root;
    this.ivErrImg = ivErrImg;
    this.ivNoDataImg = ivNoDataImg;
    this.llBottom = llBottom;
    this.llError = llError;
    this.llNoData = llNoData;
    this.llRoot = llRoot;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvErrTip = tvErrTip;
    this.tvErrorReload = tvErrorReload;
    this.tvNoDataReload = tvNoDataReload;
    this.tvNoDataTip = tvNoDataTip;
    // Set from root rather than from a separate view, so topBar and root are one object and a
    // change through either shows in both.
    this.topBar = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
