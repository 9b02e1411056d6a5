/*
 * Base fragment that builds its view from a binding supplied by the subclass and reacts to network
 * and upload status the same way the base activity does, but with its own counter, flag. It
 * borrows the progress dialog of the hosting BaseActivity, so fragment and activity callbacks show
 * and dismiss the same dialog while counting separately.
 */
package app.signature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.base.BaseViewModelFragment;
import androidx.viewbinding.ViewBinding;
import app.status.NetStatus;
import app.status.UploadStatus;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import com.lanbenex.fast_ui.dialog.SimpleProgressDialog;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;
import event.listener.OnStateListener;
import session.UserPrefs;

public abstract class BaseFragment<T extends BaseViewModel, V extends ViewBinding>
  extends BaseViewModelFragment<T> implements OnEventListener, OnStateListener {

  public Context context;
  public V binding;
  public UserPrefs prefs;
  public SimpleProgressDialog progressDialog;
  public abstract V createBinding(LayoutInflater inflater);

  @Override
  public boolean isActivityScoped() {
    return true;
  }

  @Override
  public View createView(LayoutInflater inflater) {
    // Reads the host context before the binding is built; progressDialog is copied only for a
    // BaseActivity host and otherwise stays null.
    context = getContext();
    prefs = UserPrefs.getInstance(context);
    // share the progress dialog of the hosting activity
    if (getActivity() != null && getActivity() instanceof BaseActivity) {
      progressDialog = ((BaseActivity) getActivity()).progressDialog;
    }
    binding = createBinding(inflater);
    return binding != null ? binding.getRoot() : null;
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  /**
   * Empty defaults for subclasses to override.
   */
  @Override
  public void initViews(Bundle savedInstanceState) {
  }

  @Override
  public void loadData() {
  }

  @Override
  public void onEvent(NetStatus status) {
    switch (status.code) {
      case 1:
        flag++;
        // A nonzero tipResId makes the dialog non-cancelable and shows that text; 0 keeps it
        // cancelable with the loading text.
        progressDialog.configureCancelable(status.tipResId != 0 ? false : true);
        progressDialog.setMessage(getString(status.tipResId != 0 ? status.tipResId : R.string
          .loading));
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
      // This count covers only the events this fragment receives; reaching 0 dismisses the shared
      // dialog whatever the activity's own count is.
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
      || status.code == 3
      || status.code == -2) {
      // Uploads end on 3, -3 or -2; -1 only shows a toast and leaves the count unchanged.
      flag--;
      if (flag < 1) {
        progressDialog.dismiss();
      }
    }
  }
  public int flag = 0;
}
