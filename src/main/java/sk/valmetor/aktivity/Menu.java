/*
 * Builds the new-game settings screen in the given window. The user picks the game type (teams or
 * individuals), the task display time and guessing time, an option to show activities in a second
 * window, and a list of unique player or team names. The start button checks the input. If it
 * passes, it creates a Hra with the names, the mode flag, the checkbox state and both times, then
 * disposes the window. The radio buttons change both the hraJednotlivcov flag and the wording of
 * three labels, and team mode is selected at construction. The return button hands the window to a
 * new start menu.
 */
package sk.valmetor.aktivity;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Menu extends ImagePanel {
	private static final long serialVersionUID = 1L;

	private JFrame okno;

	private JTextField textFieldMenoHraca;
	/**
	 * Shows the size of DLM; refreshniPocetHracov must be called after each change to the list.
	 */
	private JLabel lblPocetHracov = new JLabel("0");
	private JLabel lblPridajHracov;
	private JLabel lblMenoHraca;
	private JLabel lblPocetHracov2;
	private JTextField textFieldCasUlohy;
	private JTextField textFieldCasHadania;
	private JCheckBox externyInformatorCheckBox;
	private JList<String> list;
	private JButton btnOdstran;
	private DefaultListModel<String> DLM;
	private JRadioButton rdbtnHraJednotlivcov;
	private JRadioButton rdbtnHraVTimoch;
	private final ButtonGroup buttonGroup = new ButtonGroup();
	/**
	 * false means team mode. The start button passes this flag to Hra.
	 */
	private boolean hraJednotlivcov = false;

	/**
	 * The panel makes itself the window's content pane before adding controls. The layout is null,
	 * so every control is placed only by its setBounds values inside the 800x600 area.
	 */
	public Menu(final JFrame okno) {
		super("/sk/valmetor/aktivity/obrazky/pozadie-aktivity.png");
		this.okno = okno;
		setPreferredSize(new Dimension(800, 600));
		setLayout(null);

		okno.setContentPane(this);
		okno.pack();
		okno.repaint();

		// Must run before nastavHruTimov, which writes to labels that nakresliPrvky creates.
		nakresliPrvky();

		// Calling setSelected does not fire the radio button's mouse listener. So nastavHruTimov
		// is called directly to keep the flag, the labels and the selected button in agreement.
		nastavHruTimov();
		rdbtnHraVTimoch.setSelected(true);
		

		JButton btnNavratDoMenu = new JButton("Návrat do menu");
		btnNavratDoMenu.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnNavratDoMenu.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				spatDoMenu();
			}
		});
		btnNavratDoMenu.setBounds(60, 470, 220, 23);
		add(btnNavratDoMenu);
	}

	private void nakresliPrvky() {
		JLabel lblAktivity = new JLabel("Aktivity", SwingConstants.CENTER);
		lblAktivity.setFont(new Font("Tahoma", Font.PLAIN, 44));
		lblAktivity.setForeground(new Color(0, 0, 0));
		lblAktivity.setBounds(60, 95, 680, 62);
		add(lblAktivity);

		textFieldMenoHraca = new JTextField();
		textFieldMenoHraca.setBounds(472, 277, 149, 20);
		add(textFieldMenoHraca);
		textFieldMenoHraca.setColumns(10);

		JButton btnPridajHraca = new JButton("Pridaj");
		btnPridajHraca.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnPridajHraca.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Only button 1, the primary mouse button, adds a name. An empty field shows a
				// message. Names are compared exactly with DLM.contains, so "Ana" and "ana" count
				// as different names. The field is cleared only after a name is added.
				if (e.getButton() == 1) {
					if (textFieldMenoHraca.getText().equals("")) {
						JOptionPane.showMessageDialog(null, "Najprv zadaj meno hráča/tímu.");
					} else if (!(DLM.contains(textFieldMenoHraca.getText()))) {
						DLM.addElement(textFieldMenoHraca.getText());
						textFieldMenoHraca.setText("");
						refreshniPocetHracov();
					} else {
						JOptionPane.showMessageDialog(null, "Rovnaké meno už bolo pridané do hry.");
					}
				}
			}
		});
		btnPridajHraca.setBounds(640, 276, 100, 23);
		add(btnPridajHraca);

		JButton btnZacatHru = new JButton("Začať hru");
		btnZacatHru.setFont(new Font("Tahoma", Font.BOLD, 16));
		btnZacatHru.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Both fields are trimmed and parsed before any other check. A non-number, or a
				// value that does not fit an int, shows one message and stops the handler.
				int casZobrazeniaUlohy = 0;
				int casNaHadanie = 0;
				
				try {
					casZobrazeniaUlohy = Integer.parseInt(textFieldCasUlohy.getText().trim());
					casNaHadanie = Integer.parseInt(textFieldCasHadania.getText().trim());
				} catch (NumberFormatException e1) {
					JOptionPane.showMessageDialog(null, "Niektorý zo zadaných časov nie je číslo (prípadne sa nevojde do integeru).");
					return;
				}
				
				if (e.getButton() == 1) {
					// Checks run in order: player count from 2 to 8, then a positive display time,
					// then a positive guessing time. Only the first failed rule is reported; for
					// example, 1 name with time 0 reports only the count.
					if (DLM.size() < 2 || DLM.size() > 8) {
						JOptionPane.showMessageDialog(null, "Hru môžu hrať dvaja až ôsmi hráči.");
					} else if (casZobrazeniaUlohy <= 0) {
						JOptionPane.showMessageDialog(null, "Čas zobrazenia úlohy musí byť väčší ako 0.");
					} else if (casNaHadanie <= 0) {
						JOptionPane.showMessageDialog(null, "Čas na hádanie úlohy musí byť väčší ako 0.");
					} else {
						// DLM.toArray passes the names as an Object[] in list order. The game is
						// created before this window is disposed.
						new Hra(DLM.toArray(), hraJednotlivcov, externyInformatorCheckBox.isSelected(), casZobrazeniaUlohy, casNaHadanie);
						okno.dispose();
					}
				}
			}
		});
		btnZacatHru.setBounds(60, 511, 680, 46);
		add(btnZacatHru);

		lblMenoHraca = new JLabel("Meno hráča");
		lblMenoHraca.setForeground(Color.WHITE);
		lblMenoHraca.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblMenoHraca.setBounds(368, 282, 153, 14);
		add(lblMenoHraca);

		lblPocetHracov2 = new JLabel("Počet hráčov");
		lblPocetHracov2.setForeground(Color.WHITE);
		lblPocetHracov2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblPocetHracov2.setBounds(368, 474, 92, 14);
		add(lblPocetHracov2);

		lblPocetHracov.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblPocetHracov.setForeground(Color.WHITE);
		lblPocetHracov.setBounds(472, 474, 27, 14);
		add(lblPocetHracov);

		JButton btnVyprazdniZoznam = new JButton("Vyprázdni");
		btnVyprazdniZoznam.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnVyprazdniZoznam.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Empties the whole list without asking, then updates the counter.
				DLM.clear();

				refreshniPocetHracov();
			}
		});
		btnVyprazdniZoznam.setBounds(640, 442, 100, 23);
		add(btnVyprazdniZoznam);
		
		JLabel lblCasZobrazovaniaUlohy = new JLabel("Čas zobrazovania úlohy");
		lblCasZobrazovaniaUlohy.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblCasZobrazovaniaUlohy.setForeground(Color.WHITE);
		lblCasZobrazovaniaUlohy.setBounds(70, 344, 172, 20);
		add(lblCasZobrazovaniaUlohy);
		
		textFieldCasUlohy = new JTextField();
		// The defaults 10 and 60 are prefilled and are read only when the start button is pressed.
		textFieldCasUlohy.setText("10");
		textFieldCasUlohy.setBounds(235, 344, 45, 20);
		add(textFieldCasUlohy);
		textFieldCasUlohy.setColumns(10);
		
		JLabel lblCasNaHadanieUlohy = new JLabel("Čas na hádanie úlohy");
		lblCasNaHadanieUlohy.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblCasNaHadanieUlohy.setForeground(Color.WHITE);
		lblCasNaHadanieUlohy.setBounds(70, 375, 166, 20);
		add(lblCasNaHadanieUlohy);
		
		textFieldCasHadania = new JTextField();
		textFieldCasHadania.setText("60");
		textFieldCasHadania.setBounds(235, 375, 45, 20);
		add(textFieldCasHadania);
		textFieldCasHadania.setColumns(10);
		
		externyInformatorCheckBox = new JCheckBox("Zobrazuj aktivity v druhom okne");
		externyInformatorCheckBox.setFont(new Font("Tahoma", Font.PLAIN, 11));
		externyInformatorCheckBox.setForeground(Color.WHITE);
		externyInformatorCheckBox.setOpaque(false);
		externyInformatorCheckBox.setBounds(64, 402, 216, 23);
		add(externyInformatorCheckBox);

		DLM = new DefaultListModel<String>();
		list = new JList<String>(DLM);
		// The remove button is enabled only while a row is selected; index -1 means no selection.
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (list.getSelectedIndex() == -1) {
					btnOdstran.setEnabled(false);
				} else {
					btnOdstran.setEnabled(true);
				}
			}
		});
		// Single selection limits each removal to one row.
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setBounds(472, 308, 149, 157);
		add(list);

		lblPridajHracov = new JLabel("Pridaj hráčov");
		lblPridajHracov.setForeground(Color.WHITE);
		lblPridajHracov.setBackground(Color.BLACK);
		lblPridajHracov.setFont(new Font("Tahoma", Font.PLAIN, 16));
		lblPridajHracov.setBounds(358, 246, 166, 27);
		add(lblPridajHracov);

		btnOdstran = new JButton("Odstráň");
		btnOdstran.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnOdstran.setEnabled(false);
		btnOdstran.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// mouse listeners fire even on a disabled button
				if (list.getSelectedIndex() == -1) {
					return;
				}
				// Removes the selected row by index and refreshes the counter.
				DLM.remove(list.getSelectedIndex());

				refreshniPocetHracov();
			}
		});
		btnOdstran.setBounds(640, 408, 100, 23);
		add(btnOdstran);
		
		rdbtnHraJednotlivcov = new JRadioButton("hra jednotlivcov");
		rdbtnHraJednotlivcov.setFont(new Font("Tahoma", Font.PLAIN, 11));
		buttonGroup.add(rdbtnHraJednotlivcov);
		// The flag changes on a primary-button press. The listener responds only to mouse presses,
		// not to other ways of selecting the button.
		rdbtnHraJednotlivcov.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (e.getButton() == 1) {
					nastavHruJednotlivcov();
				}
			}
		});
		rdbtnHraJednotlivcov.setForeground(Color.WHITE);
		rdbtnHraJednotlivcov.setOpaque(false);
		rdbtnHraJednotlivcov.setBounds(176, 276, 149, 23);
		add(rdbtnHraJednotlivcov);
		
		rdbtnHraVTimoch = new JRadioButton("hra v tímoch");
		rdbtnHraVTimoch.setFont(new Font("Tahoma", Font.PLAIN, 11));
		buttonGroup.add(rdbtnHraVTimoch);
		rdbtnHraVTimoch.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (e.getButton() == 1) {
					nastavHruTimov();
				}
			}
		});
		rdbtnHraVTimoch.setForeground(Color.WHITE);
		rdbtnHraVTimoch.setOpaque(false);
		rdbtnHraVTimoch.setBounds(65, 276, 109, 23);
		add(rdbtnHraVTimoch);
		
		JLabel lblZvolTypHry = new JLabel("Zvoľ typ hry");
		lblZvolTypHry.setForeground(Color.WHITE);
		lblZvolTypHry.setFont(new Font("Tahoma", Font.PLAIN, 16));
		lblZvolTypHry.setBounds(60, 250, 190, 19);
		add(lblZvolTypHry);
		
		JLabel lblNastavParametre = new JLabel("Nastav parametre");
		lblNastavParametre.setForeground(Color.WHITE);
		lblNastavParametre.setFont(new Font("Tahoma", Font.PLAIN, 16));
		lblNastavParametre.setBounds(60, 308, 153, 25);
		add(lblNastavParametre);
	}
	
	/**
	 * Sets the flag that the start button reads, and switches the three labels to wording for
	 * individual players.
	 */
	private void nastavHruJednotlivcov() {
		hraJednotlivcov = true;
		
		lblPridajHracov.setText("Pridaj hráčov");
		lblMenoHraca.setText("Meno hráča");
		lblPocetHracov2.setText("Počet hráčov");
	}
	
	/**
	 * Counterpart of nastavHruJednotlivcov for teams; the constructor also calls it to set the
	 * default mode.
	 */
	private void nastavHruTimov() {
		hraJednotlivcov = false;
		
		lblPridajHracov.setText("Pridaj tímy");
		lblMenoHraca.setText("Meno tímu");
		lblPocetHracov2.setText("Počet tímov");
	}
	
	/**
	 * Hands the same window to a new StartovacieMenu; no settings from this screen are passed on.
	 */
	private void spatDoMenu() {
		new StartovacieMenu(okno);
	}

	/**
	 * Called after each add, remove and clear so the counter matches the list.
	 */
	private void refreshniPocetHracov() {
		lblPocetHracov.setText(Integer.toString(DLM.size()));
	}
}
