/*
 * Maps TAXON rows to JPA entities keyed by taxon name and links them into a tree. superTaxa is the
 * parent, held by the SUPER_TAXA column, and taxonsByTaxa lists the children through that same
 * field.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the TAXON database table: a tree of taxa, each under its super taxon.
 */
@Entity
@Table(name = "TAXON")
public class TaxonEntity implements Serializable {
    @Id
    @Column(nullable = false)
    private String taxa;

    @Column(name = "COMMON_NAMES")
    private String commonNames;

    /**
     * The level is a free string, as the taxon table's TAXA_LEVEL column holds it.
     */
    @Column(name = "TAXA_LEVEL")
    private String taxaLevel;

    /**
     * A ManyToOne loads eagerly by default in JPA, so loading a taxon also loads its chain of
     * parents.
     */
    @ManyToOne
    @JoinColumn(name = "SUPER_TAXA", referencedColumnName = "TAXA")
    private TaxonEntity superTaxa;

    /**
     * Because of mappedBy, the child's superTaxa owns the link: adding to this collection alone
     * does not set any SUPER_TAXA value.
     */
    @OneToMany(mappedBy = "superTaxa")
    private Collection<TaxonEntity> taxonsByTaxa;

    /**
     * JPA needs this no-argument constructor to build instances from rows.
     */
    public TaxonEntity() {
    }

    public String getTaxa() {
        return taxa;
    }

    public void setTaxa(String taxa) {
        this.taxa = taxa;
    }

    public String getCommonNames() {
        return commonNames;
    }

    public void setCommonNames(String commonNames) {
        this.commonNames = commonNames;
    }

    public String getTaxaLevel() {
        return taxaLevel;
    }

    public void setTaxaLevel(String taxaLevel) {
        this.taxaLevel = taxaLevel;
    }

    public TaxonEntity getSuperTaxa() {
        return superTaxa;
    }

    public void setSuperTaxa(TaxonEntity superTaxa) {
        this.superTaxa = superTaxa;
    }

    public Collection<TaxonEntity> getTaxonsByTaxa() {
        return taxonsByTaxa;
    }

    public void setTaxonsByTaxa(Collection<TaxonEntity> taxonsByTaxa) {
        this.taxonsByTaxa = taxonsByTaxa;
    }
}
