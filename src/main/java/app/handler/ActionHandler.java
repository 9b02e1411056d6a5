/*
 * Adapts one object to many callback interfaces: each constructor stores its argument in target
 * and tags it with a kind code, and each callback method casts target back to the type that
 * callback expects. accept and onGetCode branch on kind; the other callbacks assume a single kind
 * and throw ClassCastException when target has another type. The callbacks cover hutool line,
 * filter, watch and editor hooks, SMS code requests for the login, register, WjMm and XgMm
 * screens, a download path toast, a face-verify result and a permission toast.
 */
package app.handler;

import lib.common.core.util.ToastUtils;

import android.content.Intent;
import android.text.TextUtils;

import cn.hutool.core.io.LineHandler;
import cn.hutool.core.io.watch.WatchAction;
import cn.hutool.core.io.watch.WatchMonitor;
import cn.hutool.core.io.watch.WatchServer;
import cn.hutool.core.io.watch.Watcher;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.map.MapUtil;
import cn.hutool.db.sql.Wrapper;

import com.lanbenex.common.ui.view.CustomListenerScrollView;
import com.lanbenex.face_check.ui.FaceVerifyActivity;
import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.activity.user.LoginActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterAccountActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WjMmActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.XgMmActivity;
import com.lanbenex.ssfw.root.activity.web.CommonBusinessWebActivity;
import com.lanbenex.ssfw.root.net.request.GetDxyzmRequest;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.ssfw.root.view.DxYzmView;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.Action;

import app.signature.BaseActivity;

import faceverify.VerifyErrorListener;

import app.account.handlers.WjMmSmsCallback;
import app.account.handlers.XgMmSmsCallback;

import app.binding.InputFormBinding;

import app.download.FileDownloadDialog;

import app.home.HomeFragment;
import app.home.MeFragment;

import app.net.ApiClient;

import app.presenter.LoginPresenter;
import app.presenter.RegisterPresenter;

import app.net.ApiService;
import app.repository.NetRepository;


import app.util.UiUtils;

import app.callback.RequestCallback;

import verify.VerifyResult;

