/*
 * Turns device identifiers into a 32-digit lowercase hex MD5 string. It takes the Android ID, or
 * the telephony device ID when that is empty, and appends the Wi-Fi MAC. The one static method
 * scrambles the joined text before hashing it. It returns an empty string when there is no ID text
 * or MD5 is unavailable.
 */
package app.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdHelper {
	//创建设备的hash值
	public static String buildDeviceHash(Context context) {
		String androidID;
		boolean isGetImei = false;
		Context appcontext = context.getApplicationContext();
		androidID = Settings.Secure.getString(appcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null or empty Android ID switches to the telephony device ID; any exception from that
		// call is swallowed.
		if (TextUtils.isEmpty(androidID)) {
			isGetImei = true;
		}
		if (isGetImei) {
			try {
				TelephonyManager tm = (TelephonyManager) appcontext.getApplicationContext()
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					androidID = tm.getDeviceId();
				}
			} catch (Exception ignored) {
			}
		}

		String macStr = "";
		boolean isGetMac;
		Context context1 = context.getApplicationContext();
		if (context1 != null) {
			WifiManager wifiManager = (WifiManager) context1
					.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = null;
			if (wifiManager != null) {
				wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					macStr = wifiInfo.getMacAddress();
				}
			}
		}
		isGetMac = !TextUtils.isEmpty(macStr);
		if (isGetMac) {
			// Colons are removed, so "aa:bb" is appended as "aabb".
			macStr = macStr.replaceAll(":", "");
		}
		androidID += !isGetMac ? "" : macStr;

		if (!TextUtils.isEmpty(androidID)) {
			StringBuilder sb = new StringBuilder();
			int length = androidID.length();
			for (int i = 0; i < length; i++) {
				char c = androidID.charAt(i);
				int n = c % length;
				// c + n is an int, so its decimal digits are appended: for "ab" (length 2), 97+1
				// and 98+0 both give 98, sb is "9898", and after reverse it is "8989".
				sb.append(c + n);
			}
			sb.reverse();
			String ret = sb.toString();

			if (!TextUtils.isEmpty(ret)) {
				StringBuilder result = new StringBuilder();
				MessageDigest md;
				try {
					md = MessageDigest.getInstance("MD5");
					md.reset();
					md.update(ret.getBytes());
					String tmp = new BigInteger(1, md.digest()).toString(16);
					// toString(16) drops leading zeros, so a digest starting with 0x0f gives 31
					// digits and one "0" is prepended.
					for (int i = 0; i < 32 - tmp.length(); i++) {
						result.append("0");
					}
					result.append(tmp);
					ret = result.toString();
				} catch (NoSuchAlgorithmException e) {
					ret = "";
					e.printStackTrace();
				}
			} else {
				ret = "";
			}
			return ret;
		} else {
			return "";
		}

	}
}
