/*
 * Declares the court server's HTTP endpoints as a Retrofit interface; each method returns a Call
 * that the caller either runs synchronously or enqueues. Apart from the trial-code lookup and the
 * saved message, every request passes a session token as the tk query parameter.
 */
package com.elrotro.eden.gdjanusclient.app.service;

import com.elrotro.eden.gdjanusclient.app.model.ActionResult;
import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;
import com.elrotro.eden.gdjanusclient.app.model.CourtMessageVO;
import com.elrotro.eden.gdjanusclient.app.model.DataResult;
import com.elrotro.eden.gdjanusclient.app.model.LoginModel;
import com.elrotro.eden.gdjanusclient.app.model.TrialBean;
import com.elrotro.eden.gdjanusclient.app.model.UserBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YasurService {
    /**
     * source=android is fixed in the path, and Retrofit appends trialCode after it as a further
     * query parameter.
     */
    @GET("/api/mobileTrial/getTrialCodeRecord.json?source=android")
    Call<ActionResult<LoginModel>> getTokenByTrialCode(@Query("trialCode") String trialCode);

    @GET("/api/trial/getInitialState.json?")
    Call<ActionResult<TrialBean>> getTrialInfo(@Query("tk") String tk);

    @GET("/api/trial/getRecentSentence.json?")
    Call<ActionResult<AlinRecordBean>> getRecentSentence(@Query("tk") String tk);


    /**
     * Returns DataResult rather than ActionResult, so its reply is parsed into a different wrapper
     * than the other calls.
     */
    @GET("/api/trial/getSentencesAfterSentenceId.json?")
    Call<DataResult<AlinRecordBean>> getSentencesAfterSentenceId(@Query("tk") String tk,
                                                                 @Query("sentenceId") String sentenceId);



    @GET("/api/trial/getTrialRecord.json?")
    Call<ActionResult<String>> getTrialRecord(@Query("tk") String tk);


    @GET("/api/trial/getCourtMessage")
    Call<ActionResult<String>> getCourtMessage(@Query("tk") String tk);

    @GET("/api/trial/queryUser")
    Call<ActionResult<UserBean>> queryUser(@Query("securityId") String securityId, @Query("tk") String tk);

    /**
     * The body is serialized by the converter set on the Retrofit instance, fastjson in
     * LoginPresenter; the raw ActionResult leaves the data type unchecked.
     */
    @POST("/api/trial/saveCourtMessage.json")
    Call<ActionResult> saveCourtMessage(@Body CourtMessageVO courtMessageVO);
}
