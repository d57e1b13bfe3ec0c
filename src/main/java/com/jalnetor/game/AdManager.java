/*
 * Owns the banner, interstitial and rewarded ads for one AndroidLauncher activity, using the
 * Google Mobile Ads library. The constructor registers test device ids, starts SDK initialization
 * once and sizes the banner to the screen width; loading then happens through loadBanner and
 * attachListener. Load calls are posted to the UI thread and build their request through
 * buildAdRequest. Each keeps the loaded ad in a field, which a show call later reads. Results go
 * to the attached AdEventListener, which may be null, so every callback that reports to it checks
 * it first.
 */
package com.jalnetor.game;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.e0.a_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.t;
import com.jalnetor.game.ads.AdEventListener;

import java.util.ArrayList;

public class AdManager { 
    /**
     * Set from getAdSize().c(activity) when the banner loads or is shown, then pushed to the
     * activity through setAdHeight.
     */
    int adHeight = 0;
    private AndroidLauncher activity;
    private AdEventListener listener;
    private String interstitialUnitId;
    private String rewardedUnitId;
    private String bannerUnitId;
    private boolean testMode;
	private com.google.android.gms.ads.i bannerView;
    private a_2 interstitialAd = null;
    private com.google.android.gms.ads.i0.c_2 rewardedAd;
    /**
     * Null until the first buildAdRequest call, which caches activity.isPersonalizedAds(); later
     * changes in the activity are not picked up.
     */
    private Boolean personalizedAds = null;
    /**
     * Guards initMobileAds so the SDK setup runs at most once, even when the method is called
     * again.
     */
    private boolean adsInitialized = false;
	
    private ArrayList<String> testDeviceIds = new ArrayList<String>();

    /**
     * Converts the display width from pixels to density-independent units before passing it to
     * g.a. For example, 1080 px at density 2.625 gives 411.43, which the int cast truncates to
     * 411.
     */
    private com.google.android.gms.ads.g getAdSize()
    {
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = outMetrics.widthPixels;

		int adWidth = (int) (adWidthPixels / density);
		return com.google.android.gms.ads.g.a(activity, adWidth);
    }
    
    public AdManager(
        AndroidLauncher runActivity,
        String interstitialUnit,
        String rewardedUnit,
        String bannerUnit,
        boolean testModeAds)
    {
        this.activity = runActivity;
        this.interstitialUnitId = interstitialUnit;
        this.rewardedUnitId = rewardedUnit;

        this.testMode = testModeAds;
        this.bannerUnitId = bannerUnit;
        
        // devices that receive test ads
        testDeviceIds.add("1D4EF8720409A8C51A867D0152971035");
        testDeviceIds.add("AEE333EC4E4EFDB8025E97064879C377");
        testDeviceIds.add("F487ACA51931146CF3E66D4CBFFDE806");
        testDeviceIds.add("CA17C521D66AD55011AE6FCD5F75A5EC");
        testDeviceIds.add("634884DCB5559588A9190FBAE00E8F27");
        testDeviceIds.add("14344FF290990698D669F42FCFA2E23C");
        testDeviceIds.add("5CDD30D5D2DD34573EC99B69C3DDF8F0");
        testDeviceIds.add("3BC1E39FC18C0335EC8D387021294821");
        testDeviceIds.add("39A6353B4BAA04D173E7D89619E0DDFF");
        testDeviceIds.add("3BB31A30DAA6342F94B926FEA387A64A");
        testDeviceIds.add("1CAE8B785A083EAC76B584D04212049C");
        testDeviceIds.add("D7210E0977942F42CE7CD9B42A8F19F5");
        testDeviceIds.add("0EF54B93219D6D012182E8CBEF53A7F7");
        testDeviceIds.add("474378CECB1192F250A1940E25B873AB");
        testDeviceIds.add("159B472AE8B74CF398E4078843D7601F");
        testDeviceIds.add("9781DC28AF8B207715BC41EBF06E0808");
        testDeviceIds.add("825C17CE0AA02864A2E05344D29B1B7E");
        testDeviceIds.add("85042CBA91BFCA33C9BFA659B6FBCF4B");
        testDeviceIds.add("DC3636AEF37C10CA2A96CCF8DB736C5D");

        // Must come after the ids are added, because initMobileAds reads testDeviceIds once and is
        // guarded against running again.
        initMobileAds();
		bannerView = new com.google.android.gms.ads.i(activity);
		// The ad size is set only here, from the screen width at construction time.
		bannerView.setAdSize(getAdSize());
        bannerView.setContentDescription("BANNER ads");
    }

