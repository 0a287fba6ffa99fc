/*
 * Draws a string of a given size, centred horizontally on a point, using Draw.typeface.
 */
package axel.app.test;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Text {

	private Paint paint = new Paint();
	private int x;
	private int y;
	private String text;
	
	public Text(int x, int y, String text, int size, Draw draw) {
		paint.setTextSize(size);
		paint.setTypeface(Draw.typeface);
		// The measured width is cast to int and then halved. For example, x=100 and a width of
		// 40.7 give 100-20=80.
		this.x = x-(int)paint.measureText(text,0,text.length())/2;
		this.y = y;
		this.text = text;
	}
	
	public void draw(Canvas canvas) {
		canvas.drawText(text,x,y,paint);
	}
	
}
