// Unity 引擎 UnityPlayer 的替身, 只有插件用到的成员
package com.unity3d.player;

import android.app.Activity;

/**
 * Nothing sets currentActivity here, so tests assign it; Unity's player sets it itself.
 */
public class UnityPlayer
{
	//引擎当前的 Activity
	public static Activity currentActivity;
}
