/*
 * Maps a trophic class in REEFMON.FORAM_TROPHIC with property access, pairing a required name with
 * a caller-assigned key and listing the species that refer to it.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(schema = "REEFMON", name = "FORAM_TROPHIC")
public class ForamTrophicEntity implements Serializable {

	private BigInteger foramTrophicSid;
	private String trophic;
	private Collection<ForamSpecyEntity> foramSpeciesesByForamTrophicSid;

	/**
	 * No generator is declared, so the key must be set before persisting.
	 */
	@Id
	@Column(name = "FORAM_TROPHIC_SID", nullable = false, length = 10)
	public BigInteger getForamTrophicSid() {
		return foramTrophicSid;
	}

	public void setForamTrophicSid(BigInteger foramTrophicSid) {
		this.foramTrophicSid = foramTrophicSid;
	}

	@Basic
	@Column(name = "TROPHIC", nullable = false, length = 50)
	public String getTrophic() {
		return trophic;
	}

	public void setTrophic(String trophic) {
		this.trophic = trophic;
	}

	/**
	 * Inverse side of each species' trophic reference; the link is stored only from the species
	 * side, and no cascade reaches the species.
	 */
	@OneToMany(mappedBy = "foramTrophicByForamTrophicSid")
	public Collection<ForamSpecyEntity> getForamSpeciesesByForamTrophicSid() {
		return foramSpeciesesByForamTrophicSid;
	}

	public void setForamSpeciesesByForamTrophicSid(Collection<ForamSpecyEntity> foramSpeciesesByForamTrophicSid) {
		this.foramSpeciesesByForamTrophicSid = foramSpeciesesByForamTrophicSid;
	}

}
