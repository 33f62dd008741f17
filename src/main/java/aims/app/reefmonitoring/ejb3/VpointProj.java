/*
 * Maps a VPOINT_PROJ row that pairs a required P_CODE value with a VAllVpointCodes row, keyed by a
 * caller-assigned integer. The annotations sit on the fields, so JPA uses field access and the
 * accessor names play no part in the mapping.
 */
package aims.app.reefmonitoring.ejb3;

import aims.app.phototransect.VAllVpointCodes;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@NamedQuery(name="VpointProj.findAll", query="select o from VpointProj o")
@Table(name="VPOINT_PROJ")
public class VpointProj implements Serializable {
	@Column(name="P_CODE", nullable=false)
	private String pCode;
    /**
     * Owns the VIDEO_CODE column. There is no separate string field for it, so the code can only
     * be set by assigning a VAllVpointCodes instance.
     */
    @ManyToOne
    @JoinColumn(name = "VIDEO_CODE", referencedColumnName = "VIDEO_CODE")
    private VAllVpointCodes vAllVpointCodes;
	@Id
	@Column(name="VPOINT_PROJ_SID", nullable=false)
	private Integer vpointProjSid;

	public String getPCode() {
		return this.pCode;
	}
	public void setPCode(String pCode) {
		this.pCode = pCode;
	}
	public VAllVpointCodes getVAllVpointCodes() {
		return this.vAllVpointCodes;
	}
	public void setVAllVpointCodes(VAllVpointCodes vAllVpointCodes) {
		this.vAllVpointCodes = vAllVpointCodes;
	}
	public Integer getVpointProjSid() {
		return this.vpointProjSid;
	}
	public void setVpointProjSid(Integer vpointProjSid) {
		this.vpointProjSid = vpointProjSid;
	}
}
