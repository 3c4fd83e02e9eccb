// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import java.io.InputStream;
import java.net.URL;

/**
 * Prístup k zdrojom na classpath podľa absolútnej cesty, napr. "/sk/valmetor/aktivity/navod.html".
 */
public class JPAZUtilities {

	public static InputStream getResourceAsStream(String cesta) {
		return JPAZUtilities.class.getResourceAsStream(cesta);
	}

	public static URL getResourceAsURL(String cesta) {
		return JPAZUtilities.class.getResource(cesta);
	}

	/**
	 * Cesta zdroja v balíku; chýbajúci zdroj je chyba, ktorá ho pomenuje.
	 */
	static URL najdi(String balik, String subor) {
		String cesta = "/" + balik.replace('.', '/') + "/" + subor;
		URL url = getResourceAsURL(cesta);
		if (url == null) {
			throw new IllegalArgumentException("Chýba súbor " + cesta);
		}
		return url;
	}
}
