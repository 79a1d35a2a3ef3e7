/*
 * Serves as the menu screen, loading a banner ad and wiring four image buttons. Two of the buttons
 * start the two lookup activities, the third sends the store link as plain text through a chooser,
 * and the fourth opens the store page through a market URI.
 */
package com.renrolix.biometricsimverification22;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BiometricSIMM_Noorpak21 extends Activity{

	Intent mShareIntent;
	
	@Override
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sim_verification_pak);

		// View items

		final ImageButton verifiedSimsAllNetworks = findViewById(R.id.btnAllSims);
		final ImageButton verifiedSimsIndividual = findViewById(R.id.btnIndividualSims);
		final ImageButton share = findViewById(R.id.btnShare);
		final ImageButton rate = findViewById(R.id.btnRate);

		mShareIntent = new Intent();

		mShareIntent.setAction(Intent.ACTION_SEND);

		mShareIntent.setType("text/plain");

		mShareIntent.putExtra(Intent.EXTRA_SUBJECT, "SIM Verification");

		mShareIntent.putExtra(Intent.EXTRA_TEXT,
				"http://play.google.com/store/apps/details?id=com.renrolix.biometricllsimverified");
		
		// find the adView
		AdView adView = this.findViewById(R.id.adView);
		// create the ad request and load the ad in the background
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("").build();
		adView.loadAd(adRequest);

		// Anonymous listener classes for all the buttons
			
			verifiedSimsAllNetworks.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v)
			{
					startActivity(new Intent(getApplicationContext(),BioetricSIM_Noorpak21.class));
			}
					});
			
			verifiedSimsIndividual.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v)
					{
							// The two target class names differ only by the extra o; this one
							// opens the activity that shows its layout and ads but makes no
							// request.
							startActivity(new Intent(getApplicationContext(),BioetricSIM_Nooorpak21.class));
					}
							});
				
			share.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v)
						{
							Intent shareIntent = new Intent(Intent.ACTION_SEND);
							shareIntent.setType("text/plain");
							shareIntent.putExtra(Intent.EXTRA_SUBJECT,"SIM Verification");
							shareIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id=com.renrolix.biometricllsimverified");
							// Wrapping in a chooser shows the app picker on every tap with the
							// given title, even if the user set a default share target.
							startActivity(Intent.createChooser(shareIntent, "Share Application"));
								}
									});
			
			rate.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v)
					{
						// This works only if some installed app handles the market scheme;
						// otherwise startActivity throws ActivityNotFoundException.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renrolix.biometricllsimverified")));

					}
						});
	}
}
