/*
 * Base full-screen view for the menu and game-over screens: it moves rising Oval bubbles behind
 * its buttons, texts and an AudioSymbol, and redraws without pause. onDraw runs init() on the
 * first frame, once the view has a size; subclasses then fill buttons and texts in initMenu().
 * Touch state is kept in the static fields touching and point, which Button and AudioSymbol read
 * while drawing. On release, clicked() fires on the hovered items.
 */
package axel.app.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class Draw extends View{
	protected ArrayList<Oval> ovals = new ArrayList<Oval>();
	public ArrayList<Oval> remove = new ArrayList<Oval>();
	protected ArrayList<Button> buttons = new ArrayList<Button>();
	protected ArrayList<Text> texts = new ArrayList<Text>();
	private boolean init = true;
	private boolean initanimation = true;
	private AudioSymbol audiosymbol;
	public static boolean touching = false;
	public static Point point;
	public static Typeface typeface;
	public Test test;
	
	public Draw(Context context) {
		super(context);
		test = (Test) context;
		// typeface is static and is set again by each new view; Button reads it when a button is
		// built.
		typeface = Typeface.createFromAsset(context.getAssets(), "glassga.ttf");
		setBackgroundColor(Color.WHITE);
		initanimation = true;
	}
	/**
	 * Keeps the ovals of the previous screen, so the background goes on without the initial burst.
	 */
	public Draw(Context context,ArrayList<Oval> ovals) {
		super(context);
		test = (Test) context;
		typeface = Typeface.createFromAsset(context.getAssets(), "glassga.ttf");
		setBackgroundColor(Color.WHITE);
		this.ovals = ovals;
		initanimation = false;
	}
	public void onDraw(Canvas canvas){
		// Runs on the first draw because the width and height are zero in the constructor, and
		// initMenu lays out its items by them.
		if(init){
			init();
			init = false;
		}
		animation();
		for(Oval oval : ovals){
			oval.draw(canvas);
		}
		// Ovals mark themselves for removal in their draw(); removing them after the loop avoids
		// changing ovals while iterating over it.
		for(Oval oval : remove){
			ovals.remove(oval);
		}
		remove = new ArrayList<Oval>();
		for(Button button : buttons){
			button.draw(canvas);
		}
		for(Text text : texts){
			text.draw(canvas);
		}
		audiosymbol.draw(canvas);
		// Asks for another frame at once, which keeps the animation running.
		invalidate();
	}
	public void animation(){
		// Each frame has a 1 in 15 chance to add 1 to 3 new ovals below the screen.
		if(new Random().nextInt(15) == 1){
			int rand = new Random().nextInt(3) + 1;
			for(int i = 0; i < rand; i++){
				ovals.add(new Oval(this,false));
			}
		}
	}
	public void init(){
		audiosymbol = new AudioSymbol(this);
		if(initanimation){
			initAnimation();
		}
		initMenu();
	}
	public void initMenu(){}
	public void initAnimation(){
		// Scatters 15 to 34 ovals over the screen at the start.
		int rand = new Random().nextInt(20) + 15;
		for(int i = 0; i < rand; i++){
			ovals.add(new Oval(this,true));
		}
	}
	public boolean onTouchEvent(MotionEvent event){
		// Every event updates point, but touching changes only on down and up.
		point = new Point((int)event.getX(),(int)event.getY());
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			touching = true;
		}
		if(event.getAction() == MotionEvent.ACTION_UP){
			for(Button button : buttons){
				if(button.selected){
					button.clicked();
				}
			}
			if(audiosymbol.over){
				audiosymbol.clicked();
			}
			touching = false;
		}
		return true;
	}
}
