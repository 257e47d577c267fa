/*
 * Reads the device's current Wi-Fi IPv4 address from WifiManager and returns it as a dotted-quad
 * string.
 */
package com.cynerel.highwaysaathi.utility;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

public class IpAddress 
{
	private Context mContext;
	private String ipAddress="";

	public static String getIp(Context mContext) {
		WifiManager manager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		Formatter.formatIpAddress(manager.getConnectionInfo().getIpAddress());
		String ipAddress = Formatter.formatIpAddress(manager.getConnectionInfo().getIpAddress());
		if(ipAddress.equalsIgnoreCase("")){
		}
		return ipAddress;
	}
}
