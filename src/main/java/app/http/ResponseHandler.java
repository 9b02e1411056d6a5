/*
 * Turns the queued call's outcome into callback invocations: a reports an IOException from the
 * call, and b handles a received response. b hands over the response object itself when
 * responseType is c0_2. Otherwise it rejects status codes outside 2xx, then reads the body as a
 * String, converts it through the converter, or, for Object.class, hands over the response object.
 */
package app.http;

import c6.c0_2;
import c6.d_2;
import c6.e_2;

import java.io.IOException;

import json.JsonParseException;

public class ResponseHandler implements e_2 {
    public final BaseRequest request;
    public final HttpRequest.CallbackDispatcher callback;
    public final Class responseType;

    public ResponseHandler(BaseRequest request, HttpRequest.CallbackDispatcher callback, Class responseType) {
        this.request = request;
        this.callback = callback;
        this.responseType = responseType;
    }

    /**
     * IOExceptions from the call use errorCode 1 with httpCode 0.
     */
    @Override
    public void a(d_2 call, IOException e) {
        BaseRequest.dispatchFailure(request, callback, 1, 0, e.getMessage(), e);
    }

    @Override
    public void b(d_2 call, c0_2 response) {
        try {
            String body;
            Object result = response;
            if (responseType != c0_2.class) {
                int code = response.d;
                // Only codes 200 to 299 count as success; a 404 fails with errorCode 2, httpCode
                // 404 and response.e as the message.
                if (code < 200 || code >= 300) {
                    try {
                        // Consume the error body so the connection is released.
                        response.h.i();
                    } catch (IOException ignored) {
                    }
                    BaseRequest.dispatchFailure(request, callback, 2, code, response.e, null);
                    return;
                }
                if (responseType == String.class) {
                    result = response.h.i();
                } else if (responseType != Object.class) {
                    // Read and parse errors both use errorCode 4 and are told apart by httpCode:
                    // -2 for reading, -1 for parsing.
                    try {
                        body = response.h.i();
                    } catch (IOException e1) {
                        BaseRequest.dispatchFailure(request, callback, 4, -2, e1.getMessage(), e1);
                        return;
                    }
                    try {
                        result = request.client.getConfig().getConverter().fromJson(body, responseType);
                    } catch (JsonParseException e2) {
                        BaseRequest.dispatchFailure(request, callback, 4, -1, e2.getMessage(), e2);
                        return;
                    }
                }
            }
            // responded is set before finish() so that finish() checks successToMain.
            CallbackState state = (CallbackState) callback;
            state.responded = true;
            if (state.successToMain) {
                UploadRunnable.mainHandler.post(new SuccessRunnable((CallbackState) callback, request, result));
            } else {
                ((CallbackState) callback).callback.onSuccess(request, result);
            }
            ((CallbackState) callback).finish();
        } catch (IOException e) {
            // An IOException not caught earlier, such as one from reading a String body, is
            // reported like a call failure with errorCode 1.
            a(call, e);
        }
    }
}
