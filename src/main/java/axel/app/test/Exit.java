/*
 * Button labelled "Exit" that ends the process with System.exit(0) when clicked.
 */
package axel.app.test;

public class Exit extends Button {

	public Exit(int x, int y, int width,int height, Draw draw) {
		super(x, y, width,height, "Exit", draw.test);
	}
	public void clicked(){
		System.exit(0);
	}

}
