/*
 * Shows the final ranking after the activities end, on an 800×600 jpaz2 pane. The constructor
 * first stamps the background and a "Výsledky" title, then sorts the given players by placement
 * and adds one light-blue row pane per player with the rank number and name. Both drawing steps
 * use a temporary turtle that is removed once its text or image is on the pane. Pressing Enter on
 * this pane ends the whole program.
 */
package sk.valmetor.aktivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.List;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/**
 * Trieda Rebricek sluzi na vypis vysledkov po dohrati aktivit
 */
public class Rebricek extends Pane {
	public Rebricek (List<Hrac> zoznamHracov) {
		setWidth(800);
		setHeight(600);
		nakresliPozadie();
		// rebricek sa zoradi podla umiestnenia hracov
		Collections.sort(zoznamHracov, new Umiestnovac()); 
		vypisVysledky(zoznamHracov);
	}
	
	private void nakresliPozadie() {
		Turtle jozko = new Turtle ();	
		add(jozko);
		jozko.center();
		jozko.setDirection(0);
		// vykreslenie pozadia
		jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "pozadie-800x600.png"));
  		// Stamping leaves the image on the pane itself, so the background stays after the turtle
  		// is removed.
  		jozko.stamp();
		// vypis slova 'Vysledky'
		jozko.setPosition(getWidth() / 2, 50);
		jozko.setPenColor(Color.WHITE);
		jozko.setDirection(90);
		jozko.setFont(new Font ("Tahoma", Font.ITALIC, 50));
		jozko.printCenter("Výsledky");
		
		remove(jozko);	// po dokresleni je potrebne jozka odstranit
	}
	
	private void vypisVysledky(List<Hrac> rebricek) {
		Turtle jozko = new Turtle();
		Pane obdlznik = null;
		
		for (int i=0; i < rebricek.size(); i++) {
			obdlznik = new Pane();
			obdlznik.setWidth(getWidth() - 10);
			obdlznik.setHeight(50);
			obdlznik.setTransparency(0.1);
			obdlznik.setBackgroundColor(new Color (71, 175, 255));
			
			// One turtle serves every row: it is added to the current row pane, prints, and is
			// removed before the next row takes it.
			obdlznik.add(jozko);
			jozko.setFont(new Font ("Tahoma", Font.ITALIC, 25));
			// The rank number is centred at x 30, and center() then moves the turtle to the middle
			// of the row for the name.
			jozko.setPosition(30, 25.5);
			jozko.setDirection(90);
			jozko.printCenter((i + 1) + ".");
			jozko.center();
			jozko.printCenter(rebricek.get(i).getMeno());
			obdlznik.remove(jozko);
			
			add(obdlznik);
			// Rows are 50 high and start every 55 pixels, so row index 2 is placed at y 105 + 2 ×
			// 55 = 215.
			obdlznik.setPosition(5, 105 + i * 55);
		}
	}
	
	@Override
	protected void onKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			System.exit(0);
		}
	}
}
