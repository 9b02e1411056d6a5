/*
 * Application subclass that stores itself in the static instance field when the process creates
 * it.
 */
package app.core;

import org.jetbrains.annotations.Nullable;

import com.lanbenex.ssfw_commonlib.activity.BaseApplication;

public class App extends BaseApplication {
    @Nullable
    public static App instance;


    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
    }

}
