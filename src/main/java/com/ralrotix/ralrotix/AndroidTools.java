/*
 * Gives the Unity side access to Android features: opening a URL in a viewer app, writing and
 * reading plain clipboard text, and starting PhotoChooseActivity. Methods that act on the activity
 * post their work to the current Unity activity's UI thread and return at once, while
 * getTextFromClipboard runs on the caller's thread and returns its result directly. openPhoto
 * keeps its arguments in static fields, so they hold the values of the latest call.
 */
package com.ralrotix.ralrotix;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

public class AndroidTools 
{
	//图片路径和名字
	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static final String FILE_NAME = "image.jpg";
	public static final String DATA_URL = "/data/data/";
		
	//调用Android的系统功能 
	public static ClipboardManager clipboard = null;
		
	//触发选择照片功能
	public static int photoQuality = 0;
	public static int photoWidth = 0;
	public static String chiHuoAppId = "";
	public static String chiHuoBucketName = "";
	public static String fileName = "";
	public static String chiHuoSign = "";
	public static String fileId = "";

	public static final int NONE = 0;
	public static final int PHOTOHRAPH = 1;// 拍照
	public static final int PHOTOZOOM = 2; // 缩放
	public static final int PHOTORESOULT = 3;// 结果
	
	
	//调用Android浏览器打开网页
		@SuppressLint("NewApi")
		public  void JumpToView(final String url)
		{
			// If no installed app can handle the URI, startActivity throws
			// ActivityNotFoundException inside this runnable.
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {			
				@Override
				public void run() {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					UnityPlayer.currentActivity.startActivity(intent);
							
				}
			});
				
		}
		
		
		//复制文字到剪贴板
		@SuppressLint("NewApi") 
		public void copyTextToClipboard(final String cliptext) 
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				
				@Override
					public void run() {
					
					// The service is looked up on every call and kept in the shared static field.
					clipboard=(ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE); 
						clipboard.setPrimaryClip(ClipData.newPlainText ("data", cliptext));		
					}
			});
		}
		
		//从剪贴板获取文本
		@SuppressLint("NewApi")
		public String getTextFromClipboard()
		{
			clipboard=(ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE); 
			// Null is returned when there is no clipboard service, no clip, or a clip that is not
			// plain text.
			if(clipboard != null && clipboard.hasPrimaryClip())
			{
				if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) 
				{ 
					// Only the first item of the clip is read.
					ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
					return   item.getText().toString();
				}
			}

			return null;
		}

	//打开相册选取照片
     @SuppressLint("NewApi")
	public void openPhoto(final String appId,final String bucket,final String sign,final String file,final int photoq,final int photow)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//保存参数
				chiHuoAppId = appId;
				chiHuoBucketName = bucket;
				// A file value of "abc" gives fileName "abc.jpg" and fileId "abc".
				fileName = file+".jpg";
				chiHuoSign = sign;
				fileId = file;
				photoQuality = photoq;
				photoWidth = photow;
				
				// The fields above are set before the activity is started, within the same
				// UI-thread task.
				Intent intent = new Intent(UnityPlayer.currentActivity,PhotoChooseActivity.class);				//打开的activity
				UnityPlayer.currentActivity.startActivity(intent);
		    }
	   });
	}
	
}
