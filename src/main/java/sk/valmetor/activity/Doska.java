/*
 * Game board pane that draws the track, the players' score panels, the message strip and the
 * figures, then runs the turn cycle as a state machine. stavoveCislo holds the state: 0 before the
 * first ENTER, 1 waiting for the player, 2 thinking, 3 guessing, 4 end of guessing, and 20 game
 * over. ENTER moves between states, and the once-per-second onTick counts casovyLimit down and
 * switches state when it reaches 0. Hra supplies the scores, turns and the new tile numbers, which
 * are passed to the player's Figurka.
 */
package sk.valmetor.activity;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.TransitionEffect;
import sk.valmetor.jpaz2.Turtle;

/** Hracia plocha. */
public class Doska extends Pane {
	
	/**
	 * Source of the players, the current turn, the activity and the time limits; also the window
	 * that is rebound to the leaderboard at the end.
	 */
	private Hra beziacaHra; // referencia na aktuálnu hru
	private Informator informator;
	/**
	 * Index 0 is the start tile and the last index is the finish; drawing fills it with 45
	 * positions.
	 */
	private List<Point2D.Double> polohyPolicok; // súradnice políčok dráhy v poradí od štartu po cieľ
	
	/**
	 * Indexed like Hra's player list, so figurky[getCisloHracaNaTahu()] is the figure of the
	 * player whose turn it is.
	 */
	private Figurka[] figurky; // aktuálne pridelené
	// zvuky
	private AudioClip zvukHracUhadol;
	private AudioClip zvukHracNeuhadol;
	private AudioClip zvukZacniHadat;
	
	/**
	 * Defaults to 0, which is the state in which the first ENTER starts the first turn.
	 */
	private byte stavoveCislo;
	/**
	 * Zero-based index of the player picked with a number key in individual play, or -1 while none
	 * is picked.
	 */
	private int cisloOznacenehoHraca;
	/**
	 * Seconds left in the current countdown; onTick acts only while it is above 0.
	 */
	private int casovyLimit;
	/**
	 * True only in state 4 of individual play after a correct guess, while the guessing player has
	 * to be chosen.
	 */
	private boolean odblokovaneOvladanie;
	
	public Doska(Hra beziacaHra) {
		super(beziacaHra.getWidth(), beziacaHra.getHeight());
		this.beziacaHra = beziacaHra;
		polohyPolicok = new ArrayList<Point2D.Double>();
		// -1 means no player has been picked.
		cisloOznacenehoHraca = -1;
		
		zvukHracUhadol = new AudioClip("sk.valmetor.activity.zvuky", "beep.wav");
		zvukHracNeuhadol = new AudioClip("sk.valmetor.activity.zvuky", "shut-off.wav", true);
		zvukZacniHadat = new AudioClip("sk.valmetor.activity.zvuky", "beep.wav", true);
		setBorderWidth(0);
		
		//komponenty
		nakresliPozadie();
		// These calls must keep this order: the score panels and the message strip are laid out
		// from the pane size, informator must exist before the message at the end of the
		// constructor, and the track positions are filled before the figures are created with this
		// board.
		nakresliZobrazovacBodov();
		nakresliInformator();
		nakresliDrahu();
		pripravFigurky();
		
		informator.zobrazInfo("ENTERom odštartuj hru");
	}
	
	private void nakresliPozadie() {
		setBackgroundColor(Color.black);
	}
	
