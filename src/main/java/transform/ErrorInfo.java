// The pull-to-refresh states the refresh callbacks report.
package transform;

public enum ErrorInfo {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing
}
