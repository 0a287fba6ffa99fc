/*
 * Checks the rules that the end-to-end jobs depend on by calling game objects directly: the colour
 * generator's range, which bubbles block a new target colour, spawn timing and expiry, hit boxes
 * and spacing, button selection, and tied scores. Three tests reach a Game through startGame, then
 * clear or rebuild its shapes list and set its counter and paint by hand, so each rule is checked
 * on its own. Constructing an OvalShapes with the game adds it to that list.
 */
package axel.app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends Player {

	@Test
	public void bubbleColoursAreTheSixOrTheLastTarget() {
		ColorGenerator generator = new ColorGenerator();
		Set<Integer> seen = new HashSet<>();
		// With 1000 draws, missing any of the seven values is very unlikely; black is passed as
		// the previous target and must appear as well.
		for (int i = 0; i < 1000; i++) {
			seen.add(generator.nextColor(Color.BLACK));
		}
		assertEquals(Set.of(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.CYAN, Color.MAGENTA,
				Color.BLACK), seen);
	}

	@Test
	public void aNewTargetColourAvoidsOnlyTheThreeOldestBubbles() {
		Game game = startGame();
		List<Integer> oldest;
		// Colours are random, so the four bubbles are rebuilt until the fourth one's colour
		// differs from all three older ones.
		do {
			game.shapes.clear();
			for (int i = 0; i < 4; i++) {
				new OvalShapes(game);
			}
			oldest = List.of(game.shapes.get(0).getColor(), game.shapes.get(1).getColor(),
					game.shapes.get(2).getColor());
		} while (oldest.contains(game.shapes.get(3).getColor()));
		for (int colour : oldest) {
			game.paint.setColor(colour);
			assertTrue(game.colorInUse());
		}
		game.paint.setColor(game.shapes.get(3).getColor());
		assertFalse(game.colorInUse());
	}

	@Test
	public void bubblesSpawnAfterSporntimeAndTheOldestUnclickedOfFiveExpires() {
		Game game = startGame();
		game.shapes.clear();
		// Starting from sporntime - 1, the first call spawns nothing, and the second spawns one
		// bubble and resets the counter to 0.
		game.counter = game.sporntime - 1;
		game.addOvals();
		assertEquals(0, game.shapes.size());
		game.addOvals();
		assertEquals(1, game.shapes.size());
		assertEquals(0, game.counter);

		while (game.shapes.size() < 5) {
			game.counter = game.sporntime;
			game.addOvals();
		}
		// Black becomes the target; the last assertion checks that the expirations below leave the
		// game running.
		game.paint.setColor(Color.BLACK);
		OvalShapes oldest = game.shapes.get(0);
		game.counter = game.sporntime;
		game.addOvals();
		assertEquals(5, game.shapes.size());
		assertFalse(game.shapes.contains(oldest));

		// A clicked bubble at the head is skipped, so each spawn beyond five removes the oldest
		// unclicked bubble instead.
		OvalShapes fading = game.shapes.get(0);
		fading.clicked = true;
		OvalShapes oldestUnclicked = game.shapes.get(1);
		game.counter = game.sporntime;
		game.addOvals();
		game.counter = game.sporntime;
		game.addOvals();
		assertSame(fading, game.shapes.get(0));
		assertFalse(game.shapes.contains(oldestUnclicked));
		assertSame(game, screen());
	}

	@Test
	public void aBubbleIsHitInsideItsBoxAndKeepsOthersTenPixelsAway() {
		Game game = startGame();
		game.shapes.clear();
		OvalShapes placed = new OvalShapes(game);
		assertTrue(placed.over(placed.x + 1, placed.y + 1));
		assertFalse(placed.over(placed.x, placed.y + 1));
		assertFalse(placed.over(placed.x + placed.size, placed.y + 1));

		OvalShapes next = new OvalShapes(game);
		game.shapes.remove(next);
		// A gap of exactly 10 pixels to the left of placed is free and a gap of 9 pixels counts as
		// taken, while a clicked placed bubble does not block.
		next.x = placed.x - next.size - 10;
		next.y = placed.y;
		assertFalse(next.spaceInUse());
		next.x++;
		assertTrue(next.spaceInUse());
		placed.clicked = true;
		assertFalse(next.spaceInUse());
	}

	@Test
	public void aButtonIsSelectedOnlyStrictlyInsideItsBoxWhileTouching() {
		// Selection is computed in draw from the static touch state; traced here, x 51 and y 124
		// fall inside, while x 50 and y 125 sit on excluded edges.
		Button button = new Button(100, 100, 100, 50, "Start", activity);
		Draw.touching = true;
		Draw.point = new Point(51, 124);
		button.draw(new Canvas());
		assertTrue(button.selected);
		Draw.point = new Point(50, 100);
		button.draw(new Canvas());
		assertFalse(button.selected);
		Draw.point = new Point(100, 125);
		button.draw(new Canvas());
		assertFalse(button.selected);
		Draw.point = new Point(100, 100);
		Draw.touching = false;
		button.draw(new Canvas());
		assertFalse(button.selected);
	}

	@Test
	public void tyingTheBestScoreIsNoRecord() {
		// A score equal to the stored best of 3 shows Failed, not Record, and the highscore stays
		// at 3.
		activity.getSharedPreferences("score", 0).edit().putInt("best", 3).commit();
		activity.setView(new GameOver(activity, "You hit the wrong color!", 3));
		List<String> texts = frame();
		assertTrue(texts.contains("Failed"));
		assertTrue(texts.contains("Highscore: 3"));
	}
}
