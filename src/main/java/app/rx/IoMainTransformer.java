/*
 * Rx transformer that subscribes upstream work on the io scheduler and delivers emissions on the
 * Android main thread. It holds no state, so the single shared INSTANCE can be reused across any
 * number of chains.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import runtime.ArgChecker;

/**
 * 线程调度
 */
public final class IoMainTransformer implements ObservableTransformer {

    public static final IoMainTransformer INSTANCE = new IoMainTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        ArgChecker.checkNotNull(upstream, "upstream");
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
