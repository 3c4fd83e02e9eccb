/*
 * Checks the rules behind the turns through direct calls rather than keys: which task the
 * generator gives, how players are placed as they reach the goal, and where figures stop. Checks
 * on a game run on the Swing thread through Pomocnik.naEdt. Private parts, such as a figure's
 * walker, are reached by reflection.
 */
package sk.valmetor.aktivity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Pravidlá, na ktorých stoja ťahy: druh a opakovanie úloh, miesta v cieli a koniec dráhy.
 */
public class PravidlaTest {

	@AfterEach
	void zavri() {
		Pomocnik.zavriOkna();
	}

	@Test
	void ulohaPodlaBodovANeopakujeSaKymNieSuVsetkyPouzite() {
		Generator generator = new Generator();
		Hrac hrac = new Hrac("A");
		Set<String> ulohy = new HashSet<>();
		// The player's score equals i at each call, because one point is added only afterwards. So
		// the kind cycles with the score: at 4 points, 4 % 3 = 1 gives kreslenie.
		for (int i = 0; i < 40; i++) {
			Aktivita aktivita = generator.novaAktivita(hrac);
			assertEquals(HraTest.DRUHY[i % 3], aktivita.getAktivita());
			assertTrue(aktivita.getBody() > 0);
			ulohy.add(aktivita.getUloha());
			hrac.pridajBody(1);
		}
		// slovník má 40 úloh: všetky prišli raz, potom sa začína odznova
		assertEquals(40, ulohy.size());
		// The forty-first task must be one that was already given.
		assertTrue(ulohy.contains(generator.novaAktivita(hrac).getUloha()));
	}

	@Test
	void miestaVCieliPreskakujuHotovychAjPoslednyDostaneMiesto() {
		Hra hra = HraTest.hra(false, false, "A", "B", "C", "D");
		List<Hrac> hraci = hra.getZoznamHracov();
		Pomocnik.naEdt(() -> {
			// The first dalsiHrac gives the turn to player index 0.
			assertTrue(hra.dalsiHrac());
			// 43 points plus the guessed task's points, which the generator test shows are above
			// 0, reach the 44-point goal, so player 0 takes place 1.
			hraci.get(0).pridajBody(43);
			hra.hracUhadol();
			assertEquals(1, hraci.get(0).getUmiestnenie());
			// ďalšie body už miesto nemenia
			hra.hracUhadol(0);
			assertEquals(1, hraci.get(0).getUmiestnenie());
			// Turns go to indices 1, 2 and 3, then skip the finished player 0 and return to 1.
			for (int i = 1; i <= 3; i++) {
				assertTrue(hra.dalsiHrac());
				assertEquals(i, hra.getCisloHracaNaTahu());
			}
			assertTrue(hra.dalsiHrac());
			assertEquals(1, hra.getCisloHracaNaTahu());
			hraci.get(1).pridajBody(43);
			hra.hracUhadol();
			assertTrue(hra.dalsiHrac());
			hraci.get(2).pridajBody(43);
			hra.hracUhadol();
			assertEquals(3, hraci.get(2).getUmiestnenie());
			// With only player 3 left unfinished, dalsiHrac returns false, and that last player
			// still gets place 4.
			assertFalse(hra.dalsiHrac());
			assertEquals(4, hraci.get(3).getUmiestnenie());
		});
	}

	@Test
	void figurkaZastaviVCieli() {
		Hra hra = HraTest.hra(false, false, "A", "B");
		Figurka figurka = Pomocnik.figurky(hra)[0];
		Pomocnik.naEdt(() -> {
			figurka.setCisloPolicka(60);
			// A field number past the goal is clamped to 44.
			assertEquals(44, figurka.getCisloPolicka());
			List<Point2D.Double> cesta = new LinkedList<>(figurka.getSuradniceNaPosun());
			// The last queued point of the walk must lie nearest field 44.
			assertEquals(44, Pomocnik.policko(hra, cesta.get(cesta.size() - 1)));
		});
	}

	@Test
	void figurkaZastaviAjNaCelomPixeli() {
		Hra hra = HraTest.hra(false, false, "A", "B");
		Figurka figurka = Pomocnik.figurky(hra)[0];
		Chodic chodic = (Chodic) Pomocnik.pole(figurka, "chodic");
		Pomocnik.naEdt(() -> {
			// 25 krokov zo 69.5 na 155 dá 154.99999999999994, aj tak je v cieli
			figurka.getSuradniceNaPosun().offer(new Point2D.Double(155, figurka.getY()));
			chodic.zacniChodit();
			for (int i = 1; i < 25; i++) {
				chodic.onTick();
			}
			assertEquals(155, figurka.getX());
			assertFalse(chodic.jeZaneprazdneny());
		});
	}
}
