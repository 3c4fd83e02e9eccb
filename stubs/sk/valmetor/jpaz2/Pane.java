// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Kresliaca plocha: pozadie, kresba (odtlačky a texty korytnačiek), vnorené plochy a korytnačky.
 */
public class Pane {
	private int sirka;
	private int vyska;
	private double x;
	private double y;
	private int hrubkaOkraja = 1;
	private Color farbaPozadia = Color.white;
	private double priehladnost;
	private BufferedImage kresba;
	private final List<Pane> plochy = new ArrayList<>();
	private final List<Turtle> korytnacky = new ArrayList<>();
	private Pane rodic;
	/** Plátno okna, ktoré túto plochu zobrazuje, ak je koreňom. */
	Platno platno;
	private final Tikac tikac = new Tikac(this::onTick);

	public Pane() {
		this(300, 300);
	}

	public Pane(int sirka, int vyska) {
		this.sirka = sirka;
		this.vyska = vyska;
	}

	public int getWidth() {
		return sirka;
	}

	public int getHeight() {
		return vyska;
	}

	public void setWidth(int sirka) {
		this.sirka = sirka;
		prekresli();
	}

	public void setHeight(int vyska) {
		this.vyska = vyska;
		prekresli();
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
		prekresli();
	}

	public void setBorderWidth(int hrubka) {
		hrubkaOkraja = hrubka;
		prekresli();
	}

	public void setBackgroundColor(Color farba) {
		farbaPozadia = farba;
		prekresli();
	}

	public void setTransparency(double priehladnost) {
		this.priehladnost = priehladnost;
		prekresli();
	}

	public void add(Pane plocha) {
		if (plocha.rodic != null) {
			plocha.rodic.plochy.remove(plocha);
		}
		plocha.rodic = this;
		plochy.add(plocha);
		prekresli();
	}

	public void add(Turtle korytnacka) {
		if (korytnacka.pane != null) {
			korytnacka.pane.remove(korytnacka);
		}
		korytnacka.pane = this;
		korytnacky.add(korytnacka);
		prekresli();
	}

	public void remove(Turtle korytnacka) {
		if (korytnacky.remove(korytnacka)) {
			korytnacka.pane = null;
			prekresli();
		}
	}

	/**
	 * Zmaže kresbu; pozadie a vnorené plochy ostanú.
	 */
	public void clear() {
		kresba = null;
		prekresli();
	}

	public void setTickPeriod(long ms) {
		tikac.nastav(ms);
	}

	protected void onTick() {
	}

	protected void onKeyPressed(KeyEvent e) {
	}

	/**
	 * Grafika na kresbu plochy v jej aktuálnej veľkosti; volajúci ju uvoľní.
	 */
	Graphics2D kresliNa() {
		if (kresba == null || kresba.getWidth() != sirka || kresba.getHeight() != vyska) {
			BufferedImage nova = new BufferedImage(Math.max(sirka, 1), Math.max(vyska, 1), BufferedImage.TYPE_INT_ARGB);
			if (kresba != null) {
				nova.getGraphics().drawImage(kresba, 0, 0, null);
			}
			kresba = nova;
		}
		return kresba.createGraphics();
	}

	void prekresli() {
		Pane koren = this;
		while (koren.rodic != null) {
			koren = koren.rodic;
		}
		if (koren.platno != null) {
			koren.platno.repaint();
		}
	}

	void nakresli(Graphics2D g, float alfa) {
		float a = alfa * (float) (1 - priehladnost);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.clipRect(0, 0, sirka, vyska);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, a));
		g2.setColor(farbaPozadia);
		g2.fillRect(0, 0, sirka, vyska);
		if (kresba != null) {
			g2.drawImage(kresba, 0, 0, null);
		}
		for (Pane plocha : plochy) {
			Graphics2D g3 = (Graphics2D) g2.create();
			g3.translate(plocha.x, plocha.y);
			plocha.nakresli(g3, a);
			g3.dispose();
		}
		for (Turtle korytnacka : korytnacky) {
			korytnacka.nakresliTvar(g2, a);
		}
		if (hrubkaOkraja > 0) {
			g2.setColor(Color.black);
			g2.setStroke(new BasicStroke(hrubkaOkraja));
			g2.drawRect(0, 0, sirka - 1, vyska - 1);
		}
		g2.dispose();
	}
}
