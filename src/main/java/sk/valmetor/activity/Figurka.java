/*
 * A board piece drawn as a turtle that stores the screen points it still has to walk through, one
 * per field, and hands their animation to its Chodic. The constructor adds the piece to the board,
 * works out a fixed offset inside a field from the piece's order so pieces on one field sit side
 * by side, and places it on field 0. setCisloPolicka queues every field between the old and new
 * position and starts the walker if it is idle.
 */
package sk.valmetor.activity;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;

public class Figurka extends Turtle {

	
	/**
	 * Board whose getPolohyPolicok list gives the base point of each field by index.
	 */
	private Doska hraciaDoska;
	
	private int cisloPolicka;
	
	private double posunutieX;
	private double posunutieY;
	
	private Chodic chodic;
	
	/**
	 * Queue of absolute target points (field point plus offset) for the Chodic to consume.
	 */
	private List<Point2D.Double> suradniceNaPosun;
	
	public Figurka(Doska doska, ImageShape obrazok, int pocetFigurok, int poradieFigurky) {
		hraciaDoska = doska;
		hraciaDoska.add(this);
		
		suradniceNaPosun = new ArrayList<Point2D.Double>();
		
		chodic = new Chodic(this);
		
		/*Posun figurky v ramci policka podla jej poradia, aby sa figurky neprekryvali*/
		posunutieX = 22.5 - poradieFigurky * (45/(pocetFigurok - 1));
		posunutieY = 5 - poradieFigurky * (49/(pocetFigurok - 1));
		
		
		setShape(obrazok);
		
		umiestniNaStart();
	}

	private void umiestniNaStart() {
		setPosition(hraciaDoska.getPolohyPolicok().get(cisloPolicka).getX() + posunutieX,
					hraciaDoska.getPolohyPolicok().get(cisloPolicka).getY() + posunutieY);
		cisloPolicka = 0;
	}

	public int getCisloPolicka() {
		return cisloPolicka;
	}
	
	public List<Point2D.Double> getSuradniceNaPosun() {
		return suradniceNaPosun;
	}

	public void setCisloPolicka(int cisloPolicka) {
		int cisloPolickaPredPosuvanim = this.cisloPolicka;
		// Targets past the last field are clamped to it, but a negative target is not, and it
		// would make the list lookup throw.
		cisloPolicka = Math.min(cisloPolicka, hraciaDoska.getPolohyPolicok().size() - 1);
		
		// Each field passed is queued in order; going from 3 to 5 queues fields 4 and 5, and going
		// from 5 to 2 queues 4, 3 and 2.
		if (cisloPolicka == cisloPolickaPredPosuvanim)
			return;		// vôbec sa nehýb
		else if (cisloPolickaPredPosuvanim < cisloPolicka)	// dopredu
			for (int i = cisloPolickaPredPosuvanim + 1; i <= cisloPolicka; i++) {
				pridajPoleNaChodenie(i);
				this.cisloPolicka++;				
			}
		else	// dozadu
			for (int i = cisloPolickaPredPosuvanim - 1; i >= cisloPolicka; i--) {
				pridajPoleNaChodenie(i);
				this.cisloPolicka--;
			} 
		
		// A tick period of 0 is taken to mean the walker is stopped, so a second call while it
		// walks only extends the queue.
		if (chodic.getTickPeriod() == 0)		// Ak este nechodi, zacne chodit
			chodic.zacniChodit();
	}

	private void pridajPoleNaChodenie(int i) {
		suradniceNaPosun.add(new Point2D.Double(hraciaDoska.getPolohyPolicok().get(i).getX() + posunutieX, 
												hraciaDoska.getPolohyPolicok().get(i).getY() + posunutieY));
	}
	
	
	
}
