/*
 * These codes are strings and must be compared with equals. The ACT_ codes other than
 * ACT_SYNC_OTP_EXCEEDED use values from 89 to 97, and INVALID_SIGN is the only negative code.
 */
package vn.mk.result;

// Public result codes returned by activation and related operations
public class ResultCode {
    public static final String SUCCESS = "0";
    public static final String ACT_INCORRECT_ACTIVATION_CODE = "91";
    public static final String ACT_EXPIRED_ACTIVATION_CODE = "90";
    public static final String ACT_EXCEEDED_RETRY_COUNT_OF_5 = "89";
    public static final String ACT_ALREADY_USED = "97";
    public static final String INVALID_SIGN = "-101";
    public static final String SYSTEM_ERROR = "100";
    public static final String CONNECTION_ERR_COULD_NOT_CONNECT = "7";
    public static final String CONNECTION_TIMEDOUT = "28";
    public static final String ACT_FAIL = "93";
    public static final String DEVICE_ROOTED = "94";
    public static final String ACT_SYNC_OTP_EXCEEDED = "205";
}
