/*
 * Collects and caches device, application and process facts for crash reports, mostly as lazily
 * computed values held in public fields. One shared instance comes from getInstance. Its
 * constructor reads the package version, the process name from /proc, build fields, manifest
 * meta-data and a preferences handle. Most other values are filled on the first call to the
 * matching getter and reused afterwards. The getters read system properties through
 * CrashFileUtil.getProp, kernel files under /proc and /sys, PackageManager and TelephonyManager.
 * Failures are absorbed by storing a marker such as "fail", -1, -2 or null. Custom keys, server
 * keys and SDK infos each have their own lock object.
 */
package app.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.bugly.webank.crashreport.crash.jni.NativeCrashHandler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import crash.NativeHandlerBase;
import app.common.CrashLog;
import app.common.CrashFileUtil;
import config.DebugFlags;

/**
 * Values are exposed both as public fields and through getters. A reference field still at null,
 * or a size field that is not positive, means its getter has not yet produced a value, so the next
 * call computes and stores it. Some getters also store a failure marker that counts as computed.
 * getAndroidId, for example, keeps "fail" for good, while getTotalMemory retries after -2.
 */
public final class DeviceInfo {

    /**
     * Process-wide instance created by getInstance. peekInstance returns it without creating one,
     * so it is null until getInstance has run at least once.
     */
    public static DeviceInfo instance = null;

    /**
     * Context obtained through CrashFileUtil.getAppContext in the constructor. The lazy getters
     * reach system services, package data and preferences through it.
     */
    public final Context appContext;

    /**
     * Wall-clock milliseconds captured as the first step of construction.
     */
    public final long startTime;

    /**
     * Not assigned anywhere in this class.
     */
    public String reservedId = null;

    public String imei = null;

    /**
     * Never set by this class except to the literal "null" in getAppId. The manifest value goes to
     * appIdMeta instead.
     */
    public String appId = null;

    /**
     * Application id copied from manifest meta-data by the constructor. It is also registered as
     * the "APP_ID" server key.
     */
    public String appIdMeta = null;

    /**
     * Channel copied from manifest meta-data by the constructor when that entry is present.
     */
    public String appChannel = null;

    /**
     * Filled by getAndroidId with a lowercase id, "null" or "fail".
     */
    public String androidId = null;

    /**
     * Created on demand by getUuid from a random UUID under uuidLock. It lives only in memory, so
     * a separately constructed instance produces a different value.
     */
    public String uuid;

    // 设备唯一id
    public String deviceId = null;

    // 默认-1
    public long totalDiskSize = -1;

    /**
     * Filled by getBeaconChannel. An empty string is stored when no source yields a channel, and
     * because it is not null it is not looked up again.
     */
    public String channel;

    /**
     * Built once by getRomId, either from the first matching vendor property or from the
     * fingerprint fallback.
     */
    public String romId;

    /**
     * Total RAM in bytes from /proc/meminfo. -1 means not yet read and -2 means the read failed.
     * Both are not positive, so getTotalMemory tries again on the next call.
     */
    public long totalMemory = -1;

    // 默认-1
    public long externalStorageSize = -1;

    /**
     * Result of getSummary. Once set, later changes to the app id, IMEI or Android id are not
     * reflected.
     */
    public String cachedSummary;

    /**
     * Not assigned anywhere in this class.
     */
    public String buildId = null;

    /**
     * Filled by getCountry2 from the default locale, or "fail" if the lookup threw.
     */
    public String country = null;

    /**
     * Starts as the package versionName and is replaced in the constructor when the manifest
     * supplies its own app version. packageVersionName keeps the package's original value.
     */
    public String versionName = null;

    /**
     * Package manager's versionName, untouched by the manifest override applied to versionName.
     */
    public String packageVersionName = null;

    /**
     * Package versionCode as a decimal string, for example 42 becomes "42". It stays null when the
     * package lookup failed.
     */
    public String versionCode = null;

    /**
     * Application label read in the constructor. It stays null if the label or context is
     * unavailable.
     */
    public String appName = null;

    /**
     * Tri-state cache for isEmulator: null means not yet computed.
     */
    public Boolean isEmulatorFlag = null;

    /**
     * Filled by getSimSerial with the SIM serial, "null" or "fail".
     */
    public String simSerial = null;

    // 硬件序列号
    public String serialNumber = null;

    /**
     * Not assigned anywhere in this class.
     */
    public String sdkVersionName = null;

    /**
     * Trimmed, comma-separated entries from the manifest disable switch. It is null when the entry
     * is missing or empty, and the list is fixed-size because it comes from Arrays.asList.
     */
    public List<String> disabledModules = null;

    /**
     * Guarded by customKeyLock. putCustomKey writes it and getCustomKeys copies it.
     */
    public Map<String, String> customKeys = new HashMap<>();

    /**
     * Not read or written by any method here; getModuleInfos returns null without consulting it.
     */
    public Map<String, String> moduleInfos = new HashMap<>();

    /**
     * Guarded by serverKeyLock. The constructor can add "APP_ID" and getKernelVersion adds
     * "SDK_INFO".
     */
    public Map<String, String> serverKeys = new HashMap<>();

    /**
     * Not read by getKernelVersionValue, which returns its own literal.
     */
    public String kernelVersion = "unknown";

    public boolean enabled = true;

    public long rxBytes = 0;

    public long txBytes = 0;

    /**
     * Text of /proc/<pid>/cmdline up to its first NUL. If that file cannot be read, it is the pid
     * in decimal.
     */
    public final String processName;

    /**
     * Build.BRAND, or "fail" if reading it threw.
     */
    public final String brand;

    public final String model;

    /**
     * Built once in the constructor from Build.VERSION.RELEASE and DeviceUtils.getSdkLevel(). If
     * the release could not be read, it contains "fail".
     */
    public final String osInfo;

    /**
     * Not assigned by any method in this class.
     */
    public long cpuTime = 0;

    public long uptimeCache = 0;

    /**
     * Handle to a private preferences file opened at the end of the constructor. It is null only
     * when the constructor received a null context.
     */
    public SharedPreferences prefs = null;

    /**
     * Manifest-provided uuid, copied in the constructor when present.
     */
    public String rdmUuid = null;

    /**
     * Set in the constructor when the named database file does not exist yet.
     */
    public boolean firstInstall = false;

    /**
     * Tri-state cache for isVirtualMachine.
     */
    public Boolean virtualMachine = null;

    /**
     * Tri-state cache for isHookDetected.
     */
    public Boolean hookDetected = null;

    /**
     * Guarded by sdkInfoLock. getKernelVersion merges preference entries into it, and entries are
     * never removed, so keys deleted from the preferences stay here.
     */
    public HashMap<String, String> sdkInfos = new HashMap<>();

    /**
     * Cache for getSdCardInfo. It stays null after a failed read, so the next call retries.
     */
    public String sdCardInfo = null;

