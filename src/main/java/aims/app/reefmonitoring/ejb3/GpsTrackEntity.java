/*
 * Maps one GPS_TRACKS row to a JPA entity keyed by the string GPS_TRACKS_SID, carrying the cruise
 * code, the file name and the gps value through plain accessors.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the GPS_TRACKS database table: a GPS track file of a cruise.
 */
@Entity
@Table(name = "GPS_TRACKS")
public class GpsTrackEntity implements Serializable {
    @Id
    @Column(name = "GPS_TRACKS_SID", nullable = false)
    private String gpsTracksSid;

    @Column(name = "CRUISE_CODE")
    private String cruiseCode;

    @Column(name = "FILE_NAME")
    private String fileName;

    private String gps;

    /**
     * JPA needs this no-argument constructor to build instances from rows.
     */
    public GpsTrackEntity() {
    }

    public String getGpsTracksSid() {
        return gpsTracksSid;
    }

    public void setGpsTracksSid(String gpsTracksSid) {
        this.gpsTracksSid = gpsTracksSid;
    }

    public String getCruiseCode() {
        return cruiseCode;
    }

    public void setCruiseCode(String cruiseCode) {
        this.cruiseCode = cruiseCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }
}
