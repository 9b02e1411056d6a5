/*
 * Listener contract with separate success and failure hooks, each given the fetch result.
 */
package app.callback;

import app.fetch.FetchResult;

public interface ResultListener {
    void onSuccess(FetchResult fetchResult);

    void onFailure(FetchResult fetchResult);
}
