/*
 * Bootstraps the ad SDK for a host Activity and routes show requests for banner, app wall,
 * full-screen and floating ads. The constructor stores the listener in SprinkleBridge, checks
 * permissions, then starts SprinkleLogic, which calls back into this object through
 * onReqDataSuccessed or onReqDataFailed. On success, a hidden WebView preloads the full-screen
 * URL; when that page finishes, mIsInitComplete turns true and every queued show request is
 * replayed. Until then, show calls are queued in mShowTask instead of being shown.
 */
package com.telrelix.sprinkle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrelix.sprinkle.logic.FloatWindowManager;
import com.telrelix.sprinkle.logic.JavaScriptInterface;
import com.telrelix.sprinkle.logic.SprinkleData;
import com.telrelix.sprinkle.logic.SprinkleLogic;
import com.telrelix.sprinkle.logic.SprinkleUtils;
import com.telrelix.sprinkle.logic.Utils;
import com.telrelix.sprinkle.service.SprinkleControlerService;
import com.telrelix.sprinkle.types.SprinkleAdapter;
import com.telrelix.sprinkle.types.SprinkleInnerListener;
import com.telrelix.sprinkle.types.SprinkleTypeFactory;
import com.telrelix.sprinkle.ui.SmallFloatView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 撒米广告初始化全部逻辑。
 */
