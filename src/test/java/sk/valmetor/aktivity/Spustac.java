package sk.valmetor.aktivity;

import java.awt.Window;
import java.awt.event.KeyEvent;

/**
 * Samostatný proces pre úlohy, ktoré ukončia program: "koniec" stlačí Koniec v štartovacom menu,
 * "rebricek" dohrá hru a v rebríčku stlačí ENTER. Ak program neskončí, proces skončí s kódom 3.
 */
public class Spustac {

	public static void main(String[] args) {
		if (args[0].equals("koniec")) {
			Aktivity.main(args);
			Pomocnik.pockaj(() -> Window.getWindows().length > 0 && Window.getWindows()[0].isShowing());
			Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(Window.getWindows()[0], "Koniec")));
		} else {
			Hra hra = Pomocnik.naEdt(() -> new Hra(new Object[] { "A", "B" }, false, false, 1, 1));
			Pomocnik.dohraj(hra);
			Pomocnik.stlac(Pomocnik.okno(800, 600), KeyEvent.VK_ENTER);
		}
		Pomocnik.spi(10000);
		System.exit(3);
	}
}
