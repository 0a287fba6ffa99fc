/*
 * Button labelled "Back" that passes its click to the owning GameOver screen's back().
 */
package axel.app.test;

public class Back extends Button {
	private GameOver gameover;
	public Back(int x, int y, int width, int height, GameOver draw) {
		super(x, y, width, height, "Back", draw.test);
		gameover = draw;
	}
	public void clicked(){
		gameover.back();
	}

}