    /**
     * When b() or c() fires, the shown ad is dropped, the listener receives the id, and the next
     * interstitial starts loading.
     */
    private l createInterstitialCallback(final int id)
    {
        return new l()
        {
            public void b()
            {
			    AdManager.this.interstitialAd = null;
			    if (AdManager.this.listener != null) {
                    AdManager.this.listener.onInterstitialFinished(id);
                }
			    AdManager.this.loadInterstitial();
            }
            
            // Takes the same path as b(), so a failure to show still reports
            // onInterstitialFinished with the id and starts a new load.
            public void c(com.google.android.gms.ads.a_2 error)
            {
                b();
            }

            public void e()
            {
            }
        };
    }

    /**
     * When personalized ads are off, the request carries the npa extra set to "1" for
     * AdMobAdapter; the personalized branch sends no extras.
     */
    private com.google.android.gms.ads.f_2 buildAdRequest()
    {
        if (personalizedAds == null) {
            // isPersonalizedAds must not return null, since the Boolean is unboxed by the test on
            // the next line.
            personalizedAds = activity.isPersonalizedAds();
        }
        com.google.android.gms.ads.f_2.a_2 builder;
        if (personalizedAds) {
            builder = new com.google.android.gms.ads.f_2.a_2();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder = new com.google.android.gms.ads.f_2.a_2();
            builder.b(AdMobAdapter.class, extras);
        }
        com.google.android.gms.ads.f_2 request = builder.c();
        
        return request;
    }
    
    public com.google.android.gms.ads.i getBannerView()
    {
        return bannerView;
    }
    
    /**
     * The listener is set before any load starts, so load callbacks can report to it. A throw
     * while starting the rewarded load is swallowed, so attachListener still returns. The
     * interstitial load is not wrapped.
     */
    public void attachListener(AdEventListener listener, boolean loadRewarded)
    {
        this.listener = listener;
        loadInterstitial();
        if (loadRewarded) {
            try {
                loadRewardedAd();
            } catch (Throwable ignored) {
            }
        }
    }
    
