/*
 * Stand-in for the Sprinkle ad SDK's DownloadController (not to be had here): hands a download
 * on to the system as an ACTION_VIEW intent of its url.
 */
package com.telrelix.sprinkle.download;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class DownloadController {
	private static final DownloadController INSTANCE = new DownloadController();

	public static DownloadController getInstance() {
		return INSTANCE;
	}

	public void doDownloadStart(Activity activity, String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Log.i("DownloadController", "download " + url + " (" + mimetype + ", " + contentLength + ")");
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			Log.e("DownloadController", "nothing handles " + url);
		}
	}
}
