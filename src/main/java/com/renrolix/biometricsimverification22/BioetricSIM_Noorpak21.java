/*
 * Looks up registration counts for a 13-character identity number and fills five result fields
 * from the returned HTML page. The click handler checks the trimmed length, shows an indeterminate
 * progress dialog and sends the number as the subCnic query parameter through the shared
 * AsyncHttpClient. The response callbacks then close that dialog, and on success parse the page
 * with Jsoup and copy text from matching table cells into the TextViews in field order.
 * Separately, onCreate loads a banner and an interstitial that shows itself as soon as it arrives.
 */
package com.renrolix.biometricsimverification22;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BioetricSIM_Noorpak21 extends Activity {

	private AsyncHttpClient client;

	EditText txtCnic;
	TextView txtMobilink, txtTelenor, txtUfone, txtZong, txtWarid;
	/**
	 * A single params object serves every click; each valid search puts subCnic again, replacing
	 * the previous value under the same key, so only the latest number is sent.
	 */
	final RequestParams params = new RequestParams();
	
	// The Interstitial Ad.
		private InterstitialAd interstitial;

		// The Tag for logging purposes.
		private static final String LOG_TAG = "Interstitial";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sim_veri);

		Button btnCheck = findViewById(R.id.search);
		txtCnic = findViewById(R.id.search_text);

		txtMobilink = findViewById(R.id.mobilink);
		txtTelenor = findViewById(R.id.telenor);
		txtUfone = findViewById(R.id.ufone);
		txtZong = findViewById(R.id.zong);
		txtWarid = findViewById(R.id.warid);

		client = new AsyncHttpClient();

		btnCheck.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Only the length is checked, after trimming, so any 13 characters pass, letters
				// included. A dashed form such as 5-7-1 digits is 15 characters and gets the toast
				// instead.
				if (txtCnic.getText().toString().trim().length() != 13) {
					Toast.makeText(BioetricSIM_Noorpak21.this,
							"Format of CNIC 3710112345671 without dashes (-)",
							Toast.LENGTH_LONG).show();
				} else {
					
					// The dialog is opened before the request, and each callback path below tries
					// to dismiss it.
					final ProgressDialog progressDialog = ProgressDialog
							.show(BioetricSIM_Noorpak21.this, "Loading",
									"Getting verified SIMs information ...",
									true);

					params.put("subCnic", txtCnic.getText().toString().trim());
					
					// With redirects enabled, the client follows the endpoint's redirect, and the
					// callbacks receive the final page rather than the redirect response.
					client.setEnableRedirects(true);					
					client.get("https://cnic.sims.pk/redirect.php", params, new TextHttpResponseHandler() {

										@Override
										public void onFailure(int statusCode,
												Header[] headers,
												String responseString,
												Throwable throwable) {
											// Dismissal is wrapped so that an exception from the
											// dialog is only printed and the failure toast still
											// appears.
											try {
												if (null != progressDialog && progressDialog.isShowing()) {
													progressDialog.dismiss();
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
											Toast.makeText(BioetricSIM_Noorpak21.this, "1. Error Occured Make Sure Internet is Connected",
															Toast.LENGTH_LONG).show();
											Log.e("Error",
													"Error Occured Make Sure Internet is Connected"
															+ responseString
															+ "........"
															+ throwable.toString());
										}

										@Override
										public void onSuccess(int statusCode,
												Header[] headers, String response) {
											try {
												
												System.out.println(response);
												System.out.println("ErrorErrorErrorErrorErrorError");
												
												// Jsoup treats the second argument as the base URI
												// for resolving relative links, not as a character
												// set.
												Document doc = Jsoup.parse(response, "UTF-8");							
												// Matches, in document order, every td whose bgcolor
												// attribute equals that exact value.
												Elements col = doc.select("td[bgcolor=EAF1DD]");
												// every second highlighted cell holds an operator's SIM count
												int i = 0;
												// The counter numbers matches from 1, so cells 2, 4,
												// 6, 8 and 10 go to the five views and all other
												// cells are ignored. If only 6 cells match, only the
												// first three views change and the last two keep
												// their earlier text.
												for (Element td : col) {
													
													String txt = td.text();
													i++;
													if (i == 2) {
														txtMobilink.setText(txt);
													}
													if (i == 4) {
														txtTelenor.setText(txt);
													}
													if (i == 6) {
														txtUfone.setText(txt);
													}
													if (i == 8) {
														txtZong.setText(txt);
													}
													if (i == 10) {
														txtWarid.setText(txt);
													}												
												
												}	
												
												try {
													if (null != progressDialog && progressDialog.isShowing()) {
														progressDialog.dismiss();
													}
												} catch (Exception e) {
													e.printStackTrace();
												}									
											
											} catch (Exception e) {
												e.printStackTrace();
												try {
													Toast.makeText(
															BioetricSIM_Noorpak21.this,
															"Error Occured, Make Sure Internet is Connected",
															Toast.LENGTH_LONG).show();
													if (null != progressDialog
															&& progressDialog
																	.isShowing()) {
														progressDialog.dismiss();
													}
												} catch (Exception e1) {
													e1.printStackTrace();
												}
											}

											// The keyboard is hidden only on success, whether or
											// not parsing threw; the failure path leaves it open.
											InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
											imm.hideSoftInputFromWindow(
													txtCnic.getWindowToken(), 0);											
										}
									});
					
					
				}

			}
		});
		
		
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
						// The interstitial is shown on load, so it appears over this screen
						// shortly after it opens, independent of any search.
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
