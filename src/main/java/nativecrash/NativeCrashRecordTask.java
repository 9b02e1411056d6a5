/*
 * Handles a native crash record while holding a named file lock. It reads rqd_record.eup from the
 * directory in handler.e into a key-value map and builds a CrashInfo from it. If one is built, it
 * is handed to handler.j, and the record files are queued on a shared list and deleted. Files in
 * that directory with out-of-range modification times are then pruned, and the lock is released in
 * finally.
 */
package nativecrash;

import android.content.Context;

import com.tencent.bugly.webank.crashreport.crash.jni.NativeCrashHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.crash.CrashInfo;

import app.common.CrashFileUtil;
import app.common.CrashLog;

import strategy.CrashStrategy;

/**
 * Native 崩溃记录异步任务
 */
public final class NativeCrashRecordTask implements Runnable {
    public NativeCrashRecordTask(NativeCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // If the lock is not obtained, run only logs. Reading, reporting and pruning are all
        // skipped, so the unlock in finally is reached only after a successful lock.
        if (!CrashFileUtil.lockFile(this.handler.a, "native_record_lock", 10000L)) {
            CrashLog.info("[Native] Failed to lock file for handling native crash record.");
        } else {
            try {

            // 从 native 记录文件中读取崩溃信息
            Context context = this.handler.a;
            String recordDir = this.handler.e;
            CrashStrategy strategy = this.handler.d;
            CrashInfo crashInfo = null;
            // If any of the three values is null, crashInfo stays null, so nothing is reported and
            // no record file is deleted.
            if (context != null && recordDir != null && strategy != null) {
                File recordFile = new File(recordDir, "rqd_record.eup");
                // A missing or unreadable record file is not logged. crashInfo stays null.
                if (recordFile.exists() && recordFile.canRead()) {
                    BufferedInputStream stream = null;
                    try {
                        stream = new BufferedInputStream(new FileInputStream(recordFile));
                        String header = NativeRecordReader.readString(stream);
                        // The first string must equal the fixed marker. Any other value, or null
                        // when the stream yields nothing, is logged and the rest of the file is
                        // ignored.
                        if (header != null && header.equals("NATIVE_RQD_REPORT")) {
                            // 记录内容为依次排列的键值对
                            HashMap<String, String> map = new HashMap<>();
                            // key holds the first half of a pending pair and resets after each
                            // value. For example, strings a, 1, b, 2 give {a=1, b=2}, and a
                            // repeated key keeps its later value.
                            String key = null;
                            String value;
                            while ((value = NativeRecordReader.readString(stream)) != null) {
                                if (key == null) {
                                    key = value;
                                } else {
                                    map.put(key, value);
                                    key = null;
                                }
                            }
                            // An odd count leaves key set, as with a, 1, b. The whole record is
                            // then dropped, not just the last key.
                            if (key != null) {
                                CrashLog.warn("record not pair! drop! %s", key);
                            } else {
                                crashInfo = NativeRecordReader.createCrashInfo(context, map, strategy);
                            }
                        } else {
                            CrashLog.warn("record read fail! %s", header);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                CrashLog.warn("get eup record file args error");
            }

            if (crashInfo != null) {
                CrashLog.info("[Native] Get crash from native record.");
                // d is called only when g returns false for this CrashInfo.
                if (!this.handler.j.g(crashInfo)) {
                    this.handler.j.d(crashInfo, 3000L, false);
                }

                // 删除已处理的记录文件
                String dir = this.handler.e;
                if (dir != null) {
                    // The list is a static field of NativeRecordReader, so any entries already in
                    // it are deleted in the loop below as well.
                    NativeRecordReader.recordFiles.add(new File(dir, "rqd_record.eup"));
                    NativeRecordReader.recordFiles.add(new File(dir, "reg_record.txt"));
                    NativeRecordReader.recordFiles.add(new File(dir, "map_record.txt"));
                    NativeRecordReader.recordFiles.add(new File(dir, "backup_record.txt"));
                }
                List<File> recordFiles = NativeRecordReader.recordFiles;
                if (recordFiles != null && recordFiles.size() > 0) {
                    for (File file : recordFiles) {
                        if (file.exists() && file.canWrite()) {
                            file.delete();
                            // The message is logged only for files that pass the check, whether or
                            // not delete actually succeeded.
                            CrashLog.debug("Delete record file %s", file.getAbsoluteFile());
                        }
                    }
                }
            }

            NativeCrashHandler currentHandler = this.handler;
            Objects.requireNonNull(currentHandler);
            // The cutoffs are now minus 7 days and now plus 1 day. With now = T, files stamped
            // T-8d or T+2d are deleted, while one stamped T-1d is kept.
            long day7millsMax = CrashFileUtil.currentTime() - 604800000L;
            long day1millsMax = CrashFileUtil.currentTime() + 86400000L;
            // Pruning happens whether or not a crash record was read in this run.
            File dmpDir = new File(currentHandler.e);
            if (dmpDir.exists() && dmpDir.isDirectory()) {
                try {
                    File[] fs = dmpDir.listFiles();
                    if (fs != null && fs.length != 0) {
                        int deleteCount = 0;
                        int count = 0;
                        File[] files = fs;
                        int length = fs.length;

                        for (int i = 0; i < length; ++i) {
                            File file = files[i];
                            long lastModified = file.lastModified();
                            // deleteCount counts attempts and count counts successes. A non-empty
                            // subdirectory, for example, is counted as attempted but not deleted.
                            if (lastModified < day7millsMax || lastModified >= day1millsMax) {
                                CrashLog.info("[Native] Delete record file: %s", file.getAbsolutePath());
                                ++deleteCount;
                                if (file.delete()) {
                                    ++count;
                                }
                            }
                        }

                        CrashLog.debug("[Native] Number of record files overdue: %d, has deleted: %d", deleteCount, count);
                    }
                } catch (Throwable t) {
                    // Errors from listing or deleting are logged, not rethrown, so run returns
                    // normally.
                    CrashLog.error(t);
                }
            }

            } finally {
                // Runs on every exit path after a successful lock, including exceptions thrown
                // from reading or pruning.
                CrashFileUtil.unlockFile(this.handler.a, "native_record_lock");
            }
        }
    }

    public NativeCrashHandler handler;
}
