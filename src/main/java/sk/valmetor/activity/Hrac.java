/*
 * Holds one player's name, points, turn flag and finishing place, and keeps a small info pane that
 * shows the name and points. Each public method that changes points, turn or place redraws that
 * pane, and its background colour reflects the current state.
 */
package sk.valmetor.activity;

import java.awt.Color;
import java.awt.Font;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class Hrac {
	
	private String meno;
	private int pocetBodov = 0;
	private boolean naTahu = false;
	private int umiestnenie = 0;
	
	private Pane infoPane;

	public Hrac(String meno) {
		this.meno = meno;
		vytvorInfoPane();
	}
	
	/**
	 * Created once and reused; getPane resizes and returns this same instance.
	 */
	private void vytvorInfoPane() {
		infoPane = new Pane();
		infoPane.setBorderWidth(0);
		infoPane.setTransparency(0.1);
	}
	
	

	private void refreshniInfoPane() {
		infoPane.clear();
		
		// Being on turn wins over having finished, so a finished player on turn still shows red.
		if (naTahu)
			infoPane.setBackgroundColor(new Color(255, 0, 0));    
		else if (isvCieli())   
			infoPane.setBackgroundColor(new Color(167, 242, 0)); 
		else  
			infoPane.setBackgroundColor(new Color(50, 174, 236));
		
		// A temporary turtle writes the centred label and is removed so it does not stay drawn on
		// the pane.
		Turtle jozko = new Turtle();
		infoPane.add(jozko);
		jozko.center();
		jozko.setDirection(90);
		jozko.setFillColor(Color.black);
		jozko.setFont(new Font("Tahoma", Font.ITALIC, 20));
		jozko.printCenter(meno + " (" + pocetBodov + ")");
		infoPane.remove(jozko);
	}
	
	public void pridajBody(int body) {
		pocetBodov += body;
		refreshniInfoPane();
	}
	
	/**
	 * Points never drop below zero; at zero the call does nothing and the pane is not redrawn.
	 */
	public void strhniBod() {
		if (pocetBodov > 0) {
			pocetBodov--;
			refreshniInfoPane();
		}
	}

	public void dosielDoCiela(int umiestnenie) {
		this.umiestnenie = umiestnenie;
		refreshniInfoPane();
	}

	public Pane getPane(int sirka, int vyska) {
		infoPane.setWidth(sirka);
		infoPane.setHeight(vyska);
		refreshniInfoPane();
		return infoPane;
	}
	
	
	public String getMeno() {
		return meno;
	}

	public int getPocetBodov() {
		return pocetBodov;
	}

	public boolean isNaTahu() {
		return naTahu;
	}

	/**
	 * A place of 0 means not finished; any positive value is the finishing place.
	 */
	public boolean isvCieli() {
		if (umiestnenie > 0)
			return true;
		return false;
	}

	public int getUmiestnenie() {
		return umiestnenie;
	}

	public void setNaTahu(boolean naTahu) {
		this.naTahu = naTahu;
		refreshniInfoPane();
	}

	@Override
	public String toString() {
		return "Hrac [meno=" + meno + ", pocetBodov=" + pocetBodov + ", naTahu=" + naTahu + ", umiestnenie="
				+ umiestnenie + "]";
	}
	
	
	
}
