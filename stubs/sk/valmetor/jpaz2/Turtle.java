// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * Korytnačka: poloha a smer (0 hore, 90 vpravo) v ploche, tvar z obrázka, odtlačky a texty.
 */
public class Turtle {
	private double x;
	private double y;
	private double smer;
	private ImageShape tvar;
	private double priehladnost;
	private Font pismo = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	private Color farbaPera = Color.black;
	/** Plocha, v ktorej korytnačka je. */
	Pane pane;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public Point2D getPosition() {
		return new Point2D.Double(x, y);
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
		prekresli();
	}

	public void setPosition(Point2D poloha) {
		setPosition(poloha.getX(), poloha.getY());
	}

	public void center() {
		if (pane != null) {
			setPosition(pane.getWidth() / 2.0, pane.getHeight() / 2.0);
		}
	}

	public void setDirection(double smer) {
		this.smer = smer;
		prekresli();
	}

	public void setShape(ImageShape tvar) {
		this.tvar = tvar;
		prekresli();
	}

	public void setTransparency(double priehladnost) {
		this.priehladnost = priehladnost;
		prekresli();
	}

	public void setFont(Font pismo) {
		this.pismo = pismo;
	}

	public void setPenColor(Color farba) {
		farbaPera = farba;
	}

	/**
	 * Náhrada nekreslí nič vyplnené, preto farbu výplne nepotrebuje.
	 */
	public void setFillColor(Color farba) {
	}

	/**
	 * Nechá obrázok tvaru na kresbe plochy.
	 */
	public void stamp() {
		if (pane != null) {
			Graphics2D g = pane.kresliNa();
			nakresliTvar(g, 1f);
			g.dispose();
			pane.prekresli();
		}
	}

	public void print(String text) {
		vypis(text, false);
	}

	public void printCenter(String text) {
		vypis(text, true);
	}

	private void vypis(String text, boolean naStred) {
		if (pane == null) {
			return;
		}
		Graphics2D g = pane.kresliNa();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1 - priehladnost)));
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(pismo);
		g.setColor(farbaPera);
		g.translate(x, y);
		// the text runs along the turtle's direction
		g.rotate(Math.toRadians(smer - 90));
		FontMetrics miery = g.getFontMetrics();
		if (naStred) {
			g.drawString(text, -miery.stringWidth(text) / 2f, (miery.getAscent() - miery.getDescent()) / 2f);
		} else {
			g.drawString(text, 0, 0);
		}
		g.dispose();
		pane.prekresli();
	}

	void nakresliTvar(Graphics2D g, float alfa) {
		if (tvar == null) {
			return;
		}
		BufferedImage obrazok = tvar.getObrazok();
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alfa * (float) (1 - priehladnost)));
		g2.translate(x, y);
		g2.rotate(Math.toRadians(smer));
		g2.drawImage(obrazok, -obrazok.getWidth() / 2, -obrazok.getHeight() / 2, null);
		g2.dispose();
	}

	private void prekresli() {
		if (pane != null) {
			pane.prekresli();
		}
	}
}
