/*
 * Lightweight crash record holding a row id, timestamp, file path, flags and retry count, sortable
 * by timestamp.
 */
package app.crash;

public final class CrashEntry implements Comparable<CrashEntry> {
	public long rowId = -1;
	public long timestamp = -1;
	public String filePath = null;
	public boolean isNative = false;
	public boolean isSent = false;
	public int retryCount = 0;

	@Override
	public final int compareTo(CrashEntry other) {
		if (other != null) {
			// A null argument returns 1, and equal timestamps return 0.
			long j = this.timestamp - other.timestamp;
			if (j <= 0) {
				return j < 0 ? -1 : 0;
			}
		}
		return 1;
	}
}
