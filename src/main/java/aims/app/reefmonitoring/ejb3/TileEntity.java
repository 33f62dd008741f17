/*
 * Maps one TILES row to a JPA entity and builds the top of a tile → surface → recruit tree. The
 * annotations sit on the getters, so the provider reads and writes state through each
 * getter/setter pair. A tile points at its sample type through SAMPLE_ID and owns a cascaded
 * collection of TileSurfaceEntity rows, each of which owns TileRecruitEntity rows. addTileSurface
 * links the two sides when a tree is built in memory. readAllOneToManyLists walks the tree so its
 * lazily loaded collections are fetched before the tile leaves its persistence context.
 */
package aims.app.reefmonitoring.ejb3;

import aims.app.generic.models.EntityWithOneToManys;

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

/**
 * Only TILE_SID, SAMPLE_ID and TILE_NO are declared not null, so a tile can be stored with just
 * its key, sample and number. The observation columns are capped between 1 and 50 characters,
 * except COMMENTS and MISSING, which take JPA's default length of 255.
 */
@Entity
@Table(name = "TILES")
public class TileEntity implements Serializable, EntityWithOneToManys  {
    /**
     * Primary key assigned by the caller: no generator is declared, so setTileSid must be called
     * before persisting, and the value must fit 10 characters.
     */
    private String tileSid;
    /**
     * SAMPLE_ID is mapped twice, and this string is the writable copy used on insert and update.
     * To change the sample, set this field; setting only sampleTypes writes nothing.
     */
    private String sampleId;
    private SampleTypes sampleTypes;
    private Integer tileNo;
    private Integer tileId;
    /**
     * Picket and its distance are stored as integers, whereas the distances to the nearest tile
     * and corals further down are free strings of up to 50 characters.
     */
    private Integer picket;
    private Integer distanceToPicket;
    private String whereAndHowFar;
    private String reefSlope;
    private String tileAngle;
    private String sedimentLoad;
    private String localTopography;
    private String coralineAlgae;
    private String fishTeritory;
    private String dominantCoralSpec;
    private String nearestCoralSpec;
    /**
     * Stored as a one-character code, not a boolean. Its accessors drop the "is" prefix, so the
     * JPA property name used in queries is onLiveCoral. isOnSoftCoral below follows the same rule,
     * with a 50-character column.
     */
    private String isOnLiveCoral;
    private String nearestTile;
    private String distanceNearestTile;
    private String basePlateOk;
    private String attachMethod;
    private String rubbleStructure;
    private String comments;
    private String spare1;
    private String spare2;
    private String spare3;
    private String spare4;
    private String distanceToNearest;
    private String secondNearestGenus;
    private String distanceToSecondNearest;
    private String distanceToPocilopora;
    private String isOnSoftCoral;
    private String turfAlgae;
    /**
     * Inverse side of the tile-to-surface link: TileSurfaceEntity.tilesByTileSid owns the TILE_SID
     * foreign key, so this collection only reflects what the surfaces point at. It stays null
     * until the provider or a caller sets it.
     */
    private Collection<TileSurfaceEntity> tileSurfacesByTileSid;
    private String missing;

    @Id
    @Column(name = "TILE_SID", nullable = false, length = 10)
    public String getTileSid() {
        return tileSid;
    }

    public void setTileSid(String tileSid) {
        this.tileSid = tileSid;
    }

    @Basic
    @Column(name = "SAMPLE_ID", nullable = false, length = 10)
    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    /**
     * A read-only join on the same SAMPLE_ID column, filled by the provider on load. setSampleId
     * does not update it; it shows the new sample only after a refresh or reload.
     */
    @ManyToOne
    @JoinColumn(name = "SAMPLE_ID", referencedColumnName = "SAMPLE_ID",
        updatable=false,insertable=false)
    public SampleTypes getSampleTypes() {
        return sampleTypes;
    }

    public void setSampleTypes(SampleTypes sampleTypes) {
        this.sampleTypes = sampleTypes;
    }

    @Basic
    @Column(name = "TILE_NO", nullable = false, length = 10)
    public Integer getTileNo() {
        return tileNo;
    }

    public void setTileNo(Integer tileNo) {
        this.tileNo = tileNo;
    }

    @Basic
    @Column(name = "TILE_ID", nullable = true, length = 10)
    public Integer getTileId() {
        return tileId;
    }

    public void setTileId(Integer tileId) {
        this.tileId = tileId;
    }

