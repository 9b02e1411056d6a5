package support;

import android.os.Looper;
import android.widget.Toast;

import com.lanbenex.fast_ui.toast.CustomToast;

import app.util.UiUtils;

/**
 * crash toast
 */
public class CrashNotifier extends Thread {
    public final CrashHandler crashHandler;

    /**
     * A toast needs a Looper on the posting thread. prepare gives this new thread one, and loop
     * keeps it running until the process is killed.
     */
    @Override
    public void run() {
        Looper.prepare();
        String msg = "很抱歉，程序出现异常，即将退出。异常信息请查看"+ PathUtils.getAppDir(crashHandler.context) + "crash中的文件";
        if (UiUtils.useCustomToast) {
            CustomToast.showCustomToast(UiUtils.appContext, msg, Toast.LENGTH_LONG);
        } else {
            Toast.makeText(UiUtils.appContext, msg, Toast.LENGTH_LONG).show();
        }
        Looper.loop();
    }

    public CrashNotifier(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }
}
