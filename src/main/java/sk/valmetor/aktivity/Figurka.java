/*
 * A pawn that stands on one board field at a time. When given a new field, it queues the centre of
 * every field it passes through, shifted by its own offset, for its Chodic to walk. The queue is
 * shared: Chodic polls it after each arrival, so fields added while it walks are taken up without
 * a restart.
 */
package sk.valmetor.aktivity;

import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.Queue;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;

public class Figurka extends Turtle {
	
	private Doska hraciaDoska;
	private int cisloPolicka;
	private double posunutieX;
	private double posunutieY;
	private Chodic chodic;
	private Queue<Point2D.Double> suradniceNaPosun = new LinkedList<>();

	
	public Figurka(Doska doska, ImageShape obrazok, int pocetFigurok, int poradieFigurky) {
		chodic = new Chodic(this);
		hraciaDoska = doska;
		// Spreads the pawns across a field; e.g. with 4 pawns, 45 / 3 = 15 gives x offsets 22.5,
		// 7.5, -7.5, -22.5, and 49 / 3 = 16 gives y offsets 5, -11, -27, -43.
		posunutieX = 22.5 - (poradieFigurky * (45 / (pocetFigurok - 1)));
		posunutieY = 5 - (poradieFigurky * (49 / (pocetFigurok - 1)));
		hraciaDoska.add(this);
		setShape(obrazok);
		umiestniNaStart();
	}
	
	private void umiestniNaStart() {
		setPosition(hraciaDoska.getPolohyPolicok().get(cisloPolicka).getX() + posunutieX, hraciaDoska.getPolohyPolicok().get(cisloPolicka).getY() + posunutieY);
		cisloPolicka = 0;
	}
	
	public void setCisloPolicka(int cisloPolicka) {
		int cisloPolickaPredPosuvanim = this.cisloPolicka;
		
		// Targets past the finish are clamped to the last field.
		cisloPolicka = Math.min(cisloPolicka, hraciaDoska.getPolohyPolicok().size() - 1);
					
		if (cisloPolicka == cisloPolickaPredPosuvanim) {
			return;
		} else if (cisloPolickaPredPosuvanim < cisloPolicka) {
			for (int i = cisloPolickaPredPosuvanim + 1; i <= cisloPolicka; i++) {
				pridajPoleNaChodenie(i);
				this.cisloPolicka++;
			}
		} else {
			for (int i = cisloPolickaPredPosuvanim - 1; i >= cisloPolicka; i--) {
				pridajPoleNaChodenie(i);
				this.cisloPolicka--;
			}
		}
		
		zacniChodit();
	}
	
	private void zacniChodit() {
		if (!chodic.jeZaneprazdneny()) {
			chodic.zacniChodit();
		}
	}
	
	private void pridajPoleNaChodenie(int i) {
		suradniceNaPosun.offer(new Point2D.Double(hraciaDoska.getPolohyPolicok().get(i).getX() + posunutieX, hraciaDoska.getPolohyPolicok().get(i).getY() + posunutieY));
	}
	
	public int getCisloPolicka() {
		return cisloPolicka;
	}	

	public Queue<Point2D.Double> getSuradniceNaPosun() {
		return suradniceNaPosun;
	}

}
