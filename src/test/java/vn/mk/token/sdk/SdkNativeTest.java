/*
 * Tests SdkNative's fingerprint flow under Robolectric, recording each callback call as a string
 * so order and arguments are checked together. setUp gives every test a sensor with hardware and
 * an enrolled finger. Each test then removes one of them, switches the manufacturer to samsung to
 * go through the SpassFingerprint listener, or makes the shadow succeed or fail after
 * startAuthBioFingerprint. The last test loads the native classes with their libraries missing and
 * expects one log entry each instead of an error.
 */
package vn.mk.token.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLog;

import vn.mk.fingerprint.FingerPrintAuthCallback;
import vn.mk.fingerprint.FingerprintNative;
import vn.mk.otp.OtpSdk;

@RunWith(RobolectricTestRunner.class)
public class SdkNativeTest
{
	/** Records each call that reaches the app's callback. */
	private final List<String> calls = new ArrayList<>();
	private final FingerPrintAuthCallback callback = new FingerPrintAuthCallback()
	{
		public void onNoFingerPrintHardwareFound() { calls.add("noHardware"); }
		public void onNoFingerPrintRegistered() { calls.add("noFinger"); }
		public void onBelowMarshmallow() { calls.add("belowMarshmallow"); }
		public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) { calls.add("success " + cryptoObject); }
		public void onAuthFailed(int code, String message) { calls.add("failed " + code + " " + message); }
	};
	private ShadowFingerprintManager sensor;

	@Before
	public void setUp()
	{
		Application context = RuntimeEnvironment.getApplication();
		OtpSdk.init(context);
		sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
		sensor.setIsHardwareDetected(true);
		sensor.setHasEnrolledFingerprints(true);
	}

	@Test
	public void androidSensorReachesTheAppsCallback()
	{
		SdkNative.getInstance().startAuthBioFingerprint(callback);
		sensor.authenticationSucceeds();
		SdkNative.getInstance().startAuthBioFingerprint(callback);
		sensor.authenticationFails();

		// The shadow passes a null CryptoObject on success, and a failed touch arrives as code 0
		// with an empty message.
		assertEquals(List.of("success null", "failed 0 "), calls);
	}

	@Test
	public void androidSensorMissingOrEmptyIsReported()
	{
		sensor.setHasEnrolledFingerprints(false);
		// Here only enrollment is missing. Next both are missing, and the hardware callback alone
		// is expected, so hardware is reported ahead of enrollment.
		SdkNative.getInstance().startAuthBioFingerprint(callback);
		sensor.setIsHardwareDetected(false);
		SdkNative.getInstance().startAuthBioFingerprint(callback);

		assertEquals(List.of("noFinger", "noHardware"), calls);
	}

	@Test
	public void samsungSensorGoesThroughItsListener()
	{
		ShadowBuild.setManufacturer("samsung");
		SdkNative.getInstance().startAuthBioFingerprint(callback);
		sensor.authenticationSucceeds();
		// On samsung, success still ends in onAuthSuccess with null, this time through the
		// SpassFingerprint listener.
		assertEquals(List.of("success null"), calls);

		calls.clear();
		SdkNative.getInstance().startAuthBioFingerprint(callback);
		// A failed touch reaches the app as SpassFingerprint status 17, with the constant's name
		// as the message.
		sensor.authenticationFails();
		// The index read fails after a failed identify, so the failure is reported twice.
		assertEquals(List.of("failed 17 STATUS_AUTHENTIFICATION_FAILED", "failed 17 STATUS_AUTHENTIFICATION_FAILED"), calls);
	}

	@Test
	public void missingNativeLibraryIsOnlyLogged() throws Exception
	{
		for (Class<?> natives : List.of(SdkNative.class, FingerprintNative.class))
		{
			// A fresh copy of the class whose libraries are not there, as on a device without its ABI.
			ClassLoader withoutLibraries = new ClassLoader(getClass().getClassLoader())
			{
				// Only the class under test is defined afresh from the parent's bytes, so its
				// static initializer runs again under this loader. Every other class is delegated,
				// so the callback and log types stay shared.
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
				{
					if (!name.equals(natives.getName()))
						return super.loadClass(name, resolve);
					try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class"))
					{
						byte[] bytes = in.readAllBytes();
						return defineClass(name, bytes, 0, bytes.length);
					}
					catch (IOException e)
					{
						throw new ClassNotFoundException(name, e);
					}
				}

				// System.loadLibrary asks the calling class's loader for the library path; a path
				// to no file makes the load fail as on a device without the library.
				protected String findLibrary(String name) { return "/missing/lib" + name + ".so"; }
			};
			// Cleared for each class so each count covers only that class's load.
			ShadowLog.clear();
			// Initializing the class runs its library load; exactly one entry under this tag is
			// expected, and forName must not throw.
			Class.forName(natives.getName(), true, withoutLibraries);
			assertEquals(natives.getName(), 1, ShadowLog.getLogsForTag("MkFPAuthenCallback").size());
		}
	}
}
