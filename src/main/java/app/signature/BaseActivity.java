/*
 * Base screen that takes its content from a view binding built by the subclass, draws behind a
 * transparent status bar, can render in greyscale, and hides the keyboard when a press lands
 * outside the focused text field. Network and upload callbacks share one counter, flag, so a
 * single progress dialog stays open while any counted request is unfinished.
 */
package app.signature;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModelActivity;
import app.status.NetStatus;
import app.status.UploadStatus;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import com.lanbenex.fast_ui.dialog.SimpleProgressDialog;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;
import event.listener.OnStateListener;
import session.UserPrefs;

public abstract class BaseActivity<T extends BaseViewModel, V extends ViewBinding>
  extends BaseViewModelActivity<T> implements OnEventListener, OnStateListener {

  public V binding;
  public Activity activity;
  public UserPrefs prefs;
  // number of running requests that keep the progress dialog open
  public int flag = 0;

  public abstract V createBinding(LayoutInflater inflater);

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public View getContentView() {
    // Set before createBinding so that binding code in a subclass can already use activity; a null
    // binding gives a null content view.
    activity = this;
    binding = createBinding(getLayoutInflater());
    return binding != null ? binding.getRoot() : null;
  }

  @Override
  public void onContentSet() {
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    Window window = activity.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // Integer.MIN_VALUE is the same bit as FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
    // needs for setStatusBarColor to take effect; translucent status is added and then cleared, so
    // it ends up off.
    window.addFlags(Integer.MIN_VALUE);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.setStatusBarColor(Color.TRANSPARENT);
    window.getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    // onEvent and onState use this dialog, so status callbacks must not arrive before
    // onContentSet.
    progressDialog = new SimpleProgressDialog(activity);

    prefs = UserPrefs.getInstance(getApplicationContext());
    boolean isGreyStyle = prefs.preferences.getBoolean("isGreyStyle", false);
  if (isGreyStyle) {
      Paint paint = new Paint();
      ColorMatrix cm = new ColorMatrix();
      // Saturation 0 removes all colour, and drawing the decor view on a hardware layer with this
      // paint turns the whole window grey.
      cm.setSaturation(0);
      ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
      paint.setColorFilter(f);
      getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View view = getCurrentFocus();
      if (isHideInput(view, ev)) {
        InputMethodManager imm = (InputMethodManager) (getSystemService(INPUT_METHOD_SERVICE));
        if (imm != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(ev);
    }

    // Other actions follow the same window-then-onTouchEvent path that Activity's default dispatch
    // uses.
    return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev) ? true : false;
  }

  private boolean isHideInput(View view, MotionEvent ev) {
    if (view instanceof EditText) {
      int[]
        leftTop =
        { 0, 0 };
      view.getLocationInWindow(leftTop);
      int
        left = leftTop[0],
        top = leftTop[1],
        bottom = top + view.getHeight(),
        right = left + view.getWidth();
      // Bounds are strict: for a field at left 100 and width 200, right is 300, so a touch at x =
      // 300 counts as outside and hides the keyboard.
      return !(ev.getX() > left && ev.getX() < right
        && ev.getY() > top && ev.getY() < bottom);
    }
    return false;
  }

  @Override
  public void onEvent(NetStatus status) {
    switch (status.code) {
      case 1:
        flag++;
        // A nonzero tipResId makes the dialog non-cancelable and shows that text; 0 keeps it
        // cancelable with the loading text.
        progressDialog.configureCancelable(status.tipResId != 0 ? false : true);
        progressDialog.setMessage(getString(status.tipResId != 0 ? status.tipResId
          : R.string.loading));
        progressDialog.show();
        break;
      case -3:
        UiUtils.showToast(getString(R.string.tip_net_error));
        break;
      case -1:
        UiUtils.showToast(getString(R.string.tip_net_not_connect));
        break;
    }
    // these codes end a request; the dialog closes when none is left
    if (status.code == -3
      || status.code == 2
      || status.code == -2) {
      // -1 only shows a toast and leaves the count alone. Example: two starts give flag 2; the
      // first end leaves 1 and the dialog stays, the second reaches 0 and dismisses it.
      flag--;
      if (flag < 1) {
        progressDialog.dismiss();
      }
    }
  }

  @Override
  public void onState(UploadStatus status) {
    switch (status.code) {
      case 1:
        flag++;
        progressDialog.setMessage(getString(R.string.upload_loading));
        progressDialog.show();
        break;
      case -3:
        UiUtils.showToast(getString(R.string.tip_net_error));
        break;
      case -1:
        UiUtils.showToast(getString(R.string.tip_net_not_connect));
        break;
    }
    // these codes end an upload; the dialog closes when none is left
    if (status.code == -3
      || status.code == 3 || status.code == -2) {
      // Uploads end on code 3 rather than 2; network requests use the same count, so the dialog
      // stays while either kind runs.
      flag--;
      if (flag < 1) {
        progressDialog.dismiss();
      }
    }
  }

  public SimpleProgressDialog progressDialog;
}
