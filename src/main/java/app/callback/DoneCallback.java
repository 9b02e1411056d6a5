/*
 * Callback contract that receives a fetch result along with its first and last error info.
 */
package app.callback;

import app.fetch.FetchResult;
import transform.ErrorInfo;

public interface DoneCallback {
    void onDone(FetchResult fetchResult, ErrorInfo firstErrorInfo, ErrorInfo lastErrorInfo);
}
