/*
 * Orders players by ascending finishing place, so unfinished players with place 0 come first.
 */
package sk.valmetor.activity;

import java.util.Comparator;

public class Umiestnovac implements Comparator<Hrac>{

	@Override
	public int compare(Hrac h1, Hrac h2) {
		return h1.getUmiestnenie() - h2.getUmiestnenie();
	}
}
