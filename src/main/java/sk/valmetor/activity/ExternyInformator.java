/*
 * Separate window that shows messages for the board: text at the vertical middle and an icon in
 * the top-left corner, each drawn by a temporary turtle. Key presses in this window are passed on
 * to the board, so ENTER and the number keys work from here as well.
 */
package sk.valmetor.activity;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.WinPane;

public class ExternyInformator extends WinPane {
		
	private Doska hraciaDoska;
	
	public ExternyInformator(int sirka, int vyska, Doska hraciaDoska)
	{
		super(sirka, vyska);
		this.setTitle("Activity");
		this.setResizable(false);
		this.setBackgroundColor(new Color(229, 229, 229));
		this.hraciaDoska = hraciaDoska;
	}

	/** Vypíše akýkoľvek text center vertical, left.*/
	public void text(String sprava) {
		// A new turtle is added for each call and removed once it has printed the text.
		Turtle jozko = new Turtle();
		add(jozko);
		jozko.setPosition(60, getHeight() / 2 + 10); // 10 -> posun v y-ovej osi
		jozko.setDirection(90); // natoč smerom doprava
		
		jozko.setFont(new Font("Tahoma", Font.ITALIC, 25));
		jozko.print(sprava);
		
		remove(jozko);
	}
	
	/** Vykreslí ikonu v ľavom hornom rohu okna.*/
	public void ikona(String menoSuboru) {
		Turtle jozko = new Turtle();
		add(jozko);
		jozko.setPosition(30, 30);
		jozko.setDirection(0);
		jozko.setShape(new ImageShape("sk.valmetor.activity.obrazky", menoSuboru));
		jozko.stamp();
		remove(jozko);
	}
	
	@Override
	protected void onKeyPressed(KeyEvent e) {
		super.onKeyPressed(e);
		// Passes the key to the board's state machine as if it had been pressed in the board
		// window.
		hraciaDoska.onKeyPressed(e);
	}
}
