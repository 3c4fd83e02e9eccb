// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import javax.swing.Timer;

/**
 * Volá akciu každých ms milisekúnd na vlákne Swingu; 0 ju zastaví.
 */
class Tikac {
	private final Runnable akcia;
	private Timer casovac;

	Tikac(Runnable akcia) {
		this.akcia = akcia;
	}

	void nastav(long ms) {
		if (casovac != null) {
			casovac.stop();
			casovac = null;
		}
		if (ms > 0) {
			Timer novy = new Timer((int) ms, null);
			// a tick already queued by a stopped timer is dropped
			novy.addActionListener(e -> {
				if (casovac == novy) {
					akcia.run();
				}
			});
			casovac = novy;
			novy.start();
		}
	}
}
