/*
 * Keeps the views of a fragment's refresh-list layout as final fields, each set once by the
 * constructor. getRoot gives the outer layout to the view-binding caller. Unlike the activity's
 * binding, no field here is marked non-null, and the refresh view is named refreshLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of fragment_base_refresh, the refresh list fragments' layout; container (ll_top) takes
 * a list's header.
 */
public final class BaseRefreshBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView ivErrImg;
  public final ImageView ivNoDataImg;
  public final LinearLayout llBottom;
  public final LinearLayout llError;
  public final LinearLayout llNoData;
  public final LinearLayout llRoot;
  public final LinearLayout llTop;
  /**
   * Has no constructor argument of its own and is the same object as llTop, so views added through
   * either end up in one layout.
   */
  public final LinearLayout container;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final TextView tvErrTip;
  public final TextView tvErrorReload;
  public final TextView tvNoDataReload;
  public final TextView tvNoDataTip;

  public BaseRefreshBinding(LinearLayout root, ImageView ivErrImg, ImageView ivNoDataImg, LinearLayout llBottom,
      LinearLayout llError, LinearLayout llNoData, LinearLayout llRoot, LinearLayout llTop,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvErrTip, TextView tvErrorReload,
      TextView tvNoDataReload, TextView tvNoDataTip) {
    this.root = root;
    this.ivErrImg = ivErrImg;
    this.ivNoDataImg = ivNoDataImg;
    this.llBottom = llBottom;
    this.llError = llError;
    this.llNoData = llNoData;
    this.llRoot = llRoot;
    this.llTop = llTop;
    // Must stay assigned from llTop; if it were set from another view, headers placed through
    // container would no longer land in ll_top.
    this.container = llTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvErrTip = tvErrTip;
    this.tvErrorReload = tvErrorReload;
    this.tvNoDataReload = tvNoDataReload;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
