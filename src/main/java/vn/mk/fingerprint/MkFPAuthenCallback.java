/*
 * Receives Android FingerprintManager authentication callbacks and forwards each to the shared
 * FingerprintNative instance after a debug log.
 */
package vn.mk.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;

@TargetApi(Build.VERSION_CODES.M)
public class MkFPAuthenCallback extends FingerprintManager.AuthenticationCallback
{
	@Override
	public void onAuthenticationError(int errorCode, CharSequence errString)
	{
		Log.d("MkFPAuthenCallback","onAuthenticationError");
		FingerprintNative.getInstance().fpAuthenFailed(errorCode, errString.toString());
	}

	/**
	 * Help events, such as a partial or dirty touch, are reported as failures with the help code
	 * and text.
	 */
	@Override
	public void onAuthenticationHelp(int helpCode, CharSequence helpString)
	{
		Log.d("MkFPAuthenCallback","onAuthenticationHelp");
		FingerprintNative.getInstance().fpAuthenFailed(helpCode, helpString.toString());
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
	{
		Log.d("MkFPAuthenCallback","onAuthenticationSucceeded");
		FingerprintNative.getInstance().fpAuthenSuccess(result.getCryptoObject());
	}

	/**
	 * The platform gives no code or text for a non-matching finger, so this sends 0 and an empty
	 * string.
	 */
	@Override
	public void onAuthenticationFailed()
	{
		Log.d("MkFPAuthenCallback","onAuthenticationFailed");
		FingerprintNative.getInstance().fpAuthenFailed(0, "");
	}
}
