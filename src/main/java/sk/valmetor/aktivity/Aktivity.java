package sk.valmetor.aktivity;

import java.awt.EventQueue;

import javax.swing.JFrame;

/**
 * Štart programu: okno, ktoré zdieľajú obrazovky, so štartovacím menu.
 */
public class Aktivity {

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JFrame okno = new JFrame("Aktivity");
				okno.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				new StartovacieMenu(okno);
				okno.setVisible(true);
			}
		});
	}
}
