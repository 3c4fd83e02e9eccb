/*
 * Runs one game of Aktivity on a single pane. The constructor draws the score panes, the message
 * strip, the track and one pawn per player. After that, ENTER presses and a one-second tick drive
 * a state machine through each turn. Hra supplies the players, the tasks and the scoring. Each
 * point total it returns is used as a field index for that player's pawn, and a pawn's index in
 * figurky matches the player's index in the player list. When Hra has no next player, the window
 * is rebound to a Rebricek built from the players.
 */
package sk.valmetor.aktivity;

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

public class Doska extends Pane {

	private Hra beziacaHra;
	private Informator informator;
	/**
	 * Field centres in track order: index 0 is the start, 1 to 43 are the fields and 44 is the
	 * finish.
	 */
	private List<Point2D.Double> polohyPolicok;
	private Figurka[] figurky;
	private AudioClip zvukHracUhadol;
	private AudioClip zvukHracNeuhadol;
	private AudioClip zvukZacniHadat;
	/**
	 * <ol start="0">
	 * <li> miesto pre stlačenie ENTERa na spustenie hry</li>
	 * <li> zobrazený hráč na rade, čaká sa na stlačenie ENTERa</li>
	 * <li> hráč na ťahu premýšľa, kým uplynie časový limit, ktorý zobrazuje Informátor</li>
	 * <li> po pípnutí beží časovač na hádanie, hráč buď stlačí ENTER alebo uplynie časový limit na hádanie</li>
	 * <li> obrazovka s výsledkom hádania a miesto pre stlačenie ENTERa pre označenie ďalšieho hráča</li>
	 * </ol>
	 * Hodnota 20 znamená koniec hry.
	 */
	private byte stavoveCislo;
	/**
	 * Zero-based index of the player picked by number key in state 4; -1 means no player is
	 * picked.
	 */
	private int cisloOznacenehoHraca;
	private int casovyLimit;
	/**
	 * Set only in state 4 of an individual game after a correct guess, when the number keys pick
	 * who guessed.
	 */
	private boolean odblokovaneOvladanie;
	
	public Doska(Hra beziacaHra) {
		super(beziacaHra.getWidth(), beziacaHra.getHeight());
		this.beziacaHra = beziacaHra;
		polohyPolicok = new ArrayList<>();
		cisloOznacenehoHraca = -1;
		
		zvukHracUhadol = new AudioClip("sk.valmetor.aktivity.zvuky", "beep.wav");
		zvukHracNeuhadol = new AudioClip("sk.valmetor.aktivity.zvuky", "shut-off.wav", true);
		zvukZacniHadat = new AudioClip("sk.valmetor.aktivity.zvuky", "beep.wav", true);
		
		setBorderWidth(0);
		
		nakresliPozadie();
		nakresliZobrazovacBodov();
		nakresliInformator();
		nakresliDrahu();
		
		pripravFigurky();
		
		informator.zobrazInfo("ENTERom odštartuj hru");
	}

	private void nakresliPozadie() {
		setBackgroundColor(Color.black);
	}

