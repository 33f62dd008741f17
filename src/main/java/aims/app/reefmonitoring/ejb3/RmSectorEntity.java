package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the RM_SECTOR database table: the sectors reefs are grouped in.
 */
@Entity
@Table(name = "RM_SECTOR")
public class RmSectorEntity implements Serializable, Comparable<RmSectorEntity> {
    @Id
    @Column(name = "A_SECTOR", nullable = false)
    private String asector;

    public RmSectorEntity() {
    }

    public String getAsector() {
        return asector;
    }

    public void setAsector(String asector) {
        this.asector = asector;
    }

    /**
     * Orders by sector code.
     */
    public int compareTo(RmSectorEntity o) {
        return asector.compareTo(o.getAsector());
    }
}
