/*
 * Picks tasks from a tab-separated word list bundled as a resource. The line count is read once.
 * Each call then chooses an unused random line, reads the file again up to that line, and parses
 * its points and task text. The activity type comes from the player's points, not from the file.
 */
package sk.valmetor.aktivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import sk.valmetor.jpaz2.JPAZUtilities;

public class Generator {
	
	private String umiestnenieSlovnika = "/sk/valmetor/aktivity/slovniky/zakladny-slovnik.txt"; 
	
	private int velkostSlovnika;
	private List<Integer> pouziteAktivity;

	private String aktivitaAktivita;
	private String aktivitaUloha;
	private int aktivitaBody;

	public Generator() {
		velkostSlovnika = dlzkaSlovnika(umiestnenieSlovnika);
		pouziteAktivity = new ArrayList<Integer>();
	}

	private int dlzkaSlovnika(String umiestnenieSuboru) {
		int vysledok = 0;
		Scanner citac = new Scanner(JPAZUtilities.getResourceAsStream(umiestnenieSuboru));
		while (citac.hasNextLine()) {
			citac.nextLine();
			vysledok++;
		}
		citac.close();
		return vysledok;
	}

	/**
	 * Vygeneruje novú aktivitu reprezentovanú objektom typu Aktivita <br>
	 * @param hrac Aktuálny hráč, ktorý je na ťahu
	 * @return Nová aktivita
	 */
	public Aktivita novaAktivita(Hrac hrac) {
		// Points modulo 3 give the type; e.g. 5 points gives 2, which is opis.
		int kodAktivity = hrac.getPocetBodov() % 3;

		switch (kodAktivity) {
		case 0: {
			aktivitaAktivita = "pantomíma";
			break;
		}
		case 1: {
			aktivitaAktivita = "kreslenie";
			break;
		}
		case 2: {
			aktivitaAktivita = "opis";
			break;
		}
		}

		int cisloNahodnehoRiadka = (int) (Math.random() * velkostSlovnika);

		// Probes the following lines, wrapping to 0, until an unused one is found. Once every line
		// has been used, the record is cleared and a fresh random line is taken.
		while (pouziteAktivity.contains(cisloNahodnehoRiadka)) {
			cisloNahodnehoRiadka++;
			cisloNahodnehoRiadka %= velkostSlovnika;
			if (pouziteAktivity.size() >= velkostSlovnika) {
				pouziteAktivity.clear();
				cisloNahodnehoRiadka = (int) (Math.random() * velkostSlovnika);
				break;
			}
		}
		pouziteAktivity.add(cisloNahodnehoRiadka);

		String nahodnyRiadok = null;

		Scanner citacSuboru = new Scanner(JPAZUtilities.getResourceAsStream(umiestnenieSlovnika));

		for (int i = 0; i < cisloNahodnehoRiadka; i++) {
			citacSuboru.nextLine();
		}

		nahodnyRiadok = citacSuboru.nextLine();

		citacSuboru.close();

		Scanner citacRiadka = new Scanner(nahodnyRiadok);

		// Each line holds the points, a tab, then the task; e.g. "3<tab>word" gives 3 points and
		// the task word.
		citacRiadka.useDelimiter("\t");

		aktivitaBody = citacRiadka.nextInt();
		aktivitaUloha = citacRiadka.next();

		citacRiadka.close();

		return new Aktivita(aktivitaAktivita, aktivitaUloha, aktivitaBody);
	}
}
