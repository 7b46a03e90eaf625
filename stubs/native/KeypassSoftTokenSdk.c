/*
 * Stand-in for the maker's compiled soft-token engine (libKeypassSoftTokenSdk-1.5.2.1_VPBSDK.so),
 * which is not in this source. It does only the engine's part of fingerprint authentication:
 * SdkNative.startAuthBioFingerprint starts it through the library's own Java, and FingerprintNative
 * hands each outcome to the app's callback. Every other native of SdkNative (activation, OTP, PIN,
 * users, push, QR) stays unimplemented. The two libraries that the engine links, stlport_shared and
 * cryptopp_shared, are built empty beside it.
 */
#include <jni.h>

/* The app's callback of the last startAuthBioFingerprint, a global reference. */
static jobject callback;

static void report(JNIEnv *env, const char *method)
{
	if (callback == NULL)
		return;
	jclass type = (*env)->GetObjectClass(env, callback);
	(*env)->CallVoidMethod(env, callback, (*env)->GetMethodID(env, type, method, "()V"));
}

static jobject create(JNIEnv *env, const char *name)
{
	jclass type = (*env)->FindClass(env, name);
	return (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>", "()V"));
}

JNIEXPORT void JNICALL Java_vn_mk_token_sdk_SdkNative_startAuthBioFingerprint(JNIEnv *env, jobject self, jobject app)
{
	if (callback != NULL)
		(*env)->DeleteGlobalRef(env, callback);
	callback = app == NULL ? NULL : (*env)->NewGlobalRef(env, app);

	jclass version = (*env)->FindClass(env, "android/os/Build$VERSION");
	if ((*env)->GetStaticIntField(env, version, (*env)->GetStaticFieldID(env, version, "SDK_INT", "I")) < 23) {
		report(env, "onBelowMarshmallow");
		return;
	}
	jclass vendor = (*env)->FindClass(env, "com/samsung/android/sdk/SsdkVendorCheck");
	jclass otpSdk = (*env)->FindClass(env, "vn/mk/otp/OtpSdk");
	if ((*env)->CallStaticBooleanMethod(env, vendor, (*env)->GetStaticMethodID(env, vendor, "isSamsungDevice", "()Z"))) {
		(*env)->CallStaticVoidMethod(env, otpSdk, (*env)->GetStaticMethodID(env, otpSdk, "startAuthFingerprintSamsung", "()V"));
		return;
	}
	jobject context = (*env)->CallStaticObjectMethod(env, otpSdk,
		(*env)->GetStaticMethodID(env, otpSdk, "getAppContext", "()Landroid/content/Context;"));
	if (context == NULL) {
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "OtpSdk.init was not called");
		return;
	}
	jclass contextType = (*env)->FindClass(env, "android/content/Context");
	jobject manager = (*env)->CallObjectMethod(env, context,
		(*env)->GetMethodID(env, contextType, "getSystemService", "(Ljava/lang/String;)Ljava/lang/Object;"),
		(*env)->NewStringUTF(env, "fingerprint"));
	jclass managerType = (*env)->FindClass(env, "android/hardware/fingerprint/FingerprintManager");
	if (!(*env)->CallBooleanMethod(env, manager, (*env)->GetMethodID(env, managerType, "isHardwareDetected", "()Z")))
		report(env, "onNoFingerPrintHardwareFound");
	else if (!(*env)->CallBooleanMethod(env, manager, (*env)->GetMethodID(env, managerType, "hasEnrolledFingerprints", "()Z")))
		report(env, "onNoFingerPrintRegistered");
	else
		(*env)->CallVoidMethod(env, manager, (*env)->GetMethodID(env, managerType, "authenticate",
			"(Landroid/hardware/fingerprint/FingerprintManager$CryptoObject;Landroid/os/CancellationSignal;I"
			"Landroid/hardware/fingerprint/FingerprintManager$AuthenticationCallback;Landroid/os/Handler;)V"),
			NULL, create(env, "android/os/CancellationSignal"), 0, create(env, "vn/mk/fingerprint/MkFPAuthenCallback"), NULL);
}

JNIEXPORT void JNICALL Java_vn_mk_fingerprint_FingerprintNative_fpAuthenSuccess(JNIEnv *env, jobject self, jobject cryptoObject)
{
	if (callback == NULL)
		return;
	jclass type = (*env)->GetObjectClass(env, callback);
	(*env)->CallVoidMethod(env, callback, (*env)->GetMethodID(env, type, "onAuthSuccess",
		"(Landroid/hardware/fingerprint/FingerprintManager$CryptoObject;)V"), cryptoObject);
}

JNIEXPORT void JNICALL Java_vn_mk_fingerprint_FingerprintNative_fpAuthenFailed(JNIEnv *env, jobject self, jint code, jstring message)
{
	if (callback == NULL)
		return;
	jclass type = (*env)->GetObjectClass(env, callback);
	(*env)->CallVoidMethod(env, callback, (*env)->GetMethodID(env, type, "onAuthFailed", "(ILjava/lang/String;)V"), code, message);
}

JNIEXPORT void JNICALL Java_vn_mk_fingerprint_FingerprintNative_fpAuthenBelowMarshmallow(JNIEnv *env, jobject self)
{
	report(env, "onBelowMarshmallow");
}

JNIEXPORT void JNICALL Java_vn_mk_fingerprint_FingerprintNative_fpAuthenNoFingerPrintRegistered(JNIEnv *env, jobject self)
{
	report(env, "onNoFingerPrintRegistered");
}

JNIEXPORT void JNICALL Java_vn_mk_fingerprint_FingerprintNative_fpAuthenNoFingerPrintHardwareFound(JNIEnv *env, jobject self)
{
	report(env, "onNoFingerPrintHardwareFound");
}