    /**
     * The unit id is set before the request is posted. On the UI thread the request starts, the
     * view is hidden and the listener is attached. When o() fires, the height is measured and the
     * game is told the banner is shown, though the view stays GONE until showBanner.
     */
    public void loadBanner()
    {
        if (bannerView != null) {
            bannerView.setContentDescription("advertising");
            bannerView.setAdUnitId(bannerUnitId);
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    bannerView.c(buildAdRequest());
                    bannerView.setVisibility(View.GONE);
                    bannerView.setAdListener(new com.google.android.gms.ads.c_2() {
                        public void o() {
                            adHeight = getAdSize().c(activity);
                            activity.setAdHeight(adHeight);
                            if (activity.getGameInstance() != null) {
                                activity.getGameInstance().setBannerShown(true);
                            }
                        }
                    });
                }
            } );
        }
    }
    
    /**
     * When activity is null, nothing is set up, but the flag is already true, so a later call does
     * not retry. The test device configuration is applied through MobileAds.b before MobileAds.a
     * runs; the completion callback ignores the status.
     */
    public void initMobileAds()
    {
        if (adsInitialized) {
            return;
        }
        adsInitialized = true;
        
        if (activity != null) {
            t.a_2 listener = new t.a_2();
            listener.b(testDeviceIds);
            MobileAds.b(listener.a());
            MobileAds.a(activity, new com.google.android.gms.ads.d0.c_2()
            {
                public void a(com.google.android.gms.ads.d0.b_2 initializationStatus)
                {
                }
            });
        }
    }

    public void loadInterstitial()
    {
        // In test mode a fixed test unit id replaces interstitialUnitId.
        final String unitId = testMode ? "ca-app-pub-3940256099942544/1033173712" :interstitialUnitId;
 
        // interstitialAd is filled only when b(ad) is called back, so a showInterstitial call made
        // before then finds null.
        activity.runOnUiThread(new Runnable() {
            public void run()
            {
            	a_2.b(activity, unitId, buildAdRequest(), new com.google.android.gms.ads.e0.b_2()
                {
                    // A failed load clears the field and reports the message; no retry is
                    // scheduled here.
                    public void a(m adError)
                    {
                    	AdManager.this.interstitialAd = null;
                        if (AdManager.this.listener != null) {
                            AdManager.this.listener.onInterstitialLoadFailed(adError.getMessage());
                        }
                    }
                    
                    public void b(a_2 ad)
                    {
                    	AdManager.this.interstitialAd = ad;
                    }
                });
            }
        });
    }

    public void loadRewardedAd()
    {
        // In test mode a fixed test unit id replaces rewardedUnitId.
        final String unitId = testMode ? "ca-app-pub-3940256099942544/5224354917" : rewardedUnitId;
 
        activity.runOnUiThread(new Runnable() {
            public void run()
            {
            	// Unlike the interstitial path, a successful load also calls onRewardedLoaded, and
            	// a failure reports the numeric code rather than the message.
            	com.google.android.gms.ads.i0.c_2.b(activity, unitId, buildAdRequest(),new com.google.android.gms.ads.i0.d_2()
            	{
                    public void a(m error)
                    {
                    	AdManager.this.rewardedAd = null;
                        if (AdManager.this.listener != null) {
                            AdManager.this.listener.onRewardedLoadFailed(error.getCode());
                        }
                    }
                    
                    public void b(com.google.android.gms.ads.i0.c_2 ad)
                    {
                    	AdManager.this.rewardedAd = ad;
                        if (AdManager.this.listener != null) {
                            AdManager.this.listener.onRewardedLoaded();
                        }
                    }
                });
            }
        });
    }

	/**
	 * destroyBanner, pauseBanner and resumeBanner are called from the matching AndroidLauncher
	 * lifecycle methods; each does nothing when bannerView is null.
	 */
	public void destroyBanner()
	{
		if (bannerView != null) {
        	bannerView.a();
        }
	}
	
	public void pauseBanner()
	{
		if (bannerView != null) {
        	bannerView.d();
		}
	}
	
	public void resumeBanner()
	{
		if (bannerView != null) {
        	bannerView.e();
		}
	}
	
	public void showBanner()
	{
        // Acts only when bannerView.b() is false. The visibility change and the height update both
        // run on the UI thread.
        if ((bannerView != null) && (!bannerView.b())) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    bannerView.setVisibility(View.VISIBLE);
                    adHeight = getAdSize().c(activity);
                    activity.setAdHeight(adHeight);
                    if (activity.getGameInstance() != null) {
                        activity.getGameInstance().setBannerShown(true);
                    }
                }
            });
        }
	}
	
    /**
     * The callback is attached before the show is posted, so a dismissal can reach the listener
     * with this id. With no ad loaded, a load starts and onInterstitialFinished fires at once, so
     * callers get the same event either way.
     */
    public void showInterstitial(int id)
    {
    	if (interstitialAd != null)
    	{
	    	interstitialAd.c(createInterstitialCallback(id));
	    	activity.runOnUiThread(new Runnable() {
	            public void run() {
	            	interstitialAd.e(activity);
	            }
	        });
    	} else {
    		loadInterstitial();
            if (AdManager.this.listener != null) {
                AdManager.this.listener.onInterstitialFinished(id);
            }
    	}
    }
}
