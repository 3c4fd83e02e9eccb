/*
 * Holds one activity with its task text and the points it is worth. The values are set once in the
 * constructor and only read back through the getters, since no field has a setter.
 */
package sk.valmetor.activity;

public class Aktivita  {
	
	private String aktivita;
	private String uloha;
	private int bodyZaAktivitu;

	public Aktivita(String aktivita, String uloha, int body) {
		this.aktivita = aktivita;
		this.uloha = uloha;
		this.bodyZaAktivitu = body;
	}

	public String getAktivita() {
		return aktivita;
	}

	public String getUloha() {
		return uloha;
	}
	
	/**
	 * Returns the point value given to the constructor as body.
	 */
	public int getBody() {
		return bodyZaAktivitu;
	}

	@Override
	public String toString() {
		return "Aktivita [aktivita=" + aktivita + ", uloha=" + uloha
				+ ", bodyZaAktivitu=" + bodyZaAktivitu + "]";
	}
}
