/*
 * Random source that maps draws to six fixed Android colors. nextColor() picks one of them
 * uniformly. nextColor(last) adds a seventh case that returns last, so a last that is one of the
 * six comes up with a chance of 2 in 7.
 */
package axel.app.test;

import android.graphics.Color;

import java.util.Random;

public class ColorGenerator extends Random {

	public int nextColor(){
		switch(nextInt(6)){
		case 0: return Color.BLUE;
		case 1: return Color.GREEN;
		case 2: return Color.RED;
		case 3: return Color.YELLOW;
		case 4: return Color.CYAN;
		case 5: return Color.MAGENTA;
		default: break;
		}
		return 0;
	}
	public int nextColor(int last){
		switch(nextInt(7)){
		case 0: return Color.BLUE;
		case 1: return Color.GREEN;
		case 2: return Color.RED;
		case 3: return Color.YELLOW;
		case 4: return Color.CYAN;
		case 5: return Color.MAGENTA;
		case 6: return last;
		default: break;
		}
		return 0;
	}
}
