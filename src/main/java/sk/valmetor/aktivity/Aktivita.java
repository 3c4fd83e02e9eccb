package sk.valmetor.aktivity;

/**
 * Value holder for one task: the activity name, task text and points are set only in the
 * constructor and never changed.
 */
public class Aktivita {
	
	private String aktivita;
	private String uloha;
	private int bodyZaAktivitu;
	
	/**
	 * Reprezentuje úlohu na hranie v hre Aktivity
	 * @param aktivita Názov aktivity: pantomíma, opis alebo kreslenie
	 * @param uloha Zadanie úlohy
	 * @param body Počet bodov, ktorý je možné získať za splnenie tejto úlohy
	 */
	public Aktivita(String aktivita, String uloha, int body) {
		
		this.aktivita = aktivita;
		this.uloha = uloha;
		bodyZaAktivitu = body;
	}

	public String getAktivita() {
		return aktivita;
	}

	public String getUloha() {
		return uloha;
	}

	public int getBody() {
		return bodyZaAktivitu;
	}

	@Override
	public String toString() {
		return "Aktivita [aktivita=" + aktivita + ", uloha=" + uloha + ", bodyZaAktivitu=" + bodyZaAktivitu + "]";
	}	
}
