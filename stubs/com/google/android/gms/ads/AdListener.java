// Stand-in for the ad service's AdListener: what an ad tells the app of its loading.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
