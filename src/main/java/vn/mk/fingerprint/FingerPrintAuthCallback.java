package vn.mk.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Outcome callbacks for a fingerprint authentication; the first three report why authentication
 * cannot run at all.
 */
public interface FingerPrintAuthCallback
{
	/**
	 * @brief Device doesn't have Finger Hardware.
	 */
	public void onNoFingerPrintHardwareFound();

	/**
	 * @brief Device has hardware finger, but Finger Auth is NOT enable by user.
	 */
	public void onNoFingerPrintRegistered();

	/**
	 * @brief Android version below Marshmallow.
	 */
	public void onBelowMarshmallow();

	/**
	 * @brief Called when fingerPrint Auth Successfully
	 * @param cryptoObject - The object which is provided by Android.
	 */
	public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject);

	/**
	 * @brief Called when fingerPrint Auth Failed
	 * @param authErrorCode - Error code for Authentication Fail.
	 * @param authErrorMessage - Error message for Authentication Fail.
	 */
	public void onAuthFailed(int authErrorCode, String authErrorMessage);
}
