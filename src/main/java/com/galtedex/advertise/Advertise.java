/*
 * Fetches one full-screen interstitial ad and shows it later on request. display starts an
 * asynchronous load; its callback stores the ad in the shared static field and clears the field
 * again once the ad is dismissed or fails to show. disp_ad shows whatever is stored, so it does
 * nothing until a load has finished, and nothing after the stored ad has been dismissed.
 */
package com.galtedex.advertise;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Advertise {
	/**
	 * Static, so every caller and every Advertise instance share the same loaded ad.
	 */
	public static InterstitialAd interstitial;

	
	public static void display(final Context context) {
		AdRequest adRequest = new AdRequest.Builder().build();

		// load ad
		InterstitialAd.load(
				context,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
				adRequest,
				new InterstitialAdLoadCallback() {
				    @Override
				    public void onAdLoaded(InterstitialAd interstitialAd) {
					    interstitial = interstitialAd;
					    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
						    @Override
						    public void onAdDismissedFullScreenContent() {
							    // Clearing the field here stops disp_ad from showing a dismissed
							    // ad again; display must run again to get a new one.
							    interstitial = null;
						    }

						    @Override
						    public void onAdFailedToShowFullScreenContent(AdError adError) {
							    interstitial = null;
						    }

						    @Override
						    public void onAdShowedFullScreenContent() {
						    }
					    });
				    }
				    // A failed load leaves the field as it was.
				    @Override
				    public void onAdFailedToLoad(LoadAdError loadAdError) {
				    }
				});
	}

	public void disp_ad(Activity activity) {

		// The load is asynchronous, so the field can still be null right after display returns.
		if (interstitial != null) {
			interstitial.show(activity);
		}
	}

}
