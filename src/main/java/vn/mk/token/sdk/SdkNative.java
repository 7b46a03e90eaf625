/*
 * JNI binding class. A static initializer loads three shared libraries, and every method except
 * getInstance is native, covering activation, OTP, PIN, user, QR and push-token operations by
 * name. getInstance hands out one lazily created instance for these calls. Most methods return raw
 * byte arrays that this class never decodes. The fingerprint and PIN-code activation and
 * authentication calls return nothing and take a callback object instead.
 */
package vn.mk.token.sdk;

import android.util.Log;

import vn.mk.callback.FingerPrintActivateCallback;
import vn.mk.callback.PinCodeActivateCallback;
import vn.mk.fingerprint.FingerPrintAuthCallback;

public class SdkNative {
    private static SdkNative sdkNative;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SdkNative getInstance(){
        if (sdkNative == null){
            sdkNative = new SdkNative();
        }
        return sdkNative;
    }

    static {
        // Libraries load in the listed order, and the first failure skips the rest. The error is
        // only logged, so the class still loads, but a native method called later throws
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("stlport_shared");
            System.loadLibrary("cryptopp_shared");
            System.loadLibrary("KeypassSoftTokenSdk-1.5.2.1_VPBSDK");
        } catch (Exception | UnsatisfiedLinkError e) {
            Log.i("MkFPAuthenCallback", "Exception loading native library: " + e.toString());
        }
    }

    /**
     * The returned bytes are passed back unparsed, so the caller must decode any status or
     * payload.
     */
    public native byte[] doActive(String url, String activationCode, String password, String userId);

    public native byte[] doSyncTime();

    /**
     * Overloaded with the no-argument form below, so the native library must export each form
     * under its signature-qualified JNI name.
     */
    public native byte[] getOTPv2(String value);

    public native byte[] getOTPv2();

    public native byte[] getCRotp(String pin, String param);

    public native byte[] getCRotpWithTransactionInfo(String param, String transactionData);

    public native boolean checkAppActivated();

    public native boolean checkUsingPin();

    public native byte[] encryptPinNumber(String pinCode);

    public native void setPin(String pinCode);

    public native byte[] changePin(String currentPinCode, String newPinCode);

    public native byte[] loginPin(String pinCode);

    public native byte[] doUpdateVersion(String version);

    public native byte[] getCurrentServerTime();

    public native byte[] getTokenSnWithUserId(String userId);

    public native byte[] getTokenSn();

    public native void setTimeStep(int timeStep);

    public native int getTimeStep();

    public native int getTimeOffset();

    public native boolean checkRoot();

    /**
     * Returns void, so any authentication outcome reaches the caller only through the supplied
     * callback.
     */
    public native void startAuthBioFingerprint(FingerPrintAuthCallback fingerPrintAuthCallback);

    public native boolean checkActivatedBioFingerprint();

    public native boolean checkActivatedPINCODE();

    /**
     * Like activatePINCODE below, this returns nothing; the result arrives through the callback.
     */
    public native void activateBioFingerprint(FingerPrintActivateCallback fingerPrintActivateCallback);

    public native void activatePINCODE(PinCodeActivateCallback pinCodeActivateCallback);

    public native boolean checkDeviceSupportFingerprint();

    public native byte[] getAppLatestVersion(String url, String activationCode);

    public native byte[] getSelectedUserId();

    public native void setSelectedUserId(String userId);

    public native boolean deleteUserByUserId(String userId);

    public native boolean changeCustomerNameWithUserId(String userId, String newCustomerName);

    public native boolean changeUserNameWithUserId(String userId, String newUserName);

    public native byte[] getUserListInJson();

    public native byte[] getTransactionInfo(String transactionHash, String transactionData);

    public native boolean checkExistOldSDKVersion();

    public native boolean checkIsUsingPinSDKv132();

    public native boolean checkConvertTokenDataSdk132WithPin(String pinCode);

    public native boolean checkPushActivated();

    public native byte[] addPushToken(String pushToken, String appId, String userId);

    public native byte[] updatePushToken(String pushToken, String userId);

    public native byte[] testEncryptAES128CBCRandomIV(String password, String mkKey);

    public native byte[] testDecryptAES128CBCRandomIV(String password, String mkKey);

    public native byte[] getAdvanceOTPForSync();

    public native byte[] getBasicOTPForSync();

    public native byte[] addNewToken(String userId, String appId, String jsonData, String tokenSN, String activationCode);

    public native byte[] getDataFromQRCodeString(String data);

    public native byte[] getAidVersionWithUserId(String userId);

    public native boolean checkExistOldSDKVersion150();

    public native boolean checkConvertTokenDataSdk150WithPin(String pinCode);

    public native byte[] decryptQRCodeDataWithUserId(String encryptedQrData, String activationCode);

    public native byte[] getCustomerNameWithUserId(String userId);

    public native byte[] getUserNameWithUserId(String userId);

    public native int  getCustomerTypeIdWithUserId(String userId);

    public native byte[] loginPinv150(String pinCode);

    public native boolean checkUpdateUserInfov150(String pinCode);

    public native boolean deleteAllExistingTokens();

    public native byte[] removeUserOnKeypassServer(String removeUserJson, String pin, String userId);

    public native boolean checkIsDatav132CanDecryptFromDeviceFP();

    public native boolean encryptAndSaveWrongPinNumber(String pinCode);

    public native byte[] getWrongPinNumber();

    public native void tempIn(boolean param);

    public native byte[] synchronizeSoftOtp(String userId);

    public native byte[] getLabelList();

    public native boolean checkUserIdExistence(String userId);

    /**
     * Returns an int status, unlike the byte-array result of checkActiveToken2; what its values
     * mean is set in native code.
     */
    public native int checkActiveToken();

    public native byte[] checkActiveToken2(String userId, String fcmToken);
}
