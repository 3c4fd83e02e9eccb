// Stand-in for the library sk.valmetor.jpaz2, which is not to be had: written from its callers in
// this project (see README).
package sk.valmetor.jpaz2;

import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Zvuk vo formáte WAV zo zdroja balíka.
 */
public class AudioClip {
	private final URL url;

	public AudioClip(String balik, String subor) {
		url = JPAZUtilities.najdi(balik, subor);
	}

	/**
	 * Príznak hra nevysvetľuje; tu nič nemení.
	 */
	public AudioClip(String balik, String subor, boolean priznak) {
		this(balik, subor);
	}

	/**
	 * Zahrá zvuk raz a nečaká naň; bez zvukového zariadenia nezahrá nič.
	 */
	public void playAsActionSound() {
		Thread vlakno = new Thread(() -> {
			try (AudioInputStream vstup = AudioSystem.getAudioInputStream(url)) {
				Clip klip = AudioSystem.getClip();
				klip.addLineListener(udalost -> {
					if (udalost.getType() == LineEvent.Type.STOP) {
						klip.close();
					}
				});
				klip.open(vstup);
				klip.start();
			} catch (Exception | LinkageError e) {
				// no sound device here: the game goes on in silence
			}
		});
		vlakno.setDaemon(true);
		vlakno.start();
	}
}
