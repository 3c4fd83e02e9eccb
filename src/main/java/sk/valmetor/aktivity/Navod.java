/*
 * Shows the game instructions in the given window. The screen has a title, a read-only text pane
 * inside a scroll pane that loads an HTML page from the classpath, and a button that returns to
 * the start menu. The constructor makes the panel the window's content pane, then adds every
 * control at fixed coordinates.
 */
package sk.valmetor.aktivity;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

import sk.valmetor.jpaz2.JPAZUtilities;

public class Navod extends ImagePanel {
	private static final long serialVersionUID = 1L;

	private JFrame okno;

	public Navod(final JFrame okno) {
		super("/sk/valmetor/aktivity/obrazky/pozadie-aktivity.png");
		this.okno = okno;
		// pack sizes the window to this 800x600 preferred size.
		setPreferredSize(new Dimension(800, 600));
		setLayout(null);

		okno.setContentPane(this);
		okno.pack();
		okno.repaint();

		nakresliPrvky();
	}

	private void nakresliPrvky() {
		JLabel lblNavod = new JLabel("Návod", SwingConstants.CENTER);
		lblNavod.setFont(new Font("Tahoma", Font.PLAIN, 44));
		lblNavod.setForeground(new Color(0, 0, 0));
		lblNavod.setBounds(60, 95, 680, 62);
		add(lblNavod);

		JButton btnNavratDoMenu = new JButton("Návrat do menu");
		btnNavratDoMenu.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnNavratDoMenu.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Replaces this screen with a new start menu in the same window.
				new StartovacieMenu(okno);
			}
		});
		btnNavratDoMenu.setBounds(300, 535, 200, 23);
		add(btnNavratDoMenu);

		// The scroll pane, its viewport and the text pane are all non-opaque, so the background
		// image shows behind the text.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBorder(null);
		scrollPane.setBackground(Color.WHITE);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setBounds(60, 246, 680, 264);
		add(scrollPane);

		JTextPane txtNavod = new JTextPane();
		scrollPane.setViewportView(txtNavod);
		txtNavod.setEditable(false);
		// Shows the default arrow cursor instead of the text cursor, since the pane is read-only.
		txtNavod.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		txtNavod.setOpaque(false);
		txtNavod.setForeground(Color.WHITE);
		txtNavod.setContentType("text/html;charset=UTF-8");
		// The page is loaded as a resource through JPAZUtilities, so the instructions file must be
		// packaged at that classpath path.
		URL navodUrl = JPAZUtilities.getResourceAsURL("/sk/valmetor/aktivity/navod.html");
		// A failure to load the page is only printed as a stack trace; the screen still opens,
		// with nothing in the text pane.
		try {
			txtNavod.setPage(navodUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
