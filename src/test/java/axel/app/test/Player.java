package axel.app.test;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game as its host does and plays it as a user would: frames and taps. */
abstract class Player {
	axel.app.test.Test activity;

	@Before
	public void launch() throws Exception {
		// A launch is a new process, which holds none of the sound pools that screens share.
		pool(Button.class, "click").set(null, null);
		pool(Game.class, "beep").set(null, null);
		activity = Robolectric.buildActivity(axel.app.test.Test.class).setup().get();
	}

	LinearLayout layout() {
		return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The screen below the ad banner. */
	View screen() {
		return layout().getChildAt(1);
	}

	/** Lays out and draws one frame of the current screen and returns the texts it drew. */
	List<String> frame() {
		ShadowLooper.idleMainLooper();
		List<String> texts = new ArrayList<>();
		screen().draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	/** Finger down, a frame so that buttons and the speaker icon see it, finger up. */
	void tap(float x, float y) {
		View touched = screen();
		touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		frame();
		touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	void tap(OvalShapes bubble) {
		tap(bubble.x + bubble.size / 2, bubble.y + bubble.size / 2);
	}

	/** The current screen as a user sees it before a tap: laid out and drawn. */
	View shown() {
		frame();
		return screen();
	}

	void tapStart() {
		View view = shown();
		tap(view.getWidth() / 2, view.getHeight() / 2);
	}

	/** Back on GameOver and Exit on the Menu share this place. */
	void tapLowerButton() {
		View view = shown();
		tap(view.getWidth() / 2, view.getHeight() * 8 / 10);
	}

	void tapSpeaker() {
		View view = shown();
		tap(view.getWidth() * 19 / 20 - view.getHeight() / 40, view.getWidth() / 20 + view.getHeight() / 40);
	}

	/** From the Menu to a Game past its tutorial, if it shows one. */
	Game startGame() {
		tapStart();
		Game game = (Game) screen();
		if (frame().contains("Tutorial")) {
			tap(0, 0);
		}
		return game;
	}

	/**
	 * Draws frames until an unclicked bubble of the target colour (or, with target false, of
	 * another colour) shows. Waiting for another colour, it taps target bubbles as a player would.
	 */
	OvalShapes waitForBubble(Game game, boolean target) {
		for (int i = 0; i < 5000; i++) {
			OvalShapes hit = null;
			for (OvalShapes bubble : game.shapes) {
				boolean isTarget = bubble.getColor() == game.paint.getColor();
				if (bubble.clicked) {
					continue;
				} else if (isTarget == target) {
					return bubble;
				} else if (isTarget) {
					hit = bubble;
				}
			}
			if (hit != null) {
				tap(hit);
			} else {
				frame();
			}
		}
		throw new AssertionError("no such bubble showed");
	}

	/** The static field that holds a shared SoundPool. */
	static Field pool(Class<?> type, String field) throws Exception {
		Field pool = type.getDeclaredField(field);
		pool.setAccessible(true);
		return pool;
	}

	/** Whether the shared SoundPool in the given field has played the sound. */
	static boolean played(Class<?> type, String field, int sound) throws Exception {
		return shadowOf((SoundPool) pool(type, field).get(null)).wasResourcePlayed(sound);
	}
}
