// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Okno, ktoré sa ukáže hneď pri vytvorení a zobrazuje naviazaný Pane.
 */
public class JPAZWindow {
	private final Platno platno = new Platno(400, 300);
	private final JFrame okno = platno.vOkne(JFrame.EXIT_ON_CLOSE);

	public void setTitle(String titulok) {
		okno.setTitle(titulok);
	}

	public int getWidth() {
		return platno.getPreferredSize().width;
	}

	public int getHeight() {
		return platno.getPreferredSize().height;
	}

	public void setWidth(int sirka) {
		platno.setPreferredSize(new Dimension(sirka, getHeight()));
		okno.pack();
	}

	public void setHeight(int vyska) {
		platno.setPreferredSize(new Dimension(getWidth(), vyska));
		okno.pack();
	}

	public void bindTo(Pane pane) {
		platno.zobraz(pane, 0);
	}

	public void rebindWithEffect(Pane pane, TransitionEffect efekt, long ms) {
		platno.zobraz(pane, ms);
	}
}
