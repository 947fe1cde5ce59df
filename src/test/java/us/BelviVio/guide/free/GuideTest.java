/*
 * Drives the Guide activity under Robolectric by tapping its picture, pressing back and answering
 * its rating dialog. It then checks page images and texts, started intents and the ads shown. Ads
 * are counted from the log, where the ad classes on the test classpath log each shown ad with a
 * message ending in " shown"; InterstitialAd also reports itself closed at once. Each test gets a
 * fresh activity from the field initializers, since JUnit builds a new instance for each test.
 */
package us.BelviVio.guide.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	/**
	 * Created, started and resumed before the fields below look up its views.
	 */
	Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
	ImageView picture = guide.findViewById(R.id.imageView);
	TextView text = guide.findViewById(R.id.text);

	void tap(int times){
		for (int i = 0; i < times; i++){
			picture.performClick();
		}
	}

	// Presses a button of the rating dialog that the last tap showed
	void answer(int button){
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Can you help?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Runs what the click posted to the main thread, such as an ad or a started activity,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		// Clearing the latest dialog lets later assertNull checks tell whether a new one was
		// shown.
		ShadowAlertDialog.reset();
	}

	// The ads shown so far, each as "tag: message"
	String ads(){
		StringBuilder shown = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()){
			// Matches AdMob, StartApp and Unity lines alike and drops every other log line.
			if (item.msg.contains(" shown")){
				shown.append(item.tag).append(": ").append(item.msg).append('\n');
			}
		}
		return shown.toString();
	}

	String admob(){
		// One line as ads() writes it for an AdMob interstitial of the Guide's ad unit.
		return "AdMob: interstitial " + Guide.admobAdsID5Dollars + " shown\n";
	}

	void assertPage(int page){
		// Page n maps to drawable qn and texts[n - 1], so page 1 gives q1 and texts[0].
		int drawable = guide.getResources().getIdentifier("q" + page, "drawable", guide.getPackageName());
		assertEquals(drawable, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals(guide.texts[page - 1], text.getText().toString());
	}

	@Test
	public void launchShowsFirstPageFullScreenAndAwake(){
		assertPage(1);
		assertEquals("Click Let's Play button to run the game", text.getText().toString());
		assertTrue(guide.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		int flags = guide.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void tapsTurnPagesInOrderAndWrapAfterTheLast(){
		// Twelve taps reach page 13, and the thirteenth tap wraps back to page 1.
		for (int page = 2; page <= 13; page++){
			tap(1);
			assertPage(page);
		}
		assertEquals("Play the game!", text.getText().toString());
		tap(1);
		assertPage(1);
	}

	@Test
	public void firstEvenPageShowsAdAtOnce(){
		tap(1);
		// Page 1 shows no ad, while page 2 shows one.
		assertEquals("", ads());
		tap(1);
		assertEquals(admob(), ads());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noShowsAdAndAskingGoesOn(){
		tap(4);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(admob() + admob(), ads());
		tap(2);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(admob() + admob() + admob(), ads());
	}

	@Test
	public void yesOpensStorePageAndAskingStops(){
		tap(4);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=us.BelviVio.guide.free", shadowOf(guide).getNextStartedActivity().getDataString());
		// Only the ad from page 2 appears here, because answering yes opens the store instead of
		// showing an ad.
		assertEquals(admob(), ads());
		tap(2);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(admob() + admob(), ads());
	}

	@Test
	public void yesWithoutStoreShowsAdAndAskingStops(){
		// Robolectric then throws ActivityNotFoundException for the store intent, since nothing
		// resolves it, so yes falls back to an ad.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(4);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(admob() + admob(), ads());
		tap(2);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backShowsAdThenCloses(){
		// Sent as a down and up pair, as a real key press would be.
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(admob(), ads());
		assertTrue(guide.isFinishing());
	}
}
