/*
 * Rounded-rectangle button with centered text, drawn every frame by a Draw view, with a click
 * sound shared by all buttons. While Draw.touching, draw() hit-tests the static Draw.point,
 * enlarges the shape and sets selected. On release, Draw.onTouchEvent calls clicked() on each
 * selected button, and subclasses override clicked() to act.
 */
package axel.app.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

public class Button {
	private int left;
	private int right;
	private int top;
	private int bottom;
	private int centerx, centery;
	private int radius;
	private Paint paint;
	private String text;
	private Paint text_paint;
	public boolean selected = false;
	private Context context;
	private static SoundPool click;
	private static int clickId;
	public Button(int x, int y, int width, int height, String text , Context context){
		this.context = context;
		// All buttons share one SoundPool for the click sound, made with the first button.
		if(click == null){
			click = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
			clickId = click.load(context, R.raw.click, 1);
		}
		// Bounds are centered on (x, y). Example: x 540 and width 720 give left 180 and right 900.
		left = x - width / 2;
		top = y - height / 2;
		right = width / 2 + x;
		bottom = height / 2 + y;
		centerx = x;
		centery = y;
		// The corner radius is a fifth of the height.
		radius = height / 5;
		paint = new Paint();
		paint.setColor(Color.BLACK);
		text_paint = new Paint();
		text_paint.setColor(Color.WHITE);
		text_paint.setTextSize(height / 2);
		text_paint.setTypeface(Draw.typeface);
		this.text = text;
	}
	public void draw(Canvas canvas){
		int add_width = 0;
		int add_height = 0;
		int add_radius = 0;
		if(Draw.touching){
			if(left < Draw.point.x && right > Draw.point.x && top < Draw.point.y && bottom > Draw.point.y){
				// A hovered button grows by a tenth of its width and height on each side.
				// add_radius keeps the corner at a fifth of the enlarged height. Example: height
				// 200 gives add_height 20 and a new height of 240, so the radius becomes 48 and
				// add_radius is 48 - 40 = 8.
				add_width= (right - left) / 10;
				add_height = (bottom - top )/ 10;
				add_radius = ((bottom - top + add_height * 2) / 5) - radius;
				SharedPreferences sound = context.getSharedPreferences("sound", Context.MODE_PRIVATE);
				// The sound plays only on the frame the button first becomes selected, so a held
				// finger does not repeat it, and never while the "off" flag is set.
				if(!selected && !sound.getBoolean("off", false)){
					click.play(clickId, 1, 1, 1, 1, 1);
				}
				selected = true;
				
			}else{
				selected = false;
			}
		}else{
			selected = false;
		}
		canvas.drawRoundRect(new RectF(left - add_width, top - add_height, right + add_width, bottom + add_height), radius + add_radius, radius + add_radius, paint);
		// Text size follows the drawn height, so the label grows with the hover effect; the
		// baseline at centery + height/3 roughly centers it vertically.
		text_paint.setTextSize((bottom - top + add_height * 2) / 2);
		int width = (int)text_paint.measureText(text, 0, text.length());
		int height = (int)text_paint.getTextSize();
		canvas.drawText(text, centerx - width / 2, centery + height / 3, text_paint);
	}
	public void clicked(){}
}
