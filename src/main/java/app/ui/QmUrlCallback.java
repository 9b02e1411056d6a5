/*
 * Rewrites a path returned by the server into a URL under the current server's tdh-ftp prefix and
 * hands it to a_2.a under the qmUrl key. Status events are ignored.
 */
package app.ui;

import android.text.TextUtils;

import callback.ChainedCallback;

import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.net.response.GetDzQmPathResponse;

import app.status.NetStatus;
import config.ServerConfig;

/**
 * 签名地址
 */
public class QmUrlCallback extends ChainedCallback<GetDzQmPathResponse> {

    public final MainActivity activity;

    public QmUrlCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEvent(NetStatus status) {

    }

    @Override
    public void handle(GetDzQmPathResponse response) {
        if (response != null && response.isSuccessful()
                && !TextUtils.isEmpty(response.getData())) {
            String path = response.getData();
            // split takes a regex, here a literal marker. For X/api/v1/presignedStream/f the parts
            // are X and /f, giving the server URL + tdh-ftp/api/v1/presignedStream/f.
            String[] split = path.split("/api/v1/presignedStream");
            // No marker, or a marker at the very end (the trailing empty part is dropped), yields
            // one part and stores nothing. Any text after a second marker is dropped.
            if (split.length > 1) {
                path = ServerConfig.getServerUrl() + "tdh-ftp/api/v1/presignedStream" + split[1];
                MainActivity activity = this.activity;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                cn.forward.androids.base.a_2.a(activity.prefs.preferences, "qmUrl", path);
            }
        }
    }
}
