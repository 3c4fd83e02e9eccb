// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import javax.swing.JFrame;

/**
 * Pane, ktorý sa hneď ukáže vo vlastnom okne svojej veľkosti a dostáva jeho klávesy.
 */
public class WinPane extends Pane {
	private final JFrame okno;

	public WinPane(int sirka, int vyska) {
		super(sirka, vyska);
		Platno platno = new Platno(sirka, vyska);
		platno.zobraz(this, 0);
		okno = platno.vOkne(JFrame.DISPOSE_ON_CLOSE);
	}

	public void setTitle(String titulok) {
		okno.setTitle(titulok);
	}

	public void setResizable(boolean menitelne) {
		okno.setResizable(menitelne);
		okno.pack();
	}
}
