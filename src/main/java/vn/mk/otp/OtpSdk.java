/*
 * Static store front for token data: one of the init overloads must run first to set the shared
 * context and SaveConfig, and the static save and get methods then write and read key variants,
 * serial number, activation URL, time offset, PIN, password and version through it. Most accessors
 * catch any exception, log "null context" and return an empty string, false or zero, so a missing
 * init shows up only in the log. The stored offset is in seconds and shifts device time to server
 * time for the 60-second step count and the clock values.
 */
package vn.mk.otp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import vn.mk.config.EncryptConfiguration;
import vn.mk.config.OtpConfiguration;
import vn.mk.config.TlsConfiguration;
import vn.mk.fingerprint.Fingerprint_Samsung;
import vn.mk.util.SaveConfig;
import vn.mk.util.rootbeer.CheckRoot;

public class OtpSdk {

	public native void hello();

	/**
	 * Shared static state that init sets and every static accessor reads, so all OtpSdk instances
	 * see the same values.
	 */
	private static Context context = null;
	private static SaveConfig config = null;
	/**
	 * Only the one-argument init fills this field.
	 */
	private static Fingerprint_Samsung fingerprint_samsung = null;
	private static TlsConfiguration tlsConfiguration;
	private static OtpConfiguration otpConfiguration;
	private static EncryptConfiguration encryptConfiguration;

	/**
	 * Replaces context and config but leaves the TLS, encrypt and OTP configurations as an earlier
	 * init left them.
	 */
	public static void init(Context _context) {
		context = _context;
		config = new SaveConfig(context);
	fingerprint_samsung = new Fingerprint_Samsung(context);
	}

	public static void startAuthFingerprintSamsung() {
		// Builds a new Fingerprint_Samsung from the current context on each call rather than using
		// the field that init stored.
		Fingerprint_Samsung fingerprint_samsung = new Fingerprint_Samsung(context);
		fingerprint_samsung.startIdentify();
	}

	/**
	 * Sets all three configurations at once, while the fingerprint field keeps whatever the
	 * one-argument init stored.
	 */
	public static void init(Context _context, TlsConfiguration _tlsConfiguration,
							EncryptConfiguration _encryptConfiguration, OtpConfiguration _otpConfiguration) {
		context = _context;
		config = new SaveConfig(context);
		tlsConfiguration = _tlsConfiguration;
		otpConfiguration = _otpConfiguration;
		encryptConfiguration = _encryptConfiguration;
	}

	/**
	 * Changes only the TLS configuration; the OTP and encrypt configurations keep earlier values,
	 * or stay null if never set.
	 */
	public static void init(Context _context, TlsConfiguration _tlsConfiguration) {
		context = _context;
		config = new SaveConfig(context);
		tlsConfiguration = _tlsConfiguration;
	}

	public static TlsConfiguration getTlsConfiguration() {
		return tlsConfiguration;
	}

	public static OtpConfiguration getOtpConfiguration() {
		return otpConfiguration;
	}

	public static EncryptConfiguration getEncryptConfiguration() {
		return encryptConfiguration;
	}

	/**
	 * Instance method that reads the static config; an empty serial, or any exception such as
	 * config not yet being created, yields false.
	 */
	public Boolean checkAppActivated() {
		try {
			//Check to see whether there is a token info in storage
			String tokenSn = config.getTokenSn();
			if (tokenSn.equals("") || tokenSn == null) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return false;
		}
	}

	public static boolean checkRoot() {
		return CheckRoot.isRooted(context);
	}


	public static Context getAppContext() {
		return context;
	}


	/**
	 * Long.valueOf runs after the key, serial and URL are saved and is not caught. A non-numeric
	 * timeOffset therefore throws NumberFormatException with those three already written and the
	 * operate flag and user ID unchanged. A null config only logs.
	 */
	public static void saveActivationData(String timeOffset, String urlActive, String serialNumber, String mKey, String userID) {
		if (config == null) {
			Log.e("libkeypassotp", "null context");
		} else {
			config.setTokenInfo_v3(mKey);
			config.setTokenSn(serialNumber);
			config.setActiveUrl(urlActive);
			config.setTimeOffset(Long.valueOf(timeOffset));
			config.setPasswordOperate("active");
			config.setUserID(userID);
		}
	}

