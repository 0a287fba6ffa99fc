/*
 * End screen shown after a game: the constructor stores the reason and score and at once records a
 * new best in the "score" preferences. Draw's first frame then calls initMenu(), which picks the
 * record or the failure layout and adds texts and a Back button. back() opens a Menu that keeps
 * the current background ovals.
 */
package axel.app.test;

import android.content.Context;
import android.content.SharedPreferences;

public class GameOver extends Draw {
	private String reason;
	private int score;
	private int best;
	private Context context;
	private boolean new_highscore = false;
	public GameOver(Context context, String reason, int score) {
		super(context);
		this.reason = reason;
		this.score = score;
		this.context = context;
		updateHighscore();
	}
	public void updateHighscore(){
		SharedPreferences scores = context.getSharedPreferences("score", Context.MODE_PRIVATE);
		// best keeps the old value, so lose() can show the previous high score; a tie does not
		// count as a new record.
		best = scores.getInt("best",0);
		if(best < score){
			SharedPreferences.Editor editor = scores.edit();
			editor.putInt("best", score);
			editor.commit();
			new_highscore = true;
		}
	}
	public void initMenu(){
		if(new_highscore){
			newScore();
		}else{
			lose();
		}
	}
	public void newScore(){
		texts.add(new Text(getWidth() / 2,getHeight() / 4,"Record", getHeight() / 5, this));
		texts.add(new Text(getWidth() / 2,getHeight() / 3,reason,getHeight() / 20, this));
		texts.add(new Text(getWidth() / 2,getHeight() / 2,"Score: "+score,getHeight() / 10,this));
		buttons.add(new Back(getWidth() / 2, getHeight() * 8 / 10,getWidth() / 2, getHeight() / 6, this));
	}
	public void lose(){
		texts.add(new Text(getWidth() / 2,getHeight() / 4,"Failed", getHeight() / 5, this));
		texts.add(new Text(getWidth() / 2,getHeight() / 3,reason,getHeight() / 20, this));
		texts.add(new Text(getWidth() / 2,getHeight() / 2,"Score: "+score,getHeight() / 10,this));
		// Only the failure layout shows the stored best; on a record the score itself is the new
		// best.
		texts.add(new Text(getWidth() / 2,getHeight() * 9 / 16,"Highscore: "+best,getHeight() / 20,this));
		buttons.add(new Back(getWidth() / 2, 8 * getHeight() / 10,getWidth() / 2, getHeight() / 6, this));
	}
	public void back(){
		// Passing ovals lets the Menu go on with the same background bubbles, without the initial
		// burst.
		test.setView(new Menu(test,ovals));
	}
}
