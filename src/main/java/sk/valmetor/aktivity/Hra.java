/*
 * Holds the game state behind the board window: the shuffled player list, the index of the player
 * on turn, the current task and the next finishing place. Doska calls dalsiHrac at the start of
 * each turn, then hracUhadol or hracNeuhadol. It uses the returned point total as the pawn's
 * field.
 */
package sk.valmetor.aktivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.valmetor.jpaz2.JPAZWindow;

public class Hra extends JPAZWindow {
	
	/**
	 * Equals the index of the finish field on the board's 45-position track.
	 */
	private final int bodyNaVyhru = 44;
	
	private int casNaRozmyslanie;
	private int casNaHadanie;
	private boolean hraJednotlivcov;
	private boolean externyInformator;
	
	private List<Hrac> zoznamHracov;
	private Doska hraciaDoska;
	private Generator generatorAktivit;
	private Aktivita aktualnaUloha;
	private int sutazneMiesto;
	private int cisloHracaNaTahu;
	
	public Hra(Object[] menaHracov, boolean hraJednotlivcov, boolean externyInformator, int casNaZobrazenieUlohy, int casNaHadanie) {

		sutazneMiesto = 1;
		cisloHracaNaTahu = -1;

		casNaRozmyslanie = casNaZobrazenieUlohy;
		this.casNaHadanie = casNaHadanie;
		this.hraJednotlivcov = hraJednotlivcov;
		this.externyInformator = externyInformator;
		
		zoznamHracov = new ArrayList<>();
		for (Object meno : menaHracov) {
			zoznamHracov.add(new Hrac((String)meno));
		}
		Collections.shuffle(zoznamHracov);
		
		generatorAktivit = new Generator();
		setTitle("Aktivity");
		setWidth(800);
		setHeight(600);
		
		hraciaDoska = new Doska(this);
		bindTo(hraciaDoska);
	}

	/**
	 * Vyberie nasledujúceho hráča, ktorý ešte nie je v cieli, a pripraví mu novú aktivitu.<br>
	 * @return false, ak už hra skončila
	 */
	public boolean dalsiHrac() {
		if (cisloHracaNaTahu > -1) {
			zoznamHracov.get(cisloHracaNaTahu).setNaTahu(false);
		}
		
		int pocetPrejdenychHracov = 0;
		
		// Advances cyclically past finished players; counting the steps stops the loop once every
		// player has been checked, which means all have finished.
		do {
			cisloHracaNaTahu++;
			pocetPrejdenychHracov++;
			if (cisloHracaNaTahu == zoznamHracov.size()) {
				cisloHracaNaTahu = 0;
			}
			if (pocetPrejdenychHracov > zoznamHracov.size()) {
				return false;
			}
		} while (zoznamHracov.get(cisloHracaNaTahu).isvCieli());
		
		// If the finishing place equals the player count, this is the only player left; they take
		// last place and the game ends. For example, with 3 players and 2 finished, place 3 goes
		// to the third.
		if (sutazneMiesto == zoznamHracov.size()) {
			zoznamHracov.get(cisloHracaNaTahu).dosielDoCiela(sutazneMiesto);
			return false;
		}
		
		aktualnaUloha = generatorAktivit.novaAktivita(zoznamHracov.get(cisloHracaNaTahu));
		zoznamHracov.get(cisloHracaNaTahu).setNaTahu(true);
		return true;
	}
	
	public int hracUhadol() {
		return hracUhadol(zoznamHracov.get(cisloHracaNaTahu));
	}
	
	public int hracUhadol(int cisloVPoliHracov) {
		return hracUhadol(zoznamHracov.get(cisloVPoliHracov));
	}
	
	private int hracUhadol(Hrac hrac) {
		hrac.pridajBody(aktualnaUloha.getBody());
		// The finished check keeps a player who gains more points after finishing from taking a
		// second place.
		if (hrac.getPocetBodov() >= bodyNaVyhru && !hrac.isvCieli()) {
			hrac.dosielDoCiela(sutazneMiesto);
			sutazneMiesto++;
		}
		return hrac.getPocetBodov();
	}
	
	public int hracNeuhadol() {
		Hrac h = zoznamHracov.get(cisloHracaNaTahu);
		h.strhniBod();
		return h.getPocetBodov();
	}
	
	public Aktivita getAktivita() {
		return aktualnaUloha;
	}
	
	public String getMenoNaTahu() {
		return zoznamHracov.get(cisloHracaNaTahu).getMeno();
	}
	public List<Hrac> getZoznamHracov() {
		return zoznamHracov;
	}

	public int getCasNaHadanie() {
		return casNaHadanie;
	}	
	
	public int getCasNaRozmyslanie() {
		return casNaRozmyslanie;
	}

	public int getCisloHracaNaTahu() {
		return cisloHracaNaTahu;
	}

	public boolean getHraJednotlivcov() {
		return hraJednotlivcov;
	}

	public boolean getExternyInformator() {
		return externyInformator;
	}

	public Doska getHraciaDoska() {
		return hraciaDoska;
	}
}
