/*
 * Background bubble for Draw screens: a circle of random size, color and speed that rises each
 * frame. Once it has left the top, it adds itself to the view's remove list.
 */
package axel.app.test;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

public class Oval {
	private int x;
	private int y = 0;
	private int size;
	private Paint paint;
	private Draw draw;
	private int speed;
	public Oval(Draw draw, boolean init){
		this.draw = draw;
		// The diameter runs from width/10.8 to below width/10.8 + width/5.4; width 1080 gives 100
		// to 299.
		size = new Random().nextInt((int) (draw.getWidth() / 5.4)) + (int) (draw.getWidth() / 10.8);
		// x may start up to size beyond either edge, so a bubble can be partly off-screen.
		x = new Random().nextInt(draw.getWidth() + size * 2) - size;
		paint = new Paint();
		paint.setARGB(255,new Random().nextInt(255)
				  ,new Random().nextInt(255)
				  ,new Random().nextInt(255));
		if(init){
			// Initial ovals start anywhere down the screen; later ones start just below the bottom
			// edge.
			y = new Random().nextInt(draw.getHeight() + size);
		}else{
			y = draw.getHeight() + size;
		}
		speed = new Random().nextInt(10) + 5;
	}
	public void draw(Canvas canvas){
		canvas.drawOval(new RectF(x,y,x + size,y + size), paint);
		y = y - speed;
		// Queued once its bottom edge has passed above the top.
		if(y < -size){
			draw.remove.add(this);
		}
	}
}
