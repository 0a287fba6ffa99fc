/*
 * The playing screen: colored OvalShapes appear at random free spots, and the player must tap
 * those matching the color of the top bar. Each onDraw advances spawning in addOvals() and the
 * target-color timer in color(). It draws tapped shapes last, then the bar, the red progress bar
 * and the score. onTouchEvent scores taps and speeds up spawning as the score rises. A wrong tap,
 * an empty tap or a missed matching bubble ends the game by switching to a GameOver view. A
 * tutorial overlay, flagged in preferences, holds play until the first tap.
 */
package axel.app.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class Game extends View {
	private int score = 0;
	public ArrayList<OvalShapes> shapes = new ArrayList<OvalShapes>();
	public ArrayList<OvalShapes> remove = new ArrayList<OvalShapes>();
	public Paint paint;
	/**
	 * Frames since the last spawn. It starts at 50, equal to the first sporntime, so a shape
	 * appears on the second frame. OvalShapes also reads it to fade the oldest shape.
	 */
	public int counter = 50;
	/**
	 * Frames between spawns: 50 at score 0 and 26 at score 20 (47/2 truncates to 23, plus 3). It
	 * nears 3 as the score grows.
	 */
	public int sporntime = (int) (47 * (1.0 / (score / 20.0 + 1))) + 3;
	/**
	 * color_counter counts frames toward time, the number of frames until the target color
	 * changes.
	 */
	private int color_counter = 0;
	private int time = 400;
	private Paint text_paint;
	private int last_color;
	public static Typeface typeface;
	private Test test;
	private static SoundPool beep;
	private static int beepId;
	private boolean tutorial;
	public Game(Context context) {
		super(context);
		// Every game shares one SoundPool for the beep, made with the first game.
		if(beep == null){
			beep = new SoundPool(500, AudioManager.STREAM_MUSIC, 100);
			beepId = beep.load(context, R.raw.beep, 1);
		}
		test = (Test) context;
		typeface = Typeface.createFromAsset(context.getAssets(), "glassga.ttf");
		setBackgroundColor(Color.WHITE);
		paint = new Paint();
		paint.setColor(new ColorGenerator().nextColor());
		text_paint = new Paint();
		text_paint.setColor(Color.BLACK);
		text_paint.setTypeface(typeface);
		// Defaults to true, so the tutorial shows on the first run.
		tutorial = context.getSharedPreferences("tutorial", Context.MODE_PRIVATE).getBoolean("display",true);
	}
	public void onDraw(Canvas canvas){
		addOvals();
		color();
		ArrayList<OvalShapes> ontop = new ArrayList<OvalShapes>();
		for(OvalShapes shape : shapes){
			// Tapped shapes are drawn after the rest, so their growing fade-out covers untapped
			// ones.
			if(!shape.clicked){
				shape.draw(canvas);
			}else{
				ontop.add(shape);
			}
		}
		for(OvalShapes shape: ontop){
			shape.draw(canvas);
		}
		for(OvalShapes shape : remove){
			shapes.remove(shape);
		}
		remove = new ArrayList<OvalShapes>();
		drawProcessBar(canvas);
		canvas.drawRect(0, 0, getWidth(), getHeight() / 12, paint);
		text_paint.setTextSize(getHeight() / 13);
		canvas.drawText("Score: "+score, getHeight() / 50, getHeight() / 15, text_paint);
		if(tutorial){
			tutorial(canvas);
		}else{
			// While the tutorial shows, no further frame is requested, so the game stays frozen
			// until the tap calls invalidate().
			invalidate();
		}
	}
	public void tutorial(Canvas canvas){
		Paint bg = new Paint();
		bg.setARGB(200, 50, 50, 50);
		canvas.drawRect(0, 0, getWidth(), getHeight(), bg);
		Paint text = new Paint();
		text.setTypeface(typeface);
		text.setColor(Color.WHITE);
		text.setTextSize(getHeight() / 6);
		canvas.drawText("Tutorial", getWidth() / 2 - text.measureText("Tutorial") / 2, getHeight() / 4, text);
		text.setTextSize(getHeight() / 25);
		String[] tutorial_text = {"Try to press all the bubbles"
				,"in the same color that is"
				,"shown on top."
				,"If you get further it's getting"
        		,"faster and faster!"
				,"Tap to start"};
		for(int i = 0; i < tutorial_text.length; i++){
			int height = (int) (getHeight() / 25.0 * 1.5 * i);
			canvas.drawText(tutorial_text[i], getWidth() / 2 - text.measureText(tutorial_text[i]) / 2, getHeight() / 3 + height, text);
		}
		// The flag is cleared as soon as the overlay has been drawn once, so later games skip it.
		SharedPreferences tutorial = test.getSharedPreferences("tutorial", Context.MODE_PRIVATE);
		Editor editor = tutorial.edit();
		editor.putBoolean("display",false);
		editor.commit();
	}
	public void color(){
		color_counter++;
		// After time frames, it draws candidate colors until colorInUse() is false, then picks a
		// new interval of 100 to 699 frames.
		if(color_counter > time){
			last_color = paint.getColor();
			do{
				paint.setColor(new ColorGenerator().nextColor());
			}while(colorInUse());
			color_counter = 0;
			time = new Random().nextInt(600) + 100;
		}
	}
	/**
	 * Returns true, which rejects the candidate, if it equals the previous color or matches any of
	 * the first three shapes in the list. Example: with red, blue and green shapes first and
	 * yellow as the last color, only cyan or magenta pass.
	 */
	public boolean colorInUse(){
		if(last_color != paint.getColor()){
			int max = 3;
			if(shapes.size() < 3){
				max = shapes.size();
			}
			for(int i = 0; i < max; i++){
				if(shapes.get(i).getColor() == paint.getColor()){
					return true;
				}
			}
			return false;
		}
		return true;
	}
	public void addOvals(){
		counter++;
		if(counter > sporntime){
			// index ends at the first untapped shape, or at shapes.size() if every shape is
			// tapped.
			int index = 0;
			for(OvalShapes shape : shapes){
				if(!shape.clicked){
					break;
				}
				index++;
			}
			// When the list holds at least five shapes from that index on, the oldest untapped
			// shape expires. If it has the target color, the game is lost; otherwise it is
			// removed.
			if(shapes.size() > index + 4){
				if(shapes.get(index).getColor() == paint.getColor()){
					gameOver("You missed a bubble!");
				}else{
					shapes.remove(index);
				}
			}
			// The constructor adds the new shape to shapes itself.
			new OvalShapes(this);
			counter = 0;
		}
	}
	public void drawProcessBar(Canvas canvas){
		// The bar's width goes from 0 to the full width as color_counter nears time. Example:
		// width 1080, time 400 and counter 100 give 270.
		int width = (int)((double)getWidth()/ time * color_counter);
		int height = getHeight() / 12;
		Paint paintbar = new Paint();
		paintbar.setColor(Color.RED);
		paintbar.setStyle(Style.FILL);
		canvas.drawRect(0, height, width, height + height / 10, paintbar);
	}
	public boolean onTouchEvent(MotionEvent event){
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if(!tutorial){
				// Only the first untapped shape under the finger counts. A match beeps, adds to
				// the score and shortens sporntime.
				for(OvalShapes shape : shapes){
					if(shape.over((int)event.getX(), (int)event.getY()) && !shape.clicked){
						shape.clicked = true;
						if(shape.getColor() != paint.getColor()){
							gameOver("You hit the wrong color!");
							return true;
						}
						if(!test.getSharedPreferences("sound", Context.MODE_PRIVATE).getBoolean("off", false)){
							beep.play(beepId, 1, 1, 1, 1, 1);
						}
						score++;
						sporntime = (int) (47 * (1.0 / (score / 20.0 + 1))) + 3;
						return true;
					}
				}
				// Reached only when no untapped shape lies under the finger.
				gameOver("There was no bubble!");
			}else{
				tutorial = false;
				invalidate();
			}
		}
		return true;
	}
	public void gameOver(String reason){
		test.setView(new GameOver(test,reason,score));
	}
}
