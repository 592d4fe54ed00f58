/*
 * Keeps one JoyAd and one JoyBannerAd behind a lazily created singleton tied to the Activity
 * passed on the first GetInstance call, and later calls ignore their argument. Positioned banner
 * display runs on the UI thread and re-initialises the banner only on first show or a position
 * change. DestroyAd tears both ad objects down and clears the singleton, so the next GetInstance
 * builds a new one.
 */
package com.ObneVex;

import android.app.Activity;

import com.freeworld.unions.JoyAd;
import com.freeworld.unions.JoyBannerAd;
import com.freeworld.unions.JoyBannerAdPosition;

public class AdunionIns {
	private static AdunionIns mInstanceAdunion = null;
	/**
	 * Static, so it outlives DestroyAd, which resets it to POS_LEFT_TOP; ShowBannerAd compares
	 * against it to decide whether the banner must be re-initialised.
	 */
	public static JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_MID_BOTTOM;
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	private boolean mInitBanner = false;

	/**
	 * Calls initAd with the Activity and creates the banner object, but leaves banner
	 * initialisation to ShowBannerAd.
	 */
	private AdunionIns(Activity act) {
		if (!mIsAdInit) {
			this.mIsAdInit = true;
			if (this.mAd == null)
				this.mAd = new JoyAd();
			this.mAdAct = act;
			this.mAd.initAd(this.mAdAct);
			if (this.mBanner == null)
				this.mBanner = new JoyBannerAd();

		}

	}

	public static AdunionIns GetInstance(Activity act) {
		if (mInstanceAdunion == null) {
			mInstanceAdunion = new AdunionIns(act);
		}
		return mInstanceAdunion;
	}

	public void InitAds() {
	}

	/**
	 * The flag is set before posting, so the runnable sees it: with the current position
	 * POS_MID_BOTTOM and pos POS_LEFT_TOP, the runnable calls initBannerAd again before showing.
	 */
	public void ShowBannerAd(JoyBannerAdPosition pos) {
		if (!mShowPosition.equals(pos))
			mInitBanner = true;
		mShowPosition = pos;
		this.mAdAct.runOnUiThread(new Runnable() {
			public void run() {
				if (mBanner != null && (!mIsBannerInited || mInitBanner)) {
					mBanner.initBannerAd(mAdAct, mShowPosition);
					mIsBannerInited = true;
					mInitBanner = false;
				}

				// A runnable still queued after DestroyAd finds mBanner null and skips the init
				// and the show.
				if (mBanner != null && mInstanceAdunion != null)
					mBanner.showBannerAd();
			}
		});
	}

	/**
	 * Initialises on the calling thread on every call and leaves mShowPosition and mIsBannerInited
	 * unchanged.
	 */
	public void ShowBannerAd(JoyBannerAdPosition pos, String bannerpoint) {
		this.mBanner.initBannerAd(this.mAdAct, pos, bannerpoint);
		if (this.mBanner != null && mInstanceAdunion != null) {
			this.mBanner.showBannerAd();
		}

	}
	public void CloseBannerAd() {
		if (this.mBanner != null && mInstanceAdunion != null) {
			this.mBanner.closeBannerAd();
		}
	}
	public void ShowAds(String adpoint) {
		if (mInstanceAdunion != null && this.mAd != null) {
			this.mAd.showAd(adpoint);
		}
	}

	public void ResumeAd() {
		if (mInstanceAdunion != null && this.mAd != null) {
			this.mAd.resumeAd(this.mAdAct);
		}
	}

	public void DestroyAd() {
		if (mInstanceAdunion != null && this.mAd != null) {
			this.mAd.destroyAd();
		}
		if (mInstanceAdunion != null && this.mBanner != null) {
			this.mBanner.destroyBannerAd();
		}
		mInstanceAdunion = null;
		mAdAct = null;
		mIsBannerInited = false;
		mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		this.mBanner = null;
		this.mAd = null;
		this.mIsAdInit = false;
	}

	/**
	 * May create a JoyAd without calling initAd, for example after DestroyAd has cleared it.
	 */
	public boolean haveSupportAd() {
		if (this.mAd == null)
			this.mAd = new JoyAd();

		return this.mAd.haveSupportAd();
	}

	public int getSwitchTime() {
		if (this.mAd == null)
			this.mAd = new JoyAd();

		return this.mAd.getSwitchTime();
	}

}
