/*
 * Derives device-bound registration codes and checks them against values kept in the
 * "EnterRegCode" shared preferences. Each code is a one-digit prefix naming an identifier source
 * (1 SIM serial, 2 Wi-Fi MAC, 3 device ID, 4 Bluetooth address, 5 Android ID, 6 three characters
 * of device ID or brand plus Android ID) followed by that identifier. PutCodeInTheApp decrypts an
 * entered code, rebuilds the expected string from the live device for the same prefix, and on a
 * match stores the source name and code in encrypted form. getPaidState later decrypts those two
 * values and recomputes the identifier to decide the status. The class also offers plain
 * preference read/write helpers and string encrypt/decrypt wrappers over EncryptDecrypt.
 */
package com.welvodor.weathermyanmar;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

public class MyUtilities {

    /**
     * Reads the stored source name and code, both passed through ANOdecrypt, and rebuilds "prefix
     * + identifier" for that source. It returns "Status_OK" only when that string followed by
     * app_code or app_code_2 equals the stored code. Example: stored name "IMEI" and device ID "X"
     * give "3X", so the stored code must be "3X" plus either app code.
     */
    public String getPaidState(Context context)
    {
        String AppCode = context.getString(R.string.app_code);
        String AppCode2 = context.getString(R.string.app_code_2);
        String usedRegName = null,usedRegSerail = null;
        // Mode 0 is Context.MODE_PRIVATE; absent keys read as "" before decryption.
        SharedPreferences UsedRegNameSearlSharedPrefs = context.getSharedPreferences("EnterRegCode", 0);
        usedRegName = UsedRegNameSearlSharedPrefs.getString("USED_REG_NAME","");
        usedRegName = new EncryptDecrypt().ANOdecrypt(usedRegName,context);

        usedRegSerail = UsedRegNameSearlSharedPrefs.getString("USED_REG_ID", "");
        usedRegSerail = new EncryptDecrypt().ANOdecrypt(usedRegSerail,context);

        String calculationResultString = null;

        // Only the six exact names written by PutCodeInTheApp are recognised; any other name
        // leaves the result null, which string concatenation below turns into the text "null".
        if( TextUtils.equals(usedRegName, "CardSerialNo")){
            try{
                // Each lookup sits in its own try so a missing permission or absent service only
                // leaves the result null instead of ending the method.
                calculationResultString = "1" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(usedRegName, "IMEI")){
            try{
                calculationResultString = "3" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(usedRegName, "AndroidID")){
            try{
                calculationResultString = "5" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(usedRegName, "AnidIme")){
            try{
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice;
                final String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

                tmDevice = tm.getDeviceId();
                // With no device ID the brand is used instead; only its first three characters are
                // kept, so a shorter value throws here and is caught, leaving the result null.
                if( tmDevice == null)tmDevice = Build.BRAND;
                calculationResultString = "6" + tmDevice.substring(0,3) + androidId;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(usedRegName, "WiFi")){
            try{
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                calculationResultString = "2" + info.getMacAddress();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(usedRegName, "Bluetooth")){
            try{
                calculationResultString = "4" + BluetoothAdapter.getDefaultAdapter().getAddress();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            calculationResultString =null;
        }

        // Two app codes are accepted so a code issued against either one passes.
        if( ! TextUtils.equals( calculationResultString+AppCode,usedRegSerail) && ! TextUtils.equals( calculationResultString+AppCode2,usedRegSerail)){
            return "Status_Not_OK";
        }else{
            return "Status_OK";
        }

    }

    /**
     * Shows an alert with an Ok button that only dismisses it. The message view is looked up after
     * show() because the dialog's views exist only once it has been shown. Its placeholder text is
     * then replaced by msg at size 15 in the Zawgyi font loaded from assets.
     */
    public void ShowMessage(Context context, String msg)
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        AlertDialog ad = new AlertDialog.Builder(context)
                .setTitle("Info!")
                .setIcon(R.drawable.main_bullet)
                .setMessage("Hello world")
                .setNegativeButton("Ok", dialogClickListener)
                .show();

        TextView messageText = (TextView)ad.findViewById(android.R.id.message);
        messageText.setText(msg);
        messageText.setTextSize(15);
        messageText.setTypeface(Typeface.createFromAsset(context.getAssets(),"ZAWGYI-ONE-20051130.TTF"));

        ad.show();
    }

    /**
     * Tries every identifier source and returns the first non-null one with its prefix, checked in
     * this fixed order: SIM serial, device ID, Android ID, combined, Wi-Fi MAC, Bluetooth. This
     * order differs from the prefix digits. Example: with no SIM serial but device ID "X", it
     * returns "3X". It returns "Error" when all six are null. Unlike getRegCodeByName, no app code
     * is appended.
     */
    public String getRegCode(Context context)
    {
        String str1 = null,str2 = null,str3 = null,str4 = null,str5 = null,str6 = null;

        try{
            str1 = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        }catch (Exception e) {
            e.printStackTrace();
        }

        try{
            str2 = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }catch (Exception e) {
            e.printStackTrace();
        }

        try{
            str3 = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The combined value uses the brand in place of a missing device ID and keeps only its
        // first three characters before the Android ID.
        try{
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice;
            final String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            tmDevice = tm.getDeviceId();
            if( tmDevice == null)tmDevice = Build.BRAND;
            str4 = tmDevice.substring(0,3) + androidId;
        }catch (Exception e) {
            e.printStackTrace();
        }

        try{
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            str5 = info.getMacAddress();
        }catch (Exception e) {
            e.printStackTrace();
        }

        try{
            str6 = BluetoothAdapter.getDefaultAdapter().getAddress();
        }catch (Exception e) {
            e.printStackTrace();
        }

        String ManufacturerName = Build.BRAND;
        String DeviceModel = Build.MODEL;
        String AndroidVersion = Build.VERSION.RELEASE;

        String AppCode = context.getString(R.string.app_code);

        if(str1 != null)
        {
            return "1" + str1;
        }else if(str2 != null)
        {
            return "3" + str2;
        }else if(str3 != null)
        {
            return "5" + str3;
        }else if(str4 != null)
        {
            return "6" + str4;
        }else if(str5 != null)
        {
            return "2" + str5;
        }else if(str6 != null)
        {
            return "4" + str6;
        }else
        {
            return "Error";
        }


    }

    /**
     * Builds the code for one named source. Sources 1 to 5 get app_code appended; "AnidIme" gets
     * none. An unknown name or a failed lookup returns null.
     */
    public String getRegCodeByName(Context context, String RegCodeTyep)
    {
        String str = null;
        String AppCode = context.getString(R.string.app_code);
        if( TextUtils.equals(RegCodeTyep, "AnidIme")){
            try{
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice;
                final String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

                tmDevice = tm.getDeviceId();
                if( tmDevice == null)tmDevice = Build.BRAND;
                str = "6" + tmDevice.substring(0,3) + androidId;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(RegCodeTyep, "CardSerialNo")){
            try{
                str = "1" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber() + AppCode;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(RegCodeTyep, "WiFi")){
            try{
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                str = "2" + info.getMacAddress() + AppCode;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(RegCodeTyep, "IMEI")){
            try{
                str = "3" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() + AppCode;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(RegCodeTyep, "Bluetooth")){
            try{
                str = "4" + BluetoothAdapter.getDefaultAdapter().getAddress() + AppCode;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if( TextUtils.equals(RegCodeTyep, "AndroidID")){
            try{
                str = "5" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) + AppCode;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        return str;
    }

    /**
     * Decrypts the entered code. Its first character picks the source, and the expected string is
     * rebuilt from this device with app_code appended (prefix 6 without it). On an exact match the
     * registration is saved and "Success" is returned; otherwise it returns "Error".
     */
    public String PutCodeInTheApp(Context context, String EnterCode)
    {
        String AppCode = context.getString(R.string.app_code);
        // If decryption throws, "dummy" remains. It starts with no prefix digit, so StringToCheck
        // stays null and the result is "Error".
        String StringToMatch = "dummy";
        try {
            StringToMatch = new EncryptDecrypt().Decrypt(EnterCode,"REG_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] split = StringToMatch.split("-");

        String RegCodeTyep = null;
        String StringToCheck = null;

        // Prefix branches mirror getRegCodeByName, so an entered code must decrypt to exactly what
        // that method would build for the same source.
        if(StringToMatch.startsWith("1", 0))
        {
            try{
                StringToCheck = "1" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber() + AppCode;
                RegCodeTyep = "CardSerialNo";
            }catch (Exception e) {
                e.printStackTrace();
            }

        }else if(StringToMatch.startsWith("2", 0))
        {
            try{
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                StringToCheck = "2" + info.getMacAddress() + AppCode;
                RegCodeTyep = "WiFi";
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(StringToMatch.startsWith("3", 0))
        {
            try{
                StringToCheck = "3" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() + AppCode;
                RegCodeTyep = "IMEI";
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(StringToMatch.startsWith("4", 0))
        {
            try{
                StringToCheck = "4" + BluetoothAdapter.getDefaultAdapter().getAddress() + AppCode;
                RegCodeTyep = "Bluetooth";
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(StringToMatch.startsWith("5", 0))
        {
            try{
                StringToCheck = "5" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) + AppCode;
                RegCodeTyep = "AndroidID";
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(StringToMatch.startsWith("6", 0))
        {
            try{
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice;
                final String androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

                tmDevice = tm.getDeviceId();
                if( tmDevice == null)tmDevice = Build.BRAND;
                StringToCheck = "6" + tmDevice.substring(0,3) + androidId;
                RegCodeTyep = "AnidIme";
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        String return_string, used_reg_name = "";
        SharedPreferences RegestrationStatusSharedPrefs = context.getSharedPreferences("EnterRegCode",0);

        // TextUtils.equals is false when just one side is null, so a failed device lookup always
        // ends in "Error".
        if(TextUtils.equals(StringToMatch, StringToCheck))
        {
            // Source name and full code are stored through ANOencrypt so getPaidState can read
            // them back with ANOdecrypt. The flags and FeaturedCode are written in the same edit.
            used_reg_name = new EncryptDecrypt().ANOencrypt(RegCodeTyep,context);
            SharedPreferences.Editor RegestrationStatusSharedPrefs_edit = RegestrationStatusSharedPrefs.edit();
            RegestrationStatusSharedPrefs_edit.putString("USED_REG_NAME", used_reg_name);
            RegestrationStatusSharedPrefs_edit.putString("USED_REG_ID", new EncryptDecrypt().ANOencrypt(StringToMatch,context));
            RegestrationStatusSharedPrefs_edit.putString("RegDone","OK");
            RegestrationStatusSharedPrefs_edit.putString("Payment","OK");
            RegestrationStatusSharedPrefs_edit.putString("FeaturedCode",AppCode);
            // commit() writes synchronously, so the registration is on disk before "Success" is
            // returned.
            RegestrationStatusSharedPrefs_edit.commit();
            return_string = "Success";
        }
        else
        {
            return_string = "Error";
        }

        return return_string;
    }

    /**
     * Writes into the same "EnterRegCode" file used for registration data, synchronously via
     * commit().
     */
    public void storePreferenceKeyValue(Context context, String Key, String Value)
    {
        SharedPreferences tempSharedPref = context.getSharedPreferences("EnterRegCode",0);
        SharedPreferences.Editor tempSharedPref_edit = tempSharedPref.edit();
        tempSharedPref_edit.putString(Key, Value);
        tempSharedPref_edit.commit();
    }

    /**
     * Returns "" for an absent or empty key. "TextSize" is the only key with a default: an unset
     * TextSize yields "14", while a stored "18" is returned unchanged.
     */
    public String getPreferenceValue(Context context, String Key)
    {
        String temp_Value = null;
        SharedPreferences tempSharedPref = context.getSharedPreferences("EnterRegCode",0);
        temp_Value = tempSharedPref.getString(Key,"");

        if( TextUtils.equals(temp_Value,"") || TextUtils.equals(temp_Value,null))
        {
            temp_Value = "";
        }

        if( TextUtils.equals(Key,"TextSize") )
        {
            if (TextUtils.equals(temp_Value, "") || TextUtils.equals(temp_Value, null)) {
                temp_Value = "14";
            }
        }

        return temp_Value;
    }


    /**
     * Empty or null input gives "". Any exception from EncryptDecrypt also gives "", so callers
     * cannot tell a failure from empty input.
     */
    public static String Encrypt(String sStr)
    {
        if( TextUtils.equals(sStr,"") || TextUtils.equals(sStr,null) )
        {
            return  "";
        }

        EncryptDecrypt tmpEncryptDecrypt = new EncryptDecrypt();
        try {
            return tmpEncryptDecrypt.Encrypt(sStr,"PREF_KEY_PLACEHOLDER");
        } catch (Exception e) {

            return "";
        }
    }

    /**
     * Mirrors Encrypt with the same key: empty or null input and any decryption exception both
     * return "".
     */
    public static String Decrypt(String dStr)
    {
        if( TextUtils.equals(dStr,"") || TextUtils.equals(dStr,null) )
        {
            return  "";
        }

        EncryptDecrypt tmpEncryptDecrypt = new EncryptDecrypt();
        try {
            return tmpEncryptDecrypt.Decrypt(dStr,"PREF_KEY_PLACEHOLDER");
        } catch (Exception e) {

            return "";
        }
    }
}
