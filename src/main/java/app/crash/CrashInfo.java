/*
 * Carries every collected detail of one crash, from identity and device state to stack text, maps
 * and raw dump bytes, and moves it across Android parcels. The no-argument constructor fills
 * default values, and writeToParcel emits fields in a fixed sequence. The Parcel constructor and
 * CREATOR read them back in that same sequence, so both lists must change together. Instances
 * compare by crashTimestamp, which lets callers sort a list oldest first.
 */
package app.crash;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.CrashFileUtil;
import app.deviceinfo.ModuleInfo;

import java.util.Map;
import java.util.UUID;

public class CrashInfo implements Parcelable, Comparable<CrashInfo> {
	/**
	 * Required by the Parcelable contract; Android calls it to rebuild single instances and arrays
	 * when unmarshalling.
	 */
	public static final Parcelable.Creator<CrashInfo> CREATOR = new Parcelable.Creator<CrashInfo>() {
		@Override
		public CrashInfo createFromParcel(Parcel source) {
			return new CrashInfo(source);
		}

		@Override
		public CrashInfo[] newArray(int size) {
			return new CrashInfo[size];
		}
	};
	public int crashType;
	public String uuid;
	public boolean isBackground;
	public String processName;
	public String appId;
	public String sdkVersion;
	/**
	 * Written and read with CrashFileUtil's module-map helpers, not the string-map ones, so the
	 * two helper pairs must not be swapped for these fields.
	 */
	public Map<String, ModuleInfo> userDataMap;
	public Map<String, ModuleInfo> extraDataMap;
	public boolean isUploaded;
	public boolean isRead;
	public int retryCount;
	public String appBuildId;
	public String deviceId;
	public String osVersion;
	public String deviceModel;
	public String manufacturer;
	public long crashTimestamp;
	public String exceptionMessage;
	public int exceptionType;
	public String exceptionName;
	public String threadName;
	public String callStack;
	public String tombstone;
	/**
	 * Raw dump payload; a null array survives a parcel round trip because writeByteArray marks
	 * null and createByteArray returns null for it.
	 */
	public byte[] dumpBytes;
	public Map<String, String> customKeys;
	public String userId;
	public String language;
	public long memoryTotal;
	public long memoryAvailable;
	public long diskTotal;
	public long diskAvailable;
	public long uptime;
	public long startTime;
	public String sdkName;
	public String abi;
	public String fingerprint;
	public String rom;
	public String networkType;
	public long durationMs;
	public boolean isCurrentProcess;
	public Map<String, String> extraInfo;
	public int extraCode;
	public int batteryLevel;
	public Map<String, String> threadStates;
	public Map<String, String> libraryMap;
	public byte[] minidumpBytes;
	public String logcat;
	public String signalName;
	/**
	 * id
	 */
	public long rowId = -1;

	/**
	 * Starts every field at a neutral value: -1 for numeric measurements and codes, empty strings
	 * for text identifiers, null for optional text, maps and byte arrays, and a fresh random UUID
	 * so each report gets its own id.
	 */
	public CrashInfo() {
		this.crashType = 0;
		this.uuid = UUID.randomUUID().toString();
		this.isBackground = false;
		this.processName = "";
		this.appId = "";
		this.sdkVersion = "";
		this.userDataMap = null;
		this.extraDataMap = null;
		this.isUploaded = false;
		this.isRead = false;
		this.retryCount = 0;
		this.appBuildId = "";
		this.deviceId = "";
		this.osVersion = "";
		this.deviceModel = "";
		this.manufacturer = "";
		// -1 as an unset crash time still sorts before any real epoch timestamp in compareTo.
		this.crashTimestamp = -1L;
		this.exceptionMessage = null;
		this.exceptionType = 0;
		this.exceptionName = "";
		this.threadName = "";
		this.callStack = null;
		this.tombstone = null;
		this.dumpBytes = null;
		this.customKeys = null;
		this.userId = "";
		this.language = "";
		this.memoryTotal = -1L;
		this.memoryAvailable = -1L;
		this.diskTotal = -1L;
		this.diskAvailable = -1L;
		this.uptime = -1L;
		this.startTime = -1L;
		this.sdkName = "";
		this.abi = "";
		this.fingerprint = "";
		this.rom = "";
		this.networkType = "";
		this.durationMs = -1L;
		this.isCurrentProcess = false;
		this.extraInfo = null;
		this.extraCode = -1;
		this.batteryLevel = -1;
		this.threadStates = null;
		this.libraryMap = null;
		this.minidumpBytes = null;
		this.logcat = null;
		this.signalName = null;
	}

