/*
 * Runs on its own thread to prune stored crash records and hand the rest to the crash store for
 * upload. Under a named lock it loads entries and deletes invalid, expired or over-retried ones
 * from the database. It then deletes records whose appId differs from the current versionName,
 * caps the remainder at the 100 newest and releases the lock.
 */
package app.crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.common.CrashFileUtil;
import app.common.CrashLog;
import app.common.DbManager;
import app.deviceinfo.DeviceInfo;
import app.strategy.StrategyBean;
import app.strategy.StrategyManager;

public final class LocalCrashCleaner extends Thread {
	public CrashReportManager context;

	public LocalCrashCleaner(CrashReportManager crashReportManager) {
		this.context = crashReportManager;
	}

	@Override
	public final void run() {
		// Waits up to 10000 ms for the named lock; if it is not obtained, the thread does nothing
		// and releases nothing.
		if (CrashFileUtil.tryLock(this.context.context, "local_crash_lock", 10000L)) {
			CrashStore crashStore = this.context.crashStore;
			Objects.requireNonNull(crashStore);
			List<CrashInfo> crashList = null;
			// Without a synced remote strategy, or with crash reporting switched off remotely,
			// nothing is pruned or uploaded.
			StrategyBean strategy = StrategyManager.getInstance().getStrategy();
			if (strategy == null) {
				CrashLog.warn("have not synced remote!");
			} else if (!strategy.crashEnabled) {
				CrashLog.warn("Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
				CrashLog.error("[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
			} else {
				long currentTimeMillis = System.currentTimeMillis();
				long referenceTime = CrashFileUtil.getReferenceTime();
				List<CrashEntry> entries = crashStore.loadEntries();
				CrashLog.info("Size of crash list loaded from DB: %s", Integer.valueOf(entries.size()));
				if (entries.size() > 0) {
					List<CrashEntry> toDelete = new ArrayList();
					toDelete.addAll(CrashStore.findInvalidEntries(entries));
					entries.removeAll(toDelete);
					Iterator<CrashEntry> it = entries.iterator();
					while (it.hasNext()) {
						CrashEntry next = it.next();
						long time = next.timestamp;
						// 604800000 ms is seven days and 86400000 ms is one day. Entries older
						// than seven days before referenceTime are deleted. Native ones older than
						// a day stay for upload if sent and are deleted if unsent. Non-native ones
						// stay while retryCount is below 3 or they are under a day old, so one two
						// days old with retryCount 3 is deleted.
						if (time >= referenceTime - 604800000) {
							if (next.isNative) {
								// 一天内的native崩溃本次不处理，但保留记录
								if (time >= currentTimeMillis - 86400000) {
									it.remove();
									continue;
								}
								if (next.isSent) {
									continue;
								}
							} else if (next.retryCount < 3 || time >= currentTimeMillis - 86400000) {
								continue;
							}
						}
						it.remove();
						toDelete.add(next);
					}
					if (toDelete.size() > 0) {
						CrashStore.deleteEntries(toDelete);
					}
					List<CrashInfo> otherVersion = new ArrayList();
					crashList = crashStore.loadCrashInfos(entries);
					if (crashList != null && crashList.size() > 0) {
						String str = DeviceInfo.getInstance().versionName;
						Iterator<CrashInfo> it2 = crashList.iterator();
						while (it2.hasNext()) {
							CrashInfo next2 = it2.next();
							if (!str.equals(next2.appId)) {
								it2.remove();
								otherVersion.add(next2);
							}
						}
					}
					// 删除与当前版本不一致的记录
					if (otherVersion.size() > 0) {
						try {
							if (otherVersion.size() != 0) {
								StringBuilder builder = new StringBuilder();
								for (int i = 0; i < otherVersion.size(); i++) {
									builder.append(" or _id");
									builder.append(" = ");
									builder.append(otherVersion.get(i).rowId);
								}
								String sb = builder.toString();
								if (sb.length() > 0) {
									// Drops the leading " or ", so row ids 5 and 9 give "_id = 5
									// or _id = 9".
									sb = sb.substring(4);
								}
								builder.setLength(0);
								CrashLog.info("deleted %s data %d", "t_cr", Integer.valueOf(DbManager.getInstance().delete("t_cr", sb, null, null)));
							}
						} catch (Throwable th) {
							if (!CrashLog.logThrowable(th)) {
								th.printStackTrace();
							}
						}
					}
				}
			}
			if (crashList != null && crashList.size() > 0) {
				CrashLog.info("Size of crash list: %s", Integer.valueOf(crashList.size()));
				int size = crashList.size();
				// 最多保留最新的100条
				if (size > 100) {
					List<CrashInfo> latest = new ArrayList();
					// Sorting ascends by crashTimestamp, so reading from the end keeps the newest;
					// with 150 records indices 149 down to 50 are kept, newest first.
					Collections.sort(crashList);
					for (int i = 0; i < 100; i++) {
						latest.add(crashList.get(size - 1 - i));
					}
					crashList = latest;
				}
				this.context.crashStore.uploadCrashes(crashList, 0, false, false, false);
			}
			CrashFileUtil.releaseLock(this.context.context, "local_crash_lock");
		}
	}
}
