/*
 * Drives this package's older settings window through the same checks as the newer menu, then
 * starts a game from it. Messages are read from the dialog each click opens. The start is proven
 * by the settings window being disposed and both game windows appearing.
 */
package sk.valmetor.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import sk.valmetor.aktivity.Pomocnik;

/**
 * Úloha 11: staršie okno nastavení spustí tú istú hru.
 */
public class StaraVerziaTest {

	@AfterEach
	void zavri() {
		Pomocnik.zavriOkna();
	}

	@Test
	void stareNastaveniaSpustiaHru() {
		Aktivity okno = Pomocnik.naEdt(() -> {
			Aktivity nastavenia = new Aktivity();
			nastavenia.setVisible(true);
			return nastavenia;
		});
		// The fields are in container order: index 0 takes names, and index 2 is the field the
		// guessing-time message refers to.
		List<JTextField> polia = Pomocnik.najdi(okno.getContentPane(), JTextField.class, p -> true);
		assertEquals("Najprv musis napisat meno hraca.", Pomocnik.klikniSoSpravou(Pomocnik.tlacidlo(okno.getContentPane(), "Pridaj")));
		for (String meno : new String[] { "Anna", "Boris" }) {
			Pomocnik.pridajMeno(okno.getContentPane(), meno);
		}
		polia.get(0).setText("Anna");
		assertEquals("Uz bol zadany hrac s rovnakym menom.", Pomocnik.klikniSoSpravou(Pomocnik.tlacidlo(okno.getContentPane(), "Pridaj")));
		assertEquals("2", Pomocnik.pocet(okno.getContentPane()));

		polia.get(2).setText("0");
		assertEquals("Čas na hádanie úlohy musí byť väčší ako 0.", Pomocnik.klikniSoSpravou(Pomocnik.tlacidlo(okno.getContentPane(), "Začať hru")));
		polia.get(2).setText("30");
		Pomocnik.naEdt(() -> {
			for (JCheckBox volba : Pomocnik.najdi(okno.getContentPane(), JCheckBox.class, c -> true)) {
				volba.doClick();
			}
			Pomocnik.klikni(Pomocnik.tlacidlo(okno.getContentPane(), "Začať hru"));
		});
		assertFalse(okno.isDisplayable());
		// Each wait passes only if a showing window has this exact content size. 789×60 is the
		// size HraTest uses to find the second window. A missing window fails after ten seconds.
		Pomocnik.okno(800, 600);
		Pomocnik.okno(789, 60);
	}
}
