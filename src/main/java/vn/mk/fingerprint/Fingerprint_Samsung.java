/*
 * Wraps the Spass fingerprint SDK for Samsung devices. The constructor initializes Spass with a
 * context, stores that context in a static field, and creates a SpassFingerprint only if the
 * fingerprint feature is enabled. startIdentify then starts identification with a listener that
 * logs each stage and, in onFinished, reports the result to FingerprintNative as success or as
 * failure with a status name. The static availability check reuses the context saved by the
 * constructor, so it relies on an instance having been built first.
 */
package vn.mk.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

@SuppressLint("NewApi")
public class Fingerprint_Samsung 
{
	/**
	 * Stays null when the fingerprint feature is off or the feature check throws; startIdentify
	 * then does nothing.
	 */
	private SpassFingerprint mSpassFingerprint;
	/**
	 * Static so checkFingerPrintAvailability can use it; each new instance replaces it, and it is
	 * null until the first construction.
	 */
	private static Context context;
	
	public Fingerprint_Samsung(Context _context) 
	{
		Spass spass = new Spass();

		context = _context;
		
		boolean isFeatureEnabled_fingerprint = false;
		
		// Initialization failures are only logged, and the feature check below still runs.
		try 
		{
			spass.initialize(context);
		} 
		catch (SsdkUnsupportedException e) 
	    {
	        Log.d("Fingerprint_Samsung", "Exception: " + e);
	    } 
	    catch (UnsupportedOperationException e) 
	    {
	        Log.d("Fingerprint_Samsung", "Fingerprint Service is not supported in the device");
	    }
	    // An IllegalStateException here is swallowed, leaving mSpassFingerprint null.
	    try
	    {
	    	isFeatureEnabled_fingerprint = spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
	        if (isFeatureEnabled_fingerprint)
	        {
	        	mSpassFingerprint = new SpassFingerprint(context);
	        }
	    }
	    catch (IllegalStateException e)
	    {
	    }
	}
	
	/**
	 * Unlike the constructor, any initialization or feature-check failure returns false, and
	 * non-Samsung devices get false without touching Spass.
	 */
	public static boolean checkFingerPrintAvailability()
	{
		if (SsdkVendorCheck.isSamsungDevice())
		{
			Spass spass = new Spass();
			
			boolean isFeatureEnabled_fingerprint = false;
			
			try
			{
				spass.initialize(context);
			}
			catch (SsdkUnsupportedException ex)
			{
				Log.d("Fingerprint_Samsung", "Exception: " + ex);
				return false;
			}
			catch (UnsupportedOperationException ex)
			{
				Log.d("Fingerprint_Samsung", "Fingerprint Service is not supported in the device");
				return false;
			}
			
			try
			{
				isFeatureEnabled_fingerprint = spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
			}
			catch (IllegalStateException e)
			{
				return false;
			}
			
			return isFeatureEnabled_fingerprint;
		}
		
		return false;
	}
	
	/**
	 * Starts identification only when a SpassFingerprint exists; if it throws
	 * IllegalStateException, the identification is cancelled with errors from the cancel ignored,
	 * and this method reports nothing to native code.
	 */
	public void startIdentify() 
	{
        try 
        {
            if (mSpassFingerprint != null) 
            {
                Log.d("Fingerprint_Samsung", "StartIndentify begins");
                mSpassFingerprint.startIdentify(mIdentifyListener);
            }
        } 
        catch (SpassInvalidStateException ise) 
        {
            // Other SpassInvalidStateException types are caught without logging.
            if (ise.getType() == SpassInvalidStateException.STATUS_OPERATION_DENIED) 
            {
                Log.d("Fingerprint_Samsung", "Exception: " + ise.getMessage());
            }
        } 
        catch (IllegalStateException e) 
        {
            Log.d("Fingerprint_Samsung", "Exception: " + e);
            try 
            {
                mSpassFingerprint.cancelIdentify();
            } 
            catch (IllegalStateException e1) 
            {
            } 
            catch (Exception e1) {
                
            }
        }
	}
	