	private void nakresliDrahu() {
		Turtle jozko = new Turtle();
		add(jozko);
		// Fixed position of the start tile; every later tile is placed by moving relative to the
		// previous one.
		jozko.setPosition(47, 104.5);
		jozko.setTransparency(0.1);
		jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "policko-start.png"));
		polohyPolicok.add(new Point2D.Double(jozko.getX(), jozko.getY()));
		jozko.stamp(); // štartové políčko
		
		// The loop lays out tiles 2 to 44 as a snake. Tiles 2-9, 20-27 and 38-44 step right by 88
		// (44.5 + 43.5), tiles 11-18 and 29-36 step left, and tiles 10, 19, 28 and 37 (i % 9 == 1)
		// step down by 95 (48 + 47). A separator is stamped halfway through each step.
		for (int i = 2; i < 45; i++) {  // štart a cieľ sa kreslia mimo cyklu
			if ((i > 1 && i < 10) || (i > 19 && i < 28) || (i > 37 && i < 45)) {
				jozko.setPosition(jozko.getX() + 44.5, jozko.getY()); // skoč vpravo
				jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "oddelovac-vertikalny.png"));
				jozko.stamp();
				jozko.setPosition(jozko.getX() + 43.5, jozko.getY());
			} else if (i % 9 == 1) {
				jozko.setPosition(jozko.getX(), jozko.getY() + 48); // skoc dole
				jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "oddelovac-horizontalny.png"));
				jozko.stamp();
				jozko.setPosition(jozko.getX(), jozko.getY() + 47);
			} else if ((i > 10 && i < 19) || (i > 27 && i < 37)) {
				jozko.setPosition(jozko.getX() - 43.5, jozko.getY()); // skoc vľavo
				jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "oddelovac-vertikalny.png"));
				jozko.stamp();
				jozko.setPosition(jozko.getX() - 44.5, jozko.getY());
			}

			//pridaj políčko
			switch (i % 3) {
				// The tile type repeats every three tiles: i=2 is drawing, i=3 is describing and
				// i=4 is pantomime.
				case 0:
					jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "policko-opis.png"));
					break;
				case 1:
					jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "policko-pantomima.png"));
					break;
				case 2:
					jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "policko-kreslenie.png"));
					break;
			}
			
			jozko.stamp();
			polohyPolicok.add(new Point2D.Double(jozko.getX(), jozko.getY()));
		}
		
		// The finish tile is one more step right after tile 44, giving 45 positions with start and
		// finish included.
		jozko.setPosition(jozko.getX() + 44.5, jozko.getY()); // skoč vpravo
		jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "oddelovac-vertikalny.png"));
		jozko.stamp();
		jozko.setPosition(jozko.getX() + 43.5, jozko.getY()); 
		jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", "policko-ciel.png"));
		jozko.stamp();
		polohyPolicok.add(new Point2D.Double(jozko.getX(), jozko.getY()));
		
		// The turtle is only a drawing tool; it is removed once all tiles are stamped.
		remove(jozko); 
	}
	
	
	private void pripravFigurky() {
		List<ImageShape> obrazkyFigurok = new ArrayList<ImageShape>();
		
		// Eight figure images exist, so figure i can take image i for up to eight players.
		for (int i = 1; i < 9; i++) 
			obrazkyFigurok.add(new ImageShape("sk.valmetor.activity.obrazky", "figurka-" + i + ".png"));
		
		Collections.shuffle(obrazkyFigurok); // náhodné poradie obrázkov figúrok
	
		figurky = new Figurka[beziacaHra.getZoznamHracov().size()];
				
		for (int i = figurky.length - 1; i >= 0; i--) {
			figurky[i] = new Figurka(this, obrazkyFigurok.get(i), figurky.length, i);  // figúrka dostane referenciu na dosku
		} 
	}

	private void nakresliZobrazovacBodov() {
		// Splits the width into equal panels with a 5-pixel gap before, between and after them.
		// For example, a width of 800 with 4 players gives (800 - 25) / 4 = 193.75, so 193, and
		// the panels start at x = 5, 203, 401 and 599.
		int sirkaInfoPanu = (int)((getWidth() - (5.0 * (beziacaHra.getZoznamHracov().size() + 1))) / (beziacaHra.getZoznamHracov().size())); // floor vrátim cez int();
		int vyskaInfoPanu = getHeight() / 12;
		for (int i = 0; i < beziacaHra.getZoznamHracov().size(); i++) {
			Pane infoPane = beziacaHra.getZoznamHracov().get(i).getPane(sirkaInfoPanu, vyskaInfoPanu);
			add(infoPane);
			// medzi panelmi a od okraja je odstup 5
			infoPane.setPosition(5 + (sirkaInfoPanu + 5) * i, 5);
		}
	}
	
	private void nakresliInformator() {
		// A fixed 789-by-60 strip placed 65 pixels above the bottom edge, which leaves a 5-pixel
		// margin.
		informator = new Informator(789, 60, this);
		add(informator);
		informator.setPosition(5, getHeight() - 65);
	}
	
	/**
	 * Stops any countdown and asks Hra for the next player. When dalsiHrac returns false, the game
	 * ends: state 20 has no case in either switch, so keys and ticks no longer do anything, and
	 * the window fades to the leaderboard.
	 */
	private void stavCakanieNaHraca() {
		this.setTickPeriod(0);
		this.stavoveCislo = 1;
		
		if (beziacaHra.dalsiHrac())
			informator.zobrazNaRade(beziacaHra.getMenoNaTahu());
		else {
			// Koniec hry
			odblokovaneOvladanie = false;
			this.stavoveCislo = 20;
			informator.zobrazInfoExterne("Koniec hry.");
			beziacaHra.rebindWithEffect(new Rebricek(beziacaHra.getZoznamHracov()), TransitionEffect.FADE_OUT_FADE_IN, 1000);
		}
	}
	
	/**
	 * Shows the activity and counts down the thinking time once a second; reaching 0 in onTick or
	 * pressing ENTER moves on to guessing.
	 */
	private void stavPremyslanie() {
		this.stavoveCislo = 2;
		informator.zobrazAktivitu(beziacaHra.getAktivita());
		casovyLimit = beziacaHra.getCasNaRozmyslanie();
		this.setTickPeriod(1000); // tik každú sekundu
	}
	
	/**
	 * The timer is stopped before the guessing time is loaded, so the countdown starts from the
	 * full value and the first shown number is the whole limit.
	 */
	private void stavHadanie() {
		this.stavoveCislo = 3;
		this.setTickPeriod(0);
		zvukZacniHadat.playAsActionSound();
		casovyLimit = beziacaHra.getCasNaHadanie();
		informator.zobrazCas(casovyLimit);
		this.setTickPeriod(1000);
	}
	
	/**
	 * A correct guess returns the new tile from Hra.hracUhadol() and a miss returns it from
	 * hracNeuhadol(). The figure of the player on turn is then moved to that tile.
	 */
	private void stavKoniecHadania(boolean hracUhadol) {
		int poziciaPreFigurku = 0;
		
		this.stavoveCislo = 4;
		this.setTickPeriod(0);
		
		if (hracUhadol) {
			zvukHracUhadol.playAsActionSound();
			poziciaPreFigurku = beziacaHra.hracUhadol();
			if (beziacaHra.getHraJednotlivcov()) {
				informator.zobrazVyhra("Super! Zadaj prosím číslo hráča, ktorý uhádol.");
				odblokovaneOvladanie = true;
			} else
				informator.zobrazVyhra();
		} else {
			zvukHracNeuhadol.playAsActionSound();
			poziciaPreFigurku = beziacaHra.hracNeuhadol();
			informator.zobrazCasUplynul();
		}
		
		figurky[beziacaHra.getCisloHracaNaTahu()].setCisloPolicka(poziciaPreFigurku);
		
		// Except after a correct guess in individual play, a 4-second countdown gives the figure
		// time to move, and then onTick case 4 calls stavCakanieNaHraca. After such a guess no
		// timer runs, and only ENTER with a picked player continues.
		if (!beziacaHra.getHraJednotlivcov() || !hracUhadol) { // pri hre jednotlivcov sa po uhádnutí čaká na výber hráča
			// 4sec // vyčkaj kým sa figurka presunie
			casovyLimit = 4;
			this.setTickPeriod(1000);
		}
	}
	
	@Override
	protected void onTick() {
		// With a limit of 10, the ticks take it to 9, 8 and so on down to 0, and the switch runs
		// on the tenth tick. A limit of 0 makes onTick do nothing.
		if (casovyLimit > 0) {  // odpočítava nastavený časový limit
			casovyLimit--;
			if (stavoveCislo == 3)
				informator.zobrazCas(casovyLimit);
			if (casovyLimit == 0)
			{
				// po vypršaní limitu prejdi do ďalšieho stavu
				switch (stavoveCislo) {
					case 2: stavHadanie(); break;
					case 3: stavKoniecHadania(false); break; 
					case 4: stavCakanieNaHraca(); break;
				}
			}
		}
	}
	
	@Override
	protected void onKeyPressed(KeyEvent e) {
		// ENTER skips the running countdown in states 2 and 3, so pressing it while guessing
		// counts as a correct guess.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// ENTER posúva hru do ďalšieho stavu
			switch (stavoveCislo) {
				case 0: 
					stavCakanieNaHraca(); 
					break;
				case 1:
					stavPremyslanie();
					break;
				case 2:
					stavHadanie();
					break;
				case 3:
					stavKoniecHadania(true);
					break;
				case 4:
					// In individual play, ENTER confirms the picked player: that player receives
					// the points from hracUhadol(index), their figure moves, the pick is reset and
					// the next turn starts.
					if (odblokovaneOvladanie) {
						if (cisloOznacenehoHraca == -1) // hráč, ktorý uhádol, ešte nebol vybraný
							informator.zobrazInfo("Neoznačený žiaden hráč, stlač číslo od 1 do " + beziacaHra.getZoznamHracov().size() + ".");
						else {
							int poziciaPreFigurku = beziacaHra.hracUhadol(cisloOznacenehoHraca);
							figurky[cisloOznacenehoHraca].setCisloPolicka(poziciaPreFigurku);
							odblokovaneOvladanie = false;
							cisloOznacenehoHraca = -1;
							this.stavCakanieNaHraca();
						}
					} else
						this.stavCakanieNaHraca();
					break;
			}
		} else if (odblokovaneOvladanie && stavoveCislo == 4 && e.getKeyCode() >= KeyEvent.VK_1 && e.getKeyCode() <= KeyEvent.VK_0 + beziacaHra.getZoznamHracov().size()) {
			// Number keys 1 to n map to indexes 0 to n-1; with 3 players, keys 1-3 are accepted
			// and key 2 picks index 1. The player on turn cannot pick themselves.
			cisloOznacenehoHraca = e.getKeyCode() - KeyEvent.VK_1;
			if (cisloOznacenehoHraca == beziacaHra.getCisloHracaNaTahu()) {
				informator.zobrazInfo("Nemôžeš označiť sám(a) seba.");
				cisloOznacenehoHraca = -1;
			} else
				informator.zobrazInfo("Označil(a) si hráča: " + beziacaHra.getZoznamHracov().get(cisloOznacenehoHraca).getMeno());
		}
	}
	
	/** Vráti zoznam súradníc políčok hracej dráhy. */
	public List<Point2D.Double> getPolohyPolicok() {
		return polohyPolicok;
	}

	/** Vráti aktuálnu hru. */
	public Hra getBeziacaHra() {
		return beziacaHra;
	}
}
