// Stand-in for the unserved library cn.finalteam:okhttpfinal: only the members this project calls.
package cn.finalteam.okhttpfinal;

/** Progress of one download, on the main thread. */
public class FileDownloadCallback {

    public void onStart() {
    }

    /** @param progress percent written, 0..100; only when the server gives the length */
    public void onProgress(int progress) {
    }

    public void onDone() {
    }

    public void onFailure() {
    }
}
