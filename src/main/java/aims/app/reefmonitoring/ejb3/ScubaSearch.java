/*
 * Maps a SCUBA_SEARCH row as a JPA entity keyed by a string id, with a named JPQL query over all
 * rows. Each row links to a SampleTypes row by SAMPLE_ID and to a Vtaxatable row by its GENUS
 * column, and otherwise holds text codes and a count.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.Size;

@Entity
@NamedQuery(name="ScubaSearch.findAll", query="select o from ScubaSearch o")
@Table(name = "SCUBA_SEARCH")
public class ScubaSearch implements Serializable { 
    @Size(max=10)
    private String category;

    private Integer count;

    /**
     * Apart from the key, damage is the only column declared as required.
     */
    @Column(nullable=false)
    @Size(max=20)
    private String damage;

    /**
     * The GENUS column is matched against the TAXA column of Vtaxatable, which need not be that
     * table's key. With no cascade, the taxon row must already exist.
     */
    @ManyToOne
    @JoinColumn(name="GENUS", referencedColumnName="TAXA")
    private Vtaxatable genus;

    @Id
    @Column(nullable=false)
    private String id;

    @Size(max=10)
    private String lifeform;

    @Column(name="SIZE_CLASS")
    @Size(max=20)
    private String sizeClass;

    /**
     * No cascade is set, so saving or deleting a search row never saves or deletes its
     * SampleTypes.
     */
    @ManyToOne
    @JoinColumn(name="SAMPLE_ID", referencedColumnName="SAMPLE_ID")
    private SampleTypes sampleTypes;

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getCount() {
        return this.count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getDamage() {
        return this.damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public Vtaxatable getGenus() {
        return this.genus;
    }

    public void setGenus(Vtaxatable genus) {
        this.genus = genus;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLifeform() {
        return this.lifeform;
    }

    public void setLifeform(String lifeform) {
        this.lifeform = lifeform;
    }

    public String getSizeClass() {
        return this.sizeClass;
    }

    public void setSizeClass(String sizeClass) {
        this.sizeClass = sizeClass;
    }

    public void setSampleTypes(SampleTypes sampleTypes) {
        this.sampleTypes = sampleTypes;
    }

    public SampleTypes getSampleTypes() {
        return sampleTypes;
    }
}