    /**
     * Only onFinished reports to native code; the other three callbacks just log.
     */
    private SpassFingerprint.IdentifyListener mIdentifyListener = new SpassFingerprint.IdentifyListener() 
    {
        public void onFinished(int eventStatus) 
        {
            log("identify finished : reason ="	+ getEventStatusName(eventStatus));
            // The index is used only in the success log; it stays 0 when reading it throws, which
            // is itself reported as a failure with the event status.
            int FingerprintIndex = 0;
            String FingerprintGuideText = null;
            try 
            {
                FingerprintIndex = mSpassFingerprint.getIdentifiedFingerprintIndex();
            }
            catch (IllegalStateException ise) 
            {
                log(ise.getMessage());
                FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            }
            
            // Fingerprint success and password success both report success with a null
            // CryptoObject.
            if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) 
            {
            	log("onFinished() : Identify authentification Success with FingerprintIndex : " + FingerprintIndex);
		
            	FingerprintNative.getInstance().fpAuthenSuccess(null);
            }
            else if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS) 
            {
                //The authentification is successfully done by Password.
            	log("onFinished() : Password authentification Success");
            	
            	FingerprintNative.getInstance().fpAuthenSuccess(null);
            }
            else if (eventStatus == SpassFingerprint.STATUS_OPERATION_DENIED) 
            {
                //Because of internal error, fingerprint sensor should be reset.
            	log("onFinished() : Authentification is blocked because of fingerprint service internally.");
            	
            	FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            }
            else if (eventStatus == SpassFingerprint.STATUS_USER_CANCELLED) 
            {
                // the dialog has been closed by clicking 'Cancel'.			
            	log("onFinished() : User cancel this identify.");
            	
            	FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            }
            else if (eventStatus == SpassFingerprint.STATUS_TIMEOUT_FAILED) 
            {
            	// timeout
            	log("onFinished() : The time for identify is finished.");
            	
            	FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            }
            else if (eventStatus == SpassFingerprint.STATUS_QUALITY_FAILED) 
            {
                //A fingerprint is not verified.
                log("onFinished() : Authentification Fail for identify.");
                
                // Poor quality also shows the SDK's guide text in a short toast, using the static
                // context, before reporting the failure.
                FingerprintGuideText = mSpassFingerprint.getGuideForPoorQuality();
                Toast.makeText(context, FingerprintGuideText, Toast.LENGTH_SHORT).show();
                FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            }
            else 
            {
            	// Any other status, such as STATUS_BUTTON_PRESSED or STATUS_SENSOR_FAILED, is
            	// reported as a failure with its status name.
            	log("onFinished() : Authentification Fail for identify");
            	FingerprintNative.getInstance().fpAuthenFailed(eventStatus, getEventStatusName(eventStatus));
            }
        }
	    
        public void onReady() 
        {
            log("identify state is ready");
        }
	
        public void onStarted() 
        {
            log("User touched fingerprint sensor");
        }
	
        public void onCompleted() 
        {
            log("the identify is completed");
        }
    };

    /**
     * Maps a status to the text sent as the failure message; some names differ from the constants,
     * for example STATUS_TIMEOUT_FAILED gives STATUS_TIMEOUT, and an unlisted code gives
     * STATUS_AUTHENTIFICATION_FAILED.
     */
    private static String getEventStatusName(int eventStatus) 
    {
        switch (eventStatus) 
        {
            case SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS:
                return "STATUS_AUTHENTIFICATION_SUCCESS";
            case SpassFingerprint.STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS:
                return "STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS";
            case SpassFingerprint.STATUS_USER_CANCELLED:
                return "STATUS_USER_CANCELLED";
            case SpassFingerprint.STATUS_TIMEOUT_FAILED:
                return "STATUS_TIMEOUT";
            case SpassFingerprint.STATUS_QUALITY_FAILED:
                return "STATUS_QUALITY_FAILED";
            case SpassFingerprint.STATUS_BUTTON_PRESSED:
                return "STATUS_BUTTON_PRESSED";
            case SpassFingerprint.STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE:
                return "STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE";
            case SpassFingerprint.STATUS_SENSOR_FAILED:
                return "STATUS_SENSOR_ERROR";
            case SpassFingerprint.STATUS_OPERATION_DENIED:
                return "STATUS_OPERATION_DENIED";
		}
        return "STATUS_AUTHENTIFICATION_FAILED";
    }
	
    /**
     * All messages use the tag Fingerprint_Samsung at debug level.
     */
    private void log(String txt) 
    {
		Log.d("Fingerprint_Samsung", txt);
	}
}
