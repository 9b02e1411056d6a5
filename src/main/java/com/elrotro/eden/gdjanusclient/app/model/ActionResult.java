/*
 * Wraps an operation's outcome as a success flag, a code, a message and optional data. The static
 * factories fill in SUCCESS_CODE or ERROR_CODE together with a default message. The error
 * factories always leave data null. Converting one error result into another keeps the code and
 * the message but drops the type and the data.
 */
package com.elrotro.eden.gdjanusclient.app.model;

import java.io.Serializable;

/**
 * Action 结果对象
 */
public class ActionResult<T> implements Serializable {

    public static final String SUCCESS_CODE = "000000";
    public static final String ERROR_CODE = "999999";

    private static final long serialVersionUID = 3933901259766164485L;

    //错误码
    private String code;
    //消息
    private String message;
    //返回数据
    private T data;

    /**
     * Defaults to true, so the no-argument constructor and the setters alone produce a success
     * result.
     */
    private boolean isSuccess = true;

    public ActionResult() {
    }

    public ActionResult(boolean isSuccess, T data) {
        this.data = data;
        this.isSuccess = isSuccess;
    }

    public ActionResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public ActionResult(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    /**
     * This constructor always marks the result as failed, even when data is supplied.
     */
    public ActionResult(String code, String message, T data) {
        this.isSuccess = false;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public ActionResult(boolean isSuccess, String message, String code, T data) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.code = code;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * The inverse of isSuccess; the code is not consulted.
     */
    public boolean hasError(){
        return !this.isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public static <T> ActionResult<T> getSuccessResult(String code, String message, T data){
        return new ActionResult<T>(true, message,  code, data);
    }

    public static <T> ActionResult<T> getSuccessResult(String message, T data){
        return getSuccessResult(SUCCESS_CODE, message, data);
    }

    public static <T> ActionResult<T> getSuccessResult(T data){
        // Uses SUCCESS_CODE and a fixed success message.
        return getSuccessResult(SUCCESS_CODE,"成功", data);
    }

    public static <T> ActionResult<T> getErrorResult(String code,String message){
        return new ActionResult<T>(false, message,  code, null);
    }

    public static <T> ActionResult<T> getErrorResult(String message){
        // Uses ERROR_CODE together with the caller's message.
        return getErrorResult(ERROR_CODE, message);
    }

    /**
     * Re-types an error to another data type by copying only its code and message. A null input
     * gives ERROR_CODE with a fixed "empty result" message. The source's success flag is not
     * checked, so a successful input also becomes an error.
     */
    public static <T,R> ActionResult<R> getErrorResult(ActionResult<T> errorResult){
        if(errorResult == null)
            return getErrorResult("结果为空");
        return getErrorResult(errorResult.getCode(),errorResult.getMessage());
    }

}
