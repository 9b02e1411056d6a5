/*
 * Routes each HTTP library log line to the app's debug logger under the "WeHttp" tag.
 */
package app.faceverify;

import app.http.HttpLogger;
import logging.Logger;

public class WeHttpLogger implements HttpLogger.LogListener {
    public WeHttpLogger(FaceVerifySdk sdk) {
    }

    @Override
    public void log(String info) {
        Logger.debug("WeHttp", info);
    }
}
