/*
 * Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass), which no registry serves:
 * thrown when a request is refused in the current state.
 */
package com.samsung.android.sdk.pass;

public class SpassInvalidStateException extends IllegalStateException
{
	public static final int STATUS_OPERATION_DENIED = 1;

	private final int type;

	public SpassInvalidStateException(String message, int type)
	{
		super(message);
		this.type = type;
	}

	public int getType()
	{
		return type;
	}
}
