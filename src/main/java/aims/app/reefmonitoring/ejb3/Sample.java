/*
 * Maps a sample row as a JPA entity with a string key, several short coded fields, date and time
 * values held three ways, and a many-to-one link to a Waypoints row through the station name.
 * There is no @Table, so the table name defaults to the entity name Sample. The class has no named
 * query and no behaviour beyond its getters and setters.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.Max;
import javax.validation.constraints.Size;

@Entity
public class Sample implements Serializable {

    @Size(max = 1)
    private String cloud;

    @Size(max = 1000)
    private String comments;

    @Column(name = "CRUISE_CODE")
    @Size(max = 5)
    private String cruiseCode;

    @Size(max = 1)
    private String curaes;

    @Size(max = 10)
    private String depth;

    /**
     * No generator is declared, so the application assigns this key. Unlike the other fields it is
     * protected, so classes in the same package and subclasses can reach it directly.
     */
    @Id
    @Column(name = "MASTER_SAMPLE_ID", nullable = false)
    @Size(max = 10)
    protected String masterSampleId;

    /**
     * The accessors for this field are spelled getPCode and setPCode. JPA reads the field itself
     * because the annotations sit on fields, so the accessor spelling does not affect the mapping.
     */
    @Column(name = "P_CODE", nullable = false)
    @Size(max = 5)
    private String pCode;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "SAMPLE_DATE")
    private Date sampleDate;

    @Column(name = "SAMPLE_DATE_TIME")
    private Timestamp sampleDateTime;

    /**
     * The time is held as text of at most four characters, apart from the two date fields, and
     * nothing here keeps the three values in step.
     */
    @Column(name = "SAMPLE_TIME")
    @Size(max = 4)
    private String sampleTime;

    @Size(max = 1)
    private String sea;

    @Column(name = "SITE_ID")
    private Long siteId;

    @Size(max = 1)
    private String tide;

    @Max(99)
    private Integer visibility;

    @Column(name = "VISIT_NO")
    private Integer visitNo;

    @Size(max = 1)
    private String wind;

    @Column(name = "WIND_DIR")
    private Double windDir;

    @Column(name = "YEAR_CODE")
    @Size(max = 6)
    private String yearCode;

    /**
     * The join is on STATION_NAME in both tables rather than on the Waypoints key. With no
     * cascade, the Waypoints row must already be managed or stored when a Sample is saved.
     */
    @ManyToOne
    @JoinColumn(name = "STATION_NAME", referencedColumnName = "STATION_NAME")
    private Waypoints waypoints;
    
    public String getCloud() {
        return cloud;
    }

    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCruiseCode() {
        return cruiseCode;
    }

    public void setCruiseCode(String cruiseCode) {
        this.cruiseCode = cruiseCode;
    }

    public String getCuraes() {
        return curaes;
    }

    public void setCuraes(String curaes) {
        this.curaes = curaes;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getMasterSampleId() {
        return masterSampleId;
    }

    public void setMasterSampleId(String masterSampleId) {
        this.masterSampleId = masterSampleId;
    }

    public String getPCode() {
        return pCode;
    }

    public void setPCode(String pCode) {
        this.pCode = pCode;
    }

    public Date getSampleDate() {
        return this.sampleDate;
    }

    public void setSampleDate(Date sampleDate) {
        this.sampleDate = sampleDate;
    }

    public Timestamp getSampleDateTime() {
        return sampleDateTime;
    }

    public void setSampleDateTime(Timestamp sampleDateTime) {
        this.sampleDateTime = sampleDateTime;
    }

    public String getSampleTime() {
        return sampleTime;
    }

    public void setSampleTime(String sampleTime) {
        this.sampleTime = sampleTime;
    }

    public String getSea() {
        return sea;
    }

    public void setSea(String sea) {
        this.sea = sea;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public String getTide() {
        return tide;
    }

    public void setTide(String tide) {
        this.tide = tide;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public Integer getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(Integer visitNo) {
        this.visitNo = visitNo;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public Double getWindDir() {
        return windDir;
    }

    public void setWindDir(Double windDir) {
        this.windDir = windDir;
    }

    public String getYearCode() {
        return yearCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public Waypoints getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(Waypoints waypoints) {
        this.waypoints = waypoints;
    }
}
