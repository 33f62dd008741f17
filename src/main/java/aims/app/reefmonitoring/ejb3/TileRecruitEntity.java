/*
 * Maps one TILE_RECRUITS row: an abundance count for a genus, tied to a tile surface and a micro
 * habitat. Both foreign keys are mapped twice. The @ManyToOne links own the TILE_SURFACE_SID and
 * MICRO_HABITAT_SID columns, and the matching string fields are read-only copies filled on load.
 * TileSurfaceEntity.addTileRecruit sets the surface link, and that surface's cascade persists the
 * recruit.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "TILE_RECRUITS")
public class TileRecruitEntity implements Serializable {
    private String tileRecruitsSid;
    private Integer abundance;
    /**
     * The genus key is a plain, writable column rather than a relationship, so the mapping never
     * loads or checks a genus row.
     */
    private String genusSid;
    private String tileSurfaceSid;
    private String microHabitatSid;
    private TileSurfaceEntity tileSurfaceByTileSurfaceSid;
    private TileMicroHabitatEntity tileMicroHabitatByMicroHabitatSid;

    @Id
    @Column(name = "TILE_RECRUITS_SID", nullable = false, length = 10)
    public String getTileRecruitsSid() {
        return tileRecruitsSid;
    }

    public void setTileRecruitsSid(String tileRecruitsSid) {
        this.tileRecruitsSid = tileRecruitsSid;
    }

    @Basic
    @Column(name = "ABUNDANCE", nullable = true, length = 10)
    public Integer getAbundance() {
        return abundance;
    }

    public void setAbundance(Integer abundance) {
        this.abundance = abundance;
    }

    @Basic
    @Column(name = "GENUS_SID", nullable = false, length = 36)
    public String getGenusSid() {
        return genusSid;
    }

    public void setGenusSid(String genusSid) {
        this.genusSid = genusSid;
    }

    /**
     * Read-only mirror of the surface link's column, so a value set here is never written. To move
     * a recruit, set tileSurfaceByTileSurfaceSid; this field shows the new value only after a
     * reload.
     */
    @Basic
    @Column(name = "TILE_SURFACE_SID", nullable = true, length = 10, updatable=false, insertable=false)
    public String getTileSurfaceSid() {
        return tileSurfaceSid;
    }

    public void setTileSurfaceSid(String tileSurfaceSid) {
        this.tileSurfaceSid = tileSurfaceSid;
    }

    /**
     * Same read-only arrangement as tileSurfaceSid, driven by tileMicroHabitatByMicroHabitatSid.
     */
    @Basic
    @Column(name = "MICRO_HABITAT_SID", nullable = true, length = 10, updatable=false, insertable=false)
    public String getMicroHabitatSid() {
        return microHabitatSid;
    }

    public void setMicroHabitatSid(String microHabitatSid) {
        this.microHabitatSid = microHabitatSid;
    }

    /**
     * Owning side of the surface-to-recruit link. It has no cascade, so saving a recruit does not
     * save its surface.
     */
    @ManyToOne
    @JoinColumn(name = "TILE_SURFACE_SID", referencedColumnName = "TILE_SURFACE_SID")
    public TileSurfaceEntity getTileSurfaceByTileSurfaceSid() {
        return tileSurfaceByTileSurfaceSid;
    }

    public void setTileSurfaceByTileSurfaceSid(TileSurfaceEntity tileSurfaceByTileSurfaceSid) {
        this.tileSurfaceByTileSurfaceSid = tileSurfaceByTileSurfaceSid;
    }

    @ManyToOne
    @JoinColumn(name = "MICRO_HABITAT_SID", referencedColumnName = "MICRO_HABITAT_SID")
    public TileMicroHabitatEntity getTileMicroHabitatByMicroHabitatSid() {
        return tileMicroHabitatByMicroHabitatSid;
    }

    public void setTileMicroHabitatByMicroHabitatSid(TileMicroHabitatEntity tileMicroHabitatByMicroHabitatSid) {
        this.tileMicroHabitatByMicroHabitatSid = tileMicroHabitatByMicroHabitatSid;
    }
}
