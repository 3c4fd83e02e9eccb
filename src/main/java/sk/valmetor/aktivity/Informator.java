/*
 * Shows one status message at a time as a line of text plus an icon: info, whose turn it is, time,
 * the current activity, time-out or a win. When the running game asks for it, the message is
 * repeated on an ExternyInformator. Each zobraz method clears this pane, prints the text, stamps
 * the icon, and does the same on EI if it exists. EI is created only in the constructor, so
 * whether messages are mirrored is fixed for the object's whole life. zobrazAktivitu is the one
 * method where the two views show different text.
 */
package sk.valmetor.aktivity;

import java.awt.Color;
import java.awt.Font;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class Informator extends Pane {
	/**
	 * Null when the running game uses no external informer; each method checks for null before
	 * using it.
	 */
	private ExternyInformator EI;
	
	public Informator(int sirka, int vyska, Doska hraciaDoska) {
		setWidth(sirka);
		setHeight(vyska);
		setBorderWidth(0);
		setBackgroundColor(Color.white);
		setTransparency(0.1);
		
		if (hraciaDoska.getBeziacaHra().getExternyInformator()) {
			EI = new ExternyInformator(getWidth(), getHeight(), hraciaDoska);
		}
	}
	
	/**
	 * Prints at x 60, 10 below the vertical middle, with direction 90. The temporary turtle is
	 * removed afterwards, so only the printed text stays on the pane.
	 */
	private void text(String sprava) {
		Turtle jozko = new Turtle();
		this.add(jozko);
		jozko.setPosition(60, getHeight() / 2 + 10);
		jozko.setDirection(90);
		jozko.setFont(new Font("Tahoma", Font.ITALIC, 25));
		jozko.print(sprava);
		this.remove(jozko);
	}
	
	/**
	 * Stamps the named image from the obrazky package at (30, 30), then removes the turtle.
	 */
	private void ikona(String menoSuboru) {
		Turtle jozko = new Turtle();
		this.add(jozko);
		jozko.setPosition(30, 30);
		jozko.setDirection(0);
		jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", menoSuboru));
		jozko.stamp();
		this.remove(jozko);
	}
	
	public void zobrazInfo(String sprava) {
		this.clear();
		
		this.text(sprava);
		this.ikona("ikona-info.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(sprava);
			EI.ikona("ikona-info.png");
		}
	}
	
	/**
	 * Updates only the external view and leaves this pane as it is. Does nothing when there is no
	 * external informer.
	 */
	public void zobrazInfoExterne(String sprava) {
		if (EI != null) {
			EI.clear();
			EI.text(sprava);
			EI.ikona("ikona-info.png");
		}
	}

	public void zobrazNaRade(String menoHraca) {
		String text = "Na rade je " + menoHraca;
		
		this.clear();
		
		this.text(text);
		this.ikona("ikona-pouzivatel.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-pouzivatel.png");
		}
	}

	/**
	 * Splits the seconds into minutes and the remainder. For example, 125 gives minut 2 and
	 * sekundy 5, shown as "Čas 2:05". Seconds are padded to two digits; minutes are not.
	 */
	public void zobrazCas(int sekundy) {
		int minut = sekundy / 60;
		sekundy = sekundy - (minut * 60);
		String text = "Čas " + Integer.toString(minut) + ":" + String.format("%02d", sekundy);
		
		this.clear();
		
		this.text(text);
		this.ikona("ikona-zvoncek.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-zvoncek.png");
		}
	}

	/**
	 * With an external view, this pane shows only the upper-cased activity name, and the full text
	 * with task and points goes to the external view. Without one, the full text is shown here.
	 */
	public void zobrazAktivitu(Aktivita aktivita) {
		this.clear();
		
		String text = aktivita.getAktivita().toUpperCase() + ": " + aktivita.getUloha() + " (" + aktivita.getBody() + ")";
		
		if (EI == null) {
			this.text(text);
			this.ikona("ikona-aktivita.png");
		} else {
			this.text(aktivita.getAktivita().toUpperCase());
			this.ikona("ikona-aktivita.png");
			
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-aktivita.png");
		}
	}

	public void zobrazCasUplynul() {
		String text = "Čas uplynul";
		
		this.clear();
		
		this.text(text);
		this.ikona("ikona-kriz.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-kriz.png");
		}
	}

	public void zobrazVyhra() {
		String text = "Párada !!!";
		
		this.clear();
		
		this.text(text);
		this.ikona("ikona-fajka.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-fajka.png");
		}
	}
	
	/**
	 * Same as the no-argument version, but with caller-supplied text.
	 */
	public void zobrazVyhra(String sprava) {
		this.clear();
		
		this.text(sprava);
		this.ikona("ikona-fajka.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(sprava);
			EI.ikona("ikona-fajka.png");
		}
	}
}
