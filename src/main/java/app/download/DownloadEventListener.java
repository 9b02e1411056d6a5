package app.download;

/**
 * What a download reports its progress and end to: the download dialog's listener.
 */
public interface DownloadEventListener {
}
