/*
 * Plays turns of real games by calling the board's key and tick handlers directly on the Swing
 * thread, so time passes in ticks rather than seconds. Points are checked right after the keys.
 * Figure positions are checked afterwards from the test thread, because figures reach their field
 * over time. The second-window test sends keys through that window instead and compares
 * screenshots of both windows.
 */
package sk.valmetor.aktivity;

import static java.awt.event.KeyEvent.VK_1;
import static java.awt.event.KeyEvent.VK_2;
import static java.awt.event.KeyEvent.VK_3;
import static java.awt.event.KeyEvent.VK_ENTER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Úlohy 7 až 10: ťah v hre tímov, hra jednotlivcov, druhé okno a koniec hry.
 */
public class HraTest {
	/**
	 * Task kinds in the order the generator cycles through them by the player's points: at 4
	 * points, 4 % 3 = 1 gives kreslenie.
	 */
	static final String[] DRUHY = { "pantomíma", "kreslenie", "opis" };

	@AfterEach
	void zavri() {
		Pomocnik.zavriOkna();
	}

	/**
	 * Both trailing numbers are 5. The tests read the real times back through the game's getters
	 * instead of relying on them.
	 */
	static Hra hra(boolean jednotlivci, boolean druheOkno, String... mena) {
		return Pomocnik.naEdt(() -> new Hra(mena, jednotlivci, druheOkno, 5, 5));
	}

	/** Figúrka dôjde na políčko a ostane tam. */
	static void dojde(Hra hra, Figurka figurka, int policko) {
		// Waits until the figure is nearest the field, then checks again 600 ms later. A figure
		// that only passes over the field on its way fails.
		Pomocnik.pockaj(() -> Pomocnik.policko(hra, figurka.getPosition()) == policko);
		Pomocnik.spi(600);
		assertEquals(policko, (int) Pomocnik.naEdt(() -> Pomocnik.policko(hra, figurka.getPosition())));
	}

	@Test
	void tahVHreTimov() {
		Hra hra = hra(false, false, "A", "B");
		Doska doska = hra.getHraciaDoska();
		Hrac prvy = hra.getZoznamHracov().get(0);
		Hrac druhy = hra.getZoznamHracov().get(1);
		// The first ENTER gives the turn to the first team and the second reveals its task. A team
		// with 0 points gets the first kind, pantomíma.
		int body = Pomocnik.naEdt(() -> {
			Pomocnik.stlac(doska, VK_ENTER);
			assertTrue(prvy.isNaTahu());
			Pomocnik.stlac(doska, VK_ENTER);
			assertEquals("pantomíma", hra.getAktivita().getAktivita());
			// čas na rozmyslenie uplynie, po pípnutí beží čas na hádanie
			Pomocnik.tikni(doska, hra.getCasNaRozmyslanie());
			Pomocnik.stlac(doska, VK_ENTER);
			// A guess after the thinking time credits exactly the task's points.
			assertEquals(hra.getAktivita().getBody(), prvy.getPocetBodov());
			// Four more ticks pass the turn to the second team.
			Pomocnik.tikni(doska, 4);
			assertTrue(druhy.isNaTahu() && !prvy.isNaTahu());
			return prvy.getPocetBodov();
		});
		dojde(hra, Pomocnik.figurky(hra)[0], body);

		Pomocnik.naEdt(() -> {
			Pomocnik.stlac(doska, VK_ENTER, VK_ENTER);
			// Letting both times run out leaves the second team at 0.
			Pomocnik.tikni(doska, hra.getCasNaRozmyslanie() + hra.getCasNaHadanie());
			assertEquals(0, druhy.getPocetBodov());
			Pomocnik.stlac(doska, VK_ENTER);
			// The kind follows the first team's new score: with a 3-point task, body is 3 and 3 %
			// 3 gives pantomíma again.
			assertEquals(DRUHY[body % 3], hra.getAktivita().getAktivita());
			Pomocnik.stlac(doska, VK_ENTER);
			Pomocnik.tikni(doska, hra.getCasNaHadanie());
			// This time only the guessing time runs out, and the first team drops one point. Its
			// figure must then walk back from field body to body − 1.
			assertEquals(body - 1, prvy.getPocetBodov());
		});
		dojde(hra, Pomocnik.figurky(hra)[0], body - 1);
	}

