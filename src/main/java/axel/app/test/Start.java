/*
 * Button labelled "Start" for the Menu; clicking it calls the Menu's startGame() to open a Game.
 */
package axel.app.test;

public class Start extends Button {
	private Menu menu;
	public Start(int x, int y, int width, int height, Draw draw) {
		super(x, y, width, height, "Start", draw.test);
		menu = (Menu) draw;
	}
	public void clicked(){
		menu.startGame();
	}

}
