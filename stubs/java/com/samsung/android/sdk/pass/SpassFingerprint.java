/*
 * Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass), which no registry serves:
 * identify hands the sensor on to Android's FingerprintManager.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class SpassFingerprint
{
	public static final int STATUS_AUTHENTIFICATION_SUCCESS = 10;
	public static final int STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS = 11;
	public static final int STATUS_USER_CANCELLED = 12;
	public static final int STATUS_QUALITY_FAILED = 13;
	public static final int STATUS_BUTTON_PRESSED = 14;
	public static final int STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE = 15;
	public static final int STATUS_OPERATION_DENIED = 16;
	private static final int STATUS_AUTHENTIFICATION_FAILED = 17;
	public static final int STATUS_TIMEOUT_FAILED = 4;
	public static final int STATUS_SENSOR_FAILED = 7;

	public interface IdentifyListener
	{
		void onFinished(int eventStatus);

		void onReady();

		void onStarted();

		void onCompleted();
	}

	private final Context context;
	/** The running identify's signal; null while none runs. */
	private CancellationSignal running;
	private FingerprintManager.AuthenticationResult identified;
	private String guide;

	public SpassFingerprint(Context context)
	{
		this.context = context;
	}

	public void startIdentify(final IdentifyListener listener)
	{
		if (running != null)
			throw new SpassInvalidStateException("An identify is already running", SpassInvalidStateException.STATUS_OPERATION_DENIED);
		final CancellationSignal signal = new CancellationSignal();
		running = signal;
		identified = null;
		context.getSystemService(FingerprintManager.class).authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback()
		{
			@Override
			public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
			{
				identified = result;
				read(STATUS_AUTHENTIFICATION_SUCCESS);
			}

			@Override
			public void onAuthenticationFailed()
			{
				read(STATUS_AUTHENTIFICATION_FAILED);
			}

			@Override
			public void onAuthenticationHelp(int helpCode, CharSequence helpString)
			{
				guide = String.valueOf(helpString);
				read(STATUS_QUALITY_FAILED);
			}

			@Override
			public void onAuthenticationError(int errorCode, CharSequence errString)
			{
				if (errorCode == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT)
					finish(STATUS_TIMEOUT_FAILED);
				else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED)
					finish(STATUS_USER_CANCELLED);
				else
					finish(STATUS_SENSOR_FAILED);
			}

			/** A finger was read: the identify ends with its status. */
			private void read(int status)
			{
				if (running != signal)
					return;
				listener.onStarted();
				signal.cancel();
				finish(status);
			}

			private void finish(int status)
			{
				if (running != signal)
					return;
				running = null;
				listener.onFinished(status);
				listener.onCompleted();
			}
		}, null);
		listener.onReady();
	}

	public void cancelIdentify()
	{
		if (running == null)
			throw new IllegalStateException("No identify is running");
		running.cancel();
		running = null;
	}

	/**
	 * @throws IllegalStateException unless the last identify succeeded.
	 */
	public int getIdentifiedFingerprintIndex()
	{
		if (identified == null)
			throw new IllegalStateException("The last identify did not succeed");
		return identified.getFingerprint() == null ? 0 : identified.getFingerprint().getBiometricId();
	}

	public String getGuideForPoorQuality()
	{
		return guide;
	}
}
