package core.app.ui.load;

import lib.core.common.net.PullCallback;

/**
 * What a news list's pull starts: onRefresh for the first page, onLoadmore for the next.
 */
public class LoadListener extends PullCallback {
}
