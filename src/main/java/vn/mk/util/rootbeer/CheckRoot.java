package vn.mk.util.rootbeer;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

/**
 * This class is used for checking root access on Android device
 *
 */
public final class CheckRoot {

	/**
	 * Private constructor which throws Exception
	 * 
	 * @throws InstantiationException
	 *             This class is not for instantiation
	 */
	private CheckRoot() throws InstantiationException {
		// This throws even from inside the class, so isRooted is reachable only statically.
		throw new InstantiationException("This class is not for instantiation");
	}

	/**
	 * Check root access.
	 * 
	 * @param context
	 * @return isRooted;
	 */
	public static boolean isRooted(Context context) {
		// A new RootBeer is built on every call, so each call runs the check again and nothing is
		// cached.
		RootBeer check = new RootBeer(context);
		return check.isRooted();
	}

}
