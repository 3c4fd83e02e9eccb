/*
 * Checks the start screen, the instructions screen and the two ways the program exits. Exits run
 * in a separate JVM through Spustac, because the program ends its own process and would otherwise
 * end the test run. Exit code 0 means the program ended itself; Spustac's fallback exits with 3.
 */
package sk.valmetor.aktivity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Úlohy 1 až 3 a 10 (ENTER v rebríčku): štart, návod a koniec programu.
 */
public class StartTest {

	@AfterEach
	void zavri() {
		Pomocnik.zavriOkna();
	}

	static int spustVProcese(String uloha) throws Exception {
		// The child uses the same Java installation and class path as the tests, UTF-8 for the
		// Slovak texts, and prints to this run's console.
		Process proces = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), Spustac.class.getName(), uloha).inheritIO().start();
		// Gives up after 60 seconds, well beyond Spustac's 10-second fallback.
		assertTrue(proces.waitFor(60, TimeUnit.SECONDS));
		return proces.exitValue();
	}

	@Test
	void startOtvoriMenuNaPozadi() throws Exception {
		Aktivity.main(new String[0]);
		javax.swing.JFrame okno = Pomocnik.okno(800, 600);
		assertEquals("Aktivity", okno.getTitle());
		assertTrue(okno.getContentPane() instanceof StartovacieMenu);
		assertEquals(1, Pomocnik.najdi(okno.getContentPane(), JLabel.class, l -> l.getText().equals("Aktivity")).size());
		for (String tlacidlo : new String[] { "Hrať", "Návod", "Koniec" }) {
			// tlacidlo throws when a button is missing, so the lookup alone is the check.
			Pomocnik.tlacidlo(okno.getContentPane(), tlacidlo);
		}
		BufferedImage pozadie = ImageIO.read(getClass().getResource("/sk/valmetor/aktivity/obrazky/pozadie-aktivity.png"));
		// Both images are read at (5,5). The background must therefore be drawn unscaled from the
		// pane's top-left corner and be opaque at that pixel, since the screenshot image has no
		// alpha.
		assertEquals(pozadie.getRGB(5, 5), Pomocnik.obraz(okno.getContentPane()).getRGB(5, 5));
	}

	@Test
	void navodUkazePravidlaANavratVratiMenu() {
		Aktivity.main(new String[0]);
		javax.swing.JFrame okno = Pomocnik.okno(800, 600);
		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(okno.getContentPane(), "Návod")));
		assertTrue(okno.getContentPane() instanceof Navod);
		JTextPane text = Pomocnik.najdi(okno.getContentPane(), JTextPane.class, t -> true).get(0);
		// Polled rather than read once, so text that appears after the click still passes.
		Pomocnik.pockaj(() -> text.getDocument().getText(0, text.getDocument().getLength()).contains("44 bodov"));

		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(okno.getContentPane(), "Návrat do menu")));
		assertTrue(okno.getContentPane() instanceof StartovacieMenu);
	}

	@Test
	void koniecUkonciProgram() throws Exception {
		assertEquals(0, spustVProcese("koniec"));
	}

	@Test
	void enterVRebrickuUkonciProgram() throws Exception {
		assertEquals(0, spustVProcese("rebricek"));
	}
}
