/*
 * Final results screen of 800 by 600: a background image and title, then one coloured row per
 * player giving rank and name. Players are ordered by Umiestnovac before the rows are drawn, and
 * pressing Enter ends the program.
 */
package sk.valmetor.activity;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.List;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class Rebricek extends Pane {
	

	public Rebricek(List<Hrac> zoznamHracov) {
		setWidth(800);
		setHeight(600);
		nakresliPozadie();
		// Sorts the caller's list in place, so its order changes for the caller too.
		Collections.sort(zoznamHracov, new Umiestnovac()); 
		vypisVysledky(zoznamHracov);
	}


	private void nakresliPozadie() {
		Turtle jozko = new Turtle();
		add(jozko);
		jozko.center();
		jozko.setDirection(0);
		jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "pozadie-800x600.png"));
		jozko.stamp();
		
		jozko.setPosition(getWidth() / 2, 50);
		jozko.setPenColor(Color.white);
		jozko.setDirection(90);
		jozko.setFont(new Font("Tahoma", Font.ITALIC, 50));
		jozko.printCenter("Výsledky");
		remove(jozko);
	}
	
	
	private void vypisVysledky(List<Hrac> rebricek) {
		Turtle jozko = new Turtle();
		Pane obdlznik = null;
		
		// Row i is 50 high at y 105 + 55i, leaving a 5 pixel gap; nine rows fit, and a tenth would
		// start at y 600, outside the screen.
		for(int i = 0; i < rebricek.size(); i++) {
			obdlznik = new Pane();
			obdlznik.setWidth(getWidth() - 10);
			obdlznik.setHeight(50);
			obdlznik.setTransparency(0.1);
			obdlznik.setBackgroundColor(new Color(71,175,255));
			
			// One turtle is reused for all rows, added to each row pane and removed after writing.
			obdlznik.add(jozko);
			jozko.setFont(new Font("Tahoma", Font.ITALIC, 25));
			jozko.setPosition(30, 25.5);
			jozko.setDirection(90);
			// Rank is centred at x 30, then center moves the turtle so the name is centred in the
			// row.
			jozko.printCenter((i + 1) + ".");
			jozko.center();
			jozko.printCenter(rebricek.get(i).getMeno());
			obdlznik.remove(jozko);
			
			add(obdlznik);
			obdlznik.setPosition(5, 105 + i*55); 
		}
	}
	
	

	@Override
	protected void onKeyPressed(KeyEvent e) {
		// Enter closes the whole JVM, not just this screen.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			System.exit(0);
	}
	
	
}
