package vn.mk.util.rootbeer;

/**
 * Class that represents the native (JNI) portion of rootbeer
 *
 */
public class RootBeerNative {
	static {
		// This loads at class initialisation. If "tool-checker" is missing, the first use of this
		// class throws UnsatisfiedLinkError.
		System.loadLibrary("tool-checker");
	}

	/**
	 * method to see if rootbeer thinks the device is rooted
	 */
	public native int checkForRoot(Object[] checkedObjects);

	/**
	 * method to set rootbeer to log debug messages that will help with support
	 */
	public native int setLogDebugMessages(boolean set);

}
