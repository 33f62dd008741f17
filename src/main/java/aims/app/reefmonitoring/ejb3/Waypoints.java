/*
 * Maps one waypoint row per station name. Each row holds a GPS name and a position stored as whole
 * degrees, decimal minutes and a direction for each axis. It also holds the pcode, reef zone, site
 * details and a waypoint type. With no @Table annotation the table name comes from the entity
 * name, and the reef geolocale is joined through FULLREEF_ID.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * The persistent class for the WAYPOINTS database table.
 * 
 */
@Entity
public class Waypoints implements Serializable {

	@Column(name="GPS_NAME")
	private String gpsName;

	/**
	 * Latitude is split across three columns and callers combine them, for example 18 degrees and
	 * 30.0 minutes give 18.5 decimal degrees, with the direction string giving the direction.
	 */
	@Column(name="LAT_DEG")
	private Long latDeg;

	@Column(name="LAT_DIR")
	private String latDir;

	@Column(name="LAT_MIN")
	private Double latMin;

	@Column(name="LONG_DEG")
	private Long longDeg;

	@Column(name="LONG_DIR")
	private String longDir;

	@Column(name="LONG_MIN")
	private Double longMin;

	/**
	 * Declared not null, like the station name and the waypoint type.
	 */
	@Column(name="P_CODE", nullable=false)
	private String pCode;

	@Column(name="REEF_ZONE")
	private String reefZone;

	@Column(name="SITE_DEPTH")
	private String siteDepth;

	/**
	 * Boxed numeric types let a null column read back as null instead of zero.
	 */
	@Column(name="SITE_ID")
	private Long siteId;

	@Column(name="SITE_NO")
	private String siteNo;

	/**
	 * Station name is the primary key, so two waypoints with the same name are the same row and
	 * the entity manager hands back one instance for both.
	 */
	@Id
	@Column(name="STATION_NAME", nullable=false)
	private String stationName;

	@Column(name="WAYPOINT_TYPE", nullable=false)
	private String waypointType;

	//many-to-one association to ReefGeolocale
	@ManyToOne
	@JoinColumn(name="FULLREEF_ID", referencedColumnName="FULLREEF_ID")
	private ReefGeolocale reefGeolocale;

    /**
     * No-argument constructor required by JPA to build instances from rows.
     */
    public Waypoints() {
    }

	public String getGpsName() {
		return this.gpsName;
	}

	public void setGpsName(String gpsName) {
		this.gpsName = gpsName;
	}

	public Long getLatDeg() {
		return this.latDeg;
	}

	public void setLatDeg(Long latDeg) {
		this.latDeg = latDeg;
	}

	public String getLatDir() {
		return this.latDir;
	}

	public void setLatDir(String latDir) {
		this.latDir = latDir;
	}

	public Double getLatMin() {
		return this.latMin;
	}

	public void setLatMin(Double latMin) {
		this.latMin = latMin;
	}

	public Long getLongDeg() {
		return this.longDeg;
	}

	public void setLongDeg(Long longDeg) {
		this.longDeg = longDeg;
	}

	public String getLongDir() {
		return this.longDir;
	}

	public void setLongDir(String longDir) {
		this.longDir = longDir;
	}

	public Double getLongMin() {
		return this.longMin;
	}

	public void setLongMin(Double longMin) {
		this.longMin = longMin;
	}

	public String getPCode() {
		return this.pCode;
	}

	public void setPCode(String pCode) {
		this.pCode = pCode;
	}

	public String getReefZone() {
		return this.reefZone;
	}

	public void setReefZone(String reefZone) {
		this.reefZone = reefZone;
	}

	public String getSiteDepth() {
		return this.siteDepth;
	}

	public void setSiteDepth(String siteDepth) {
		this.siteDepth = siteDepth;
	}

	public Long getSiteId() {
		return this.siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public String getSiteNo() {
		return this.siteNo;
	}

	public void setSiteNo(String siteNo) {
		this.siteNo = siteNo;
	}

	public String getStationName() {
		return this.stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getWaypointType() {
		return this.waypointType;
	}

	public void setWaypointType(String waypointType) {
		this.waypointType = waypointType;
	}

	public ReefGeolocale getReefGeolocale() {
		return this.reefGeolocale;
	}

	/**
	 * A many-to-one with its own join column makes this the owning side: the FULLREEF_ID written
	 * on flush comes from the geolocale set here, and setting null clears it.
	 */
	public void setReefGeolocale(ReefGeolocale reefGeolocale) {
		this.reefGeolocale = reefGeolocale;
	}

}
