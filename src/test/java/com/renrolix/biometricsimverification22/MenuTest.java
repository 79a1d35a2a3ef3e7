/*
 * Launches the app's menu as the launcher would and checks where each button leads, using the
 * intent Robolectric records instead of starting the activity. The tests cover the all-networks
 * and individual screens, a share chooser carrying the store link, and a store-page view. The
 * individual-screen test also builds that screen from the recorded intent. It then runs the main
 * looper so the interstitial's posted failure callback logs under the tag "Interstitial".
 */
package com.renrolix.biometricsimverification22;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** Opens the menu as Android does: the manifest's launcher activity. */
	private Activity launchMenu() throws Exception {
		// The class is taken from the manifest's launcher entry, so the test follows whichever
		// activity the manifest names.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.renrolix.biometricsimverification22");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Passing the launch intent gives the activity the same intent the launcher would.
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	private Intent click(int button) throws Exception {
		Activity menu = launchMenu();
		menu.findViewById(button).performClick();
		// Robolectric records started intents rather than opening them; this returns the first one
		// not yet read.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void allNetworksOpensCnicLookUp() throws Exception {
		assertEquals(BioetricSIM_Noorpak21.class.getName(), click(R.id.btnAllSims).getComponent().getClassName());
	}

	@Test
	public void individualOpensIndividualScreenWhoseInterstitialHearsNoAd() throws Exception {
		Intent started = click(R.id.btnIndividualSims);
		assertEquals(BioetricSIM_Nooorpak21.class.getName(), started.getComponent().getClassName());

		// Clearing first makes get(0) below the first message logged by this screen rather than by
		// an earlier activity.
		ShadowLog.clear();
		Robolectric.buildActivity(BioetricSIM_Nooorpak21.class, started).setup();
		// The interstitial posts its failure to the main looper, so the log line appears only
		// after idle runs it.
		shadowOf(Looper.getMainLooper()).idle();
		// 3 is AdRequest.ERROR_CODE_NO_FILL, which the interstitial reports after each loadAd.
		assertEquals("Error Code : 3", ShadowLog.getLogsForTag("Interstitial").get(0).msg);
	}

	@Test
	public void shareOffersStoreLinkInChooser() throws Exception {
		Intent chooser = click(R.id.btnShare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Application", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("SIM Verification", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://play.google.com/store/apps/details?id=com.renrolix.biometricllsimverified",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensStorePage() throws Exception {
		Intent rate = click(R.id.btnRate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.renrolix.biometricllsimverified", rate.getDataString());
	}
}
