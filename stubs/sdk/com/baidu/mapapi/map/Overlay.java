// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay: something a MapView lists.
package com.baidu.mapapi.map;

public class Overlay
{
}
