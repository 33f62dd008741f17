/*
 * Maps one row of FISH_FEEDING to a lookup entity with field-level mapping, holding a feeding
 * code, a feeding group and a trophic group under an integer key; findAll returns every row.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "FISH_FEEDING")


@NamedQuery(name = "FishFeeding.findAll", query = "select o from FishFeeding o")
public class FishFeeding implements Serializable {
    /**
     * None of the three descriptive columns is declared non-nullable, so any of them may be empty.
     */
    @Column(name = "FEEDING_CODE")
    private String feedingCode;

    @Column(name = "FEEDING_GROUP")
    private String feedingGroup;

    /**
     * The integer key has no generator, so the caller sets it before persisting, and persisting a
     * second entity with a key already in use fails.
     */
    @Id
    @Column(name = "FISH_FEEDING_SID", nullable = false)
    private Integer fishFeedingSid;

    @Column(name = "TROPHIC_GROUP")
    private String trophicGroup;

    public FishFeeding() {
    }

    public String getFeedingCode() {
        return feedingCode;
    }

    public void setFeedingCode(String feedingCode) {
        this.feedingCode = feedingCode;
    }

    public String getFeedingGroup() {
        return feedingGroup;
    }

    public void setFeedingGroup(String feedingGroup) {
        this.feedingGroup = feedingGroup;
    }

    public Integer getFishFeedingSid() {
        return fishFeedingSid;
    }

    public void setFishFeedingSid(Integer fishFeedingSid) {
        this.fishFeedingSid = fishFeedingSid;
    }

    public String getTrophicGroup() {
        return trophicGroup;
    }

    public void setTrophicGroup(String trophicGroup) {
        this.trophicGroup = trophicGroup;
    }
}
