/*
 * A tappable bubble in Game. The constructor picks a color weighted toward the current target,
 * tries random positions until it overlaps no untapped shape, and adds itself to the game's
 * shapes. draw() picks one of three looks: a fade-out after a tap, a fade for the first shape when
 * more than four exist, or a plain circle. Once the tapped fade has run out, the shape is queued
 * in game.remove.
 */
package axel.app.test;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

public class OvalShapes {
	public int x;
	public int y;
	public int size;
	private Paint paint;
	private Game game;
	private int scale = 0;
	private int alpha = 255;
	private int color;
	public boolean clicked = false;
	public OvalShapes(Game game){
		this.game = game;
		paint = new Paint();
		// nextColor(last) gives the target color with a chance of 2 in 7 and each other color 1 in
		// 7.
		paint.setColor(new ColorGenerator().nextColor(game.paint.getColor()));
		color = paint.getColor();
		do{
			randomPara();
		}while(spaceInUse());
		game.shapes.add(this);
	}
	public boolean spaceInUse(){
		for(OvalShapes shape : game.shapes){
			if(shape.clicked){
				continue;
			}
			try{
				// A spot counts as taken when this top-left corner lies between the other's corner
				// minus (size + 10) and plus (size + shape.size + 10) on both axes.
				if(shape.x - size - 10 < x
						&& shape.y - size - 10< y 
						&& shape.x - size - 10 + size * 2 + shape.size + 20 > x 
						&& shape.y - size - 10 + size * 2 + shape.size + 20 > y){
					return true;
				}
			}catch(Exception exception){}
		}
		return false;
	}
	public void randomPara(){
		// The diameter runs from width/5.4 to width/5.4 + width/10.8. x keeps 20 px margins, and y
		// starts 20 px below the top bar of height/12.
		size = new Random().nextInt((int) (game.getWidth() / 10.8)) + (int) (game.getWidth() / 5.4);
		x = new Random().nextInt(game.getWidth() - size - 40) + 20;
		y = new Random().nextInt(game.getHeight() - size - 20 - game.getHeight() / 12) + game.getHeight() / 12 + 20;
		
	}
	public int getColor(){
		return color;
	}
	public boolean over(int x, int y){
		if(x > this.x && x < this.x + size && y > this.y && y < this.y + size){
			return true;
		}
		return false;
	}
	public void draw(Canvas canvas){
		if(clicked){
			fadeOut(canvas);
		}else if(!(game.shapes.indexOf(this) < 1 && game.shapes.size() > 4)){
			normal(canvas);
		}else{
			shortLifeTime(canvas);
		}
	}
	private void fadeOut(Canvas canvas){
		scale += 20;
		// Each frame the oval grows 20 px per side and alpha drops by 10; after 26 frames alpha is
		// negative and the shape is queued for removal.
		alpha = 255 - (scale / 20 * 10);
		if(alpha < 0){
			game.remove.add(this);
		}else{
			paint.setAlpha(alpha);
			canvas.drawOval(new RectF(x - scale, y - scale, x + size + scale, y + size + scale), paint);
		}
		
	}
	private void normal(Canvas canvas){
		canvas.drawOval(new RectF(x, y, x + size, y + size), paint);
	}
	private void shortLifeTime(Canvas canvas){
		paint.setAlpha(alpha);
		// Alpha falls as game.counter nears sporntime, for example 255 - 5 * 50 = 5 at sporntime
		// 50. The value takes effect on the next frame, because setAlpha runs first.
		alpha = 255 - (255 / game.sporntime * game.counter);
		canvas.drawOval(new RectF(x, y, x + size, y + size), paint);
	}
}
