// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

/**
 * Časovač, ktorý volá onTick() s nastavenou periódou.
 */
public class TickTimer {
	private final Tikac tikac = new Tikac(this::onTick);

	public void setTickPeriod(long ms) {
		tikac.nastav(ms);
	}

	protected void onTick() {
	}
}
