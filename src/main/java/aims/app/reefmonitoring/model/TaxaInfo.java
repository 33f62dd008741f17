/*
 * Plain holder pairing a taxa string with an info string; both are freely settable, and no events
 * fire.
 */
package aims.app.reefmonitoring.model;

public class TaxaInfo {
	private String taxa;
	private String info;
	public String getTaxa() {
		return taxa;
	}
	public void setTaxa(String taxa) {
		this.taxa = taxa;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	
	
}
