/*
 * Holds one player's or team's name, score, turn flag and finishing place, and shows them on a
 * small info pane. The pane is created once, in the constructor. getPane sizes it and draws it.
 * After that, pridajBody, strhniBod, dosielDoCiela and setNaTahu redraw the same pane in place.
 */
package sk.valmetor.aktivity;

import java.awt.Color;
import java.awt.Font;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class Hrac {
	private String meno;
	private int pocetBodov = 0;
	private boolean naTahu = false;
	/**
	 * Zero means not finished; isvCieli treats any value above 0 as finished.
	 */
	private int umiestnenie = 0;
	private Pane infoPane;

	public Hrac(String meno) {
		this.meno = meno;

		vytvorInfoPane();
	}

	private void vytvorInfoPane() {
		infoPane = new Pane();
		infoPane.setBorderWidth(0);
		infoPane.setTransparency(0.1);
	}

	/**
	 * Redraws the pane from scratch. The turn colour wins over the finished colour, so a finished
	 * player who is still on turn shows red. The temporary turtle is added only to print the
	 * centered "name (points)" label and is then removed.
	 */
	private void refreshniInfoPane() {
		infoPane.clear();
		
		if (naTahu) {
			infoPane.setBackgroundColor(new Color(255, 0, 0)); // cervena
		} else if (isvCieli()) {
			infoPane.setBackgroundColor(new Color(167, 242, 0)); // zelena
		} else {
			infoPane.setBackgroundColor(new Color(50, 174, 236)); // modra
		}
		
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

	public void strhniBod() {
		// The score never goes below 0. At 0 the call does nothing and the pane is not redrawn.
		if (pocetBodov > 0) {
			pocetBodov--;
			
			refreshniInfoPane();
		}
	}

	public void dosielDoCiela(int umiestnenie) {
		this.umiestnenie = umiestnenie;

		refreshniInfoPane();
	}

	/**
	 * The size is set before the redraw so the label is centered in the new size. Every call
	 * returns the same pane object.
	 */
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

	public boolean isvCieli() {
		if (umiestnenie > 0) {
			return true;
		} else {
			return false;
		}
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
