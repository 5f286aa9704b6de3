/*
 * Runs AndroidTools under Robolectric against a plain Activity that setUp puts in
 * UnityPlayer.currentActivity, so the intents the tools start can be read from that activity's
 * shadow. The tests cover opening a link, reading and writing the clipboard, and the photo flow
 * from openPhoto through PhotoChooseActivity to the saved JPEG.
 */
package com.ralrotix.ralrotix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.net.Uri;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class AndroidToolsTest
{
	private Activity activity;
	private AndroidTools tools = new AndroidTools();

	//像 Unity 一样给出当前 Activity
	@Before
	public void setUp()
	{
		activity = Robolectric.setupActivity(Activity.class);
		// A new activity is built for every test, so this field is set again each time.
		UnityPlayer.currentActivity = activity;
	}

	//打开网页
	@Test
	public void jumpToViewStartsViewIntent()
	{
		tools.JumpToView("https://example.com/a");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/a", intent.getDataString());
	}

	//读剪贴板: 空, 非文本, 别处复制的, 自己复制的
	@Test
	public void clipboardText()
	{
		// An empty clipboard must give null.
		assertNull(tools.getTextFromClipboard());
		ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		manager.setPrimaryClip(ClipData.newRawUri("uri", Uri.parse("content://x/1")));
		// A clip holding only a URI must also give null, not some text made from it.
		assertNull(tools.getTextFromClipboard());
		manager.setPrimaryClip(ClipData.newPlainText("text", "外面复制的"));
		assertEquals("外面复制的", tools.getTextFromClipboard());
		tools.copyTextToClipboard("你好, 世界");
		assertEquals("你好, 世界", tools.getTextFromClipboard());
	}

	//选取照片: 取消, 选中后缩放保存
	@Test
	public void openPhotoSavesScaledPicture()
	{
		// "abc" must become the file name abc.jpg, and 4 is the width checked at the end.
		tools.openPhoto("app", "bucket", "sign", "abc", 80, 4);
		Intent started = shadowOf(activity).getNextStartedActivity();
		File saved = new File(activity.getApplicationInfo().dataDir, "abc.jpg");

		// setup() runs onCreate, which starts the pick for a result; the intent from openPhoto is
		// reused to build the chooser twice.
		PhotoChooseActivity chooser = Robolectric.buildActivity(PhotoChooseActivity.class, started).setup().get();
		Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(chooser.isFinishing());
		assertFalse(saved.exists());

		chooser = Robolectric.buildActivity(PhotoChooseActivity.class, started).setup().get();
		Uri photo = Uri.parse("content://media/1");
		// Makes the resolver return the test picture for this URI, as openInputStream in
		// onActivityResult needs.
		shadowOf(chooser.getContentResolver()).registerInputStream(photo, getClass().getResourceAsStream("/photo.png"));
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertTrue(chooser.isFinishing());
		Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(4, bitmap.getWidth());
		// With height*4/width rounded down to 2, the picture's height must be at least half, and
		// under three quarters, of its width.
		assertEquals(2, bitmap.getHeight());
	}
}
