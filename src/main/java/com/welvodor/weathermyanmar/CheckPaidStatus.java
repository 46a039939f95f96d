/*
 * Decides whether the app counts as paid by rebuilding a registration value from a device
 * identifier and comparing it with the value stored in preferences. The stored name, after
 * ANOdecrypt, picks the identifier source. The rebuilt value is a one-digit source prefix, the
 * identifier and app_code joined together. A match with the decrypted stored id returns
 * "Status_OK", and anything else returns "Status_Not_OK".
 */
package com.welvodor.weathermyanmar;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class CheckPaidStatus {
	public String getPaidState(Context context) {

		String app_code = context.getString(R.string.app_code);
		String Code_Status = "Status_Not_OK";// Code is not OK

		// The preference file is named after EnterRegCode's simple class name, with missing
		// entries read as empty strings.
		SharedPreferences prefs = context.getSharedPreferences(
				EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);

		String serial_no = null;
		String registrationName = prefs.getString("USED_REG_NAME", "");
		EncryptDecrypt anoend1 = new EncryptDecrypt();
		registrationName = anoend1.ANOdecrypt(registrationName, context);
		String registrationId = prefs.getString("USED_REG_ID", "");
		EncryptDecrypt anoend2 = new EncryptDecrypt();
		registrationId = anoend2.ANOdecrypt(registrationId, context);

		// Only these five exact names are handled, and any other name leaves serial_no null.
		if (TextUtils.equals(registrationName, "CardSerialNo")) {
			// Getting SIM card serial number
			try {
				String service = Context.TELEPHONY_SERVICE;
				TelephonyManager tel_manager = (TelephonyManager) context
						.getSystemService(service);
				String CardSerialNo = tel_manager.getSimSerialNumber();
				// Example: with source "CardSerialNo", SIM serial S and app code C, serial_no
				// becomes "1SC". The leading digit differs per source, so values built from
				// different sources never collide.
				serial_no = "1" + CardSerialNo + app_code;

			} catch (Exception e) {
				// A failure here only prints the stack trace, and serial_no stays null when it
				// reaches the comparison below.
				e.printStackTrace();
			}

		}

		else if (TextUtils.equals(registrationName, "WiFi")) {
			// Getting WiFi MacAddress
			try {
				WifiManager m_wm = (WifiManager) context
						.getApplicationContext().getSystemService(
								Context.WIFI_SERVICE);
				String WifiMacAddress = m_wm.getConnectionInfo()
						.getMacAddress();
				serial_no = "2" + WifiMacAddress + app_code;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		else if (TextUtils.equals(registrationName, "IMEI")) {
			// Getting Telephone IMEI NO
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String TelephoneIMEI = telephonyManager.getDeviceId();
				serial_no = "3" + TelephoneIMEI + app_code;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		else if (TextUtils.equals(registrationName, "Bluetooth")) {
			// Getting Bluetooth address
			try {
				String bluetooth_address_id = BluetoothAdapter
						.getDefaultAdapter().getAddress();
				serial_no = "4" + bluetooth_address_id + app_code;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		else if (TextUtils.equals(registrationName, "AndroidID")) {
			// Getting Android ID
			try {
					String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
					serial_no = "5" + android_id + app_code;
				} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		// TextUtils.equals compares by content and accepts nulls, so no null check is needed
		// before comparing.
		if (TextUtils.equals(serial_no, registrationId)) {

			Code_Status = "Status_OK";
		}

		return Code_Status;
	}
	

}
