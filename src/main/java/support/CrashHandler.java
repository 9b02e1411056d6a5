/*
 * Records uncaught exceptions to log files through the shared static instance, whose context must
 * be assigned before a crash is handled. Each crash fills deviceInfo with the package version and
 * the Build fields. saveCrashLog then writes those entries and the whole cause chain's stack
 * traces to a timestamped file. For the two listed failure messages it only shows a toast and does
 * not end the process. Any other throwable shows an exit notice, waits five seconds and kills the
 * process.
 */
package support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import app.faceverify.report.StringAppender;
import app.util.FormatUtils;
import app.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Crash Handler
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Context 			   context;
    /**
     * Entries persist across crashes, and a repeated key keeps only the latest value.
     */
    public final Map<String, String> deviceInfo = new HashMap<>();

    /**
     * 获得CrashHandler实例 ,单例模式
     */
    @SuppressLint("StaticFieldLeak")
    public static final CrashHandler instance = new CrashHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Only exact matches of the two messages count; a null message takes the fatal branch.
        if(throwable.getMessage()!= null &&( throwable.getMessage().equals("请求失败") || throwable.getMessage().equals("连接失败"))) {
            // A toast needs a Looper, so this thread prepares its own and keeps looping while the
            // toast shows.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    UiUtils.showToast(throwable.getMessage());
                    Looper.loop();
                }
            }.start();
            this.collectDeviceInfo(context);
            this.saveCrashLog(throwable);
        }else {
            new CrashNotifier(this).start();
            this.collectDeviceInfo(context);
            this.saveCrashLog(throwable);
            try {
                // The pause lets the CrashNotifier toast appear before the process is killed.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx contect
     */
    public void collectDeviceInfo(Context ctx) {
        // 获取versionName,versionCode
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 使用反射来收集设备信息.在Build类中包含各种设备信息,
        // 例如: 系统版本号,设备生产商 等帮助调试程序的有用信息
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                // Build's fields are static, so get(null) reads them; fields that throw or hold
                // null are left out.
                field.setAccessible(true);
                if (field.get(null) != null)
                    deviceInfo.put(field.getName(), Objects.requireNonNull(field.get(null)).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 异常
     */
    public final void saveCrashLog(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            StringAppender.append(sb, entry.getKey(), "=", entry.getValue(),"\n");
        }

        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        Throwable cause = ex;
        // Prints the given throwable first, then each cause in turn, until getCause returns null.
        do {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        } while (cause != null);
        printWriter.close();
        String result = info.toString();
        sb.append(result);
        String path;
        try {
            long timestamp = System.currentTimeMillis();
            String time = FormatUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            // The millisecond timestamp keeps names distinct when two crashes fall in the same
            // formatted second.
            String fileName = "crash" + "-" + time + "-" + timestamp + ".log";
            // Nothing is written unless external storage is mounted; write failures are only
            // printed.
            if (Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {
                path = PathUtils.getAppDir(context)+ "crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
