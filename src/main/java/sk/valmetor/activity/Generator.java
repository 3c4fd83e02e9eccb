/*
 * Builds a random Aktivita for a player: the player's point total modulo 3 picks pantomime,
 * drawing or description, and a line not yet used is drawn from a dictionary resource whose lines
 * hold a point value and a task separated by a tab. Used line indexes are remembered until every
 * line has been used, then the record starts over.
 */
package sk.valmetor.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import sk.valmetor.jpaz2.JPAZUtilities;

public class Generator {

	private String umiestnenieSlovnika = "/sk/valmetor/activity/slovniky/zakladny-slovnik.txt";
	/**
	 * Counted once at construction; this relies on umiestnenieSlovnika being declared above, so it
	 * is already set when this initializer runs.
	 */
	private int velkostSlovnika = dlzkaSlovnika(umiestnenieSlovnika);
	private List<Integer> pouziteAktivity = new ArrayList<Integer>();
	
	private String aktivitaAktivita;
	private String aktivitaUloha;
	private int aktivitaBody;

	
	/**
	 * @param umiestnenieSuboru napr. "/sk/valmetor/activity/slovniky/zakladny-slovnik.txt"
	 * @return pocet riadkov suboru
	 */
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


	public Aktivita novaAktivita(Hrac hrac) {
		// For example 7 points gives 1, so the activity is drawing.
		int kodAktivity = hrac.getPocetBodov() % 3;
		switch (kodAktivity) {
		case 0:
			aktivitaAktivita = "pantomíma";
			break;
		case 1:
			aktivitaAktivita = "kreslenie";
			break;
		case 2:
			aktivitaAktivita = "opis";
			break;
		} 
		
		int cisloNahodnehoRiadka = (int) (Math.random() * velkostSlovnika);
		// On a collision the index steps forward and wraps, e.g. with 10 lines index 9 moves to 0;
		// once the used list covers every line it is cleared and a fresh random index is taken.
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
		
		// The resource is reopened and read from the top on every call to reach the chosen line.
		for (int i = 0; i < cisloNahodnehoRiadka; i++) 
			citacSuboru.nextLine();
		nahodnyRiadok = citacSuboru.nextLine();
		citacSuboru.close();
		
		Scanner citacRiadka = new Scanner(nahodnyRiadok);
		citacRiadka.useDelimiter("\t");
		// nextInt throws if the first tab-separated field is not an integer.
		aktivitaBody = citacRiadka.nextInt();
		aktivitaUloha = citacRiadka.next();
		citacRiadka.close();
		
		return new Aktivita(aktivitaAktivita, aktivitaUloha, aktivitaBody);
	}
	
	

}
