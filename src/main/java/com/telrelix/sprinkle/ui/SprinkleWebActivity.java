/*
 * Shows one ad page in a WebView inside a dimmed full-screen overlay, with a close button in the
 * top-right corner. onCreate reads the url extra, sets up the window, and calls buildLayout, which
 * sizes the content to the screen and builds the WebView through CreateWebView. The content slides
 * in from the left and slides out to the right on close, and show and hide results go to
 * SprinkleBridge. Downloads from the page go to DownloadController, and page scripts get the
 * packageUtil interface.
 */
package com.telrelix.sprinkle.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrelix.sprinkle.SprinkleBridge;
import com.telrelix.sprinkle.download.DownloadController;
import com.telrelix.sprinkle.logic.JavaScriptInterface;
import com.telrelix.sprinkle.logic.SprinkleUtils;
import com.telrelix.sprinkle.logic.Utils;

public class SprinkleWebActivity extends Activity {

	private final static String TAG = "SprinkleWebActivity";
	private final String BTN_CLOSE_PIC_NAME= "btn_close.png";
	protected RelativeLayout mRootContainer;
	private FrameLayout mContentContainer;
	/**
	 * Display density, used to scale the slide distances and the close icon.
	 */
	private float mScaleRatio;
	private int mScreenHeight = 0, mScreenWidth = 0;
	private  String mUrl = null;
	private WebView mWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");
		try {
			// 获取标识
			mUrl = getIntent().getStringExtra("url");
			// An empty or missing url ends the activity before any layout is built.
			if (!TextUtils.isEmpty(mUrl)) {
				// 无动画显示界面
				getWindow().setWindowAnimations(0);
				// 设置为无标题
				requestWindowFeature(Window.FEATURE_NO_TITLE);				
				// Hardware acceleration is turned on only above HONEYCOMB, and fullscreen only
				// above FROYO.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
					getWindow().setFlags(
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏状态
				}
				buildLayout();
				/* 构建广告宣传页布局完成后,执行动画效果 */
				TranslateAnimation animation = new TranslateAnimation(-mScreenWidth*mScaleRatio, 0, 0, 0);
				animation.setDuration(800);
				mContentContainer.startAnimation(animation);
				// Shown is reported even if CreateWebView found no network and sent a failed
				// request callback.
				SprinkleBridge.getInstance().onShowAdCb(true);
				Log.d(TAG, "onCreate初始化完毕");
			}else {
				Log.d(TAG, "空的URL");
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "未知异常:" + e);
			finish();
		}
	}

	private void buildLayout() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		mScaleRatio = dm.density;
		
		mScreenHeight = dm.heightPixels;
		mScreenWidth = dm.widthPixels;
		
		// 父容器，用于填充背景
		mRootContainer = new RelativeLayout(this);
		mRootContainer.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		mRootContainer.setBackgroundColor(Color.BLACK);
		// Alpha 180 of 255 lets the screen behind show through faintly.
		mRootContainer.getBackground().setAlpha(180);
		// 水平垂直居中
		mRootContainer.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		// 显示边框
		int rootContainerPaddingLeft = 30;
		int rootContainerPaddingRight = 30;
		int rootContainerPaddingTop = 100;
		int rootContainerPaddingButtom = 100;
		int defaultContentContainerHeight = 575;
		// These padding values are raw pixels, not scaled by density.
		mRootContainer.setPadding(rootContainerPaddingLeft,
				rootContainerPaddingTop, rootContainerPaddingRight,
				rootContainerPaddingButtom);
		
		/* 根据屏幕分辨率计算高度 */
		double ratio = 1.0*dm.heightPixels/854;
		int contentContainerHeight ;
		// Below 500 px the WebView wraps its content and the padding shrinks to 10 px, so the ad
		// fills almost the whole screen.
		if (dm.heightPixels < 500 ) {
			//对于分辨率较低的屏幕，全屏显示
			contentContainerHeight = LayoutParams.WRAP_CONTENT;
			mRootContainer.setPadding(10, 10, 10, 10);
		}else {
			contentContainerHeight = (int)( defaultContentContainerHeight*ratio);
		}
		// webview容器,四周自适应,使用FrameLayout,可以在界面贴图
		mContentContainer = new FrameLayout(this);
		mContentContainer.setBackgroundColor(Color.BLACK);
		mContentContainer.getBackground().setAlpha(180);
		// 填加webview,四周自适应
		mContentContainer.addView(CreateWebView(mUrl, this),
				new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
						contentContainerHeight));
		
		mRootContainer.addView(mContentContainer,
				new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// 关闭按钮,自动适应按钮大小
		ImageButton btnClose = new ImageButton(this);
		btnClose.setBackgroundColor(Color.TRANSPARENT);
		BitmapDrawable bd = SprinkleUtils.GetPicFromFile(this, BTN_CLOSE_PIC_NAME, 1);
		btnClose.setImageDrawable(bd);
		
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CloseActivity();
			}
		});

		btnClose.setScaleType(ImageView.ScaleType.CENTER_CROP);
		/* 添加适应额密度的图片 */
		int scaleWidth = (int)( mScaleRatio*bd.getIntrinsicWidth());
		int scaleHeight = (int)(mScaleRatio*bd.getIntrinsicHeight());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(scaleWidth, scaleHeight);
		// 容器右上角
		params.gravity = Gravity.TOP | Gravity.RIGHT;
		mContentContainer.addView(btnClose, params);

		setContentView(mRootContainer);
		Log.d(TAG, "布局构建完成");
	}
	
	private void CloseActivity(){           
        // Sliding out by width × density moves the content fully off to the right, since that
        // distance is at least the screen width for density 1 or more.
        TranslateAnimation animation = new TranslateAnimation(0, mScreenWidth*mScaleRatio, 0, 0);
        
        // 动画持续800毫秒
        animation.setDuration(800);
        
        // 设置动画监听事件
        animation.setAnimationListener(new Animation.AnimationListener() {

                        //动画开始事件
                        @Override
                        public void onAnimationStart(Animation anim) {

                        }

                        // 动画结束事件
						@Override
						public void onAnimationEnd(Animation anim) {
							// The activity finishes and the hide callback fires only when the 800
							// ms animation ends, not when the close is tapped.
							finish();
							SprinkleBridge.getInstance().onShowAdCb(false);
						}

                        @Override
                        public void onAnimationRepeat(Animation anim) {

                        }
       });
        mContentContainer.startAnimation(animation);
}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy");
	}
	
	public View CreateWebView(String url, Context context) {
		// Kept in mWebView so onKeyDown can walk its history.
		mWebView = new WebView(context);
		mWebView.setWebViewClient(new SprinkleWebClient(context));
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		// Unlike the preload WebView in Sprinkle, this one never reads from the cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadWithOverviewMode(true); //使之自适应屏幕

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mWebView.setLayoutParams(layoutParams);
		mWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				DownloadController.getInstance().doDownloadStart(SprinkleWebActivity.this , url, userAgent, contentDisposition,
						mimetype, contentLength);
			}
		});
		
        /* 添加js回调接口 */
		mWebView.addJavascriptInterface(new JavaScriptInterface(this),
				"packageUtil");
		
		if (Utils.isNetworkConnected(context)) {
			mWebView.loadUrl(url);
		} else {
			// No page is loaded offline, but the activity still opens and shows an empty
			// container.
			SprinkleBridge.getInstance().onRequestAdCb(false);
		}

		return mWebView;
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first steps through the page's own history and closes the ad only when there is
			// none left.
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				return true;

			} else {
				CloseActivity();
			}
		}
		// Back at the first page returns false here, so the key is not reported as consumed.
		return false;
	}

	public void openWithMarket(String url) {
		
		// Hands the URL to SprinkleUtils.callWebBrowser, so the page opens outside this WebView.
		SprinkleUtils.callWebBrowser(this, url);
		
	}
	
}
