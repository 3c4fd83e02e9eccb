// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * Plocha okna, ktorá kreslí zobrazený Pane a posiela mu stlačené klávesy.
 */
class Platno extends JComponent {
	private static final long serialVersionUID = 1L;

	private Pane pane;
	private Pane predosly;
	private long zaciatokPrechodu;
	private long trvaniePrechodu;
	private final Timer prechod = new Timer(20, e -> repaint());

	Platno(int sirka, int vyska) {
		setPreferredSize(new Dimension(sirka, vyska));
		setFocusable(true);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (pane != null) {
					pane.onKeyPressed(e);
				}
			}
		});
	}

	/**
	 * Otvorí okno s týmto plátnom.
	 */
	JFrame vOkne(int zatvorenie) {
		JFrame okno = new JFrame();
		okno.setDefaultCloseOperation(zatvorenie);
		okno.setContentPane(this);
		okno.pack();
		okno.setVisible(true);
		requestFocusInWindow();
		return okno;
	}

	/**
	 * Zobrazí plochu; pri ms nad 0 predošlú za polovicu času stmaví a novú potom rozjasní.
	 */
	void zobraz(Pane novy, long ms) {
		if (pane != null) {
			pane.platno = null;
		}
		predosly = ms > 0 ? pane : null;
		pane = novy;
		novy.platno = this;
		zaciatokPrechodu = System.currentTimeMillis();
		trvaniePrechodu = ms;
		if (predosly != null) {
			prechod.start();
		}
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.black);
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		double t = predosly == null ? 1 : (System.currentTimeMillis() - zaciatokPrechodu) / (double) trvaniePrechodu;
		if (t >= 1) {
			predosly = null;
			prechod.stop();
			if (pane != null) {
				pane.nakresli(g2, 1f);
			}
		} else if (t < 0.5) {
			predosly.nakresli(g2, (float) (1 - 2 * t));
		} else {
			pane.nakresli(g2, (float) (2 * t - 1));
		}
		g2.dispose();
	}
}
