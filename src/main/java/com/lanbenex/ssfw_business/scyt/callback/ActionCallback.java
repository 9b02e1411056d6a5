package com.lanbenex.ssfw_business.scyt.callback;

import com.lanbenex.ssfw_business.scyt.bean.ScytInitResponse;

import java.util.Map;

/**
 * A page of questions: onNext with each question's answer once all are answered, onNotFinish when
 * one is still open.
 */
public interface ActionCallback {
    void onNext(Map<ScytInitResponse.Question, String> data);

    void onNotFinish();
}