	/**
	 * Applies the same defaults as the no-argument constructor first, then overwrites each field
	 * from the parcel.
	 */
	public CrashInfo(Parcel in) {
		this.crashType = 0;
		this.uuid = UUID.randomUUID().toString();
		this.isBackground = false;
		this.processName = "";
		this.appId = "";
		this.sdkVersion = "";
		this.userDataMap = null;
		this.extraDataMap = null;
		this.isUploaded = false;
		this.isRead = false;
		this.retryCount = 0;
		this.appBuildId = "";
		this.deviceId = "";
		this.osVersion = "";
		this.deviceModel = "";
		this.manufacturer = "";
		this.crashTimestamp = -1L;
		this.exceptionMessage = null;
		this.exceptionType = 0;
		this.exceptionName = "";
		this.threadName = "";
		this.callStack = null;
		this.tombstone = null;
		this.dumpBytes = null;
		this.customKeys = null;
		this.userId = "";
		this.language = "";
		this.memoryTotal = -1L;
		this.memoryAvailable = -1L;
		this.diskTotal = -1L;
		this.diskAvailable = -1L;
		this.uptime = -1L;
		this.startTime = -1L;
		this.sdkName = "";
		this.abi = "";
		this.fingerprint = "";
		this.rom = "";
		this.networkType = "";
		this.durationMs = -1L;
		this.isCurrentProcess = false;
		this.extraInfo = null;
		this.extraCode = -1;
		this.batteryLevel = -1;
		this.threadStates = null;
		this.libraryMap = null;
		this.minidumpBytes = null;
		this.logcat = null;
		this.signalName = null;
		// Reads must follow writeToParcel exactly in order and type; one missing or extra read
		// shifts every later field and corrupts the rest of the object.
		this.crashType = in.readInt();
		this.uuid = in.readString();
		// Booleans travel as one byte; only the value 1 reads as true, and any other byte becomes
		// false.
		this.isBackground = in.readByte() == 1;
		this.processName = in.readString();
		this.appId = in.readString();
		this.sdkVersion = in.readString();
		this.isUploaded = in.readByte() == 1;
		this.isRead = in.readByte() == 1;
		this.retryCount = in.readInt();
		this.appBuildId = in.readString();
		this.deviceId = in.readString();
		this.osVersion = in.readString();
		this.deviceModel = in.readString();
		this.manufacturer = in.readString();
		this.crashTimestamp = in.readLong();
		this.exceptionMessage = in.readString();
		this.exceptionType = in.readInt();
		this.exceptionName = in.readString();
		this.threadName = in.readString();
		this.callStack = in.readString();
		// Map fields go through CrashFileUtil helpers, and each read must sit at the same position
		// as its matching write.
		this.customKeys = CrashFileUtil.readStringMap(in);
		this.userId = in.readString();
		this.language = in.readString();
		this.memoryTotal = in.readLong();
		this.memoryAvailable = in.readLong();
		this.diskTotal = in.readLong();
		this.diskAvailable = in.readLong();
		this.uptime = in.readLong();
		this.startTime = in.readLong();
		this.sdkName = in.readString();
		this.abi = in.readString();
		this.fingerprint = in.readString();
		this.rom = in.readString();
		this.networkType = in.readString();
		this.durationMs = in.readLong();
		this.isCurrentProcess = in.readByte() == 1;
		this.extraInfo = CrashFileUtil.readStringMap(in);
		this.userDataMap = CrashFileUtil.readModuleMap(in);
		this.extraDataMap = CrashFileUtil.readModuleMap(in);
		this.extraCode = in.readInt();
		this.batteryLevel = in.readInt();
		this.threadStates = CrashFileUtil.readStringMap(in);
		this.libraryMap = CrashFileUtil.readStringMap(in);
		// minidumpBytes is read before dumpBytes, mirroring the write order; swapping these two
		// lines would silently exchange the arrays.
		this.minidumpBytes = in.createByteArray();
		this.dumpBytes = in.createByteArray();
		this.logcat = in.readString();
		this.signalName = in.readString();
		this.tombstone = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order defines the layout that the Parcel constructor decodes; add any new field at
		// the same position in both methods.
		dest.writeInt(this.crashType);
		dest.writeString(this.uuid);
		// Stored as 1 or 0 so the reader's == 1 test recovers the flag.
		dest.writeByte((byte) (this.isBackground ? 1 : 0));
		dest.writeString(this.processName);
		dest.writeString(this.appId);
		dest.writeString(this.sdkVersion);
		dest.writeByte((byte) (this.isUploaded ? 1 : 0));
		dest.writeByte((byte) (this.isRead ? 1 : 0));
		dest.writeInt(this.retryCount);
		dest.writeString(this.appBuildId);
		dest.writeString(this.deviceId);
		dest.writeString(this.osVersion);
		dest.writeString(this.deviceModel);
		dest.writeString(this.manufacturer);
		dest.writeLong(this.crashTimestamp);
		dest.writeString(this.exceptionMessage);
		dest.writeInt(this.exceptionType);
		dest.writeString(this.exceptionName);
		dest.writeString(this.threadName);
		dest.writeString(this.callStack);
		CrashFileUtil.writeStringMap(dest, this.customKeys);
		dest.writeString(this.userId);
		dest.writeString(this.language);
		dest.writeLong(this.memoryTotal);
		dest.writeLong(this.memoryAvailable);
		dest.writeLong(this.diskTotal);
		dest.writeLong(this.diskAvailable);
		dest.writeLong(this.uptime);
		dest.writeLong(this.startTime);
		dest.writeString(this.sdkName);
		dest.writeString(this.abi);
		dest.writeString(this.fingerprint);
		dest.writeString(this.rom);
		dest.writeString(this.networkType);
		dest.writeLong(this.durationMs);
		dest.writeByte((byte) (this.isCurrentProcess ? 1 : 0));
		CrashFileUtil.writeStringMap(dest, this.extraInfo);
		CrashFileUtil.writeModuleMap(dest, this.userDataMap);
		CrashFileUtil.writeModuleMap(dest, this.extraDataMap);
		dest.writeInt(this.extraCode);
		dest.writeInt(this.batteryLevel);
		CrashFileUtil.writeStringMap(dest, this.threadStates);
		CrashFileUtil.writeStringMap(dest, this.libraryMap);
		dest.writeByteArray(this.minidumpBytes);
		dest.writeByteArray(this.dumpBytes);
		dest.writeString(this.logcat);
		dest.writeString(this.signalName);
		dest.writeString(this.tombstone);
	}

	/**
	 * Orders by crashTimestamp: an earlier crash returns -1, an equal one 0 and a later one 1, and
	 * a null argument also returns 1. For example 1000 against 2500 gives a difference of -1500
	 * and returns -1.
	 */
	public int compareTo(CrashInfo anotherCrash) {
		if (anotherCrash != null) {
			long j = this.crashTimestamp - anotherCrash.crashTimestamp;
			if (j <= 0) {
				if (j < 0) {
					return -1;
				}
				return 0;
			}
		}
		return 1;
	}
}
