package vn.mk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

/**
 * 
 * lop luu cau hinh cho SDK
 */

public class SaveConfig extends View {
	/**
	 * A null context is only logged, not rejected. Every accessor except getTimeOffset calls
	 * getContext() without a check, so those calls would fail later rather than here.
	 */
	public SaveConfig(Context context){
		super(context);
		if(null == context) Log.e("SaveConfigJava", "context null");
	}
	
    /**
     * 
     * luu thoi gian thay doi ma
     */
    public void setOtpTimestep(int otp_timestep) {
        // All settings except the password pair share the private preferences file
        // "vn.b.token.e.h". Renaming it would hide every value already saved on installed devices.
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // commit() writes synchronously and blocks the calling thread until the file is written.
        // Switching to apply() would let a following read in another process see the old value.
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("otp_timestep", otp_timestep);
        editor.commit();
    }

    /**
     * 
     * lay thoi gian thay doi ma
     */
    public int getOtpTimestep() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // When the value has never been saved, the code step defaults to 60.
        return settings.getInt("otp_timestep", 60);
    }

    /**
     * 
     * Luu ma seri token
     */
    public void setTokenSn(String tokenSn) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("tokenSn", tokenSn);
        editor.commit();
    }

    /**
     * 
     * lay ma seri token
     */
    public String getTokenSn() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // An empty string means no serial has been saved. Callers cannot tell that apart from an
        // empty serial that was stored on purpose.
        return settings.getString("tokenSn", "");
    }

    /**
     * 
     * luu thong tin ma
     */
    public void setTokenInfo(String tokenInfo) {
    	Log.d("OtpSdk", "setTokenInfo");
        // Three token info slots coexist under different keys: "tokenInfo", "tokenInfo1" for the
        // v2 methods, and "tokenInfo_v3". Each getter reads only its own slot.
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("tokenInfo", tokenInfo);
        editor.commit();
    }
    
    /**
     * 
     * luu thong tin ma
     */
	public void setTokenInfo_v3(String tokenInfo) {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("tokenInfo_v3", tokenInfo);
        editor.commit();
	}
	
	public void setTokenInfo_v2(String tokenInfo) {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The v2 key is "tokenInfo1", not "tokenInfo_v2". Keep it as is so values already stored
        // can still be read.
        editor.putString("tokenInfo1", tokenInfo);
        editor.commit();
	}

    /**
     * 
     * Lay thong tin ma
     */
    public String getTokenInfo() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        // This returns "" when nothing has been stored.
        return settings.getString("tokenInfo", "");
    }
    
    /**
     * 
     * Lay thong tin ma
     */
    public String getTokenInfo_v2() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("tokenInfo1", "");
    }
    
    /**
     * 
     * Lay thong tin ma
     */
    public String getTokenInfo_v3() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("tokenInfo_v3", "");
    }

    /**
     * 
     * luu trang thai kich hoat ma
     */
    public void setActiveFlag(String flag) {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("activeFlag", flag);
        editor.commit();
    }

    /**
     * 
     * lay trang thai kich hoat ma
     */
    public String getActiveFlag() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        // Flags are stored as strings, and "" means unset. Setters and callers must agree on the
        // exact text of each flag.
        return settings.getString("activeFlag", "");
    }

    /**
     * 
     * luu ma nhan vien
     */
    public void setEmpIdNumber(String number) {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("empNumber", number);
        editor.commit();
    }

    /**
     * 
     * lay ma nhan vien
     */
    public String getEmpIdNumber() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("empNumber", "");
    }

    /**
     * 
     * luu trang thai lam moi ma
     */
    public void setRefreshFlag(String flag) {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("refreshFlag", flag);
        editor.commit();
    }

    /**
     * 
     * lay trang thai lam moi ma
     */
    public String getRefreshFlag() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("refreshFlag", "");
    }

    /**
     * luu ngon ngu hien thi
     */
    public void saveLanguageLocale(String language) {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("language", language);
        editor.commit();
    }

    /**
     * lay ngon ngu hien thi
     */
    public String getLanguageLocale() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("language", "");
    }

    /**
     * luu url dich vu
     */
    public void setActiveUrl(String url) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("url", url);
        editor.commit();
    }

    /**
     * lay url dich vu
     */
    public String getActiveUrl() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("url", "");
    }

    /**
     * luu so lan nhap sai pass
     */
    public void setErrorNum(int error) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("errorNum", error);
        editor.commit();
    }

    /**
     * lay so lan nhap sai pass
     */
    public int getErrorNum() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // The count of wrong password entries defaults to 0 on a fresh install.
        return settings.getInt("errorNum", 0);
    }

    /**
     * luu thoi gian nhap sai pass
     */
    public void setErrorTime(Long date) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // putLong takes a primitive, so passing a null Long throws NullPointerException when it is
        // unboxed.
        editor.putLong("errorDate", date);
        editor.commit();
    }

    /**
     * lay so thoi gian sai pass
     */
    public Long getErrorTime() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // This defaults to 0 when no wrong entry time has been recorded.
        return settings.getLong("errorDate", 0);
    }

    /**
     * luu trang thai co bind ma hay chua
     */
    public void setIsBind(String isBind) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("isBind", isBind);
        editor.commit();
    }

    /**
     * lay trang thai bind ma chua
     */
    public String getIsBind() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("isBind", "");
    }
    
	public void setPassword_v2(String password) {
        // Passwords are kept in a separate preferences file, "vn.tpb.token.pswview.PinPwdView".
        // Clearing "vn.b.token.e.h" leaves them in place.
        SharedPreferences settings = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // "password_v2" and "password" are independent keys in the same file. Writing one does not
        // change the other.
        editor.putString("password_v2", password);
        editor.commit();
	}

    /**
     * luu mat ma
     */
    public void setPassword(String password) {
        SharedPreferences settings = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("password", password);
        editor.commit();
    }

    /**
     * lay mat ma
     */
	public String getPassword_v2() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        return settings.getString("password_v2", "");
	}
	
    /**
     * lay mat ma
     */
	public String getPassword() {
        SharedPreferences settings = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        return settings.getString("password", "");
    }

    /**
     * luu mat khau thay doi thoi gian ma
     */
    public void setPasswordOperate(String passwordOperate) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("passwordOperate", passwordOperate);
        editor.commit();
    }

    /**
     * lay mat khau thay doi thoi gian ma
     */
    public String getPasswordOperate() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("passwordOperate", "");
    }

    /**
     * luu thoi gian sap het han ma
     */
    public void setMain(int mainOperate) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The key here is "mainOperate", even though the methods are named setMain and getMain.
        editor.putInt("mainOperate", mainOperate);
        editor.commit();
    }

    /**
     * lay thoi gian sap het han ma
     */
    public int getMain() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // This defaults to 0 when never set.
        return settings.getInt("mainOperate", 0);
    }

    /**
     * luu thong tin tieu de host
     */
    public void setHostTitle(String HostTitle) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("HostTitle", HostTitle);
        editor.commit();
    }

    /**
     * lay thong tin tieu de host
     */
    public String getHostTitle() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("HostTitle", "");
    }

    /**
     * luu kieu soft otp
     */
    public void setSoftOTP(String SoftOTP) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SoftOTP", SoftOTP);
        editor.commit();
    }

    /**
     * lay kieu soft otp
     */
    public String getSoftOTP() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("SoftOTP", "");
    }

    /**
     * luu phien ban dich vu duoc update
     */
    public void setUpdatedVersion(String updatedVersion) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("updatedVersion", updatedVersion);
        editor.commit();
    }

    /**
     * lay phien ban dich vu duoc update
     */
    public String getUpdatedVersion() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("updatedVersion", "");
    }

    /**
     * luu thoi gian giua server va device
     */
    public void setTimeOffset(Long timeOffset) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The value is unboxed on store, so a null Long throws NullPointerException.
        editor.putLong("timeOffset", timeOffset);
        editor.commit();
    }

    /**
     * lay thoi gian giua server va device
     */
    public Long getTimeOffset() {
    	// This is the only getter that guards against a missing context. It returns an offset of 0
    	// instead of failing.
    	if(null == this.getContext()) return 0L;
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // This defaults to 0, meaning no correction between server and device time.
        return settings.getLong("timeOffset", 0);
    }

    /**
     * luu thoi gian ma cuoi cung
     */
    public void setLastOtpTime(long time) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("lastOtpTime", time);
        editor.commit();
    }

    /**
     * lay thoi gian ma cuoi cung
     */
    public Long getLastOtpTime() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // This defaults to 0 when no code time has been recorded yet.
        return settings.getLong("lastOtpTime", 0);
    }

    /**
     * luu hanh dong khoa khi lam moi
     */
    public void setLockAction(int lock) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("lockAction", lock);
        editor.commit();
    }

    /**
     * lay hanh dong khoa khi lam moi
     */
    public int getLockAction() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // The lock action defaults to 0 when it has never been saved.
        return settings.getInt("lockAction", 0);
    }

    /**
     * luu ma pin do khach hang dat
     */
    public void setPinNumber(String pinNumber) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("pinNumber", pinNumber);
        editor.commit();
    }

    /**
     * lay ma pin do khach hang dat
     */
    public String getPinNumber() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        // The PIN is read back as the same string that was stored, and "" means none has been set.
        return settings.getString("pinNumber", "");
    }

    /**
     * luu userID cua nguoi dang su dung phan mem, de sau khi thoat roi bat lai
     * ko phai nhap lai thong tin dang nhap
     */
    public void setUserID(String userID) {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The userID is kept after the app exits so that login details need not be entered again.
        editor.putString("userID", userID);
        editor.commit();
    }

    /**
     * lay userID cua nguoi dang su dung phan mem, de sau khi thoat roi bat lai
     * ko phai nhap lai thong tin dang nhap
     */
    public String getUserID() {
        SharedPreferences settings = getContext().getSharedPreferences(
                "vn.b.token.e.h", Context.MODE_PRIVATE);
        return settings.getString("userID", "");
    }
}