    @Basic
    @Column(name = "PICKET", nullable = true, length = 10)
    public Integer getPicket() {
        return picket;
    }

    public void setPicket(Integer picket) {
        this.picket = picket;
    }

    @Basic
    @Column(name = "DISTANCE_TO_PICKET", nullable = true, length = 22)
    public Integer getDistanceToPicket() {
        return distanceToPicket;
    }

    public void setDistanceToPicket(Integer distanceToPicket) {
        this.distanceToPicket = distanceToPicket;
    }

    @Basic
    @Column(name = "WHERE_AND_HOW_FAR", nullable = true, length = 10)
    public String getWhereAndHowFar() {
        return whereAndHowFar;
    }

    public void setWhereAndHowFar(String whereAndHowFar) {
        this.whereAndHowFar = whereAndHowFar;
    }

    @Basic
    @Column(name = "REEF_SLOPE", nullable = true, length = 10)
    public String getReefSlope() {
        return reefSlope;
    }

    public void setReefSlope(String reefSlope) {
        this.reefSlope = reefSlope;
    }

    @Basic
    @Column(name = "TILE_ANGLE", nullable = true, length = 10)
    public String getTileAngle() {
        return tileAngle;
    }

    public void setTileAngle(String tileAngle) {
        this.tileAngle = tileAngle;
    }

    @Basic
    @Column(name = "SEDIMENT_LOAD", nullable = true, length = 10)
    public String getSedimentLoad() {
        return sedimentLoad;
    }

    public void setSedimentLoad(String sedimentLoad) {
        this.sedimentLoad = sedimentLoad;
    }

    @Basic
    @Column(name = "LOCAL_TOPOGRAPHY", nullable = true, length = 10)
    public String getLocalTopography() {
        return localTopography;
    }

    public void setLocalTopography(String localTopography) {
        this.localTopography = localTopography;
    }

    @Basic
    @Column(name = "CORALINE_ALGAE", nullable = true, length = 10)
    public String getCoralineAlgae() {
        return coralineAlgae;
    }

    public void setCoralineAlgae(String coralineAlgae) {
        this.coralineAlgae = coralineAlgae;
    }

    @Basic
    @Column(name = "FISH_TERITORY", nullable = true, length = 10)
    public String getFishTeritory() {
        return fishTeritory;
    }

    public void setFishTeritory(String fishTeritory) {
        this.fishTeritory = fishTeritory;
    }

    @Basic
    @Column(name = "DOMINANT_CORAL_SPEC", nullable = true, length = 10)
    public String getDominantCoralSpec() {
        return dominantCoralSpec;
    }

    public void setDominantCoralSpec(String dominantCoralSpec) {
        this.dominantCoralSpec = dominantCoralSpec;
    }

    @Basic
    @Column(name = "NEAREST_CORAL_SPEC", nullable = true, length = 10)
    public String getNearestCoralSpec() {
        return nearestCoralSpec;
    }

    public void setNearestCoralSpec(String nearestCoralSpec) {
        this.nearestCoralSpec = nearestCoralSpec;
    }

    @Basic
    @Column(name = "IS_ON_LIVE_CORAL", nullable = true, length = 1)
    public String getOnLiveCoral() {
        return isOnLiveCoral;
    }

    public void setOnLiveCoral(String onLiveCoral) {
        isOnLiveCoral = onLiveCoral;
    }

    @Basic
    @Column(name = "NEAREST_TILE", nullable = true, length = 10)
    public String getNearestTile() {
        return nearestTile;
    }

    public void setNearestTile(String nearestTile) {
        this.nearestTile = nearestTile;
    }

    @Basic
    @Column(name = "DISTANCE_NEAREST_TILE", nullable = true, length = 50)
    public String getDistanceNearestTile() {
        return distanceNearestTile;
    }

    public void setDistanceNearestTile(String distanceNearestTile) {
        this.distanceNearestTile = distanceNearestTile;
    }

    @Basic
    @Column(name = "BASE_PLATE_OK", nullable = true, length = 1)
    public String getBasePlateOk() {
        return basePlateOk;
    }

    public void setBasePlateOk(String basePlateOk) {
        this.basePlateOk = basePlateOk;
    }

    @Basic
    @Column(name = "ATTACH_METHOD", nullable = true, length = 10)
    public String getAttachMethod() {
        return attachMethod;
    }

    public void setAttachMethod(String attachMethod) {
        this.attachMethod = attachMethod;
    }

