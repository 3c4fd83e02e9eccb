package sk.valmetor.activity;

import java.awt.geom.Point2D;

import sk.valmetor.jpaz2.TickTimer;

/**
 * Moves one Figurka through its queue of target coordinates, one target at a time, in 25 ticks
 * each.
 */
public class Chodic extends TickTimer {

	private Figurka mojaFigurka;
	private Point2D.Double kamIdem; // suradnice, kam ide moja figurka
	private Point2D.Double posun; 
	
	public Chodic(Figurka figurka) {
		this.mojaFigurka = figurka;
	}

	@Override
	protected void onTick() {
		super.onTick();
		
		mojaFigurka.setPosition(mojaFigurka.getX() + posun.getX(), mojaFigurka.getY() + posun.getY());
		
		if (Math.round(mojaFigurka.getPosition().getX() - kamIdem.getX()) == 0 &&
			Math.round(mojaFigurka.getPosition().getY() - kamIdem.getY()) == 0) { // dosiahli sme ciel.
				// rieši nedostatočnu presnosť reprezentácie double hodnôt v pamäti,
				// jednoduché porovnanie 2 double hodnôt by nemuselo nikdy platiť
				// (budeme mať 510 vs 510.000007)
				
			mojaFigurka.setPosition(kamIdem); 
			// The queue belongs to the figure. Its head is always the current target, so it is
			// removed only once reached.
			mojaFigurka.getSuradniceNaPosun().remove(0); // odstráni dosiahnutú súradnicu
			zacniChodit(); // skočí na nové ciele, alebo vypne svoj tick period
		}
	}	
	
	public void zacniChodit() {
		if (mojaFigurka.getSuradniceNaPosun().size() > 0) {
			kamIdem = mojaFigurka.getSuradniceNaPosun().get(0); // najbližší ešte nedosiahnutý cieľ
			// cestu k cieľu rozdelíme na 25 rovnakých krokov
			posun = new Point2D.Double((kamIdem.getX() - mojaFigurka.getX()) / 25, (kamIdem.getY() - mojaFigurka.getY()) / 25);
			// dosiahnutie cieľa deteguje onTick
			setTickPeriod(20);  // jeden krok každých 20 ms
			// Takes the first step at once. posun must already be set for the new target.
			onTick();
		} else
			setTickPeriod(0); // zastaví chôdzu, žiadne ďalšie ciele
	}
}
