/*
 * Stand-in for the Samsung device SDK (com.samsung.android.sdk), which no registry serves:
 * only the members that this library calls.
 */
package com.samsung.android.sdk;

import android.os.Build;

public class SsdkVendorCheck
{
	public static boolean isSamsungDevice()
	{
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
