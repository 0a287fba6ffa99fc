/*
 * Plays the game end to end through the Player helpers, with one test per job: launching,
 * starting, the one-time tutorial, scoring, each way to lose, records, returning to the menu,
 * muting sound, exiting and the banner's size. Each test starts from a freshly launched activity
 * whose shared sound pools have been emptied. It drives the game only by frames and taps at screen
 * positions. It reads results from the drawn texts, the screen view below the banner, shared
 * preferences and the sound pools' play records.
 */
package axel.app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the game, each played from the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends Player {

	@Test
	public void launchShowsTheBannerAndTheMenu() {
		// Child 0 of the root layout is the banner and child 1 is the current screen, the order
		// that screen() relies on.
		assertTrue(layout().getChildAt(0) instanceof PublisherAdView);
		assertTrue(screen() instanceof Menu);
		List<String> texts = frame();
		assertTrue(texts.contains("Menu"));
		assertTrue(texts.contains("Highscore : 0"));
	}

	@Test
	public void startPutsAGameInPlaceOfTheMenu() throws Exception {
		tapStart();
		assertTrue(screen() instanceof Game);
		// There are still two children, so the game replaced the menu as child 1 rather than being
		// added beside it.
		assertEquals(2, layout().getChildCount());
		assertTrue(played(Button.class, "click", R.raw.click));
	}

	@Test
	public void tutorialShowsInTheFirstGameOnly() {
		tapStart();
		assertTrue(frame().contains("Tutorial"));
		// The tutorial flag is cleared as soon as the tutorial shows, before it is dismissed, so
		// the second game below skips it.
		assertFalse(activity.getSharedPreferences("tutorial", 0).getBoolean("display", true));
		tap(0, 0);
		assertTrue(screen() instanceof Game);
		assertFalse(frame().contains("Tutorial"));

		// Tapping near the top centre, where no bubble is, loses the game, and the lower button
		// then leads back to the menu.
		tap(screen().getWidth() / 2, 5);
		tapLowerButton();
		tapStart();
		assertFalse(frame().contains("Tutorial"));
	}

	@Test
	public void hittingATargetBubbleScoresAndBeeps() throws Exception {
		Game game = startGame();
		tap(waitForBubble(game, true));
		assertTrue(frame().contains("Score: 1"));
		// After a single hit, sporntime is expected to be 47.
		assertEquals(47, game.sporntime);
		assertTrue(played(Game.class, "beep", R.raw.beep));
	}

	@Test
	public void eachWayToLoseShowsGameOverWithItsReason() {
		tap(startGame().getWidth() / 2, 5);
		assertTrue(frame().contains("There was no bubble!"));

		tapLowerButton();
		Game game = startGame();
		tap(waitForBubble(game, false));
		assertTrue(frame().contains("You hit the wrong color!"));

		tapLowerButton();
		startGame();
		// Left untouched, a bubble eventually expires and ends the game; the frame cap keeps the
		// loop from running forever if it never does.
		for (int i = 0; i < 50000 && screen() instanceof Game; i++) {
			frame();
		}
		assertTrue(screen() instanceof GameOver);
		assertTrue(frame().contains("You missed a bubble!"));
	}

	@Test
	public void aScoreAboveTheBestIsStoredAsARecord() {
		Game game = startGame();
		tap(waitForBubble(game, true));
		tap(game.getWidth() / 2, 5);
		assertTrue(frame().contains("Record"));
		assertEquals(1, activity.getSharedPreferences("score", 0).getInt("best", 0));
	}

	@Test
	public void backReturnsToAMenuWithTheNewHighscoreAndTheSameOvals() {
		Game game = startGame();
		tap(waitForBubble(game, true));
		tap(game.getWidth() / 2, 5);
		GameOver gameOver = (GameOver) screen();
		tapLowerButton();
		Menu menu = (Menu) screen();
		// The menu reuses the very oval collection of the game over screen.
		assertSame(gameOver.ovals, menu.ovals);
		assertTrue(frame().contains("Highscore : 1"));
	}

	@Test
	public void theSpeakerIconSilencesClicksAndBeeps() throws Exception {
		SharedPreferences sound = activity.getSharedPreferences("sound", 0);
		tapSpeaker();
		assertTrue(sound.getBoolean("off", false));

		Game game = startGame();
		assertFalse(played(Button.class, "click", R.raw.click));
		tap(waitForBubble(game, true));
		assertFalse(played(Game.class, "beep", R.raw.beep));

		tap(game.getWidth() / 2, 5);
		tapSpeaker();
		assertFalse(sound.getBoolean("off", true));
	}

	@Test
	public void exitEndsTheProcess() {
		SecurityManager old = System.getSecurityManager();
		int[] status = {-1};
		// The replacement manager records the exit code and throws, so the test JVM keeps running;
		// checkPermission is emptied so other checks, including restoring the old manager, pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(Permission permission) {}
		});
		try {
			tapLowerButton();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(old);
		}
		// Status starts at -1, so 0 proves that an exit with code 0 was requested.
		assertEquals(0, status[0]);
	}

	@Test
	public void theBannerStripTakesTheFullWidthAndABannersHeight() {
		View banner = layout().getChildAt(0);
		assertEquals(layout().getWidth(), banner.getWidth());
		// The height is 50dp in pixels, e.g. 100 at density 2, and the screen below takes the rest
		// of the layout's height.
		assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getHeight());
		assertEquals(layout().getHeight() - banner.getHeight(), screen().getHeight());
	}
}
