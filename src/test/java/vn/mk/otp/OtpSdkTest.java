/*
 * Tests OtpSdk's static state and SaveConfig persistence under Robolectric. init keeps the very
 * configuration objects it is given, activation data and keys are stored and read back, and a new
 * SaveConfig sees values an earlier one wrote. Server time is local time shifted by the saved
 * offset in seconds. setUp calls the one-argument init before each test so every static read has
 * an application context; the remaining tests cover the root check and the security-settings
 * intent.
 */
package vn.mk.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import vn.mk.config.EncryptConfiguration;
import vn.mk.config.OtpConfiguration;
import vn.mk.config.TlsConfiguration;
import vn.mk.fingerprint.FingerPrintUtils;
import vn.mk.util.SaveConfig;

@RunWith(RobolectricTestRunner.class)
public class OtpSdkTest
{
	private Application context;

	@Before
	public void setUp()
	{
		context = RuntimeEnvironment.getApplication();
		OtpSdk.init(context);
	}

	@Test
	public void initHandsBackTheConfigurations()
	{
		TlsConfiguration tls = new TlsConfiguration("public", "private", "secret");
		EncryptConfiguration encrypt = new EncryptConfiguration("key", true);
		OtpConfiguration otp = new OtpConfiguration();
		OtpSdk.init(context, tls, encrypt, otp);

		assertSame(tls, OtpSdk.getTlsConfiguration());
		assertSame(encrypt, OtpSdk.getEncryptConfiguration());
		assertSame(otp, OtpSdk.getOtpConfiguration());
		assertSame(context, OtpSdk.getAppContext());
		assertEquals("private", TlsConfiguration.getPrivateKey());
		// The constructor's flag is read through a static getter as 1 or 0, and the last
		// EncryptConfiguration constructed wins even without a new init.
		assertEquals(1, EncryptConfiguration.getEncrypt2Times());
		new EncryptConfiguration("key", false);
		assertEquals(0, EncryptConfiguration.getEncrypt2Times());
	}

	@Test
	public void activationDataIsKeptAndMarksTheAppActivated()
	{
		// Relies on each test starting with no saved activation.
		assertFalse(new OtpSdk().checkAppActivated());
		OtpSdk.saveActivationData("30", "https://otp.example/active", "SN001", "key-v3", "user1");

		assertTrue(new OtpSdk().checkAppActivated());
		assertEquals("SN001", OtpSdk.getTokenSn());
		assertEquals("https://otp.example/active", OtpSdk.getActiveUrl());
		assertEquals(30, OtpSdk.getTimeoffset());
		assertEquals("user1", new SaveConfig(context).getUserID());

		// The fourth argument of saveActivationData is read back by getKey_v3, while getKey and
		// getKey_v2 come from their own savers.
		OtpSdk.saveKey("key-v1");
		OtpSdk.saveKey_v2("key-v2");
		assertEquals("key-v1", OtpSdk.getKey());
		assertEquals("key-v2", OtpSdk.getKey_v2());
		assertEquals("key-v3", OtpSdk.getKey_v3());

		// A non-numeric offset is expected to leave the stored 30 in place rather than throw or
		// reset it.
		OtpSdk.saveTimeOffset("not a number");
		assertEquals(30, OtpSdk.getTimeoffset());

		OtpSdk.saveUpdatedVersion("1.5.2");
		OtpSdk.savePinNumber("1234");
		OtpSdk.setPassword_v2("pass");
		assertEquals("1.5.2", OtpSdk.getUpdatedVersion());
		assertEquals("1234", OtpSdk.getPinNumber());
		assertEquals("pass", OtpSdk.getPassword_v2());
	}

	@Test
	public void settingsSurviveANewSaveConfig()
	{
		SaveConfig first = new SaveConfig(context);
		first.setOtpTimestep(30);
		first.setPassword("old");
		first.setPassword_v2("new");
		first.setErrorTime(5L);

		// A second instance reading the same values shows the settings are persisted rather than
		// held in the first object; an error count that was never set reads as 0.
		SaveConfig second = new SaveConfig(context);
		assertEquals(30, second.getOtpTimestep());
		assertEquals("old", second.getPassword());
		assertEquals("new", second.getPassword_v2());
		assertEquals(Long.valueOf(5), second.getErrorTime());
		assertEquals(0, second.getErrorNum());
	}

	@Test
	public void serverTimeIsShiftedByTheSavedOffset() throws Exception
	{
		OtpSdk.saveTimeOffset("120");
		OtpSdk sdk = new OtpSdk();

		long before = System.currentTimeMillis();
		long step = OtpSdk.getTotalMovingValueOfNow();
		long serverMs = sdk.getCurrentServerTimeMs();
		String serverTime = sdk.getCurrentServerTime();
		long after = System.currentTimeMillis();

		// The 120-second offset shifts both bounds of a 60-second step. For example, before =
		// 1,700,000,000,000 ms gives a lower bound of (1,700,000,000 + 120) / 60 = 28,333,335.
		assertTrue(step >= (before / 1000 + 120) / 60 && step <= (after / 1000 + 120) / 60);
		assertTrue(serverMs >= before + 120000 && serverMs <= after + 120000);
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		long parsed = format.parse(serverTime).getTime();
		// The formatted time drops milliseconds, so its lower bound is widened by one second.
		assertTrue(parsed >= before + 120000 - 1000 && parsed <= after + 120000);
	}

	@Test
	public void checkRootGivesRootBeersAnswer()
	{
		// These machines have su on the PATH.
		assertTrue(OtpSdk.checkRoot());
	}

	@Test
	public void openSecuritySettingsStartsTheSettingsScreen()
	{
		// Robolectric records started activities instead of launching them, so the next started
		// intent shows what openSecuritySettings asked for.
		FingerPrintUtils.openSecuritySettings(context);

		Intent started = Shadows.shadowOf(context).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(Settings.ACTION_SECURITY_SETTINGS, started.getAction());
	}
}