	@Test
	void hraJednotlivcovOznaciHadajuceho() {
		Hra hra = hra(true, false, "A", "B", "C");
		Doska doska = hra.getHraciaDoska();
		List<Hrac> hraci = hra.getZoznamHracov();
		int body = Pomocnik.naEdt(() -> {
			// Four ENTERs take the first player through to a guessed task, which already credits
			// that player the task's points.
			Pomocnik.stlac(doska, VK_ENTER, VK_ENTER, VK_ENTER, VK_ENTER);
			int zaUlohu = hra.getAktivita().getBody();
			assertEquals(zaUlohu, hraci.get(0).getPocetBodov());
			// bez označeného hráča ani so sebou samým ENTER hru neposunie
			Pomocnik.stlac(doska, VK_ENTER, VK_1, VK_ENTER);
			assertTrue(hraci.get(0).isNaTahu());
			// Key 2 marks the second player as the one who guessed. He gets the same points, the
			// third player gets none, and the turn moves to him.
			Pomocnik.stlac(doska, VK_2, VK_ENTER);
			assertEquals(zaUlohu, hraci.get(1).getPocetBodov());
			assertEquals(0, hraci.get(2).getPocetBodov());
			assertTrue(hraci.get(1).isNaTahu());
			return zaUlohu;
		});
		// The explaining player and the guessing player must end on the same field.
		dojde(hra, Pomocnik.figurky(hra)[0], body);
		dojde(hra, Pomocnik.figurky(hra)[1], body);
	}

	/** Pravý okraj textu správy v informátore (za ikonou). */
	static int koniecTextu(BufferedImage obraz, int x0, int y0) {
		// Scans a 725×50 strip to the right of the icon column. A pixel counts as text when its
		// three channels add up to under 200, so black (sum 0) counts and grey 100,100,100 (sum
		// 300) does not. The result is the rightmost such column, or 0 if none is found.
		int koniec = 0;
		for (int x = 55; x < 780; x++) {
			for (int y = 5; y < 55; y++) {
				int rgb = obraz.getRGB(x0 + x, y0 + y);
				if (((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255) < 200) {
					koniec = x;
				}
			}
		}
		return koniec;
	}

	@Test
	void druheOknoZrkadliSpravyAOvladaHru() {
		Hra hra = hra(true, true, "A", "B", "C");
		// Windows are told apart only by content size: 789×60 for the second window, 800×600 for
		// the board.
		JFrame druhe = Pomocnik.okno(789, 60);
		JFrame hlavne = Pomocnik.okno(800, 600);
		Pomocnik.stlac(druhe, VK_ENTER);
		assertTrue(hra.getZoznamHracov().get(0).isNaTahu());
		// The informer strip is at (5,535) on the board and at the origin of the second window.
		// Both text ends must agree within 2 px.
		int naDoske = koniecTextu(Pomocnik.obraz(hlavne.getContentPane()), 5, 535);
		assertTrue(naDoske > 100);
		assertEquals(naDoske, koniecTextu(Pomocnik.obraz(druhe.getContentPane()), 0, 0), 2);

		// úloha celá len v druhom okne, na doske len jej druh
		Pomocnik.stlac(druhe, VK_ENTER);
		int ulohaNaDoske = koniecTextu(Pomocnik.obraz(hlavne.getContentPane()), 5, 535);
		assertTrue(koniecTextu(Pomocnik.obraz(druhe.getContentPane()), 0, 0) > ulohaNaDoske + 20);

		// Two ENTERs and key 3 mark the third player as the guesser. He ends with the first
		// player's points, and the turn goes to the second player.
		Pomocnik.stlac(druhe, VK_ENTER);
		Pomocnik.stlac(druhe, VK_ENTER);
		Pomocnik.stlac(druhe, VK_3);
		Pomocnik.stlac(druhe, VK_ENTER);
		assertEquals(hra.getZoznamHracov().get(0).getPocetBodov(), hra.getZoznamHracov().get(2).getPocetBodov());
		assertTrue(hra.getZoznamHracov().get(2).getPocetBodov() > 0);
		assertTrue(hra.getZoznamHracov().get(1).isNaTahu());
	}

	@Test
	void koniecHryARebricek() {
		Hra hra = hra(false, false, "A", "B");
		Hrac prvy = hra.getZoznamHracov().get(0);
		Hrac druhy = hra.getZoznamHracov().get(1);
		// dohraj makes the first team always run out of time, so only the second team can reach 44
		// points and place first.
		Pomocnik.dohraj(hra);
		assertTrue(druhy.getPocetBodov() >= 44);
		assertEquals(1, druhy.getUmiestnenie());
		assertEquals(2, prvy.getUmiestnenie());
		// rebríček vypisuje mená v poradí umiestnenia
		assertEquals(List.of(druhy, prvy), hra.getZoznamHracov());
	}
}