import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class ActionHandler implements LineHandler, Filter, WatchAction, Editor, MeFragment.MeCallback, FileDownloadDialog.PathListener, DxYzmView.OnGetCodeListener, Action, CustomListenerScrollView.OnScrollListener {

    /**
     * The object every callback acts on; its runtime type must match the kind chosen by the
     * constructor, since methods cast it without checks.
     */
    public final Object target;
    /**
     * Tag fixed by whichever constructor overload ran; only accept and onGetCode read it, for
     * example 8 selects the LoginActivity branch of onGetCode.
     */
    public final int kind;

    public ActionHandler(WatchMonitor target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionHandler(Watcher target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionHandler(Wrapper target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionHandler(MainActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionHandler(WelcomeActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionHandler(LoginActivity target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionHandler(RegisterAccountActivity target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionHandler(WjMmActivity target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionHandler(XgMmActivity target) {
        this.kind = 11;
        this.target = target;
    }

    public ActionHandler(CommonBusinessWebActivity target) {
        this.kind = 12;
        this.target = target;
    }

    public ActionHandler(VerifyErrorListener target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 0, for handle: each line read is added to this collection, so it must accept String
     * elements.
     */
    public ActionHandler(Collection target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionHandler(HomeFragment target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Kind 3, for the default branch of accept: the array holds the map keys an entry must match.
     */
    public ActionHandler(Object[] target) {
        this.kind = 3;
        this.target = target;
    }
    /**
     * The default branch covers every kind but 1 and casts target to Object[] and obj to
     * Map.Entry, so only a kind-3 handler given map entries works there.
     */
    @Override
    public boolean accept(Object obj) {
        switch (kind) {
            case 1:
                // hutool's WatchMonitor filter: the watched file, or any when none is set
                Path filePath = (Path) cn.hutool.core.util.ReflectUtil.getFieldValue(target, "filePath");
                // Path.endsWith compares whole name elements: a watched /data/log/a.txt matches an
                // event context of a.txt but not one of .txt.
                return filePath == null || filePath.endsWith(((WatchEvent) obj).context().toString());
            default:
                // hutool's MapUtil filter: an entry whose key is among the keys
                return cn.hutool.core.util.ArrayUtil.contains((Object[]) target, ((Map.Entry) obj).getKey());
        }
    }

    /**
     * Needs a kind-2 handler; the event kind is compared by identity with the WatchKind values,
     * and a kind matching none of the four is silently ignored.
     */
    @Override
    public void doAction(WatchEvent watchEvent, Path path) {
        // hutool's WatchServer dispatch by the event's kind
        Watcher watcher = (Watcher) target;
        WatchEvent.Kind<?> kind = watchEvent.kind();
        if (kind == cn.hutool.core.io.watch.WatchKind.CREATE.getValue()) {
            watcher.onCreate(watchEvent, path);
        } else if (kind == cn.hutool.core.io.watch.WatchKind.MODIFY.getValue()) {
            watcher.onModify(watchEvent, path);
        } else if (kind == cn.hutool.core.io.watch.WatchKind.DELETE.getValue()) {
            watcher.onDelete(watchEvent, path);
        } else if (kind == cn.hutool.core.io.watch.WatchKind.OVERFLOW.getValue()) {
            watcher.onOverflow(watchEvent, path);
        }
    }

    /**
     * Editor hook for a kind-4 handler: the edited value must be a String, and the result is
     * whatever the Wrapper's wrap returns for it.
     */
    @Override
    public Object edit(Object obj) {
        return ((Wrapper) target).wrap((String) obj);
    }

    /**
     * LineHandler hook for a kind-0 handler; lines are appended in the order they are delivered,
     * and duplicates are kept unless the collection itself drops them.
     */
    @Override
    public void handle(String str) {
        ((Collection<String>) target).add(str);
    }

    /**
     * Requests an SMS code for the screen held in target, with an sms type per screen: 02 for
     * LoginActivity, 01 for RegisterAccountActivity, 03 for WjMmActivity and XgMmActivity.
     */
    @Override
    public void onGetCode() {
        switch (kind) {
            case 8:
                LoginActivity loginActivity = (LoginActivity) target;
                final int i = LoginActivity.defaultFlag;
                // Throws NullPointerException at once if target is null, rather than failing later
                // on a field read.
                Objects.requireNonNull(loginActivity);
                GetDxyzmRequest getDxyzmRequest = new GetDxyzmRequest();
                getDxyzmRequest.setMobilephone(loginActivity.binding.secondInput.getInputText());
                getDxyzmRequest.setSmsType("02");
                LoginPresenter loginPresenter = loginActivity.viewModel;
                // Login and register send through the presenter's netModel as a NetRepository,
                // with the reply going to the presenter's dxyzmResult; when netModel is null no
                // request is sent and nothing is reported.
                ApiClient apiClient = loginPresenter.netModel;
                if (apiClient != null) {
                    ((NetRepository) apiClient).execute(((ApiService) ((NetRepository) apiClient).service).sendVerificationCode(getDxyzmRequest), loginPresenter.dxyzmResult);
                }
                break;
            case 9:
                RegisterAccountActivity registerAccountActivity = (RegisterAccountActivity) target;
                final int i2 = RegisterAccountActivity.defaultFlag;
                Objects.requireNonNull(registerAccountActivity);
                GetDxyzmRequest getDxyzmRequest2 = new GetDxyzmRequest();
                getDxyzmRequest2.setMobilephone(registerAccountActivity.binding.secondInput.getInputText());
                getDxyzmRequest2.setSmsType("01");
                RegisterPresenter registerPresenter = registerAccountActivity.viewModel;
                ApiClient apiClient2 = registerPresenter.netModel;
                if (apiClient2 != null) {
                    ((NetRepository) apiClient2).execute(((ApiService) ((NetRepository) apiClient2).service).sendVerificationCode(getDxyzmRequest2), registerPresenter.dxyzmResult);
                }
                break;
            case 10:
                WjMmActivity wjMmActivity = (WjMmActivity) target;
                final int i3 = WjMmActivity.DEFAULT_VALUE;
                Objects.requireNonNull(wjMmActivity);
                // The WjMm and XgMm screens instead bind a RequestCallback to the activity and an
                // SMS callback for it, then hand the request to the view model's getDxyzm.
                RequestCallback<GetDxyzmResponse> requestCallback = new RequestCallback<>();
                requestCallback.bind(wjMmActivity, new WjMmSmsCallback(wjMmActivity));
                GetDxyzmRequest getDxyzmRequest3 = new GetDxyzmRequest();
                // The phone number is whatever is typed in phoneInput at tap time; login and
                // register read secondInput the same way.
                getDxyzmRequest3.setMobilephone(wjMmActivity.binding.phoneInput.getInputText());
                getDxyzmRequest3.setSmsType("03");
                wjMmActivity.viewModel.getDxyzm(getDxyzmRequest3, requestCallback);
                break;
            // Any kind other than 8, 9 or 10 lands here and must hold an XgMmActivity, or the cast
            // throws.
            default:
                XgMmActivity xgMmActivity = (XgMmActivity) target;
                final int i4 = XgMmActivity.DEFAULT_VALUE;
                Objects.requireNonNull(xgMmActivity);
                RequestCallback<GetDxyzmResponse> requestCallback2 = new RequestCallback<>();
                requestCallback2.bind(xgMmActivity, new XgMmSmsCallback(xgMmActivity));
                GetDxyzmRequest getDxyzmRequest4 = new GetDxyzmRequest();
                // Unlike the other screens, the number comes from the stored user phone in prefs,
                // not from an input field.
                getDxyzmRequest4.setMobilephone(xgMmActivity.prefs.getUserPhone());
                getDxyzmRequest4.setSmsType("03");
                xgMmActivity.viewModel.getDxyzm(getDxyzmRequest4, requestCallback2);
                break;
        }
    }

    /**
     * Kind-7 path listener: shows the received path as a toast through the WelcomeActivity's
     * activity field.
     */
    @Override
    public void onPath(String path) {
        WelcomeActivity welcomeActivity = (WelcomeActivity) target;
        final int i = WelcomeActivity.DEFAULT_FLAG;

        ToastUtils.show(welcomeActivity.activity, path);
    }

    /**
     * Handles a face-verify result for a kind-5 handler. Success needs both confidence and
     * similarity to parse and be at least 85; it then toasts success, returns code 100 with the
     * secondInput and firstInput texts as sfzHm and xm extras, and finishes the activity. Parsed
     * scores below 85 toast face_check_fail_xsd and set 101. An unparsable score, or a failed
     * result, toasts face_check_fail, with the error message appended when present, and sets 101.
     * Only the success path calls finish.
     */
    public void onFaceVerifyResult(VerifyResult verifyResult) {
        VerifyErrorListener verifyErrorListener = (VerifyErrorListener) target;
        Objects.requireNonNull(verifyErrorListener);
        String string = null;
        if (verifyResult.success) {
            try {
                // Example: confidence 90 and similarity 84.5 fail here since 84.5 is below 85,
                // reaching the xsd toast; an empty score also fails here without throwing, because
                // isEmpty is checked before parseFloat; exactly 85 passes.
                if (!TextUtils.isEmpty(verifyResult.confidence) && !TextUtils.isEmpty(verifyResult.similarity) && Float.parseFloat(verifyResult.confidence) >= 85.0F && Float.parseFloat(verifyResult.similarity) >= 85.0F) {
                    UiUtils.showToast(verifyErrorListener.activity.getString(R.string.face_check_success));
                    Intent intent = new Intent();
                    BaseActivity baseActivity = verifyErrorListener.activity;
                    final int i = FaceVerifyActivity.NO_FACE_TYPE;
                    intent.putExtra("sfzHm", ((InputFormBinding) baseActivity.binding).secondInput.getInputText());
                    intent.putExtra("xm", ((InputFormBinding) verifyErrorListener.activity.binding).firstInput.getInputText());
                    verifyErrorListener.activity.setResult(100, intent);
                    verifyErrorListener.activity.finish();
                    return;
                }
                UiUtils.showToast(verifyErrorListener.activity.getString(R.string.face_check_fail_xsd));
                verifyErrorListener.activity.setResult(101);
                return;
            } catch (NumberFormatException ignored) {
                string = verifyErrorListener.activity.getString(R.string.face_check_fail);
            }
        } else if (verifyResult.error == null || TextUtils.isEmpty((String) verifyResult.error.message)) {
            string = verifyErrorListener.activity.getString(R.string.face_check_fail);
        } else {
            // The message is appended directly after the failure text with no separator.
            string = verifyErrorListener.activity.getString(R.string.face_check_fail) + (String) verifyResult.error.message;
        }
        UiUtils.showToast(string);
        verifyErrorListener.activity.setResult(101);
    }

    /**
     * Permission callback for a kind-12 handler: its argument is ignored and it only toasts the
     * no-permission text from the activity's resources.
     */
    @Override
    public void onAction(Object obj) {
        CommonBusinessWebActivity commonBusinessWebActivity = (CommonBusinessWebActivity) target;
        final int i = CommonBusinessWebActivity.DEFAULT_CODE;

        UiUtils.showToast(commonBusinessWebActivity.getResources().getString(R.string.no_permission_cannot_use));
    }

}
