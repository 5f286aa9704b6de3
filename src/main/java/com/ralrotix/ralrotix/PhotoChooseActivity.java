/*
 * Opens the system image picker as soon as it is created, then shrinks the chosen picture to a
 * fixed width, writes it as a JPEG into the app's data folder and closes itself. The request code,
 * width, quality and file name are all static members of AndroidTools, read when the picker
 * answers.
 */
package com.ralrotix.ralrotix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

public class PhotoChooseActivity extends Activity
{
	//打开相册
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AndroidTools.IMAGE_UNSPECIFIED);
		// The picker's answer comes back to onActivityResult, which acts only on this same request
		// code.
		startActivityForResult(intent, AndroidTools.PHOTOZOOM);
	}

	//缩放选取的照片并保存
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled pick or any other request saves nothing and goes straight to finish().
		if (requestCode == AndroidTools.PHOTOZOOM && resultCode == RESULT_OK)
		{
			try
			{
				InputStream in = getContentResolver().openInputStream(data.getData());
				Bitmap photo = BitmapFactory.decodeStream(in);
				in.close();
				// Height keeps the aspect ratio: a 400x200 photo with photoWidth 4 gives 200*4/400
				// = 2, and multiplying before the integer division keeps this from rounding to 0.
				int height = photo.getHeight() * AndroidTools.photoWidth / photo.getWidth();
				// FileOutputStream replaces an earlier file of the same name, so only the latest
				// pick is kept.
				FileOutputStream out = new FileOutputStream(new File(getApplicationInfo().dataDir, AndroidTools.fileName));
				Bitmap.createScaledBitmap(photo, AndroidTools.photoWidth, height, true).compress(Bitmap.CompressFormat.JPEG, AndroidTools.photoQuality, out);
				out.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// Reached on every path, even after an IOException, so no empty screen stays open.
		finish();
	}
}
