/*
 * Main menu on top of Draw's bubble background: initMenu() lays out Start and Exit buttons, a
 * title and the best score read from the "score" preferences. Start calls startGame(), which
 * replaces the view with a new Game.
 */
package axel.app.test;

import android.content.Context;

import java.util.ArrayList;

public class Menu extends Draw {
	Context context;
	public Menu(Context context) {
		super(context);
		this.context = context;
	}
	/**
	 * Used when returning from GameOver, so the existing ovals keep moving.
	 */
	public Menu(Context context,ArrayList<Oval> ovals){
		super(context,ovals);
		this.context = context;
	}
	public void initMenu(){
		buttons.add(new Start(getWidth() / 2, getHeight() / 2,getWidth() * 2 / 3, getHeight() / 5, this));
		buttons.add(new Exit(getWidth() / 2, getHeight() * 8 / 10,getWidth() / 2, getHeight() / 6, this));
		texts.add(new Text(getWidth() / 2, getHeight() / 4,"Menu", getHeight() / 5, this));
		int best = context.getSharedPreferences("score", Context.MODE_PRIVATE).getInt("best", 0);
		texts.add(new Text(getWidth() / 2, getHeight() / 3,"Highscore : "+best, getHeight() / 20, this));
	}
	public void startGame(){
		test.setView(new Game(test));
	}
}
