package vn.mk.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.samsung.android.sdk.SsdkVendorCheck;

import vn.mk.otp.OtpSdk;

public class FingerPrintUtils
{
	/**
	 * Open security settings of the device.
	 */
	public static void openSecuritySettings(@NonNull Context context) 
	{
	    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
	    context.startActivity(intent);
	}
	
	/**
	 * Simple checking is that this device has fingerprint sensor or not and also device has Fingerprint added in Settings or not (API 23 and above).
	 */
    public static boolean isSupportedFingerprint()
    {
    	// Without an application context no system service can be queried, so fingerprint is
    	// reported unsupported.
    	Context context = OtpSdk.getAppContext();
		
    	if(context == null)
			return false;
    	
    	// Samsung devices are checked through the Samsung Pass SDK instead of the platform
    	// FingerprintManager.
    	if (!SsdkVendorCheck.isSamsungDevice()) 
    	{
    		// FingerprintManager exists only from API 23, so older devices report no support.
    		if (Build.VERSION.SDK_INT >= 23) 
    		{
	    		// Any exception from the service, such as a missing service or permission failure,
	    		// counts as unsupported rather than propagating.
	    		try
	    		{
	    	        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
	    	        if (!fingerprintManager.isHardwareDetected())
	    	        	return false;
					
	    	        // Hardware alone is not enough; at least one finger must be enrolled in
	    	        // Settings.
	    	        if (!fingerprintManager.hasEnrolledFingerprints())
	    	        	return false;
	    	        
	    	        return true;
	    		}
	    		catch (Exception e)
	    		{
	    			return false;
	    		}
    		} 
    		else 
    		{
    			return false;
    		}
    	}
    	else 
    	{
    		return Fingerprint_Samsung.checkFingerPrintAvailability();
    	}
    }
}
