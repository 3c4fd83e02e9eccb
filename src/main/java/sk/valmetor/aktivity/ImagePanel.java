package sk.valmetor.aktivity;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel s obrázkom zo zdroja na classpath ako pozadím pod svojimi komponentmi.
 */
public class ImagePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private Image obrazok;

	public ImagePanel(String cestaKObrazku) {
		obrazok = new ImageIcon(ImagePanel.class.getResource(cestaKObrazku)).getImage();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(obrazok, 0, 0, this);
	}
}
