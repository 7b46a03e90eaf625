/*
 * Runs the SDK once in the order an app would and prints each result instead of asserting it. It
 * initializes with TLS, encryption and OTP configurations, saves activation data, and reads back
 * activation, serial, time step, server time and root status. It then makes Robolectric's
 * fingerprint shadow report hardware and an enrolled finger, and drives one fingerprint
 * authentication to success.
 */
package vn.mk.example;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import vn.mk.config.EncryptConfiguration;
import vn.mk.config.OtpConfiguration;
import vn.mk.config.TlsConfiguration;
import vn.mk.fingerprint.FingerPrintAuthCallback;
import vn.mk.fingerprint.FingerPrintUtils;
import vn.mk.otp.OtpSdk;
import vn.mk.token.sdk.SdkNative;

/**
 * An app's use of the SDK, printing what each call returned: run by `mvn -q test -Dtest=Example`.
 * Robolectric is the Android host; its ShadowFingerprintManager plays the finger.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run()
	{
		Application context = RuntimeEnvironment.getApplication();
		// init must come first, because the static getters printed next read the configurations
		// handed to it; OtpSdkTest shows that constructing a configuration also updates those
		// static values.
		OtpSdk.init(context, new TlsConfiguration("public key", "private key", "key password"),
				new EncryptConfiguration("encrypt key", true), new OtpConfiguration());
		System.out.println("TLS public key: " + TlsConfiguration.getPublicKey()
				+ ", encrypt twice: " + EncryptConfiguration.getEncrypt2Times());

		// Saving before constructing OtpSdk lets checkAppActivated report true. The first argument
		// is an offset in seconds, so "90" shifts the printed time step and server time by 90
		// seconds.
		OtpSdk.saveActivationData("90", "https://otp.example/active", "SN0001", "token key", "user1");
		OtpSdk sdk = new OtpSdk();
		System.out.println("activated: " + sdk.checkAppActivated() + ", serial: " + OtpSdk.getTokenSn());
		System.out.println("time step: " + OtpSdk.getTotalMovingValueOfNow() + ", server time: " + sdk.getCurrentServerTime());
		System.out.println("rooted: " + OtpSdk.checkRoot());

		// The shadow is set before isSupportedFingerprint and startAuthBioFingerprint, which the
		// tests show read the sensor state on each call.
		ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
		sensor.setIsHardwareDetected(true);
		sensor.setHasEnrolledFingerprints(true);
		System.out.println("fingerprint supported: " + FingerPrintUtils.isSupportedFingerprint());

		SdkNative.getInstance().startAuthBioFingerprint(new FingerPrintAuthCallback()
		{
			public void onNoFingerPrintHardwareFound() { System.out.println("fingerprint: no hardware"); }
			public void onNoFingerPrintRegistered() { System.out.println("fingerprint: no finger enrolled"); }
			public void onBelowMarshmallow() { System.out.println("fingerprint: below Marshmallow"); }
			public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) { System.out.println("fingerprint: success"); }
			public void onAuthFailed(int code, String message) { System.out.println("fingerprint: failed " + code + " '" + message + "'"); }
		});
		// Delivers success to the callback registered just above; SdkNativeTest shows
		// onAuthSuccess then receives a null CryptoObject.
		sensor.authenticationSucceeds();
	}
}
