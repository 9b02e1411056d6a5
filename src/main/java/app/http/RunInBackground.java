/*
 * Runtime-visible method marker that enqueue looks for on onSuccess, onFailed and onFinish to keep
 * that callback off the main handler.
 */
package app.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RunInBackground {
}
