package lib.core.common.net;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

/**
 * Base of the screens' named answer handlers for {@link HttpClient}: the body arrives parsed into
 * the type argument T.
 */
public abstract class HttpCallback<T> extends BaseHttpRequestCallback<T> {
}
