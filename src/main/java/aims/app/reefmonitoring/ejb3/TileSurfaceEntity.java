/*
 * Maps one TILE_SURFACE row, the middle level of the tile → surface → recruit tree. A surface owns
 * the TILE_SID foreign key through tilesByTileSid, keeps a read-only tileSid copy, and cascades
 * every operation to its recruits. addTileRecruit links a new recruit on both sides. readAllLists
 * forces the recruit list to load, and TileEntity.readAllOneToManyLists calls it for each surface.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "TILE_SURFACE")
public class TileSurfaceEntity implements Serializable {
    private String tileSurfaceSid;
    private String surface;
    private String coralineAlgae;
    private String tileSid;
    private Collection<TileRecruitEntity> tileRecruitsesByTileSurfaceSid;
    private TileEntity tilesByTileSid;

    @Id
    @Column(name = "TILE_SURFACE_SID", nullable = false, length = 10)
    public String getTileSurfaceSid() {
        return tileSurfaceSid;
    }

    public void setTileSurfaceSid(String tileSurfaceSid) {
        this.tileSurfaceSid = tileSurfaceSid;
    }

    @Basic
    @Column(name = "SURFACE", nullable = true, length = 10)
    public String getSurface() {
        return surface;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    @Basic
    @Column(name = "CORALINE_ALGAE", nullable = true, length = 10)
    public String getCoralineAlgae() {
        return coralineAlgae;
    }

    public void setCoralineAlgae(String coralineAlgae) {
        this.coralineAlgae = coralineAlgae;
    }

    /**
     * Read-only copy of TILE_SID. The column is written from tilesByTileSid, which
     * TileEntity.addTileSurface sets.
     */
    @Basic
    @Column(name = "TILE_SID", nullable = true, length = 10,updatable=false,insertable=false)
    public String getTileSid() {
        return tileSid;
    }

    public void setTileSid(String tileSid) {
        this.tileSid = tileSid;
    }

    @OneToMany( mappedBy = "tileSurfaceByTileSurfaceSid", cascade = CascadeType.ALL)
    public Collection<TileRecruitEntity> getTileRecruitsesByTileSurfaceSid() {
        return tileRecruitsesByTileSurfaceSid;
    }

    public void setTileRecruitsesByTileSurfaceSid(Collection<TileRecruitEntity> tileRecruitsesByTileSurfaceSid) {
        this.tileRecruitsesByTileSurfaceSid = tileRecruitsesByTileSurfaceSid;
    }
    
    /**
     * Adds the recruit to this list and sets its owning back-reference; without it,
     * TILE_SURFACE_SID would stay unset on insert. The list must be non-null beforehand, and the
     * argument is returned unchanged.
     */
    public TileRecruitEntity addTileRecruit(TileRecruitEntity tileRecruitEntity) {
        getTileRecruitsesByTileSurfaceSid().add(tileRecruitEntity);
        tileRecruitEntity.setTileSurfaceByTileSurfaceSid(this);
        return tileRecruitEntity;
    }

    @ManyToOne
    @JoinColumn(name = "TILE_SID", referencedColumnName = "TILE_SID")
    public TileEntity getTilesByTileSid() {
        return tilesByTileSid;
    }

    public void setTilesByTileSid(TileEntity tilesByTileSid) {
        this.tilesByTileSid = tilesByTileSid;
    }

    /**
     * toString walks the collection's contents, which makes the provider fetch a lazy list; the
     * resulting string is discarded. This needs an open persistence context and a non-null list,
     * and returns this surface.
     */
    public TileSurfaceEntity readAllLists(){
        this.getTileRecruitsesByTileSurfaceSid().toString();   
        return this;    
    }
    
}
