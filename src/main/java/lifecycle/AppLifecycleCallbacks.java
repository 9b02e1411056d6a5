package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.common.model.NullRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.net.ApiService;
import app.repository.RetrofitHolder;
import session.UserPrefs;

/**
 * 监听进入或退出 App 。
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final UserPrefs settings;
    /**
     * Incremented on start and decremented on stop; a start that finds it at zero counts as
     * entering the app.
     */
    public int resumedCount = 0;
    public ApiService api = RetrofitHolder.Instance.INSTANCE.createService(ApiService.class);

    public AppLifecycleCallbacks(Context context) {
        settings = UserPrefs.getInstance(context);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only that first start refreshes the user info, and only for a logged-in user. The
        // request runs on the io scheduler and delivers on the main thread.
        if (resumedCount == 0) {
            if (api != null && settings.isLogin()) {
                api.getUserInfo(new NullRequest())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver());
            }
        }
        resumedCount += 1;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumedCount -= 1;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Ignores every event, errors included, so the response and any failure of the refresh are
     * discarded.
     */
    public static class ResponseObserver implements Observer<CommonResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(CommonResponse commonResponse) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
