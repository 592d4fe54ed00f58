package com.telrelix.sprinkle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/** Remembers the last WebView given a client: Sprinkle's preload view is a local it never shows. */
@Implements(WebView.class)
public class PreloadShadow extends ShadowWebView {
	public static WebView last;
	@RealObject WebView real;

	@Override
	@Implementation
	protected void setWebViewClient(WebViewClient client) {
		super.setWebViewClient(client);
		last = real;
	}
}
