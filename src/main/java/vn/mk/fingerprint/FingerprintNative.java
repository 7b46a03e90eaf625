/*
 * Loads the native libraries when the class is first used and exposes a lazily created shared
 * instance whose native methods pass fingerprint results to native code; the Android and Spass
 * callbacks call these methods.
 */
package vn.mk.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.util.Log;

/**
 * This class forwards FingerPrint callbacks to the native SDK.
 */
public class FingerprintNative 
{
	/**
	 * Load failures are only logged, so the class still initializes and any later native call
	 * fails with UnsatisfiedLinkError.
	 */
	static
	{
        try
        {
			System.loadLibrary("stlport_shared");
			System.loadLibrary("cryptopp_shared");
			System.loadLibrary("KeypassSoftTokenSdk-1.5.2.1_VPBSDK");
		}
        catch (Exception | UnsatisfiedLinkError e)
        {
			Log.i("MkFPAuthenCallback", "Exception loading native library: " + e.toString());
		}
    }
    
	private static FingerprintNative fingerprintNative = null; //singleton
	
    public FingerprintNative() 
    {
		
	}
    
	public static FingerprintNative getInstance() 
	{
		if(fingerprintNative == null)
		{
			fingerprintNative = new FingerprintNative();
		}
		return fingerprintNative;
	}
	
	public native void fpAuthenSuccess(FingerprintManager.CryptoObject cryptoObject);
	
	public native void fpAuthenFailed(int authErrorCode, String authErrorMessage);
	
    public native void fpAuthenBelowMarshmallow();
    
    public native void fpAuthenNoFingerPrintRegistered();
    
    public native void fpAuthenNoFingerPrintHardwareFound();
}
