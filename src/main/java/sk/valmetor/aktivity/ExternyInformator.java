/*
 * A separate grey window that shows board messages as large italic text or as a stamped icon, each
 * drawn by a temporary turtle that is removed afterwards.
 */
package sk.valmetor.aktivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.WinPane;

public class ExternyInformator extends WinPane {
	
	private Doska hraciaDoska;
	
	public ExternyInformator(int sirka, int vyska, Doska hraciaDoska) {
		super(sirka, vyska);
		setTitle("Aktivity");
		setResizable(false);
		setBackgroundColor(new Color(229, 229, 229));
		this.hraciaDoska = hraciaDoska;
	}
	
	public void text(String sprava) {
		Turtle jozko = new Turtle();
		add(jozko);
		jozko.setPosition(60, getHeight() / 2 + 10);
		jozko.setDirection(90);
		jozko.setFont(new Font("Tahoma", Font.ITALIC, 25));
		jozko.print(sprava);
		remove(jozko);
	}
	
	public void ikona(String menoSuboru) {
		Turtle jozko = new Turtle();
		add(jozko);
		jozko.setPosition(30, 30);
		jozko.setDirection(0);
		jozko.setShape(new ImageShape("sk.valmetor.aktivity.obrazky", menoSuboru));
		jozko.stamp();
		remove(jozko);		
	}
	
	@Override
	protected void onKeyPressed(KeyEvent e) {
		super.onKeyPressed(e);
		// Forwards every key to the board, so ENTER and the number keys work while this window has
		// focus.
		hraciaDoska.onKeyPressed(e);
	}
}
