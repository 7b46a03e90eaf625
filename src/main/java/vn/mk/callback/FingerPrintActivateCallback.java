package vn.mk.callback;

/**
 * Callbacks for activating the fingerprint factor; each activation attempt reports through exactly
 * one of these methods.
 */
public interface FingerPrintActivateCallback
{
	/**
	 * @brief Called when fingerPrint is already activated
	 */
	public void onAlreadyActivatedFP();

	/**
	 * @brief Called when fingerPrint Activate Successfully
	 */
	public void onActivateFPSuccess();

	/**
	 * @brief Called when fingerPrint Activation Failed
	 * @param authErrorCode - Error code for Authentication Fail.
	 * @param authErrorMessage - Error message for Authentication Fail.
	 */
	public void onActivateFPFailed(int authErrorCode, String authErrorMessage);
}
