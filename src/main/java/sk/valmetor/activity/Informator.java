/*
 * Status pane that shows one message at a time as an icon and a line of text. Every zobraz method
 * clears the pane, prints the text, stamps the matching icon, then does the same on an
 * ExternyInformator if one exists. That external display is created only when the running game's
 * getExternyInformator flag is true, and every mirror call checks it for null.
 */
package sk.valmetor.activity;

import java.awt.Color;
import java.awt.Font;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class Informator extends Pane {
	
	private ExternyInformator EI;

	
	public Informator(int sirka, int vyska, Doska hraciaDoska) {
		setWidth(sirka);
		setHeight(vyska);
		setBorderWidth(0);
		setBackgroundColor(Color.white);
		setTransparency(0.1);
		
		// Without the flag EI stays null and all messages appear only on this pane.
		if (hraciaDoska.getBeziacaHra().getExternyInformator())
			EI = new ExternyInformator(getWidth(), getHeight(), hraciaDoska);
	}
	
	/**
	 * Text starts at x 60 so it sits right of the icon stamped around point 30, 30.
	 */
	private void text(String sprava) {
		Turtle jozko = new Turtle();
		add(jozko);
		jozko.setPosition(60, getHeight() / 2 + 10);
		jozko.setDirection(90);
		jozko.setFont(new Font("Tahoma", Font.ITALIC, 25));
		jozko.print(sprava);
		remove(jozko);
	} 
	
	/**
	 * Loads the icon image from the obrazky package on each call and stamps it, so the image stays
	 * after the turtle is removed.
	 */
	private void ikona(String menoSuboru) {
		Turtle jozko = new Turtle();
		add(jozko);
		jozko.setPosition(30, 30);
		jozko.setDirection(0);
		jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", menoSuboru));
		jozko.stamp();
		remove(jozko);
	}
	
	public void zobrazInfo(String sprava) {
		clear();
		text(sprava);
		ikona("ikona-info.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(sprava);
			EI.ikona("ikona-info.png");			
		}
	}
	
	/**
	 * Unlike zobrazInfo, this leaves the local pane untouched and writes only to the external
	 * display, doing nothing when there is none.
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
		clear();
		text(text);
		ikona("ikona-pouzivatel.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-pouzivatel.png");			
		}
	}
	
	public void zobrazCas(int sekundy) {
		// Splits seconds into minutes and padded seconds, e.g. 125 gives 2 and 5, shown as 2:05.
		int minut = sekundy / 60;
		int sekund = sekundy - minut * 60;
		String text = "Čas " + Integer.toString(minut) + ":" + String.format("%02d", sekund);
		clear();
		text(text);
		ikona("ikona-zvoncek.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-zvoncek.png");			
		}
	}
	
	public void zobrazAktivitu(Aktivita aktivita) {
		clear();
		String text = aktivita.getAktivita().toUpperCase() + ": " + aktivita.getUloha() + " (" + aktivita.getBody() + ")";
		
		// With an external display, this pane shows only the activity type, while the task and its
		// points appear on the external display alone.
		if(EI == null) {
			text(text);  
			ikona("ikona-aktivita.png");
		} else {
			text(aktivita.getAktivita().toUpperCase());
			ikona("ikona-aktivita.png");
			
			EI.clear();
			EI.text(text);			
			EI.ikona("ikona-aktivita.png");
		}
	}
	
	public void zobrazCasUplynul() {
		String text = "Čas uplynul";
		clear();
		text(text);
		ikona("ikona-kriz.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-kriz.png");			
		}
	}
	
	public void zobrazVyhra() {
		String text = "Paráda !!!";
		clear();
		text(text);
		ikona("ikona-fajka.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(text);
			EI.ikona("ikona-fajka.png");			
		}
		
	}

	public void zobrazVyhra(String sprava) {
		clear();
		text(sprava);
		ikona("ikona-fajka.png");
		
		if (EI != null) {
			EI.clear();
			EI.text(sprava);
			EI.ikona("ikona-fajka.png");			
		}
		
	}
	
}