    @Basic
    @Column(name = "RUBBLE_STRUCTURE", nullable = true, length = 10)
    public String getRubbleStructure() {
        return rubbleStructure;
    }

    public void setRubbleStructure(String rubbleStructure) {
        this.rubbleStructure = rubbleStructure;
    }

    @Basic
    @Column(name = "COMMENTS", nullable = true)
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Basic
    @Column(name = "SPARE1", nullable = true, length = 50)
    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    @Basic
    @Column(name = "SPARE2", nullable = true, length = 50)
    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    @Basic
    @Column(name = "SPARE3", nullable = true, length = 50)
    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }

    @Basic
    @Column(name = "SPARE4", nullable = true, length = 50)
    public String getSpare4() {
        return spare4;
    }

    public void setSpare4(String spare4) {
        this.spare4 = spare4;
    }

    @Basic
    @Column(name = "DISTANCE_TO_NEAREST", nullable = true, length = 50)
    public String getDistanceToNearest() {
        return distanceToNearest;
    }

    public void setDistanceToNearest(String distanceToNearest) {
        this.distanceToNearest = distanceToNearest;
    }

    @Basic
    @Column(name = "SECOND_NEAREST_GENUS", nullable = true, length = 50)
    public String getSecondNearestGenus() {
        return secondNearestGenus;
    }

    public void setSecondNearestGenus(String secondNearestGenus) {
        this.secondNearestGenus = secondNearestGenus;
    }

    @Basic
    @Column(name = "DISTANCE_TO_SECOND_NEAREST", nullable = true, length = 50)
    public String getDistanceToSecondNearest() {
        return distanceToSecondNearest;
    }

    public void setDistanceToSecondNearest(String distanceToSecondNearest) {
        this.distanceToSecondNearest = distanceToSecondNearest;
    }

    @Basic
    @Column(name = "DISTANCE_TO_POCILOPORA", nullable = true, length = 50)
    public String getDistanceToPocilopora() {
        return distanceToPocilopora;
    }

    public void setDistanceToPocilopora(String distanceToPocilopora) {
        this.distanceToPocilopora = distanceToPocilopora;
    }

    @Basic
    @Column(name = "IS_ON_SOFT_CORAL", nullable = true, length = 50)
    public String getOnSoftCoral() {
        return isOnSoftCoral;
    }

    public void setOnSoftCoral(String onSoftCoral) {
        isOnSoftCoral = onSoftCoral;
    }

    @Basic
    @Column(name = "TURF_ALGAE", nullable = true, length = 50)
    public String getTurfAlgae() {
        return turfAlgae;
    }

    public void setTurfAlgae(String turfAlgae) {
        this.turfAlgae = turfAlgae;
    }

    /**
     * cascade ALL carries persist, merge, remove, refresh and detach from a tile to its surfaces,
     * and through TileSurfaceEntity's own cascade to their recruits. Removing a tile therefore
     * deletes its whole subtree.
     */
    @OneToMany(mappedBy = "tilesByTileSid",cascade = CascadeType.ALL)
    public Collection<TileSurfaceEntity> getTileSurfacesByTileSid() {
        return tileSurfacesByTileSid;
    }

    public void setTileSurfacesByTileSid(Collection<TileSurfaceEntity> tileSurfacesByTileSid) {
        this.tileSurfacesByTileSid = tileSurfacesByTileSid;
    }
    /**
     * Adds the surface to this collection for in-memory use and sets its back-reference; the
     * back-reference is what makes the provider write TILE_SID. The collection must already be
     * non-null, so a new tile first needs setTileSurfacesByTileSid with an empty list. Returns the
     * argument unchanged.
     */
    public TileSurfaceEntity addTileSurface(TileSurfaceEntity tileSurfaceEntity) {
        getTileSurfacesByTileSid().add(tileSurfaceEntity);
        tileSurfaceEntity.setTilesByTileSid(this);
        return tileSurfaceEntity;
    }
    
    @Basic
    @Column(name = "MISSING", nullable = true)
    public String getMissing() {
        return missing;
    }

    public void setMissing(String missing) {
        this.missing = missing;
    }

    /**
     * Iterating the surface collection loads it, and readAllLists on each surface loads that
     * surface's recruits, so the whole tree stays readable after detaching or serialization. It
     * must run while the persistence context is open. A null surface collection throws
     * NullPointerException.
     */
    public void readAllOneToManyLists(){  
        for(TileSurfaceEntity element: this.getTileSurfacesByTileSid()){
            element.readAllLists();
        };    
    }
    
}
