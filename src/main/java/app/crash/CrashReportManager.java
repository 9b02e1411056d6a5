/*
 * Builds and wires the crash-reporting components for an app: a shared crash store, a reporter, a
 * native crash handler and an ANR monitor, all bound to one context. getInstance returns the
 * static instance field under a class lock.
 */
package app.crash;

import android.content.Context;

import app.anr.AnrMonitor;
import app.common.AbTestConfig;
import app.common.AnrConfig;
import app.common.CrashFileUtil;
import app.common.CrashStrategy;
import app.common.DbManager;
import app.config.CrashConfig;
import app.deviceinfo.DeviceInfo;
import app.strategy.StrategyManager;

import com.tencent.bugly.webank.crashreport.crash.jni.NativeCrashHandler;

public final class CrashReportManager {
	public static int sdkVersion;
	public static CrashReportManager instance;
	public final NativeCrashHandler nativeHandler;
	public final CrashReporter reporter;
	public final Context context;
	public final CrashStore crashStore;
	public final AnrMonitor anrMonitor;
	public StrategyManager remoteStrategy;

	public CrashReportManager(int sdkVersion, Context context, CrashStrategy strategy, boolean debugMode, CrashConfig.CrashCallback callback, AbTestConfig abtest, String absoluteStoragePath) {
		CrashReportManager.sdkVersion = sdkVersion;
		// All components receive the context returned here rather than the caller's.
		Context appContext = CrashFileUtil.getAppContext(context);
		this.context = appContext;
		remoteStrategy = StrategyManager.getInstance();
		AnrConfig anrConfig = AnrConfig.getInstance();
		DbManager instance = DbManager.getInstance();

		// Created first because the reporter, native handler and ANR monitor all take it as an
		// argument.
		this.crashStore = new CrashStore(sdkVersion, appContext, anrConfig, instance, remoteStrategy, callback, null);
		// 设备信息
		DeviceInfo deviceInfo = DeviceInfo.getInstance(appContext);
		this.reporter = new CrashReporter(appContext, this.crashStore, this.remoteStrategy, deviceInfo);

		NativeCrashHandler instance2;
		// Holding the class lock makes concurrent constructions share one handler: the static
		// field is filled only when null and then reused.
		synchronized (NativeCrashHandler.class) {
			if (NativeCrashHandler.k == null) {
				NativeCrashHandler.k = new NativeCrashHandler(appContext, deviceInfo, this.crashStore, strategy, debugMode, null);
			}
			instance2 = NativeCrashHandler.k;
		}
		this.nativeHandler = instance2;

		// Linked back after creation, since DeviceInfo already exists before the handler is built.
		deviceInfo.nativeHandler = nativeHandler;
		this.anrMonitor = new AnrMonitor(appContext, this.remoteStrategy, deviceInfo, strategy, this.crashStore);
	}

	public static synchronized CrashReportManager getInstance() {
		CrashReportManager manager;
		synchronized (CrashReportManager.class) {
			manager = instance;
		}
		return manager;
	}
}
