// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Tvar korytnačky: obrázok zo zdroja balíka.
 */
public class ImageShape {
	private final BufferedImage obrazok;

	public ImageShape(String balik, String subor) {
		try {
			obrazok = ImageIO.read(JPAZUtilities.najdi(balik, subor));
		} catch (IOException e) {
			throw new IllegalArgumentException("Nečitateľný obrázok " + subor, e);
		}
	}

	BufferedImage getObrazok() {
		return obrazok;
	}
}
