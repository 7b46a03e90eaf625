/*
 * String constants for encryption type labels; each value equals its field name.
 */
package vn.mk.util;

final public class EncryptType {
	public static final String ENCRYPT_1_TIME = "ENCRYPT_1_TIME";
	public static final String ENCRYPT_2_TIMES = "ENCRYPT_2_TIMES";
}
