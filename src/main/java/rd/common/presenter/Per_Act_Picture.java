/*
 * Launches the system camera so that the photo is written to a caller-given file path, then waits
 * for the result in Act_Picture. The output location is passed as a URI whose form depends on the
 * Android version. The intent is started for result with request code 2, which the view's result
 * handling must match.
 */
package rd.common.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import rd.common.activity.Act_Picture;
import rd.common.base.Base_Presenter;

public class Per_Act_Picture extends Base_Presenter<Act_Picture>
{
	public void StartPhotoGraph(String imageUrl)
	{
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用android自带的照相功能
		cameraIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// 照片的存储路径
		File filePath = new File(imageUrl);

		// 使用content://URI格式访问文件文件。
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
		{
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getView(), "rd.gangjin.FileProvider", filePath));
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		else
		{
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(filePath));
		}

		// Request code 2 is what the activity's onActivityResult will receive for this capture.
		getView().startActivityForResult(cameraIntent, 2);
	}
}
