/*
 * Polls the server once a second for the most recent transcribed sentence and keeps a local list
 * of sentences. A sentence whose id is already held replaces that entry's text; any other sentence
 * is appended. start() subscribes an RxJava interval whose map step makes a blocking request, and
 * each real result updates the list before the whole list goes to the IDataChange listener. stop()
 * disposes the subscription that onSubscribe saved.
 */
package com.elrotro.eden.gdjanusclient.app.utils;

import android.util.Log;

import com.elrotro.eden.gdjanusclient.app.model.ActionResult;
import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;
import com.elrotro.eden.gdjanusclient.app.service.YasurService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class AlinRecordHelper {
    private Disposable mDisposable;
    YasurService mYasurService;
    String mToken;
    IDataChange mDataChange;
    private List<AlinRecordBean> mAlinRecords;
    /**
     * Shared sentinel returned for every failed, unsuccessful or empty reply; onNext recognizes it
     * by reference, so it must never be added to the list.
     */
    AlinRecordBean emptyAlinBean = new AlinRecordBean();

    public AlinRecordHelper(YasurService mYasurService, String mToken, IDataChange dataChange) {
        this.mYasurService = mYasurService;
        this.mToken = mToken;
        this.mDataChange = dataChange;
        mAlinRecords = new ArrayList<>();
    }

    public void start() {
        // The first tick comes after one second, not at once.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .map(new Function<Long, AlinRecordBean>() {
                    @Override
                    public AlinRecordBean apply(Long aLong) throws Exception {
                        // A failed request counts as an empty result, so polling goes on.
                        Call<ActionResult<AlinRecordBean>> call = mYasurService.getRecentSentence(mToken);
                        Response<ActionResult<AlinRecordBean>> response;
                        try {
                            // execute() blocks, so it runs on the io thread chosen by the
                            // observeOn above; an exception other than IOException ends the stream
                            // through onError, which does nothing, and polling stops.
                            response = call.execute();
                        } catch (IOException e) {
                            return emptyAlinBean;
                        }
                        // Every path below yields a non-null bean, which RxJava 2 requires of map;
                        // a successful reply without data counts as empty.
                        AlinRecordBean alinRecordBean = null;
                        if (response.body() != null && response.body().isSuccess())
                            if (response.body().getData() != null) {
                                alinRecordBean = response.body().getData();
                            } else {
                                alinRecordBean = emptyAlinBean;
                            }
                        else
                            alinRecordBean = emptyAlinBean;
                        return alinRecordBean;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlinRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AlinRecordBean alinRecordBean) {
                        // No observeOn follows the map, so this method and the listener call run
                        // on an io thread, not the main thread.
                        Log.d("alin", "onNext: get alinRecordBean");
                        if (alinRecordBean == emptyAlinBean){
                            Log.d("alin", "onNext: empty bean" + alinRecordBean.getText());
                            return;
                        }
                        if (alinRecordBean != null) {
                            Log.d("alin", "text: " + alinRecordBean.getText());
                            addSpeechRecord(alinRecordBean);
                            if (mDataChange != null) {
                                // The listener receives the helper's own list, not a copy, so
                                // later polls change what it holds.
                                mDataChange.dataChange(mAlinRecords);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void stop() {
        // Disposing ends the interval but keeps the list, so a later start() continues from the
        // same records.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void addSpeechRecord(AlinRecordBean alinRecordBean) {
        boolean isAdd = true;
        int size = mAlinRecords.size() - 1;
        // Scans from the newest entry and updates the text of each entry with a matching id. With
        // ids [a, b], an incoming b only replaces b's text, while an incoming c is appended,
        // giving [a, b, c].
        for (int i = size; i >= 0; i--) {
            AlinRecordBean localBean = mAlinRecords.get(i);
            if (localBean.getId().equals(alinRecordBean.getId())) {
                isAdd = false;
                localBean.setText(alinRecordBean.getText());
            }
        }
        if (isAdd) {
            mAlinRecords.add(alinRecordBean);
        }
    }

    public List<AlinRecordBean> getmAlinRecords() {
        return mAlinRecords;
    }

    public interface IDataChange {
        void dataChange(List<AlinRecordBean> list);
    }
}
