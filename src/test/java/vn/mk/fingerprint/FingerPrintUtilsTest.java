/*
 * Checks how isSupportedFingerprint decides from Robolectric's fingerprint shadow. On a default
 * device it needs hardware and an enrolled finger, while with the manufacturer set to samsung it
 * follows the hardware alone.
 */
package vn.mk.fingerprint;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowFingerprintManager;

import vn.mk.otp.OtpSdk;

@RunWith(RobolectricTestRunner.class)
public class FingerPrintUtilsTest
{
	private ShadowFingerprintManager sensor;

	@Before
	public void setUp()
	{
		Application context = RuntimeEnvironment.getApplication();
		OtpSdk.init(context);
		sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
		// Hardware starts present so each test changes one condition at a time.
		sensor.setIsHardwareDetected(true);
	}

	@Test
	public void androidSensorNeedsAnEnrolledFinger()
	{
		sensor.setHasEnrolledFingerprints(true);
		assertTrue(FingerPrintUtils.isSupportedFingerprint());

		sensor.setHasEnrolledFingerprints(false);
		assertFalse(FingerPrintUtils.isSupportedFingerprint());
	}

	@Test
	public void samsungDeviceFollowsTheHardware()
	{
		// Enrollment is never set in this test, so the result here turns on hardware alone.
		ShadowBuild.setManufacturer("samsung");
		assertTrue(FingerPrintUtils.isSupportedFingerprint());

		sensor.setIsHardwareDetected(false);
		assertFalse(FingerPrintUtils.isSupportedFingerprint());
	}
}
