/*
 * Checks the menu reached by clicking Hrať on the start screen, working only through its visible
 * controls. Each test starts a fresh program window, found by its 800×600 content size, and all
 * windows are closed afterwards. Validation messages are read from the dialog each click opens.
 * State that no control shows is read by reflection.
 */
package sk.valmetor.aktivity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Úlohy 4 až 6: hráči, typ hry a začiatok hry v menu, ktoré otvorí Hrať.
 */
public class MenuTest {
	private JFrame okno;
	private Menu menu;
	private List<JTextField> polia;

	@BeforeEach
	void otvorMenu() {
		Aktivity.main(new String[0]);
		// Menu replaces the frame's content pane in the same frame, so the cast below works only
		// after the Hrať click has run.
		okno = Pomocnik.okno(800, 600);
		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(okno.getContentPane(), "Hrať")));
		menu = (Menu) okno.getContentPane();
		// meno, čas zobrazenia úlohy, čas na hádanie
		polia = Pomocnik.najdi(menu, JTextField.class, p -> true);
	}

	@AfterEach
	void zavri() {
		Pomocnik.zavriOkna();
	}

	private String zacni() {
		return Pomocnik.klikniSoSpravou(Pomocnik.tlacidlo(menu, "Začať hru"));
	}

	@Test
	void pridajOdstranVyprazdni() {
		Pomocnik.pridajMeno(menu, "Anna");
		Pomocnik.pridajMeno(menu, "Boris");
		assertEquals("2", Pomocnik.pocet(menu));
		// Adding a name empties the name field.
		assertEquals("", polia.get(0).getText());

		assertEquals("Najprv zadaj meno hráča/tímu.", Pomocnik.klikniSoSpravou(Pomocnik.tlacidlo(menu, "Pridaj")));
		polia.get(0).setText("Anna");
		// An exact repeat of a listed name is refused, and the count stays at 2.
		assertEquals("Rovnaké meno už bolo pridané do hry.", Pomocnik.klikniSoSpravou(Pomocnik.tlacidlo(menu, "Pridaj")));
		assertEquals("2", Pomocnik.pocet(menu));

		@SuppressWarnings("unchecked")
		JList<String> zoznam = Pomocnik.najdi(menu, JList.class, l -> true).get(0);
		Pomocnik.naEdt(() -> {
			zoznam.setSelectedIndex(0);
			Pomocnik.klikni(Pomocnik.tlacidlo(menu, "Odstráň"));
		});
		// Removing index 0 moves Boris up to index 0.
		assertEquals("Boris", zoznam.getModel().getElementAt(0));
		assertEquals("1", Pomocnik.pocet(menu));

		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(menu, "Vyprázdni")));
		assertEquals(0, zoznam.getModel().getSize());
		assertEquals("0", Pomocnik.pocet(menu));
	}

	@Test
	void typHryPrepinaPopisyARezim() {
		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(menu, "hra jednotlivcov")));
		assertEquals(1, Pomocnik.najdi(menu, JLabel.class, l -> l.getText().equals("Počet hráčov")).size());
		// The mode is kept in a private field that only reflection reaches.
		assertEquals(true, Pomocnik.pole(menu, "hraJednotlivcov"));

		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(menu, "hra v tímoch")));
		assertEquals(1, Pomocnik.najdi(menu, JLabel.class, l -> l.getText().equals("Počet tímov")).size());
		assertEquals(1, Pomocnik.najdi(menu, JLabel.class, l -> l.getText().equals("Pridaj tímy")).size());
		assertEquals(false, Pomocnik.pole(menu, "hraJednotlivcov"));
	}

	@Test
	void zacatHruKontrolujeAOtvoriHru() {
		Pomocnik.pridajMeno(menu, "Anna");
		assertEquals("Hru môžu hrať dvaja až ôsmi hráči.", zacni());
		// Anna plus Hráč 2 to Hráč 9 makes nine names, one over the limit of eight.
		for (int i = 2; i <= 9; i++) {
			Pomocnik.pridajMeno(menu, "Hráč " + i);
		}
		assertEquals("Hru môžu hrať dvaja až ôsmi hráči.", zacni());
		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(menu, "Vyprázdni")));
		Pomocnik.pridajMeno(menu, "Anna");
		Pomocnik.pridajMeno(menu, "Boris");

		polia.get(1).setText("x");
		// A non-numeric time and values of 0 or below each get their own message, and the menu
		// window stays open.
		assertEquals("Niektorý zo zadaných časov nie je číslo (prípadne sa nevojde do integeru).", zacni());
		polia.get(1).setText("0");
		assertEquals("Čas zobrazenia úlohy musí byť väčší ako 0.", zacni());
		polia.get(1).setText("5");
		polia.get(2).setText("-1");
		assertEquals("Čas na hádanie úlohy musí byť väčší ako 0.", zacni());
		assertTrue(okno.isDisplayable());

		// A value padded with spaces is still accepted as 30.
		polia.get(2).setText(" 30 ");
		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(menu, "Začať hru")));
		assertFalse(okno.isDisplayable());
		// The menu window is disposed, so it no longer counts as showing. The 800×600 window found
		// now is the game.
		assertEquals("Aktivity", Pomocnik.okno(800, 600).getTitle());
	}

	@Test
	void navratDoMenu() {
		Pomocnik.naEdt(() -> Pomocnik.klikni(Pomocnik.tlacidlo(menu, "Návrat do menu")));
		// Návrat do menu swaps the start menu back into the same frame.
		assertTrue(okno.getContentPane() instanceof StartovacieMenu);
	}
}