    /**
     * Cache for getEmulatorInfo. It may hold an empty string, which still counts as computed.
     */
    public String emulatorInfo = null;

    /**
     * Cache for getDebugInfo, made of "name|value" lines.
     */
    public String debugInfo = null;

    /**
     * Cache for getSimState. Once computed it always contains at least one newline.
     */
    public String simState = null;

    /**
     * Cache for getSignatureInfo. It stays null when the package or certificate could not be read,
     * which makes the next call try again.
     */
    public String signatureInfo = null;

    public boolean enabledFlag = true;

    public List<String> extraList = new ArrayList<>();

    public String packageName;

    /**
     * Starts null. setDebugMode forwards the debug switch to it only when it has been assigned.
     */
    public NativeHandlerBase nativeHandler = null;

    /**
     * Replaced by setUserId and returned by getUseTag.
     */
    public String userId = "unknown";

    /**
     * Replaced by setUserTag. No getter in this class returns it.
     */
    public String userTag = "";

    /**
     * Serialises creation of the random uuid in getUuid.
     */
    public final Object uuidLock = new Object();

    /**
     * Only acquired by getKernelVersionValue, whose synchronized block is empty.
     */
    public final Object romLock = new Object();

    /**
     * Only acquired by getSdkInfo.
     */
    public final Object moduleLock = new Object();

