package vn.mk.callback;

/**
 * Callbacks for activating the PIN code factor; each activation attempt reports through exactly
 * one of these methods.
 */
public interface PinCodeActivateCallback
{
	/**
	 * @brief Called when pinCode is already activated
	 */
	public void onAlreadyActivatedPinCode();

	/**
	 * @brief Called when pinCode Activate Successfully
	 */
	public void onActivatePinCodeSuccess();

	/**
	 * @brief Called when pinCode Activation Failed
	 * @param authErrorCode - Error code for Authentication Fail.
	 * @param authErrorMessage - Error message for Authentication Fail.
	 */
	public void onActivatePinCodeFailed(int authErrorCode, String authErrorMessage);
}