public class Sprinkle extends SprinkleInitializer implements
		SprinkleInnerListener {

	private static final String TAG = "Sprinkle";
	/**
	 * Public and mutable, but nothing in this class reads or writes it.
	 */
	public static HashSet<String> PKGS = new HashSet<String>();
	
	private Activity mActivity = null;	
	private SprinkleLogic mLogic = null;
	/**
	 * Set true only in the preload WebView's onPageFinished, and reset to false on a failed data
	 * request; every show method checks it before building an ad.
	 */
	private boolean mIsInitComplete = false;
	/**
	 * Requests made before preloading finishes; drained and cleared only in onPageFinished, so
	 * entries stay here if that page never loads.
	 */
	private ArrayList<SprinkleStackData> mShowTask = 
			new ArrayList<SprinkleStackData>();
	private final String mAdId = "YOUR_AD_ID";
	
	/**
	 * 程序启动初始化广告接口
	 */
	public Sprinkle(Activity act, SprinkleListener listener) {
		try {
			this.mActivity = act;
			// The context must be set before the permission check and initData, which are static
			// utilities that presumably read it.
			SprinkleUtils.setContext(mActivity);			
			SprinkleBridge.getInstance().holdListener(listener);
			
			if (SprinkleUtils.checkPermissionActivity()) {
				Log.e(TAG, "checkPermissionActivity succeeded");
				// 初始化操作
				SprinkleData.getInstance().setmAdId(mAdId);
				SprinkleUtils.initData();
                // Success is reported here as soon as the permission check passes, before the data
                // request has finished; the ads themselves still wait for mIsInitComplete.
                SprinkleBridge.getInstance().onInitAdCb(true);	
				/* 逻辑在这里启动,代码可以传入Activity */
				mLogic = new SprinkleLogic(mActivity, this);
				mLogic.requestInitData(); // 请求数据
				SprinkleAdapter.init(this.mActivity);
			} else {
				SprinkleBridge.getInstance().onInitAdCb(false);
				Log.e(TAG, "checkPermissionActivity falied."
									+ "Init Sprinkle ad failed!\n");
			}
		} catch (Exception e) {
			// Any exception during setup is reported as a failed init rather than thrown to the
			// host Activity.
			SprinkleBridge.getInstance().onInitAdCb(false);
		}
	}


	/**
	 * Replaces the listener held by the shared SprinkleBridge singleton, so it affects every
	 * callback sent from there.
	 */
	public void setSprinkleListener(SprinkleListener listener) {
		SprinkleBridge.getInstance().holdListener(listener);
	}

	/**
	 * 启动横幅广告
	 */
	@Override
	public void startBannerAd(SprinklePos pos) {
		Log.e(TAG, mIsInitComplete + "");
		if (mIsInitComplete) {
			Log.e(TAG, "SprinkleBannerAd not go to the stackdata");
			SprinkleTypeFactory.CreateAd("SprinkleBannerAd").showAd(pos);
		} else {
			Log.e(TAG, "SprinkleBannerAd go to the stackdata");
			SprinkleStackData tempData = new SprinkleStackData();
			tempData.setmAd("SprinkleBannerAd");
			tempData.setmPos(pos);
			mShowTask.add(tempData);
			Log.e(TAG, mShowTask + "");
		}
	}

	/**
	 * 隐藏横幅广告
	 */
	public void hideBannerAd() {
		SprinkleTypeFactory.CreateAd("SprinkleBannerAd").hideAd();
	}

	/**
	 * 通知栏广告，当前不做任何处理
	 */
	@Override
	public void startNotificationAd() {
	}

	/**
	 * 启动产品墙广告
	 */
	@Override
	public void startAppWallAd() {
		// App wall ads always use POS_LEFT_TOP, whether shown now or queued.
		if (mIsInitComplete) {
			SprinkleTypeFactory.CreateAd("SprinkleAppwallAd")
					.showAd(SprinklePos.POS_LEFT_TOP);
		} else {
			SprinkleStackData tempData = new SprinkleStackData();
			tempData.setmAd("SprinkleAppwallAd");
			tempData.setmPos(SprinklePos.POS_LEFT_TOP);
			mShowTask.add(tempData);
		}
	}

	/**
	 * 图标广告，当前不做任何处理
	 */
	@Override
	public void startIconAd() {
	}

	@Override
	public void onReqDataSuccessed() {
		Log.e(TAG, "onReqDataSuccessed");
		handleWebSettings();
	}

	@Override
	public void onReqDataFailed() {
		// Leaves the queue untouched, so queued requests wait for a later successful preload.
		mIsInitComplete = false;
	}

	/**
	 * 只有数据初始化成功后，预加载完成才能显示全屏宣传页
	 */
	@Override
	public void startFullScreenAd() {
		// Unlike the other ad types, this one also needs a live network; without one it is queued
		// even after init is complete.
		if (mIsInitComplete && Utils.isNetworkConnected(mActivity)) {
			SprinkleTypeFactory.CreateAd("SprinkleFullScreenAd").showAd(
					SprinklePos.POS_LEFT_TOP);
		} else {
			SprinkleStackData tempData = new SprinkleStackData();
			tempData.setmAd("SprinkleFullScreenAd");
			tempData.setmPos(SprinklePos.POS_LEFT_TOP);
			mShowTask.add(tempData);
			Log.d(TAG, "一个全屏广告任务加入等待队列--->" + tempData.toString());
		}
	}
	
	/**
	 * 悬浮窗广告接口
	 */
	public void startFloatAd(SmallFloatView.OnFloatViewClickListener l) {
		// Both float methods start SprinkleControlerService with action 1 and differ only in the
		// show_float_view flag, true here to show.
		if (mActivity != null) {
			Intent i = new Intent(mActivity.getApplicationContext(),
					SprinkleControlerService.class);
			i.setAction("com.sprinkle.service.ACTION");
			i.putExtra("action", 1);
			i.putExtra("show_float_view", true);
			mActivity.startService(i);
			// The click listener is registered after the service is started, not passed through
			// the Intent.
			FloatWindowManager.setListener(l);
		}
	}

	public void hideFloatAd() {
		if (mActivity != null) {
			Intent i = new Intent(mActivity.getApplicationContext(),
					SprinkleControlerService.class);
			i.setAction("com.sprinkle.service.ACTION");
			i.putExtra("action", 1);
			i.putExtra("show_float_view", false);
			mActivity.getApplicationContext().startService(i);
		}
	}

	public boolean isFloatAdVisible() {

		return FloatWindowManager.isWindowShowing();
	}

	/**
	 * 配置JS调用
	 * */
	private void handleWebSettings() {
		// The WebView is built on the application context and is never added to a layout; it
		// exists only to warm the cache.
		WebView tempWebView = new WebView(mActivity.getApplicationContext());
		tempWebView.clearCache(true); // 先清空缓存
		/* 添加js回调接口 */
		tempWebView.addJavascriptInterface(new JavaScriptInterface(mActivity
				.getApplicationContext()), "packageUtil");

		WebSettings webSettings = tempWebView.getSettings();
		webSettings.setAppCacheEnabled(true);
		// 优先使用缓存，缓存不可用时再加载网络页面
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		tempWebView.setWebViewClient(new WebViewClient() {

			// 开始加载url
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.d(TAG, "开始预加载url--->" + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.d(TAG, "预加载完成--->" + url);
				// The page load is what marks init as complete, so a data success without a loaded
				// page never unblocks the queue.
				mIsInitComplete = true;
				/* 执行等待队列中的广告请求 */
				for (SprinkleStackData tempData : mShowTask) {
					Log.d(TAG, "执行了等待的任务--->" + tempData);
					SprinkleTypeFactory.CreateAd(tempData.getmAd()).showAd(
							tempData.getmPos());
				}
				// 清空等待队列
				mShowTask.clear();
			}
		});
		String url = SprinkleUtils.GetFullScreenUrl(mActivity
				.getApplicationContext());

		// With no network the URL is never loaded, so onPageFinished never fires and queued ads
		// stay pending.
		if (Utils.isNetworkConnected(mActivity.getApplicationContext())) {
			tempWebView.loadUrl(url);
		}

	}

	/**
	 * 预加载完成前请求的广告任务，预加载完成后再展示
	 */
	class SprinkleStackData {
		/**
		 * Type name passed to SprinkleTypeFactory.CreateAd when the task is replayed.
		 */
		private String mAd = null;
		private SprinklePos mPos = null;

		public String getmAd() {
			return mAd;
		}

		public void setmAd(String mAd) {
			this.mAd = mAd;
		}

		public SprinklePos getmPos() {
			return mPos;
		}

		public void setmPos(SprinklePos mPos) {
			this.mPos = mPos;
		}

		@Override
		public String toString() {
			return "[Ad type:" + mAd + ",Position:" + mPos + "]";
		}
	}
}