	/**
	 * A non-numeric value is caught here too and logged under the same message, so the old offset
	 * stays.
	 */
	public static void saveTimeOffset(String timeOffset) {
		try {
			config.setTimeOffset(Long.valueOf(timeOffset));
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");

		}
	}
	public static void saveUpdatedVersion(String updatedVersion) {
		try {
			config.setUpdatedVersion(updatedVersion);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");

		}
	}
	public static String getUpdatedVersion() {
		try {
			return config.getUpdatedVersion();
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}
	public static void saveTokenSN(String tokenSN) {
		try {
			config.setTokenSn(tokenSN);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
		}
	}
	public static void saveKey_v3(String memKey) {
		try {
			config.setTokenInfo_v3(memKey);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
		}
	}
	public static void saveKey_v2(String memKey) {
		try {
			config.setTokenInfo_v2(memKey);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
		}
	}
	public static void saveKey(String memKey) {
		try {
			config.setTokenInfo(memKey);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
		}
	}
	public static void saveActiveUrl(String activeUrl) {
		try {
			config.setActiveUrl(activeUrl);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
		}
	}
	public static String getKey() {
		try {
			return config.getTokenInfo();

		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}	
	public static String getKey_v2() {
		try {
			return config.getTokenInfo_v2();

		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}
	public static String getKey_v3() {
		try {
			return config.getTokenInfo_v3();

		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}
	public static String getActiveUrl() {
		try {
			return config.getActiveUrl();

		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}

	/**
	 * Converts device milliseconds to seconds, adds the stored offset and divides by 60,
	 * truncating. For example, 1,700,000,000,000 ms gives 1,700,000,000 s, plus an offset of 30
	 * gives 1,700,000,030, and divided by 60 gives 28,333,333. The offset is read through a fresh
	 * SaveConfig on context; any exception returns 0.
	 */
	public static long getTotalMovingValueOfNow() {
		try {
			int IntervalInSecond = 60;
			SaveConfig config = new SaveConfig(context);
			long timeOffset = config.getTimeOffset();

			long TotalMovingValue = 0;

			Date d = new Date();
			long timeSince1970 = d.getTime();

			Log.i("OtpSdkJava", "timeSince1970:" + timeSince1970 + ", " + TimeZone.getDefault().getDisplayName());

			TotalMovingValue =  timeSince1970/1000;
			TotalMovingValue += timeOffset;
			TotalMovingValue /= IntervalInSecond;
			Log.i("OtpSdkJava", "TotalMovingValue:" + TotalMovingValue);

			return TotalMovingValue;
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return 0;
		}
	}	

	/**
	 * Has no try/catch, so unlike the other getters it throws when init has not created config.
	 */
	public static long getTimeoffset() {
		return config.getTimeOffset();
	}


	public static String getTokenSn() {
		try {
			return config.getTokenSn();
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}

	/**
	 * The offset is in seconds, so it is multiplied by 1000 before being added; with an offset of
	 * -5 the result is 5000 ms behind device time.
	 */
	public long getCurrentServerTimeMs() {
		SaveConfig config = new SaveConfig(context);
		Date d = new Date();
		long timeOffset = config.getTimeOffset();

		return d.getTime() + timeOffset * 1000;
	}

	/**
	 * Formats the same shifted instant as getCurrentServerTimeMs as day-month-year with a 24-hour
	 * clock. It goes through getTimeoffset, so it throws before init.
	 */
	public String getCurrentServerTime() {
		long timeOffset = getTimeoffset();

		String dateFormat = "dd-MM-yyyy HH:mm:ss";
		@SuppressLint("SimpleDateFormat") SimpleDateFormat sDateFormat = new SimpleDateFormat(dateFormat);

		Date d = new Date();
		long t = d.getTime() + timeOffset * 1000;
		Date d2 = new Date(t);

		return sDateFormat.format(d2);
	}
	public static void savePinNumber(String pinNumber) {
		try {
			config.setPinNumber(pinNumber);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
		}
	}	
	public static String getPinNumber() {
		try {
			return config.getPinNumber();
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}
	public static String getPassword_v2() {
		try {
			return config.getPassword_v2();
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
			return "";
		}
	}
	public static void setPassword_v2(String pinNumber) {
		try {
			config.setPassword_v2(pinNumber);
		} catch (Exception e) {
			Log.e("libkeypassotp", "null context");
		}
	}
}
