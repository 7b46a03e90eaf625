/*
 * Holds encryption settings in static fields that each constructor call overwrites; static getters
 * return the key and the double-encryption flag as 1 or 0.
 */
package vn.mk.config;

/**
 * This is encrypt config for encrypt data.
 */
public final class EncryptConfiguration 
{
	private static String encryptKey;
	private static Boolean encryptSecondTimes;

	public EncryptConfiguration(String _encryptKey, Boolean _encrypt2Times)
	{
		encryptKey = _encryptKey;
		encryptSecondTimes = _encrypt2Times;
	}
	
	public static String getEncryptKey() 
	{
		return encryptKey;
	}

	public static int getEncrypt2Times() 
	{
		if (encryptSecondTimes)
		{
			return 1; //true
		}
		return 0; //false
	}
}
