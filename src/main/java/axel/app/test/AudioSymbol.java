/*
 * Draws a speaker icon in the top-right corner of a Draw view and toggles a sound-off flag kept in
 * preferences. The constructor reads the "off" boolean from the "sound" preferences. Each frame,
 * draw() checks the static Draw.touching and Draw.point to set over. Draw.onTouchEvent calls
 * clicked() on release while over is true. Button and Game read the same "off" key before playing
 * sounds, so toggling it here silences them.
 */
package axel.app.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.View;

public class AudioSymbol {
	/**
	 * Outline points are fractions of the icon's side and are scaled by size when drawn. off_bar
	 * is the red bar drawn across the icon while sound is off.
	 */
	private float[][] symbol = {{0.15f,0.25f},{0.4f,0.25f},{0.75f,0f},{0.75f,1f},
			{0.4f,0.75f},{0.15f,0.75f}};
	private float[][] off_bar = {{0f,0.9f},{0.1f,1f},{1f,0.1f},{0.9f,0f}};
	private Path path;
	private Draw draw;
	private Paint paint;
	private boolean clicked = false;
	
	public boolean over = false;
	public AudioSymbol(View draw){
		this.draw = (Draw) draw;
		paint = new Paint();
		paint.setStyle(Style.FILL);
		path = new Path();
		// Starts from the stored flag, so the red bar is still shown after a restart or a switch
		// of view.
		clicked = this.draw.test.getSharedPreferences("sound", Context.MODE_PRIVATE).getBoolean("off", false);
	}
	/**
	 * Flips the stored flag and the local copy together; commit() writes synchronously, so the
	 * next read by Button or Game sees the new value.
	 */
	public void clicked(){
		if(clicked){
			SharedPreferences sound = draw.test.getSharedPreferences("sound", Context.MODE_PRIVATE);
			Editor editor = sound.edit();
			editor.putBoolean("off", false);
			editor.commit();
			clicked = false;
		}else{
			SharedPreferences sound = draw.test.getSharedPreferences("sound", Context.MODE_PRIVATE);
			Editor editor = sound.edit();
			editor.putBoolean("off", true);
			editor.commit();
			clicked = true;
		}
	}
	public void draw(Canvas canvas){
		// Example: with width 1920 and height 1080, size is 54 and padding 96. The hit box is then
		// x 1770 to 1824 and y 96 to 150.
		int size = draw.getHeight() / 20;
		int padding = draw.getWidth() / 20;
		if(Draw.touching){
			if(draw.getWidth() - padding - size < Draw.point.x &&
					draw.getWidth() - padding > Draw.point.x
					&& padding < Draw.point.y && padding + size > Draw.point.y){
				over = true;
			}else{
				over = false;
			}
		}else{
			over = false;
		}
		if(over){
			// While hovered the icon grows, and padding shrinks by half the growth so the icon
			// stays roughly centered. Example: height 1080 gives size 72 instead of 54 and padding
			// 96 - 9 = 87. The hit test above still uses the unenlarged box.
			size = draw.getHeight() / 15;
			padding = padding - (draw.getHeight() / 15 - draw.getHeight() / 20) / 2;
		}
		boolean startpoint = true;
		path.reset();
		for(float[] xy : symbol){
			if(startpoint){
				// Each point is scaled by size and shifted so the icon's right edge sits padding
				// from the view's right edge and its top sits padding below the top.
				path.moveTo(xy[0] * size + draw.getWidth() - size- padding, xy[1] * size + padding);
				startpoint = false;
			}else{
				path.lineTo(xy[0] * size + draw.getWidth() - size - padding, xy[1] * size + padding);
			}
		}
		paint.setColor(Color.BLACK);
		canvas.drawPath(path, paint);
		// Drawn only while sound is off, with the same transform, so the bar lies across the icon.
		if(clicked){
			startpoint = true;
			path.reset();
			for(float xy[] : off_bar){
				if(startpoint){
					path.moveTo(xy[0] * size + draw.getWidth() - size - padding, xy[1] * size + padding);
					startpoint = false;
				}else{
					path.lineTo(xy[0] * size + draw.getWidth() - size - padding, xy[1] * size + padding);
				}
			}
			paint.setColor(Color.RED);
			canvas.drawPath(path, paint);
		}
	}
}
