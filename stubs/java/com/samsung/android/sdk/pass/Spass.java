/*
 * Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass), which no registry serves:
 * it answers from Android's FingerprintManager.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

public class Spass
{
	public static final int DEVICE_FINGERPRINT = 0;

	private Context context;

	public void initialize(Context context) throws SsdkUnsupportedException
	{
		if (!SsdkVendorCheck.isSamsungDevice())
			throw new SsdkUnsupportedException("This is not a Samsung device");
		this.context = context;
	}

	/**
	 * @throws IllegalStateException unless initialize succeeded with a context.
	 */
	public boolean isFeatureEnabled(int type)
	{
		if (context == null)
			throw new IllegalStateException("Spass is not initialized");
		FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
		return type == DEVICE_FINGERPRINT && fingerprintManager != null && fingerprintManager.isHardwareDetected();
	}
}
