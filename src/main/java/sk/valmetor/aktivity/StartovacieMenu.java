/*
 * Builds the starting menu as a background-image panel and installs it as the given frame's
 * content pane. pack() sizes the frame from the panel's preferred 800×600 size. Because the layout
 * is null, a title label and three buttons are placed by absolute bounds. "Hrať" and "Návod" each
 * create a new Menu or Navod screen with the same frame, and "Koniec" exits the program.
 */
package sk.valmetor.aktivity;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 *	Trieda StartovacieMenu zabezpecuje vykreslenie hlavneho menu.
 */
public class StartovacieMenu extends ImagePanel {

	private static final long serialVersionUID = 1L;
	/**
	 * The frame is kept so the click handlers can pass it on to the next screen.
	 */
	private JFrame okno;

	public StartovacieMenu(JFrame okno) {
		super("/sk/valmetor/aktivity/obrazky/pozadie-aktivity.png");

		setBorder(null);
		this.okno = okno;
		setPreferredSize(new Dimension(800, 600));
		// With no layout manager, only the setBounds values below decide where each component
		// sits.
		setLayout(null);
		okno.setContentPane(this);
		okno.pack();
		okno.repaint();
		nakresliPrvky();
	}

	/**
	 * Metoda sluzi na vykreslenie prvkov panelu 
	 */
	private void nakresliPrvky() {
		JLabel lblAktivity = new JLabel("Aktivity", SwingConstants.CENTER);
		lblAktivity.setFont(new Font("Tahoma", Font.PLAIN, 44));
		lblAktivity.setForeground(new Color(0, 0, 0));
		// x 60 and width 680 span 60 to 740, which centres the label in the 800-pixel width.
		lblAktivity.setBounds(60, 95, 680, 62);
		add(lblAktivity);

		JButton btnHrat = new JButton("Hrať");
		// A mouse listener reacts to mouse clicks only, so activating the button from the keyboard
		// does not open the game menu.
		btnHrat.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				new Menu(okno); // zobrazenie herneho menu
			}
		});
		btnHrat.setFont(new Font("Tahoma", Font.PLAIN, 16));
		btnHrat.setBounds(300, 330, 200, 50);
		add(btnHrat);

		JButton btnNavod = new JButton("Návod");
		btnNavod.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				new Navod(okno); // zobrazenie navodu
			}
		});
		btnNavod.setFont(new Font("Tahoma", Font.PLAIN, 16));
		// The buttons are 50 high and step down 61 pixels (330, 391, 452), which leaves an
		// 11-pixel gap between them.
		btnNavod.setBounds(300, 391, 200, 50);
		add(btnNavod);

		JButton btnKoniec = new JButton("Koniec");
		btnKoniec.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				System.exit(0); // UKONCENIE PROGRAMU
			}
		});
		btnKoniec.setFont(new Font("Tahoma", Font.PLAIN, 16));
		btnKoniec.setBounds(300, 452, 200, 50);
		add(btnKoniec);
	}
}
