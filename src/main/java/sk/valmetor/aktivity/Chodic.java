package sk.valmetor.aktivity;

import java.awt.geom.Point2D;

import sk.valmetor.jpaz2.TickTimer;

/**
 * Steps a Figurka through its queue of target points, 25 ticks per target at a 20 ms period, so
 * each field takes about half a second.
 */
public class Chodic extends TickTimer {
	
	private Figurka mojaFigurka;
	private Point2D.Double kamIdem;
	private Point2D.Double posun;
	private boolean zaneprazdneny;
	
	public Chodic(Figurka figurka) {
		this.mojaFigurka = figurka;
		zaneprazdneny = false;
	}
	
	@Override
	protected void onTick() {
		super.onTick();
		mojaFigurka.setPosition(mojaFigurka.getX() + posun.getX(), mojaFigurka.getY() + posun.getY());
		// Arrival is checked to within half a pixel, then the exact target is set so that rounding
		// error does not carry over to the next field.
		if (Math.round(mojaFigurka.getPosition().getX() - kamIdem.getX()) == 0 && Math.round(mojaFigurka.getPosition().getY() - kamIdem.getY()) == 0) {
			mojaFigurka.setPosition(kamIdem);

			zacniChodit();
		}

	}
	
	public void zacniChodit() {
		if (!mojaFigurka.getSuradniceNaPosun().isEmpty()) {
			zaneprazdneny = true;
			kamIdem = mojaFigurka.getSuradniceNaPosun().poll();
			// For example, a field 88 px to the right gives 3.52 px per tick.
			posun = new Point2D.Double((kamIdem.getX() - mojaFigurka.getX()) / 25, (kamIdem.getY() - mojaFigurka.getY()) / 25);
			setTickPeriod(20);
			onTick();
		} else {
			setTickPeriod(0);
			zaneprazdneny = false;
		}
	}

	public boolean jeZaneprazdneny() {
		return zaneprazdneny;
	}

}
