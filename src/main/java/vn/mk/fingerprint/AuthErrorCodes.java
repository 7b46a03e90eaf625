package vn.mk.fingerprint;

/**
 * Authentication Error/Help codes.
 */
public class AuthErrorCodes
{
	/**
	 * Error code when authentication error callback was called , but we'd like to try again.
	 */
	public static final int RECOVERABLE_ERROR 			= 843;
	
	/**
	 * Error code when authentication error callback was called, and there is no point to try again.
	 */
	public static final int NON_RECOVERABLE_ERROR 		= 566;
	
	/**
	 * Error code when we have a problem with getting fingerprint for authentication(onAuthenticationHelp)
	 */
	public static final int CANNOT_RECOGNIZE_ERROR 	= 456;

	/**
	 * Error code when SDK done processing and calling callback
	 */
	public static final int SDK_PROCESSING_ERROR 		= 789;
}