    /**
     * Gathers constructor-time facts in a fixed order. Each lookup catches Throwable on its own,
     * so a failing step leaves its field at the default and later steps still run. The meta-data
     * block calls setDebugMode and putServerKey. These can run here because putServerKey locks
     * serverKeyLock, which is declared at the end of the class but, like every instance
     * initializer, is assigned before the constructor body starts.
     */
    public DeviceInfo(Context context) {

        startTime = System.currentTimeMillis();

        appContext = CrashFileUtil.getAppContext(context);
        // Read into a local that nothing below uses.
        final android.app.ActivityManager am = ProcessUtils.activityManager;

        PackageInfo packageInfo = null;

        try {
            // The package is looked up by the name ProcessUtils.getProcessName returns. If this
            // throws, packageInfo stays null and all three version fields keep their defaults.
            String pkgName = ProcessUtils.getProcessName(context);
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Throwable e) {
            if (!CrashLog.isIgnored(e)) {
                e.printStackTrace();
            }
        }

        if (packageInfo != null) {
            try {
                // Both fields receive the package value here. Only versionName may later be
                // replaced by the manifest app version.
                packageVersionName = versionName = packageInfo.versionName;
                versionCode = Integer.toString(packageInfo.versionCode);
            } catch (Throwable e) {
                if (!CrashLog.isIgnored(e)) {
                    e.printStackTrace();
                }
            }
        }

        // packageName is taken from the same ProcessUtils call as the lookup above, so the package
        // lookup and this field use the same name.
        packageName = ProcessUtils.getProcessName(context);

        String curProcessName = null;

        // 从文件中提取当前进程名
        int myPid = android.os.Process.myPid();
        FileReader fileReader = null;
        try {
            // /proc/<pid>/cmdline holds the command line with NUL separators. The process name is
            // the part before the first NUL.
            fileReader = new FileReader("/proc/" + myPid + "/cmdline");

            if (fileReader != null) {
                // At most 512 chars are read in one call. Slots not filled are already '\0', so a
                // short read still stops at the right place. For example "com.example:svc\0" gives
                // "com.example:svc". If the buffer holds no NUL at all, all 512 chars are kept.
                char[] cs = new char[512];
                fileReader.read(cs);
                int len = cs.length;
                for (int i = 0; i < len; i++) {
                    if (cs[i] != 0) {
                        continue;
                    } else {
                        len = i;
                        break;
                    }
                }
                curProcessName = new String(cs).substring(0, len);
            }
        } catch (Throwable e) {
            if (!CrashLog.isIgnored(e)) {
                e.printStackTrace();
            }
            // When the file cannot be opened or read, the pid in decimal becomes the process name,
            // for example pid 1234 gives "1234".
            curProcessName = String.valueOf(myPid);
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable e) {
                }
            }
        }
        processName = curProcessName;

        // Marker stored in brand or model when the Build field read throws.
        String fail = "fail";

        String brandName = null;
        try {
            brandName = Build.BRAND;
        } catch (Throwable e) {
            if (!CrashLog.isIgnored(e)) {
                e.printStackTrace();
            }
            brandName = fail;
        }
        brand = brandName;

        String modelName = null;
        try {
            modelName = Build.MODEL;
        } catch (Throwable e) {
            if (!CrashLog.isIgnored(e)) {
                e.printStackTrace();
            }
            modelName = fail;
        }
        model = modelName;

        // The label comes from PackageManager.getApplicationLabel. A null context, package manager
        // or application info leaves appName null.
        appName = null;
        try {
            if (context != null) {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = context.getApplicationInfo();
                if (pm != null && ai != null) {
                    CharSequence label = pm.getApplicationLabel(ai);
                    appName = label != null ? label.toString() : null;
                }
            }
        } catch (Throwable e) {
            if (!CrashLog.isIgnored(e)) {
                e.printStackTrace();
            }
        }

        String androidVersion = null;
        try {
            androidVersion = Build.VERSION.RELEASE;
        } catch (Throwable e) {
            if (!CrashLog.isIgnored(e)) {
                e.printStackTrace();
            }
            androidVersion = "fail";
        }

        // SDK level comes from DeviceUtils rather than Build, and is appended after the release
        // string.
        osInfo = "Android " + androidVersion + ",level " + DeviceUtils.getSdkLevel(); //Android 4.4,level 19

        Map<String, String> tempGlobalData = null;
        // Copies up to six known meta-data entries into a String map, using toString so numeric or
        // boolean manifest values arrive as text. The map stays null when the application has no
        // meta-data bundle, and then the interpretation block below is skipped.
        if (context != null) {
            try {
                ApplicationInfo appInfo =
                        context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo.metaData != null) {
                    tempGlobalData = new HashMap<String, String>();

                    Object switchValue = appInfo.metaData.get("BUGLY_DISABLE");
                    if (switchValue != null) {
                        tempGlobalData.put("BUGLY_DISABLE", switchValue.toString());
                    }

                    Object appId = appInfo.metaData.get("BUGLY_APPID");
                    if (appId != null) {
                        tempGlobalData.put("BUGLY_APPID", appId.toString());
                    }

                    Object appChannel = appInfo.metaData.get("BUGLY_APP_CHANNEL");
                    if (appChannel != null) {
                        tempGlobalData.put("BUGLY_APP_CHANNEL", appChannel.toString());
                    }

                    Object appVersion = appInfo.metaData.get("BUGLY_APP_VERSION");
                    if (appVersion != null) {
                        tempGlobalData.put("BUGLY_APP_VERSION", appVersion.toString());
                    }

                    Object enableDebugValue = appInfo.metaData.get("BUGLY_ENABLE_DEBUG");
                    if (enableDebugValue != null) {
                        tempGlobalData.put("BUGLY_ENABLE_DEBUG", enableDebugValue.toString());
                    }

                    Object uuidValue = appInfo.metaData.get("com.tencent.rdm.uuid");
                    if (uuidValue != null) {
                        tempGlobalData.put("com.tencent.rdm.uuid", uuidValue.toString());
                    }
                }
            } catch (Throwable e) {
                if (!CrashLog.isIgnored(e)) {
                    e.printStackTrace();
                }
            }
        }

        // Interprets the copied entries. One Throwable handler covers all of them, so an exception
        // part-way leaves the later entries unapplied.
        if (tempGlobalData != null) {
            try {
                String disableSwitch = tempGlobalData.get("BUGLY_DISABLE");
                if (disableSwitch != null && disableSwitch.length() != 0) {
                    // Example: " a, b " splits into " a" and " b ", and trimming gives ["a", "b"].
                    // An empty string is skipped by the length check above, so disabledModules
                    // stays null.
                    String[] disabledArray = disableSwitch.split(",");
                    for (int i = 0; i < disabledArray.length; i++) {
                        disabledArray[i] = disabledArray[i].trim();
                    }
                    disabledModules = Arrays.asList(disabledArray);
                }

                String tempAppId = tempGlobalData.get("BUGLY_APPID");
                if (tempAppId != null) {
                    appIdMeta = tempAppId;
                    // putServerKey only stores non-empty values, so an empty manifest app id is
                    // stored in appIdMeta but logged as a warning instead of becoming a server
                    // key.
                    putServerKey("APP_ID", appIdMeta);
                }

                String appVer = tempGlobalData.get("BUGLY_APP_VERSION");
                if (appVer != null) {
                    // The manifest app version takes priority over the package versionName for
                    // versionName only.
                    versionName = appVer;
                }

                String tempChannel = tempGlobalData.get("BUGLY_APP_CHANNEL");
                if (tempChannel != null) {
                    appChannel = tempChannel;
                }

                String tempEnableDebug = tempGlobalData.get("BUGLY_ENABLE_DEBUG");
                if (tempEnableDebug != null) {
                    // Only the text "true", compared case-insensitively, enables debug, so "TRUE"
                    // enables and "1" or "yes" disables. nativeHandler is still null at this
                    // point, so only nativeEnabled changes.
                    setDebugMode(tempEnableDebug.equalsIgnoreCase("true"));
                }

                String uuidTemp = tempGlobalData.get("com.tencent.rdm.uuid");
                if (uuidTemp != null) {
                    rdmUuid = uuidTemp;
                }

            } catch (Throwable e) {
                if (!CrashLog.isIgnored(e)) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // A missing database file is taken as the first run after installation. The exception
            // is printed only when DebugFlags.debug is on, unlike the other steps, which print
            // unless CrashLog.isIgnored says otherwise.
            File dbFile = context.getDatabasePath("bugly_db_webank");
            if (!dbFile.exists()) {
                firstInstall = true;
                CrashLog.debug("App is first time to be installed on the device.");
            }
        } catch (Throwable e) {
            if (DebugFlags.debug) {
                e.printStackTrace();
            }
        }

        // Without a context prefs stays null. The context calls earlier in this constructor
        // already risk throwing in that case, and those throws are caught step by step.
        prefs = context != null ? context.getSharedPreferences("BUGLY_COMMON_VALUES", Context.MODE_PRIVATE) : null;

        CrashLog.debug("com info create end");
    }

    /**
     * Synchronized on the class, so only the first caller constructs the instance. Contexts passed
     * by later callers are ignored.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * Shares the class lock with getInstance, so it sees an instance fully published by that
     * method.
     */
    public static synchronized DeviceInfo peekInstance() {
        return instance;
    }

    /**
     * imei is only assigned here, so unless the public field was set directly the result is the
     * four-letter string "null".
     */
    public final String getImei() {
        if (imei == null) {
            imei = "null";
        }
        return imei;
    }

    /**
     * Returns the literal "null" unless appId was assigned directly. The manifest app id is held
     * in appIdMeta.
     */
    public final String getAppId() {
        if (appId == null) {
            appId = "null";
        }
        return appId;
    }

    /**
     * Delegates to DeviceUtils.getDeviceId with true. If that returns null, the lookup is repeated
     * on every call.
     */
    public final String getFlagCode() {
        if (deviceId == null) {
            deviceId = DeviceUtils.getDeviceId(appContext, true);
        }
        return deviceId;
    }

    /**
     * Produces "fail" when there is no context or the settings read throws, "null" when the
     * setting is absent, and otherwise the id in lowercase. Any of the three is stored, so the
     * lookup happens at most once per instance.
     */
    public final String getAndroidId() {
        if (androidId == null) {
            String androidIdTemp = "fail";
            if (appContext != null) {
                try {
                    androidIdTemp = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (androidIdTemp == null) {
                        androidIdTemp = "null";
                    } else {
                        androidIdTemp = androidIdTemp.toLowerCase();
                    }
                } catch (Throwable t) {
                    if (!CrashLog.isIgnored(t)) {
                        CrashLog.info("Failed to get Android ID.");
                    }
                }
            }
            androidId = androidIdTemp;
        }
        return androidId;
    }

    /**
     * Multiplies the block count by the block size of the data partition, in long arithmetic. For
     * example 1,000,000 blocks of 4096 bytes give 4,096,000,000. This is the total size, not the
     * free space. A failure stores -1, which the not-positive check treats as unset, so the next
     * call retries.
     */
    public final long getTotalDiskSize() {
        if (totalDiskSize <= 0) {
            long size;
            try {
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getBlockCount();
                size = availableBlocks * blockSize;
            } catch (Throwable e) {
                size = -1;
                if (!CrashLog.isIgnored(e)) {
                    e.printStackTrace();
                }
            }
            totalDiskSize = size;
        }
        return totalDiskSize;
    }

    /**
     * Only the first line of /proc/meminfo is parsed. Any failure, including a parse error, stores
     * -2.
     */
    public final long getTotalMemory() {
        if (totalMemory <= 0) {
            BufferedReader br = null;
            FileReader fr = null;
            long m = -1;

            try {
                fr = new FileReader("/proc/meminfo");
                br = new BufferedReader(fr, 2048);
                String memInfo = br.readLine();
                // MemTotal:        1872804 kB
                if (memInfo != null) {
                    // Splitting on the colon and following whitespace with limit 2 leaves "1872804
                    // kB". Lowercasing and removing "kb" gives 1872804. Shifting left by 10
                    // multiplies by 1024, giving 1,917,751,296 bytes.
                    String[] arrayOfString = memInfo.split(":\\s+", 2);
                    m = Long.parseLong(arrayOfString[1].toLowerCase().replace("kb", "").trim()) << 10;
                }
            } catch (Throwable e) {
                if (!CrashLog.isIgnored(e)) {
                    e.printStackTrace();
                }
                m = -2;
            } finally {
                // Closing the BufferedReader also closes the wrapped FileReader. The second close
                // is a further attempt whose IOException is handled the same way.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        if (!CrashLog.isIgnored(e)) {
                            e.printStackTrace();
                        }
                    }
                }

                if (fr != null) {
                    try {
                        fr.close();
                    } catch (IOException e) {
                        if (!CrashLog.isIgnored(e)) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            totalMemory = m;
        }
        return totalMemory;
    }

    /**
     * Stores 0 when DeviceUtils reports external storage unavailable, and -2 when StatFs throws.
     * Both fail the positive check, so later calls query again.
     */
    public final long getExternalStorageSize() {
        if (externalStorageSize <= 0) {
            long size = 0;
            if (DeviceUtils.isExternalStorageAvailable()) {
                try {
                    StatFs localStatFs = new StatFs(Environment.getExternalStorageDirectory()
                            .getPath());
                    int blockSize = localStatFs.getBlockSize();
                    int blockCount = localStatFs.getBlockCount();
                    // The cast to long comes before the multiplication because two ints overflow.
                    // For example 4096 × 1,000,000 exceeds the int range of about 2.1 billion.
                    size = (long) blockCount * blockSize;
                } catch (Throwable e) {
                    if (!CrashLog.isIgnored(e)) {
                        e.printStackTrace();
                    }
                    size = -2;
                }
            }
            externalStorageSize = size;
        }
        return externalStorageSize;
    }

    /**
     * Returns null unconditionally, so callers must handle a null map.
     */
    public final synchronized Map<String, ModuleInfo> getModuleInfos() {
        return null;
    }

    /**
     * Describes only the first signing certificate of the package as "name|value" lines: Issuer,
     * SerialNumber in hex, NotBefore, NotAfter, then SHA1 and MD5 digests in hex. A missing
     * package or signature leaves the result null so a later call retries. A certificate that
     * fails part-way keeps whatever lines were already appended.
     */
    public final String getSignatureInfo() {
        if (signatureInfo == null) {
            String msg = null;
            Context context = appContext;
            // Uses the name from ProcessUtils.getProcessName as the package name, the same way the
            // constructor does.
            String packageName = ProcessUtils.getProcessName(context);
            if (packageName != null) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

                    if (packageInfo != null) {
                        Signature[] signatures = packageInfo.signatures;
                        if (signatures != null && signatures.length != 0) {
                            byte[] cert = signatures[0].toByteArray();
                            StringBuilder sb = new StringBuilder();
                            if (cert != null && cert.length > 0) {
                                try {
                                    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                                    if (certFactory == null) {
                                        signatureInfo = msg;
                                        return signatureInfo;
                                    }
                                    // The raw signature bytes are parsed as an X.509 certificate.
                                    // A null factory or certificate stores null and returns early.
                                    X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(cert));
                                    if (x509Cert == null) {
                                        signatureInfo = msg;
                                        return signatureInfo;
                                    }
                                    sb.append("Issuer|");
                                    Principal issuerDN = x509Cert.getIssuerDN();
                                    boolean isGot = false;
                                    if (issuerDN != null) {
                                        sb.append(issuerDN.toString());
                                        isGot = true;
                                    }
                                    if (!isGot) {
                                        sb.append("unknown");
                                    }
                                    sb.append("\n");

                                    isGot = false;
                                    sb.append("SerialNumber|");
                                    BigInteger serialNumber = x509Cert.getSerialNumber();
                                    if (issuerDN != null) {
                                        // The serial is written in base 16 without a prefix, so
                                        // serial 255 appears as "ff".
                                        sb.append(serialNumber.toString(16));
                                        isGot = true;
                                    }
                                    if (!isGot) {
                                        sb.append("unknown");
                                    }
                                    sb.append("\n");

                                    isGot = false;
                                    sb.append("NotBefore|");
                                    Date notBefore = x509Cert.getNotBefore();
                                    if (issuerDN != null) {
                                        sb.append(notBefore.toString());
                                        isGot = true;
                                    }
                                    if (!isGot) {
                                        sb.append("unknown");
                                    }
                                    sb.append("\n");

                                    isGot = false;
                                    sb.append("NotAfter|");
                                    Date notAfter = x509Cert.getNotAfter();
                                    if (issuerDN != null) {
                                        sb.append(notAfter.toString());
                                        isGot = true;
                                    }
                                    if (!isGot) {
                                        sb.append("unknown");
                                    }
                                    sb.append("\n");

                                    String hexString;
                                    isGot = false;
                                    sb.append("SHA1|");
                                    // Both digests are taken over the certificate's full encoded
                                    // form, not its key alone. CrashFileUtil.toHex turns them into
                                    // text.
                                    MessageDigest md = MessageDigest.getInstance("SHA1");
                                    byte[] publicKey = md.digest(x509Cert.getEncoded());
                                    hexString = CrashFileUtil.toHex(publicKey);
                                    if (hexString != null && hexString.length() > 0) {
                                        sb.append(hexString);
                                        isGot = true;
                                    }
                                    if (!isGot) {
                                        sb.append("unknown");
                                    }
                                    sb.append("\n");

                                    isGot = false;
                                    sb.append("MD5|");
                                    md = MessageDigest.getInstance("MD5");
                                    byte[] publicKey2 = md.digest(x509Cert.getEncoded());
                                    hexString = CrashFileUtil.toHex(publicKey2);
                                    if (hexString != null && hexString.length() > 0) {
                                        isGot = true;
                                        sb.append(hexString);
                                    }
                                    if (!isGot) {
                                        sb.append("unknown");
                                    }
                                } catch (CertificateException e) {
                                    if (!CrashLog.isIgnored(e)) {
                                        e.printStackTrace();
                                    }
                                } catch (Throwable t) {
                                    if (!CrashLog.isIgnored(t)) {
                                        t.printStackTrace();
                                    }
                                }
                            }

                            // An empty builder happens when the certificate bytes were null or
                            // empty, or parsing failed before the first append.
                            if (sb.length() != 0) {
                                msg = sb.toString();
                            } else {
                                msg = "unknown";
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            signatureInfo = msg;
        }
        return signatureInfo;
    }

    /**
     * Returns null for an empty map, otherwise a copy made under customKeyLock, so callers may
     * change it without touching the shared map.
     */
    public final Map<String, String> getCustomKeys() {
        synchronized (customKeyLock) {
            if (customKeys.size() <= 0) {
                return null;
            }
            return new HashMap<String, String>(customKeys);
        }
    }

    /**
     * Same contract as getCustomKeys, using serverKeyLock. When empty it returns null rather than
     * an empty map.
     */
    public final Map<String, String> getServerKeys() {
        synchronized (serverKeyLock) {
            if (serverKeys.size() <= 0) {
                return null;
            }
            return new HashMap<String, String>(serverKeys);
        }
    }

    /**
     * Records the switch in nativeEnabled and, if a native handler has been assigned, passes it on
     * as the text "true" or "false".
     */
    public final void setDebugMode(boolean enableDebug) {
        this.nativeEnabled = enableDebug;
        NativeHandlerBase nativeHandler = this.nativeHandler;
        if (nativeHandler != null) {
            ((NativeCrashHandler) nativeHandler).b(14, enableDebug ? "true" : "false");
        }
    }

    /**
     * Returns null unconditionally, like getModuleInfos.
     */
    public final synchronized Map<String, ModuleInfo> getPluginInfos() {
        return null;
    }

    /**
     * Joins the app id, IMEI and Android id with "|" once and caches the result. Each part is
     * already defaulted by its getter, so with no context the summary is "null|null|fail".
     */
    public final String getSummary() {
        if (cachedSummary != null) {
            return cachedSummary;
        }
        cachedSummary = getAppId() + "|" + getImei() + "|" + getAndroidId();
        return cachedSummary;
    }

    /**
     * An empty key or value is rejected with a warning instead of being stored.
     * StringBuilder.append prints a null argument as "null" in that message. A repeated key
     * overwrites the earlier value.
     */
    public final void putCustomKey(String key, String value) {
        if (!CrashFileUtil.isEmpty(key)
                && !CrashFileUtil.isEmpty(value)) {
            synchronized (customKeyLock) {
                customKeys.put(key, value);
            }
        } else {
            CrashLog.warn("key&value should not be empty %s %s",
                    new StringBuilder().append(key).toString(),
                    new StringBuilder().append(value).toString());
        }
    }

    /**
     * Same rules as putCustomKey, but writes into serverKeys under serverKeyLock. The constructor
     * and getKernelVersion also store entries through it.
     */
    public final void putServerKey(String key, String value) {
        if (!CrashFileUtil.isEmpty(key)
                && !CrashFileUtil.isEmpty(value)) {
            synchronized (serverKeyLock) {
                serverKeys.put(key, value);
            }
        } else {
            CrashLog.warn("server key&value should not be empty %s %s",
                    new StringBuilder().append(key).toString(),
                    new StringBuilder().append(value).toString());
        }
    }

    /**
     * Appending to a StringBuilder turns a null argument into the text "null", so userId never
     * becomes null.
     */
    public final synchronized void setUserId(String userId) {
        this.userId = new StringBuilder().append(userId).toString();
    }

    /**
     * The inner synchronized block re-enters the lock the thread already holds, so creation and
     * the null check happen under one lock. The value then stays fixed for this instance.
     */
    public final String getUuid() {
        synchronized (uuidLock) {
            if (uuid == null) {
                synchronized (uuidLock) {
                    uuid = UUID.randomUUID().toString();
                }
            }
            return uuid;
        }
    }

    /**
     * Like setUserId, a null argument is stored as the text "null".
     */
    public final synchronized void setUserTag(String userTag) {
        this.userTag = new StringBuilder().append(userTag).toString();
    }

    /**
     * Returns the literal "unknown". It takes romLock only for an empty block, and the
     * kernelVersion field is not consulted.
     */
    public final String getKernelVersionValue() {
        synchronized (romLock) {
        }
        return "unknown";
    }

    /**
     * Builds three sections separated by "\n", one each for AC, USB and battery capacity, for
     * example "ac_online|1\nusb_online|0\nbattery_capacity|87". A missing file leaves its section
     * empty while the newline is still added. An exception cuts the text short. The result is not
     * cached.
     */
    public final String getPowerInfo() {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;

        try {
            if (new File("/sys/class/power_supply/ac/online").exists()) {
                br = new BufferedReader(new FileReader("/sys/class/power_supply/ac/online"));
                String acOnline = br.readLine();
                if (acOnline != null) {
                    sb.append("ac_online");
                    sb.append("|");
                    sb.append(acOnline);
                }
                br.close();
            }

            sb.append("\n");

            if (new File("/sys/class/power_supply/usb/online").exists()) {
                br = new BufferedReader(new FileReader("/sys/class/power_supply/usb/online"));
                String usbOnline = br.readLine();
                if (usbOnline != null) {
                    sb.append("usb_online");
                    sb.append("|");
                    sb.append(usbOnline);
                }
                br.close();
            }

            sb.append("\n");
            if (new File("/sys/class/power_supply/battery/capacity").exists()) {
                br = new BufferedReader(new FileReader("/sys/class/power_supply/battery/capacity"));
                String batStr = br.readLine();
                if (batStr != null) {
                    sb.append("battery_capacity");
                    sb.append("|");
                    sb.append(batStr);
                }
                br.close();
            }
        } catch (Throwable th) {

        } finally {
            // This close covers a reader left open when readLine threw before the explicit close
            // above.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                CrashLog.isIgnored(e);
            }
        }
        String powerinfo = sb.toString();
        return powerinfo;
    }

    /**
     * The ISO country code of the default locale. This may be an empty string, which is still
     * cached because it is not null.
     */
    public final String getCountry2() {
        if (country == null) {
            try {
                country = Locale.getDefault().getCountry();
            } catch (Throwable t) {
                if (!CrashLog.isIgnored(t)) {
                    t.printStackTrace();
                }
                country = "fail";
            }
        }
        return country;
    }

    /**
     * True when any path in DeviceUtils.rootPaths exists, or when Build.TAGS contains "test-keys".
     * The answer is computed once and cached.
     */
    public final Boolean isEmulator() {
        if (isEmulatorFlag == null) {
            boolean isEmulatorTemp = false;
            for (String path: DeviceUtils.rootPaths) {
                if ((new File(path)).exists()) {
                    isEmulatorTemp = true;
                    break;
                }
            }
            String tags = Build.TAGS;
            boolean isEmulatorTag = tags != null && tags.contains("test-keys");
            isEmulatorFlag = isEmulatorTag || isEmulatorTemp;
        }
        return isEmulatorFlag;
    }

    /**
     * The do/while(true) loop runs exactly once. Each break ends it at the first vendor property
     * that is neither empty nor "fail", and the matching prefix plus that property's value becomes
     * the ROM id.
     */
    public final String getRomId() {
        if (romId == null) {
            StringBuilder sb = new StringBuilder();
            do {
                Context context = appContext;
                // 小米
                String propertyTemp = CrashFileUtil.getProp(context, "ro.miui.ui.version.name");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("XiaoMi/MIUI/");
                    sb.append(propertyTemp);
                    break;
                }

                // 华为
                propertyTemp = CrashFileUtil.getProp(context, "ro.build.version.emui");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("HuaWei/EMOTION/");
                    sb.append(propertyTemp);
                    break;
                }

                // 联想
                propertyTemp = CrashFileUtil.getProp(context, "ro.lenovo.series");
                // For this and some later branches, the checked property only selects the branch.
                // The value appended comes from a different property.
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    propertyTemp = CrashFileUtil.getProp(context, "ro.build.version.incremental");
                    sb.append("Lenovo/VIBE/");
                    sb.append(propertyTemp);
                    break;
                }

                // 努比亚
                propertyTemp = CrashFileUtil.getProp(context, "ro.build.nubia.rom.name");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("Zte/NUBIA/");
                    sb.append(propertyTemp);
                    sb.append("_");
                    propertyTemp = CrashFileUtil.getProp(context, "ro.build.nubia.rom.code");
                    sb.append(propertyTemp);
                    break;
                }

                // 魅族
                propertyTemp = CrashFileUtil.getProp(context, "ro.meizu.product.model");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("Meizu/FLYME/");
                    propertyTemp = CrashFileUtil.getProp(context, "ro.build.display.id");
                    sb.append(propertyTemp);
                    break;
                }

                // OPPO
                propertyTemp = CrashFileUtil.getProp(context, "ro.build.version.opporom");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("Oppo/COLOROS/");
                    sb.append(propertyTemp);
                    break;
                }

                // vivo
                propertyTemp = CrashFileUtil.getProp(context, "ro.vivo.os.build.display.id");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("vivo/FUNTOUCH/");
                    sb.append(propertyTemp);
                    break;
                }

                // HTC
                propertyTemp = CrashFileUtil.getProp(context, "ro.aa.romver");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("htc/");
                    sb.append(propertyTemp);
                    sb.append("/");
                    propertyTemp = CrashFileUtil.getProp(context, "ro.build.description");
                    sb.append(propertyTemp);
                    break;
                }

                // TCL
                propertyTemp = CrashFileUtil.getProp(context, "ro.lewa.version");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("tcl/");
                    sb.append(propertyTemp);
                    sb.append("/");
                    propertyTemp = CrashFileUtil.getProp(context, "ro.build.display.id");
                    sb.append(propertyTemp);
                    break;
                }

                // amigo
                propertyTemp = CrashFileUtil.getProp(context, "ro.gn.gnromvernumber");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("amigo/");
                    sb.append(propertyTemp);
                    sb.append("/");
                    propertyTemp = CrashFileUtil.getProp(context, "ro.build.display.id");
                    sb.append(propertyTemp);
                    break;
                }

                // 大显
                propertyTemp = CrashFileUtil.getProp(context, "ro.build.tyd.kbstyle_version");
                if (!CrashFileUtil.isEmpty(propertyTemp) && !propertyTemp.equals("fail")) {
                    sb.append("dido/");
                    sb.append(propertyTemp);
                    break;
                }

                // 其他
                propertyTemp = CrashFileUtil.getProp(context, "ro.build.fingerprint");
                // The fallback is appended without checks, so it may contain empty parts or
                // "fail", for example "fingerprint/fail".
                sb.append(propertyTemp);
                sb.append("/");
                propertyTemp = CrashFileUtil.getProp(context, "ro.build.rom.id");
                sb.append(propertyTemp);
                break;
            } while (true);
            romId = sb.toString();
            CrashLog.info("ROM ID: %s", romId);
        }
        return romId;
    }

    /**
     * The single-pass loop yields "fail" when there is no context or the telephony call throws,
     * "null" when no serial is reported, and otherwise the serial. The value is logged and cached.
     */
    public final String getSimSerial() {
        if (simSerial == null) {
            StringBuilder sb = new StringBuilder();
            do {
                Context context = appContext;
                String serialFromSys = "fail";
                if (context != null) {
                    try {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (tm != null) {
                            serialFromSys = tm.getSimSerialNumber();
                            if (serialFromSys == null) {
                                serialFromSys = "null";
                            }
                        }
                    } catch (Throwable t) {
                        CrashLog.info("Failed to get SIM serial number.");
                    }
                }
                sb.append(serialFromSys);
                break;
            } while (true);
            simSerial = sb.toString();
            CrashLog.info("SIM serial number: %s", simSerial);
        }
        return simSerial;
    }

    /**
     * Build.SERIAL is read once. If reading it throws, "fail" is kept, and either way the result
     * is logged and cached.
     */
    public final String getSerialNumber() {
        if (serialNumber == null) {
            StringBuilder sb = new StringBuilder();
            do {
                String invalid = "fail";
                try {
                    invalid = Build.SERIAL;
                } catch (Throwable t) {
                    CrashLog.info("Failed to get hardware serial number.");
                }
                sb.append(invalid);
                break;
            } while(true);
            serialNumber = sb.toString();
            CrashLog.info("Hardware serial number: %s", serialNumber);
        }
        return serialNumber;
    }

    /**
     * Produces "type,name,cid" from the mmcblk0 device files. A missing file leaves its part
     * empty, so only a type gives "MMC,,". Any exception leaves the field null so the next call
     * retries.
     */
    public final String getSdCardInfo() {
        if (sdCardInfo == null) {
            String sdCardInfo = null;

            BufferedReader br = null;
            try {
                StringBuilder sb = new StringBuilder();

                File typeFile = new File("/sys/block/mmcblk0/device/type");
                if (typeFile.exists()) {
                    br = new BufferedReader(new FileReader(typeFile));
                    String sdCardType = br.readLine();
                    if (sdCardType != null) {
                        sb.append(sdCardType);
                    }
                    br.close();
                }

                sb.append(",");
                File nameFile = new File("/sys/block/mmcblk0/device/name");
                if (nameFile.exists()) {
                    br = new BufferedReader(new FileReader(nameFile));
                    String sdCardName = br.readLine();
                    if (sdCardName != null) {
                        sb.append(sdCardName);
                    }
                    br.close();
                }

                sb.append(",");
                File cidFile = new File("/sys/block/mmcblk0/device/cid");
                if (cidFile.exists()) {
                    br = new BufferedReader(new FileReader(cidFile));
                    String sdCardCid = br.readLine();
                    if (sdCardCid != null) {
                        sb.append(sdCardCid);
                    }
                }

                sdCardInfo = sb.toString();
            } catch (Throwable th) {
            } finally {
                try {
                    if (br != null)
                        br.close();
                } catch (IOException e) {
                    CrashLog.isIgnored(e);
                }
            }
            this.sdCardInfo = sdCardInfo;
        }
        // The local string declared inside the block is out of scope here, so this returns the
        // field.
        return sdCardInfo;
    }

    /**
     * Adds a "property|value" line only for properties that getProp returns as non-null. No such
     * property gives an empty string, which is still cached.
     */
    public final String getEmulatorInfo() {
        if (emulatorInfo == null) {
            Context context = appContext;
            StringBuilder sb = new StringBuilder();
            String genyMotion = CrashFileUtil.getProp(context, "ro.genymotion.version");
            if (genyMotion != null) {
                sb.append("ro.genymotion.version").append("|").append(genyMotion).append("\n");
            }
            String vboxDpi = CrashFileUtil.getProp(context, "androVM.vbox_dpi");
            if (vboxDpi != null) {
                sb.append("androVM.vbox_dpi").append("|").append(vboxDpi).append("\n");
            }
            String qemuCamera = CrashFileUtil.getProp(context, "qemu.sf.fake_camera");
            if (qemuCamera != null) {
                sb.append("qemu.sf.fake_camera").append("|").append(qemuCamera);
            }
            emulatorInfo = sb.toString();
        }
        return emulatorInfo;
    }

    public final String getDebugInfo() {
        if (debugInfo == null) {
            Context context = appContext;
            StringBuilder sb = new StringBuilder();
            // ro.secure and ro.debuggable are cached in static DeviceUtils fields, so they are
            // read at most once per process even if the fields start empty again.
            if (DeviceUtils.roSecure == null) {
                DeviceUtils.roSecure = CrashFileUtil.getProp(context, "ro.secure");
            }
            if (DeviceUtils.roSecure != null) {
                sb.append("ro.secure").append("|").append(DeviceUtils.roSecure).append("\n");
            }
            if (DeviceUtils.roDebuggable == null) {
                DeviceUtils.roDebuggable = CrashFileUtil.getProp(context, "ro.debuggable");
            }
            if (DeviceUtils.roDebuggable != null) {
                sb.append("ro.debuggable").append("|").append(DeviceUtils.roDebuggable).append("\n");
            }

            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/self/status"));
                String line;
                // Skips lines until the first one starting with "TracerPid:". If the file has no
                // such line, line ends as null and nothing is appended.
                do {
                    line = br.readLine();
                } while (line != null && !line.startsWith("TracerPid:"));
                // "TracerPid:" is 10 characters long, so substring(10) keeps only the value. For
                // example "TracerPid:\t0" gives "0".
                if (line != null) {
                    // 0: no debugger, pid: the debugger's pid
                    String pid = line.substring(10).trim();
                    sb.append("tracer_pid").append("|").append(pid);
                }
            } catch (Throwable t) {
                CrashLog.isIgnored(t);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        CrashLog.isIgnored(e);
                    }
                }
            }
            debugInfo = sb.toString();
        }
        return debugInfo;
    }

    /**
     * The newline separator is always appended, so even with both properties missing the cached
     * value is "\n".
     */
    public final String getSimState() {
        if (simState == null) {
            StringBuilder sb = new StringBuilder();
            Context context = appContext;
            String simState1 = CrashFileUtil.getProp(context, "gsm.sim.state");
            if (simState1 != null) {
                sb.append("gsm.sim.state").append("|").append(simState1);
            }
            sb.append("\n");
            String simState2 = CrashFileUtil.getProp(context, "gsm.sim.state2");
            if (simState2 != null) {
                sb.append("gsm.sim.state2").append("|").append(simState2);
            }
            simState = sb.toString();
        }
        return simState;
    }

    /**
     * Subtracts the first field of /proc/uptime, the seconds since boot, from the current Unix
     * time in seconds. Nothing is cached, and a failure returns 0.
     */
    public final long getBootTime() {
        float bootTime = 0;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/uptime"));
            String upTime = br.readLine();
            if (upTime != null) {
                // Example: a current time of 1,000,000 s and uptime "3600.25 7000.00" give
                // 996,399.75, which the long cast truncates to 996,399.
                String uptime = upTime.split(" ")[0];
                // (Seconds since) 时间戳减去运行时间，得到开机时间
                bootTime = System.currentTimeMillis() / 1000 - Float.parseFloat(uptime);
            }
        } catch (Throwable th) {
            CrashLog.info("Failed to get boot time of device.");
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                CrashLog.isIgnored(e);
            }
        }
        return (long) bootTime;
    }

    /**
     * Returns the value stored by setUserId, using the same instance lock as that setter.
     */
    public final synchronized String getUseTag() {
        return userId;
    }

    /**
     * First checks each package in DeviceUtils.virtualMachinePackages, and any installed one makes
     * the result true. Only if none is installed does it test DeviceUtils.virtualMachineFiles. The
     * result is logged and cached.
     */
    public final boolean isVirtualMachine() {
        if (virtualMachine == null) {
            Context context = appContext;
            PackageManager packageManager = context.getPackageManager();
            List<Integer> detectedList = new ArrayList<Integer>();
            for (int i = 0; i < DeviceUtils.virtualMachinePackages.length; i++) {
                try {
                    packageManager.getPackageInfo(DeviceUtils.virtualMachinePackages[i], PackageManager.GET_ACTIVITIES);
                    detectedList.add(i);
                } catch (PackageManager.NameNotFoundException e) {}
            }
            boolean detectedSuc = true;

            // The detected indexes are collected but only used to decide between null and
            // non-null.
            String vmPackages = detectedList.isEmpty() ? null : detectedList.toString();
            if (vmPackages == null) {
                detectedList.clear();
                for (int i = 0; i < DeviceUtils.virtualMachineFiles.length; i++) {
                    boolean existFile = false;
                    // The file at index 0 counts when it is absent, while every other index counts
                    // when its file exists.
                    if (i == 0) {
                        existFile = !new File(DeviceUtils.virtualMachineFiles[i]).exists();
                    } else {
                        existFile = new File(DeviceUtils.virtualMachineFiles[i]).exists();
                    }
                    if (existFile) {
                        detectedList.add(i);
                    }
                }
                String vmFiles = detectedList.isEmpty() ? null : detectedList.toString();
                if (vmFiles == null) {
                    detectedSuc = false;
                }
            }
            virtualMachine = detectedSuc;
            CrashLog.info("Is it a virtual machine? " + virtualMachine);
        }
        return virtualMachine;
    }

    /**
     * Combines four checks into bit flags: 1 and 2 for installed packages, 4, 8 and 16 for named
     * stack frames, 32 for a second ZygoteInit frame, 64 and 128 for mapped libraries, and 256 for
     * the activity manager proxy. The result is true when any bit is set, and it is logged and
     * cached.
     */
    public final boolean isHookDetected() {
        if (hookDetected == null) {
            Context context = appContext;
            PackageManager packageManager = context.getPackageManager();

            int findSource = 0;
            try {
                // PackageManager.getInstallerPackageName throws IllegalArgumentException for a
                // package that is not installed. Reaching the next statement therefore means the
                // package exists, and the returned installer name is not used.
                String installerPackage = packageManager.getInstallerPackageName("de.robv.android.xposed.installer");
                findSource = 0 | 1;
            } catch (Exception ex) {}

            try {
                String substratePackage = packageManager.getInstallerPackageName("com.saurik.substrate");
                findSource |= 2;
            } catch (Exception ex) {}

            int findFrame = 0;
            int zygoteInitCount = 0;
            try {
                // Throwing and catching locally is a way to obtain the current call stack for
                // inspection.
                throw new Exception("detect hook");
            } catch (Exception e) {
                StackTraceElement[] stackTraceElements = e.getStackTrace();
                for (StackTraceElement frame : stackTraceElements) {
                    if (frame.getClassName().equals("de.robv.android.xposed.XposedBridge") && frame.getMethodName().equals("main")) {
                        findFrame |= 4;
                    }
                    if (frame.getClassName().equals("de.robv.android.xposed.XposedBridge") && frame.getMethodName().equals("handleHookedMethod")) {
                        findFrame |= 8;
                    }
                    if (frame.getClassName().equals("com.saurik.substrate.MS$2") && frame.getMethodName().equals("invoked")) {
                        findFrame |= 16;
                    }
                    // The bit is set only when ZygoteInit appears a second time in the stack.
                    if (frame.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                        zygoteInitCount++;
                        if (zygoteInitCount == 2) {
                            findFrame |= 32;
                        }
                    }
                }
            }

            int findMap = 0;
            BufferedReader reader = null;
            try {
                HashSet set = new HashSet();

                int pid = android.os.Process.myPid();
                String fileName = "/proc/" + pid + "/maps";
                // Each line of /proc/<pid>/maps ends with the mapped path when one exists. Only
                // paths ending in .so or .jar are collected, and the set removes duplicates.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "utf-8"));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    if (line.endsWith(".so") || line.endsWith(".jar")) {
                        // The text after the last space is the path, for example "...
                        // /system/lib/libx.so" yields "/system/lib/libx.so".
                        int n = line.lastIndexOf(" ");
                        set.add(line.substring(n + 1));
                    }
                }

                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // This name test ignores case, while the check just below is case-sensitive.
                    if (str.toLowerCase().contains("xposed")) {
                        findMap |= 64;
                    }
                    if (str.contains("com.saurik.substrate")) {
                        findMap |= 128;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Counted as hooked unless the default ActivityManager is verified not to be a proxy
            int findActivater = 256;
            Class<?> serviceManager = null;
            Method getService = null;
            try {
                // Reflection fetches the default activity manager. Any exception, such as the
                // class or method being absent, leaves the 256 bit set.
                serviceManager = Class.forName("android.app.ActivityManagerNative");
                getService = serviceManager.getMethod("getDefault");
                getService.setAccessible(true);
                Object activityManager = getService.invoke(null);
                Class mProxy = activityManager.getClass();
                String mProxyName = mProxy.getName();
                if (!mProxyName.startsWith("$Proxy")) {
                    findActivater = 0;
                }
            } catch (Exception ex) {}

            hookDetected = (findSource | findFrame | findMap | findActivater) > 0;
            CrashLog.info("Does it has hook frame? " + hookDetected);
        }
        return hookDetected;
    }

    /**
     * Tries a Properties asset first: its path comes from a private preferences file, defaulting
     * to "channel.ini", and its CHANNEL key is read. When that yields nothing, it falls back to a
     * manifest meta-data entry. Failures only log, the result defaults to "", and the value is
     * cached either way.
     */
    public final String getBeaconChannel() {
        if (channel == null) {
            Context context = appContext;
            // Read into a local that nothing below uses.
            ActivityManager am = ProcessUtils.activityManager;
            String result = "";
            if (context != null) {
                InputStream stream = null;
                SharedPreferences sharedPreferences = context.getSharedPreferences("DENGTA_META", Context.MODE_PRIVATE);
                String assetChannel = "";
                try {
                    String channelPath = sharedPreferences.getString("key_channelpath", "");
                    if (CrashFileUtil.isEmpty(channelPath)) {
                        channelPath = "channel.ini";
                    }
                    CrashLog.info("[AppInfo] Beacon channel file path: " + channelPath);
                    // channelPath was already replaced when empty, so this test always passes with
                    // a non-empty path.
                    if (!channelPath.equals("")) {
                        stream = context.getAssets().open(channelPath);
                        Properties properties = new Properties();
                        properties.load(stream);
                        assetChannel = properties.getProperty("CHANNEL", "");
                        CrashLog.info("[AppInfo] Beacon channel read from assert: " + assetChannel);
                    }
                } catch (Exception e) {
                    CrashLog.warn("[AppInfo] Failed to get get beacon channel");
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            CrashLog.isIgnored(e);
                        }
                    }
                }
                if (!CrashFileUtil.isEmpty(assetChannel)) {
                    result = assetChannel;
                } else {
                    try {
                        Object manifestChannel = context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                                .get("CHANNEL_DENGTA");
                        if (manifestChannel != null) {
                            result = manifestChannel.toString();
                        }
                    } catch (Throwable t) {
                        CrashLog.warn("[AppInfo] Failed to read beacon channel from manifest.");
                        CrashLog.isIgnored(t);
                    }
                }
            }
            channel = result;
            CrashLog.info("Beacon channel " + channel);
        }
        return channel;
    }

    /**
     * Merges every entry of the "BuglySdkInfos" preferences into sdkInfos as strings, then formats
     * all entries as "[key,value] " pairs. The text is also stored as the "SDK_INFO" server key.
     * It returns null when no entries exist.
     */
    public final String getKernelVersion() {
        try {
            Map<String, ?> map = appContext.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE).getAll();
            if (!map.isEmpty()) {
                synchronized(sdkInfoLock) {
                    for (Map.Entry<String, ?> entry : map.entrySet()) {
                        try {
                            // A null preference value makes toString throw. That entry alone is
                            // skipped, while the others are still merged.
                            sdkInfos.put(entry.getKey(), entry.getValue().toString());
                        } catch (Throwable e) {
                            CrashLog.isIgnored(e);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            CrashLog.isIgnored(th);
        }
        synchronized (sdkInfoLock) {
            if (!sdkInfos.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                Iterator<Map.Entry<String, String>> iterator = sdkInfos.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // Example: {core=1.2, ext=0.3} gives "[core,1.2] [ext,0.3] " with a trailing
                    // space. Order follows HashMap iteration, which is not insertion order.
                    sb.append("[").append(entry.getKey()).append(",").append(entry.getValue()).append("] ");
                }
                putServerKey("SDK_INFO", sb.toString());
                return sb.toString();
            }
        }
        return null;
    }

    /**
     * Returns -1 after taking moduleLock.
     */
    public final int getSdkInfo() {
        synchronized (moduleLock) {
            return -1;
        }
    }

    /**
     * Declared after the methods but, as an instance initializer, set before the constructor body
     * runs. putCustomKey and getCustomKeys lock on it.
     */
    public final Object customKeyLock = new Object();

    /**
     * Must be set before the constructor's putServerKey call, which holds because instance
     * initializers run ahead of the constructor body.
     */
    public final Object serverKeyLock = new Object();

    public final Object stateLock = new Object();

    /**
     * Last debug switch passed to setDebugMode, whether from the manifest in the constructor or
     * from a later call.
     */
    public boolean nativeEnabled;

    /**
     * Guards sdkInfos while getKernelVersion merges preference entries and builds its formatted
     * text.
     */
    public final Object sdkInfoLock = new Object();

}
