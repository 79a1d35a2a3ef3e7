package com.renrolix.biometricsimverification22;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BioetricSIM_Nooorpak21 extends Activity {

	// The Interstitial Ad.
	private InterstitialAd interstitial;

	// The Tag for logging purposes.
	private static final String LOG_TAG = "Interstitial";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.individual_sims_verifi);

		// find the adView
		AdView adView = this.findViewById(R.id.adView);
		// create the ad request and load the ad in the background
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("").build();
		adView.loadAd(adRequest);

		// Create the Interstitial Ad and set the adUnitId.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Start loading the Interstitial Ad in the background.
		interstitial.loadAd(adRequest);

		// Subscribe to Interstitial Ad events using this listener.
		interstitial.setAdListener(new AdListener() {
			// Show the interstitial as soon as it has loaded.
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d(LOG_TAG, "Error Code : " + errorCode);
			}
		});

	}
	
}
