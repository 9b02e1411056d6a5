// Stand-in for the unserved library cn.finalteam:okhttpfinal: only the members this project calls.
package cn.finalteam.okhttpfinal;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Result of one request, on the main thread: onStart, then onSuccess or onFailure, then onFinish.
 * The body is parsed (fastjson) into the type argument a subclass gives, e.g.
 * {@code new CommonHttpRequestCallback<Foo>() {...}}; String (or no type argument) gets the raw body.
 */
public class BaseHttpRequestCallback<T> {

    public void onStart() {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }

    @SuppressWarnings("unchecked")
    T parse(String body) {
        Type type = dataType();
        return type == String.class ? (T) body : (T) JSON.parseObject(body, type);
    }

    /** The first concrete type argument found walking up from the runtime class. */
    private Type dataType() {
        for (Class<?> c = getClass(); c != BaseHttpRequestCallback.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return String.class;
    }
}
