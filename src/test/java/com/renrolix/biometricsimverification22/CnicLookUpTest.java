/*
 * Drives the CNIC look-up screen under Robolectric: each test types a CNIC, clicks search and
 * checks what the screen then shows. The first test starts SimServer with a CSV of SIM
 * registrations and expects each operator's count in its own text view. The second expects a
 * malformed CNIC to be rejected by a toast before any dialog opens. The third expects a
 * connection-error toast when no server is running. awaitAnswer only works after search, because
 * it waits on the progress dialog that the click opens.
 */
package com.renrolix.biometricsimverification22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import simserver.SimServer;

@RunWith(RobolectricTestRunner.class)
public class CnicLookUpTest {

	private BioetricSIM_Noorpak21 search(String cnic) {
		BioetricSIM_Noorpak21 screen = Robolectric.buildActivity(BioetricSIM_Noorpak21.class).setup().get();
		((EditText) screen.findViewById(R.id.search_text)).setText(cnic);
		screen.findViewById(R.id.search).performClick();
		return screen;
	}

	/** Runs the main thread until the look-up's answer has been handled, as the progress dialog shows. */
	private void awaitAnswer() throws InterruptedException {
		// A 30-second cap means a request that never answers fails the assertion below instead of
		// hanging the test.
		long end = System.currentTimeMillis() + 30000;
		while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			// Sleeping gives the background request time to progress, while idle runs the queued
			// main-thread work that handles its answer and dismisses the dialog.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	private String text(BioetricSIM_Noorpak21 screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void cnicWithSimsOnSeveralOperatorsFillsTheFiveCounts() throws Exception {
		// SimServer counts the lines in sims.csv that carry this CNIC, per operator, and serves
		// the counts over HTTPS on loopback port 443.
		HttpServer server = SimServer.start(443, Paths.get("stubs/sims.csv"));
		try {
			BioetricSIM_Noorpak21 screen = search("3710112345671");
			awaitAnswer();
			assertEquals("2", text(screen, R.id.mobilink));
			assertEquals("1", text(screen, R.id.telenor));
			assertEquals("0", text(screen, R.id.ufone));
			assertEquals("3", text(screen, R.id.zong));
			assertEquals("1", text(screen, R.id.warid));
		} finally {
			// Stopping in finally frees port 443 even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void cnicOfWrongLengthShowsFormatAndSendsNothing() {
		// With dashes the CNIC is 15 characters, and the toast names the expected 13-digit form;
		// the null dialog shows no request was started.
		search("37101-1234567-1");
		assertEquals("Format of CNIC 3710112345671 without dashes (-)", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void unreachableServerShowsConnectionToast() throws Exception {
		// No server is started here, so the request fails.
		search("3710112345671");
		awaitAnswer();
		assertEquals("1. Error Occured Make Sure Internet is Connected", ShadowToast.getTextOfLatestToast());
	}
}
