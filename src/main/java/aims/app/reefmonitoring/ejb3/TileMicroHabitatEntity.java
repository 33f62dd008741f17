/*
 * Maps the TILE_MICRO_HABITAT lookup table, a caller-keyed row with an optional name, and exposes
 * the recruits that reference it. The recruit list is the inverse side of
 * TileRecruitEntity.tileMicroHabitatByMicroHabitatSid and has no cascade. Adding to it writes
 * nothing, and persisting or removing a habitat leaves its recruits untouched.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "TILE_MICRO_HABITAT")
public class TileMicroHabitatEntity implements Serializable {
    private String microHabitatSid;
    private String microHabitat;
    private Collection<TileRecruitEntity> tileRecruitsesByMicroHabitatSid;

    @Id
    @Column(name = "MICRO_HABITAT_SID", nullable = false, length = 10)
    public String getMicroHabitatSid() {
        return microHabitatSid;
    }

    public void setMicroHabitatSid(String microHabitatSid) {
        this.microHabitatSid = microHabitatSid;
    }

    @Basic
    @Column(name = "MICRO_HABITAT", nullable = true, length = 50)
    public String getMicroHabitat() {
        return microHabitat;
    }

    public void setMicroHabitat(String microHabitat) {
        this.microHabitat = microHabitat;
    }

    /**
     * Lazily loaded by default, so it must be read while the habitat is still managed if it is
     * needed after detaching.
     */
    @OneToMany(mappedBy = "tileMicroHabitatByMicroHabitatSid")
    public Collection<TileRecruitEntity> getTileRecruitsesByMicroHabitatSid() {
        return tileRecruitsesByMicroHabitatSid;
    }

    public void setTileRecruitsesByMicroHabitatSid(Collection<TileRecruitEntity> tileRecruitsesByMicroHabitatSid) {
        this.tileRecruitsesByMicroHabitatSid = tileRecruitsesByMicroHabitatSid;
    }

}
