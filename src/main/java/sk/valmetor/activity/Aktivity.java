/*
 * Setup window that collects player names, the two time limits and two game options, then starts
 * the game. Names live in the DLM list model, and the count label is rewritten from DLM.size()
 * after every add, remove or clear. Start checks the player count and both times, passes
 * everything to a new Hra and closes this window. The remove button is enabled only while a list
 * row is selected.
 */
package sk.valmetor.activity;

import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sk.valmetor.aktivity.Hra;

public class Aktivity extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextField textFieldMenoHraca;
	/**
	 * Created at the field declaration rather than in the constructor, because the add, clear and
	 * remove listeners all rewrite it with the current DLM.size().
	 */
	private JLabel lblPocetHracov = new JLabel("0"); // odkazat sa naňho vo viac metodách
	private JTextField textFieldCasUlohy;
	private JTextField textFieldCasHadania;
	private JCheckBox hraJednotlivcovCheckBox;
	private JCheckBox externyInformatorCheckBox;
	private JList list;
	private JButton btnOdstranHraca;
	private DefaultListModel<String> DLM; // mená hráčov zobrazené v zozname

	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event dispatch thread; any exception from the
		// constructor is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Aktivity frame = new Aktivity();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public Aktivity() {
		setTitle("Aktivity");
		setResizable(false);
		setBounds(100, 100, 422, 350);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, every component below is placed by its setBounds pixel
		// rectangle.
		contentPane.setLayout(null);
		
		textFieldMenoHraca = new JTextField();
		textFieldMenoHraca.setBounds(119, 8, 149, 20);
		contentPane.add(textFieldMenoHraca);
		textFieldMenoHraca.setColumns(10);
		
		JButton btnPridajHraca = new JButton("Pridaj");
		btnPridajHraca.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Only the left mouse button adds a name. An empty field is rejected, and
				// contains() compares the text exactly as typed, so "Jano" and "jano" count as
				// different players.
				if (e.getButton() == MouseEvent.BUTTON1) {
					if (textFieldMenoHraca.getText().equals(""))
						JOptionPane.showMessageDialog(null, "Najprv musis napisat meno hraca.");
					else if (DLM.contains(textFieldMenoHraca.getText())) 
						JOptionPane.showMessageDialog(null, "Uz bol zadany hrac s rovnakym menom.");
					else {
						// After a name is accepted, the field is cleared for the next entry and
						// the count label shows the new size.
						DLM.addElement(textFieldMenoHraca.getText());
						textFieldMenoHraca.setText("");
						lblPocetHracov.setText(Integer.toString(DLM.size()));
					}
				
				}
			}
		});
		btnPridajHraca.setBounds(278, 7, 129, 23);
		contentPane.add(btnPridajHraca);
		
		JButton btnZacatHru = new JButton("Začať hru");
		btnZacatHru.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Both times start at 0. If a field fails to parse, its value stays 0, and because
				// parsing runs before the button check, a left click then also hits the "must be
				// greater than 0" check below, unless the player count check fires first.
				int casZobrazeniaUlohy = 0;
				int casNaHadanie = 0;
				try {
					casZobrazeniaUlohy = Integer.parseInt(textFieldCasUlohy.getText().trim());
					casNaHadanie = Integer.parseInt(textFieldCasHadania.getText().trim());
				} catch (NumberFormatException e1) {  // ak by znak nebol číslo, počas parsovania sa vyhodí chyba NumberFormatException
					JOptionPane.showMessageDialog(null, "Niektorý zo zadaných časov nie je číslo (prípadne sa nevojde do integeru).");
				}
				
				// The checks run in order and only the first failing one is reported. For example,
				// with 1 player the count message appears even if both times are invalid.
				if (e.getButton() == MouseEvent.BUTTON1) 
					if (DLM.size() < 2 || DLM.size() > 8)
						JOptionPane.showMessageDialog(null, "Hru mozu hrat dvaja az osmi hraci.");
					else if (casZobrazeniaUlohy <= 0) 
						JOptionPane.showMessageDialog(null, "Čas zobrazenia úlohy musí byť väčší ako 0.");
					else if (casNaHadanie <= 0) 
						JOptionPane.showMessageDialog(null, "Čas na hádanie úlohy musí byť väčší ako 0.");
					else{	 // máme aspoň dve mená v modeli
						// Hra receives the names as an Object array, the two checkbox states and
						// both times in seconds. This window is then disposed and takes no further
						// part.
						new Hra(DLM.toArray(), hraJednotlivcovCheckBox.isSelected(), externyInformatorCheckBox.isSelected(), casZobrazeniaUlohy, casNaHadanie);
						Aktivity.this.dispose();
					}
				
				}	
		});
		
		btnZacatHru.setBounds(274, 273, 133, 42);
		contentPane.add(btnZacatHru);

		JLabel lblMenoHraca = new JLabel("Meno hráča");
		lblMenoHraca.setBounds(10, 11, 153, 14);
		contentPane.add(lblMenoHraca);
		
		JLabel lblPocetHracov2 = new JLabel("Počet hráčov");
		lblPocetHracov2.setBounds(10, 203, 92, 14);
		contentPane.add(lblPocetHracov2);
		
		lblPocetHracov.setBounds(119, 203, 27, 14);
		contentPane.add(lblPocetHracov);
		
		JButton btnVyprazdniZoznam = new JButton("Vyprázdni");
		btnVyprazdniZoznam.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Clearing reacts to any mouse button and always resets the label to 0.
				DLM.clear();
				lblPocetHracov.setText(Integer.toString(DLM.size()));
			}
		});
		btnVyprazdniZoznam.setBounds(278, 169, 129, 23);
		contentPane.add(btnVyprazdniZoznam);
		
		JLabel lblCasZobrazovaniaUlohy = new JLabel("Čas zobrazovania úlohy");
		lblCasZobrazovaniaUlohy.setBounds(10, 273, 153, 14);
		contentPane.add(lblCasZobrazovaniaUlohy);
		
		textFieldCasUlohy = new JTextField();
		// Default time for showing the task, in seconds as parsed above.
		textFieldCasUlohy.setText("10");
		textFieldCasUlohy.setBounds(159, 270, 45, 20);
		contentPane.add(textFieldCasUlohy);
		textFieldCasUlohy.setColumns(10);
		
		JLabel lblCasNaHadanieUlohy = new JLabel("Čas na hádanie úlohy");
		lblCasNaHadanieUlohy.setBounds(10, 298, 132, 14);
		contentPane.add(lblCasNaHadanieUlohy);
		
		textFieldCasHadania = new JTextField();
		// Default guessing time; both fields must hold a positive int for the game to start.
		textFieldCasHadania.setText("60");
		textFieldCasHadania.setBounds(159, 295, 45, 20);
		contentPane.add(textFieldCasHadania);
		textFieldCasHadania.setColumns(10);
		
		hraJednotlivcovCheckBox = new JCheckBox("Hra jednotlivcov");
		hraJednotlivcovCheckBox.setBounds(6, 224, 198, 23);
		contentPane.add(hraJednotlivcovCheckBox);
		
		externyInformatorCheckBox = new JCheckBox("Zobrazuj aktivity v druhom okne");
		externyInformatorCheckBox.setBounds(6, 243, 216, 23);
		contentPane.add(externyInformatorCheckBox);
		
		
		// The model is created here, after the add and start listeners were attached. Those
		// listeners read DLM only when a button is pressed, which happens after the constructor
		// has finished.
		DLM = new DefaultListModel<String>();
		list = new JList<String>(DLM) ;
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// btnOdstranHraca is assigned later in the constructor. Selection cannot change before
				// the constructor finishes, so the field is set by then.
				if (list.getSelectedIndex() == -1) // ak nie je vybraná žiadna položka v zozname, tak kontextové tlačidlo nemá čo robiť
					btnOdstranHraca.setEnabled(false);
				else 
					btnOdstranHraca.setEnabled(true);
			}
		});
		// Single selection makes getSelectedIndex the one row that the remove button deletes.
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setBounds(119, 35, 149, 157);
		contentPane.add(list);
		
		JLabel lblZoznamHracov = new JLabel("Zoznam hráčov");
		lblZoznamHracov.setBounds(10, 36, 99, 14);
		contentPane.add(lblZoznamHracov);
		
		btnOdstranHraca = new JButton("Odstráň hráča");
		// Starts disabled because nothing is selected yet; the selection listener above toggles
		// it.
		btnOdstranHraca.setEnabled(false);
		btnOdstranHraca.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {		
				if (list.getSelectedIndex() == -1) // aj zakázané tlačidlo dostane klik myšou
					return;
				// Removes the selected row by index and then refreshes the count label.
				DLM.remove(list.getSelectedIndex());
				lblPocetHracov.setText(Integer.toString(DLM.size()));
			}
		});
		btnOdstranHraca.setBounds(278, 141, 129, 23);
		contentPane.add(btnOdstranHraca);

	}
}
