package callback;

import androidx.lifecycle.Observer;

/**
 * 结果回调接口
 *
 * @param <T> 返回对象类型
 */
public interface ResultCallback<T> extends Observer<T> {
}
