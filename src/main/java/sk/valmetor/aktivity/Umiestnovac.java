package sk.valmetor.aktivity;

import java.util.Comparator;

/**
 * Trieda Umiestnovac sluzi na poradie hracov v rebricku
 */
public class Umiestnovac implements Comparator<Hrac> {

	/*
	 * Porovnava hracov podla ich umiestnenia
	 */
	@Override
	public int compare(Hrac h1, Hrac h2) {
		// A lower placement sorts first, e.g. 1 before 2.
		return h1.getUmiestnenie() - h2.getUmiestnenie();
	}

}
