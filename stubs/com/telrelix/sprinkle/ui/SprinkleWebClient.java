/*
 * Stand-in for the Sprinkle ad SDK's SprinkleWebClient (not to be had here): a plain
 * WebViewClient, so pages open inside SprinkleWebActivity's WebView.
 */
package com.telrelix.sprinkle.ui;

import android.content.Context;
import android.webkit.WebViewClient;

public class SprinkleWebClient extends WebViewClient {
	public SprinkleWebClient(Context context) {
	}
}
