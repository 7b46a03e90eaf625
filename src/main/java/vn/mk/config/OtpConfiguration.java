/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package vn.mk.config;

public final class OtpConfiguration 
{
}