	/**
	 * Stamps the track along a snake path, with a separator stamped halfway through each step.
	 * Fields i=2..9, 20..27 and 38..44 step 88 px right, i=10, 19, 28 and 37 step 95 px down, and
	 * 11..18 and 29..36 step 88 px left. Field i is stored at index i-1, so index k shows image
	 * (k+1) % 3, which matches Generator choosing the activity from points % 3. For example, 4
	 * points gives kreslenie, and index 4 has i=5, 5 % 3 = 2, which is also kreslenie.
	 */
	private void nakresliDrahu() {
		Turtle jozko = new Turtle();
		
		add(jozko);
		jozko.setPosition(47, 104.5);
		jozko.setTransparency(0.1);
		
		jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "policko-start.png"));
		polohyPolicok.add(new Point2D.Double(jozko.getX(), jozko.getY()));
		jozko.stamp();
		
		for (int i = 2; i < 45; i++) {
			if ((i > 1 && i < 10) || (i > 19 && i < 28) || (i > 37 && i < 45)) {
				jozko.setPosition(jozko.getX() + 44.5, jozko.getY());
				jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "oddelovac-vertikalny.png"));
				jozko.stamp();
				jozko.setPosition(jozko.getX() + 43.5, jozko.getY());

			} else if ((i % 9 == 1)) {
				jozko.setPosition(jozko.getX(), jozko.getY() + 48);
				jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "oddelovac-horizontalny.png"));
				jozko.stamp();
				jozko.setPosition(jozko.getX(), jozko.getY() + 47);

			} else if ((i > 10 && i < 19) || (i > 27 && i < 37)) {
				jozko.setPosition(jozko.getX() - 43.5, jozko.getY());
				jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "oddelovac-vertikalny.png"));
				jozko.stamp();
				jozko.setPosition(jozko.getX() - 44.5, jozko.getY());
			}
			
			switch (i % 3) {
			case 0:
				jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "policko-opis.png"));				
				break;
			case 1:
				jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "policko-pantomima.png"));				
				break;
			case 2:
				jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "policko-kreslenie.png"));				
				break;
			}
			jozko.stamp();
			polohyPolicok.add(new Point2D.Double(jozko.getX(), jozko.getY()));
		}
		jozko.setPosition(jozko.getX() + 44.5, jozko.getY());
		jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "oddelovac-vertikalny.png"));
		jozko.stamp();
		jozko.setPosition(jozko.getX() + 43.5, jozko.getY());
		
		jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", "policko-ciel.png"));
		jozko.stamp();
		polohyPolicok.add(new Point2D.Double(jozko.getX(), jozko.getY()));
		
		remove(jozko);
	}
	
	/**
	 * Eight pawn images are shuffled and pawn i takes image i, so at most eight players fit.
	 */
	private void pripravFigurky() {
		List<ImageShape> obrazkyFigurok = new ArrayList<ImageShape>();
		for (int i = 1; i < 9; i++) {
			obrazkyFigurok.add(new ImageShape("sk.valmetor.aktivity.obrazky", "figurka-" + i + ".png"));
		}
		Collections.shuffle(obrazkyFigurok);
		
		figurky = new Figurka[beziacaHra.getZoznamHracov().size()];
		
		for (int i = figurky.length - 1; i >= 0; i--) {
			figurky[i] = new Figurka(this, obrazkyFigurok.get(i), figurky.length, i);
		}
	}
	
	private void nakresliZobrazovacBodov() {
		// Makes equal panes with 5 px gaps at both ends and between them; e.g. 800 px and 4
		// players give (800 - 25) / 4 = 193 px each.
		int sirkaInfoPanu =  (getWidth() - (beziacaHra.getZoznamHracov().size() + 1) * 5) / beziacaHra.getZoznamHracov().size();
		int vyskaInfoPanu = getHeight() / 12; 
		
		for (int i = 0; i < beziacaHra.getZoznamHracov().size(); i++) {
			Pane infoPane = beziacaHra.getZoznamHracov().get(i).getPane(sirkaInfoPanu, vyskaInfoPanu);
			add(infoPane);
			infoPane.setPosition(5 + (sirkaInfoPanu + 5) * i, 5);
		}
	}
	
	private void nakresliInformator() {
		informator = new Informator(789, 60, this);
		add(informator);
		informator.setPosition(5, getHeight() - 65);
	}
	
	/**
	 * Enters state 1; if no player is left, state 20 locks the controls and the window fades over
	 * to a Rebricek pane.
	 */
	private void stavCakanieNaHraca() {
		setTickPeriod(0);
		stavoveCislo = 1;
		if (beziacaHra.dalsiHrac()) {
			informator.zobrazNaRade(beziacaHra.getMenoNaTahu());
		} else {
			odblokovaneOvladanie = false;
			stavoveCislo = 20;
			informator.zobrazInfoExterne("Koniec hry.");
			beziacaHra.rebindWithEffect(new Rebricek(beziacaHra.getZoznamHracov()), TransitionEffect.FADE_OUT_FADE_IN, 1000);
		}
	}
	
	/**
	 * State 2 shows the task and counts down the thinking time; ENTER skips ahead to guessing.
	 */
	private void stavPremyslanie() {
		stavoveCislo = 2;
		informator.zobrazAktivitu(beziacaHra.getAktivita());
		casovyLimit = beziacaHra.getCasNaRozmyslanie();
		setTickPeriod(1000);
	}
	
	private void stavHadanie() {
		stavoveCislo = 3;
		setTickPeriod(0);
		zvukZacniHadat.playAsActionSound();
		casovyLimit = beziacaHra.getCasNaHadanie();
		informator.zobrazCas(casovyLimit);
		setTickPeriod(1000);
	}
	
	/**
	 * State 4 moves the pawn to the field equal to the new total. It then either waits for the
	 * guesser's number or counts four seconds to the next player.
	 */
	private void stavKoniecHadania(boolean hracUhadol) {
		int poziciaPreFigurku = 0;
		stavoveCislo = 4;
		setTickPeriod(0);
		
		if (hracUhadol) {
			zvukHracUhadol.playAsActionSound();			
			poziciaPreFigurku = beziacaHra.hracUhadol();
			// In an individual game the player on turn scores here, and the guesser scores later
			// through the number-key pick.
			if (beziacaHra.getHraJednotlivcov()) {
				informator.zobrazVyhra("Super! Zadaj prosím číslo hráča, ktorý uhádol.");
				odblokovaneOvladanie = true;
			} else {
				informator.zobrazVyhra();
			}
		} else {
			zvukHracNeuhadol.playAsActionSound();
			poziciaPreFigurku = beziacaHra.hracNeuhadol();
			informator.zobrazCasUplynul();
		}
		figurky[beziacaHra.getCisloHracaNaTahu()].setCisloPolicka(poziciaPreFigurku);
		if (!beziacaHra.getHraJednotlivcov() || !hracUhadol) {
			casovyLimit = 4;
			setTickPeriod(1000);
		}
	}
	
	@Override
	protected void onTick() {
		if (casovyLimit > 0) {
			casovyLimit--;
			if (stavoveCislo == 3) {
				informator.zobrazCas(casovyLimit);			
			}
			
			if (casovyLimit == 0) {
				switch (stavoveCislo) {
				case 2: {
					stavHadanie();
					break;
				}
				case 3: {
					stavKoniecHadania(false);
					break;
				}
				case 4: {
					stavCakanieNaHraca();
					break;
				}
				}
			}
		}
	}

	@Override
	protected void onKeyPressed(KeyEvent e) {
		// States not listed, including 20, ignore ENTER.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			switch (stavoveCislo) {
			case 0: { 
				stavCakanieNaHraca();
				break;
			}
			case 2: {
				stavHadanie();
				break;
			}
			case 1: {
				stavPremyslanie();
				break;
			}
			case 3: {
				stavKoniecHadania(true);
				break;
			}
			case 4: {
				// ENTER confirms the pick, credits the guesser and moves their pawn; with no pick
				// it only shows a hint and stays in state 4.
				if (odblokovaneOvladanie) {
					if (cisloOznacenehoHraca == -1) {
						informator.zobrazInfo("Neoznačený žiaden hráč, stlač číslo od 1 do " + beziacaHra.getZoznamHracov().size() + ".");
						break;
					}
					int poziciaPreFigurku = beziacaHra.hracUhadol(cisloOznacenehoHraca);
					figurky[cisloOznacenehoHraca].setCisloPolicka(poziciaPreFigurku);
					odblokovaneOvladanie = false;
					cisloOznacenehoHraca = -1;
					stavCakanieNaHraca();
					break;
				} else {
					stavCakanieNaHraca();					
				}
			}
				
			}
			
		} else if (odblokovaneOvladanie && stavoveCislo == 4 && e.getKeyCode() >= KeyEvent.VK_1 && e.getKeyCode() <= (KeyEvent.VK_0 + beziacaHra.getZoznamHracov().size())) {
			// With 3 players, VK_1..VK_3 pass the bound VK_0 + 3 and map to indexes 0..2. Picking
			// the player on turn is refused and clears the pick.
			cisloOznacenehoHraca = e.getKeyCode() - KeyEvent.VK_1;
			if (cisloOznacenehoHraca == beziacaHra.getCisloHracaNaTahu()) {
				informator.zobrazInfo("Nemôžeš označiť sám(a) seba.");				
				cisloOznacenehoHraca = -1;
			} else {
				informator.zobrazInfo("Označil(a) si hráča: " + beziacaHra.getZoznamHracov().get(cisloOznacenehoHraca).getMeno());				
			}
		}
	}

	public List<Point2D.Double> getPolohyPolicok() {
		return polohyPolicok;
	}
	
	public Hra getBeziacaHra() {
		return beziacaHra;
	}

}
