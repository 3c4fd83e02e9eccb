/*
 * Test helpers that act on the program's Swing windows the way a player would. naEdt runs code on
 * the Swing event thread and returns its result; most other helpers either wrap their work in it
 * or must themselves be called from inside it. pockaj polls a condition every 50 ms for up to ten
 * seconds, which lets okno and klikniSoSpravou wait for windows and dialogs. najdi walks the
 * component tree for every lookup, and reflection reaches private fields such as the board's
 * figures.
 */
package sk.valmetor.aktivity;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Ovláda obrazovky ako hráč: kliká myšou, píše, stláča klávesy a zatvára správy.
 */
public class Pomocnik {
	/**
	 * A key event needs a non-null source component. This detached panel serves, because the
	 * events are handed straight to listeners.
	 */
	private static final Component ZDROJ = new JPanel();

	/**
	 * invokeAndWait blocks until the code has run, and it throws an Error when called on the Swing
	 * thread itself. So this method, and every helper built on it, must be called from the test
	 * thread. Exceptions and failed assertions inside come back wrapped in a RuntimeException.
	 */
	public static <T> T naEdt(Callable<T> akcia) {
		AtomicReference<T> vysledok = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					vysledok.set(akcia.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return vysledok.get();
	}

	public static void naEdt(Runnable akcia) {
		naEdt(() -> {
			akcia.run();
			return null;
		});
	}

	/** Čaká, kým podmienka platí (čítaná na vlákne Swingu). */
	public static void pockaj(Callable<Boolean> podmienka) {
		// The deadline is ten seconds. The condition runs on the Swing thread, so it may read
		// components directly.
		long koniec = System.currentTimeMillis() + 10000;
		while (!naEdt(podmienka)) {
			if (System.currentTimeMillis() > koniec) {
				throw new AssertionError("Podmienka sa nesplnila");
			}
			spi(50);
		}
	}

	public static void spi(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static void klikni(Component c) {
		long cas = System.currentTimeMillis();
		// Press, release and click share one timestamp and the point (5,5). A Swing button fires
		// its action on a release that follows a press, so the order matters. Call this on the
		// Swing thread.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
			c.dispatchEvent(new MouseEvent(c, id, cas, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
		}
	}

	/** Klikne a vráti text správy, ktorú klik ukázal, a správu zatvorí. */
	public static String klikniSoSpravou(Component c) {
		// The click opens a modal message, and the click handler does not return until that
		// message is closed. The click is therefore queued rather than waited for. Swing keeps
		// dispatching events while the dialog is open, which lets the polling below run.
		SwingUtilities.invokeLater(() -> klikni(c));
		AtomicReference<JDialog> dialog = new AtomicReference<>();
		pockaj(() -> {
			// The last showing dialog in window order wins. No dialog within ten seconds fails the
			// wait.
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					dialog.set((JDialog) w);
				}
			}
			return dialog.get() != null;
		});
		JOptionPane sprava = najdi(dialog.get(), JOptionPane.class, p -> true).get(0);
		// Setting the option pane's value makes its dialog hide itself, as clicking OK would.
		naEdt(() -> sprava.setValue(JOptionPane.OK_OPTION));
		pockaj(() -> !dialog.get().isShowing());
		return sprava.getMessage().toString();
	}

	public static <T extends Component> List<T> najdi(Container kde, Class<T> trieda, Predicate<T> podmienka) {
		List<T> vysledok = new ArrayList<>();
		// The search is depth-first in child order, with each parent before its children, so
		// get(0) is the first match in layout order. Every Swing component is a Container, so
		// nested components are searched too.
		for (Component c : kde.getComponents()) {
			if (trieda.isInstance(c) && podmienka.test(trieda.cast(c))) {
				vysledok.add(trieda.cast(c));
			}
			if (c instanceof Container) {
				vysledok.addAll(najdi((Container) c, trieda, podmienka));
			}
		}
		return vysledok;
	}

	public static AbstractButton tlacidlo(Container kde, String text) {
		// Matches the exact text over all button kinds, including check boxes and radio buttons.
		// No match throws IndexOutOfBoundsException.
		return najdi(kde, AbstractButton.class, b -> text.equals(b.getText())).get(0);
	}

	/** Napíše meno do prvého poľa nastavení a stlačí Pridaj. */
	public static void pridajMeno(Container nastavenia, String meno) {
		naEdt(() -> {
			// The name field must be the first text field in container order.
			najdi(nastavenia, JTextField.class, p -> true).get(0).setText(meno);
			klikni(tlacidlo(nastavenia, "Pridaj"));
		});
	}

	/** Text popisu s počtom mien v zozname. */
	public static String pocet(Container nastavenia) {
		// matches needs the whole text to be digits, so "0" qualifies and an empty label does not.
		return najdi(nastavenia, JLabel.class, l -> l.getText().matches("\\d+")).get(0).getText();
	}

	/** Čaká na ukázané okno s obsahom danej veľkosti. */
	public static JFrame okno(int sirka, int vyska) {
		AtomicReference<JFrame> okno = new AtomicReference<>();
		pockaj(() -> {
			for (Window w : Window.getWindows()) {
				// The size is taken from the content pane, not the frame, so the title bar and
				// borders do not count. The last matching window wins.
				if (w instanceof JFrame && w.isShowing() && ((JFrame) w).getContentPane().getWidth() == sirka
						&& ((JFrame) w).getContentPane().getHeight() == vyska) {
					okno.set((JFrame) w);
				}
			}
			return okno.get() != null;
		});
		return okno.get();
	}

	public static KeyEvent klaves(int kod) {
		return new KeyEvent(ZDROJ, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, kod, KeyEvent.CHAR_UNDEFINED);
	}

	/** Stlačí kláves v okne tak, ako ho okno dostane od klávesnice. */
	public static void stlac(JFrame okno, int kod) {
		naEdt(() -> {
			// Calls keyPressed on each listener of the content pane directly, so focus does not
			// matter. No typed or released event follows.
			for (KeyListener l : okno.getContentPane().getKeyListeners()) {
				l.keyPressed(klaves(kod));
			}
		});
	}

	public static void stlac(Doska doska, int... kody) {
		for (int kod : kody) {
			// Calls the board's handler without switching threads, so the caller must already be
			// on the Swing thread. The same holds for tikni below, where each call is one tick
			// whatever the real timer does.
			doska.onKeyPressed(klaves(kod));
		}
	}

	public static void tikni(Doska doska, int krat) {
		for (int i = 0; i < krat; i++) {
			doska.onTick();
		}
	}

	public static BufferedImage obraz(Component c) {
		return naEdt(() -> {
			// Paints the component at its current size into an opaque RGB image. A zero width or
			// height makes the BufferedImage constructor throw.
			BufferedImage obraz = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			c.paint(obraz.getGraphics());
			return obraz;
		});
	}

	public static Object pole(Object objekt, String meno) {
		try {
			// getDeclaredField looks only in the object's own class. A field inherited from a
			// superclass is not found and ends in a RuntimeException.
			Field pole = objekt.getClass().getDeclaredField(meno);
			pole.setAccessible(true);
			return pole.get(objekt);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static Figurka[] figurky(Hra hra) {
		return (Figurka[]) pole(hra.getHraciaDoska(), "figurky");
	}

	/** Číslo políčka, na ktorom bod leží (najbližší stred políčka). */
	public static int policko(Hra hra, Point2D bod) {
		List<Point2D.Double> polohy = hra.getHraciaDoska().getPolohyPolicok();
		int najblizsie = 0;
		// A linear scan in which the strict < keeps the lower index on a tie; an empty list gives
		// 0. For example, with centres (0,0) and (10,0), point (6,0) is 6 from field 0 and 4 from
		// field 1, so the result is 1.
		for (int i = 1; i < polohy.size(); i++) {
			if (polohy.get(i).distance(bod) < polohy.get(najblizsie).distance(bod)) {
				najblizsie = i;
			}
		}
		return najblizsie;
	}

	/**
	 * Dohrá tímovú hru: prvému hráčovi v poradí vždy uplynie čas, ostatní vždy uhádnu.
	 */
	public static void dohraj(Hra hra) {
		// All turns run in one Swing task, so no other Swing events are handled until it returns.
		naEdt(() -> {
			Doska doska = hra.getHraciaDoska();
			Hrac prvy = hra.getZoznamHracov().get(0);
			stlac(doska, KeyEvent.VK_ENTER);
			// Runs at most 500 turns and stops earlier once every player is in the goal. Reaching
			// the cap throws nothing, so the caller's assertions must catch an unfinished game.
			for (int tah = 0; tah < 500 && hra.getZoznamHracov().stream().anyMatch(h -> !h.isvCieli()); tah++) {
				Hrac naTahu = hra.getZoznamHracov().get(hra.getCisloHracaNaTahu());
				stlac(doska, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);
				// The player on turn is read before the keys are pressed. The first player lets
				// the guessing time run out, and every other player presses ENTER as a correct
				// guess.
				if (naTahu == prvy) {
					tikni(doska, hra.getCasNaHadanie());
				} else {
					stlac(doska, KeyEvent.VK_ENTER);
				}
				stlac(doska, KeyEvent.VK_ENTER);
			}
		});
	}

	public static void zavriOkna() {
		naEdt(() -> {
			for (Window w : Window.getWindows()) {
				// Disposes every window of the program, hidden ones too, so the next test's okno
				// lookups find no leftovers.
				w.dispose();
			}
		});
	}
}
