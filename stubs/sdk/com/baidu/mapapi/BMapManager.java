// Stand-in for the Baidu map SDK's com.baidu.mapapi.BMapManager: there is no map engine, so it
// only accepts the key and reports nothing to the listener.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager
{
	public BMapManager(Context context)
	{
	}

	public boolean init(String key, MKGeneralListener listener)
	{
		return true;
	}

	public boolean start()
	{
		return true;
	}

	public void destroy()
	{
	}
}
