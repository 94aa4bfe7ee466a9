// Stand-in for the Baidu map SDK's com.baidu.mapapi.MKGeneralListener (no map service here).
package com.baidu.mapapi;

public interface MKGeneralListener
{
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
