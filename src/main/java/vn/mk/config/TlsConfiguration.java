/*
 * Stores a public key, private key and private key password in static fields set by the
 * constructor, so every instance shares them and the static getters return the most recent values.
 */
package vn.mk.config;

public final class TlsConfiguration 
{
	private static String publicKey;
	private static String privateKey;
	private static String privateKeyPassword;
	
	public TlsConfiguration(String _publicKey, String _privateKey, String _privateKeyPassword)
	{
		publicKey 			= _publicKey;
		privateKey 			= _privateKey;
		privateKeyPassword 	= _privateKeyPassword;
	}
	
	public static String getPublicKey() 
	{
		return publicKey;
	}

	public static String getPrivateKey() 
	{
		return privateKey;
	}

	public static String getPrivateKeyPassword() 
	{
		return privateKeyPassword;
	}
}
