/*
 * JPA entity for one row of the RM_AESTHETICS table, keyed by the string aestheticsSid and holding
 * many short coded survey values, free-text notes, and positions split into integer degree and
 * minute fields. Six one-to-many lists of child rows are owned by each child's rmAesthetics field,
 * so the foreign key is written from the child side. The add and remove helpers change the list
 * here and set or clear the child's back-reference together, keeping both sides in step in memory.
 * readAllOneToManyLists touches every list so the child rows are loaded while the entity is still
 * managed.
 */
package aims.app.reefmonitoring.ejb3;

import aims.app.generic.models.EntityWithOneToManys;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.Size;

/**
 * The persistent class for the RM_AESTHETICS database table.
 * 
 */
@Entity
@NamedQuery(name = "RmAesthetics.findAll", query = "select o from RmAesthetics o")
@Table(name = "RM_AESTHETICS")
public class RmAesthetics implements Serializable, EntityWithOneToManys {

	@Size(max = 1)
	private String areasurveyed;
	@Size(max = 1)
	private String bbdisease;
	@Size(max = 1)
	private String bleaching;

	@Column(name = "BLEACHING_PERHC")
	@Size(max = 1)
	private String bleachingPerhc;

	@Size(max = 110)
	private String comments;

	@Size(max = 1)
	private String depth;

	@Column(name = "DOM_BENTHIC_FORM")
	@Size(max = 1)
	private String domBenthicForm;

	@Column(name = "DOM_HC_FORM")
	@Size(max = 1)
	private String domHcForm;

	@Column(name = "DOM_HC_GENUS")
	@Size(max = 1)
	private String domHcGenus;

	@Size(max = 1)
	private String exposure;

	@Size(max = 1)
	private String fish;

	@Column(name = "GENUS_NAME")
	@Size(max = 50)
	private String genusName;

	@Column(name = "LIVE_CORAL")
	@Size(max = 2)
	private String liveCoral;

	@Size(max = 2)
	private String observer1;

	@Size(max = 2)
	private String observer2;

	@Size(max = 2000)
	private String otherdetails;

	@Size(max = 2000)
	private String photodesc;

	@Size(max = 11)
	private String photoframe;

	@Size(max = 10)
	private String photographer;

	private Integer photolatdeg;

	private Integer photolatmin;

	private Integer photolongdeg;

	private Integer photolongmin;

	private String reefbase;

	@Column(name = "REEF_AESTHETICS")
	private String reefAesthetics;

	@Column(name = "REEF_SLOPE")
	private String reefSlope;

	@Column(name = "REEF_ZONE_CODE", nullable = false)
	@Size(max = 1)
	private String reefZoneCode;

	/**
	 * The sample is held as a plain key string here, not as a relation, so no SampleTypes entity
	 * is loaded with this row.
	 */
	@Column(name = "SAMPLE_ID", nullable = false)
	private String sampleId;

	@Column(name = "STARTLAT_DEG")
	private Integer startlatDeg;

	@Column(name = "STARTLAT_MIN")
	private Integer startlatMin;

	@Column(name = "STARTLONG_DEG")
	private Integer startlongDeg;

	@Column(name = "STARTLONG_MIN")
	private Integer startlongMin;

	@Column(name = "START_TOW")
	private Integer startTow;

	@Column(name = "STRUCT_COMP")
	private String structComp;

	private String substrate;

	private String topography;

	private Integer trout;

	/**
	 * Because the field name starts with a lone lowercase letter, the accessors are getTGigas and
	 * setTGigas; the mapping uses the field, so its name, not the accessor names, decides the
	 * default property name.
	 */
	@Column(name = "T_GIGAS")
	private String tGigas;

	private String variety;

	private String wsdisease;

	/**
	 * Because of mappedBy, changing only this list does not change the foreign key; the child's
	 * rmAesthetics field must be set, which the add and remove helpers do.
	 */
	@OneToMany(mappedBy = "rmAesthetics")
	private List<AesAreasbleached> aesAreasbleachedList;

	@OneToMany(mappedBy = "rmAesthetics")
	private List<AesBenthicForm> aesBenthicFormList;

	@OneToMany(mappedBy = "rmAesthetics")
	private List<AesFeatures> aesFeaturesList;

	@OneToMany(mappedBy = "rmAesthetics")
	private List<AesHcForm> aesHcFormList;

	@OneToMany(mappedBy = "rmAesthetics")
	private List<AesSubstrate> aesSubstrateList;

	@OneToMany(mappedBy = "rmAesthetics")
	private List<AesTargetspec> aesTargetspecList;

	/**
	 * JPA needs this public no-argument constructor to build instances when loading rows.
	 */
	public RmAesthetics() {
	}

	public String getAreasurveyed() {
		return this.areasurveyed;
	}

	public void setAreasurveyed(String areasurveyed) {
		this.areasurveyed = areasurveyed;
	}

	public String getBbdisease() {
		return this.bbdisease;
	}

	public void setBbdisease(String bbdisease) {
		this.bbdisease = bbdisease;
	}

	public String getBleaching() {
		return this.bleaching;
	}

	public void setBleaching(String bleaching) {
		this.bleaching = bleaching;
	}

	public String getBleachingPerhc() {
		return this.bleachingPerhc;
	}

	public void setBleachingPerhc(String bleachingPerhc) {
		this.bleachingPerhc = bleachingPerhc;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDepth() {
		return this.depth;
	}

	public void setDepth(String depth) {
		this.depth = depth;
	}

	public String getDomBenthicForm() {
		return this.domBenthicForm;
	}

	public void setDomBenthicForm(String domBenthicForm) {
		this.domBenthicForm = domBenthicForm;
	}

	public String getDomHcForm() {
		return this.domHcForm;
	}

	public void setDomHcForm(String domHcForm) {
		this.domHcForm = domHcForm;
	}

	public String getDomHcGenus() {
		return this.domHcGenus;
	}

	public void setDomHcGenus(String domHcGenus) {
		this.domHcGenus = domHcGenus;
	}

	public String getExposure() {
		return this.exposure;
	}

	public void setExposure(String exposure) {
		this.exposure = exposure;
	}

	public String getFish() {
		return this.fish;
	}

	public void setFish(String fish) {
		this.fish = fish;
	}

	public String getGenusName() {
		return this.genusName;
	}

	public void setGenusName(String genusName) {
		this.genusName = genusName;
	}

	public String getLiveCoral() {
		return this.liveCoral;
	}

	public void setLiveCoral(String liveCoral) {
		this.liveCoral = liveCoral;
	}

	public String getObserver1() {
		return this.observer1;
	}

	public void setObserver1(String observer1) {
		this.observer1 = observer1;
	}

	public String getObserver2() {
		return this.observer2;
	}

	public void setObserver2(String observer2) {
		this.observer2 = observer2;
	}

	public String getOtherdetails() {
		return this.otherdetails;
	}

	public void setOtherdetails(String otherdetails) {
		this.otherdetails = otherdetails;
	}

	public String getPhotodesc() {
		return this.photodesc;
	}

	public void setPhotodesc(String photodesc) {
		this.photodesc = photodesc;
	}

	public String getPhotoframe() {
		return this.photoframe;
	}

	public void setPhotoframe(String photoframe) {
		this.photoframe = photoframe;
	}

	public String getPhotographer() {
		return this.photographer;
	}

	public void setPhotographer(String photographer) {
		this.photographer = photographer;
	}

	public Integer getPhotolatdeg() {
		return this.photolatdeg;
	}

	public void setPhotolatdeg(Integer photolatdeg) {
		this.photolatdeg = photolatdeg;
	}

	public Integer getPhotolatmin() {
		return this.photolatmin;
	}

	public void setPhotolatmin(Integer photolatmin) {
		this.photolatmin = photolatmin;
	}

	public Integer getPhotolongdeg() {
		return this.photolongdeg;
	}

	public void setPhotolongdeg(Integer photolongdeg) {
		this.photolongdeg = photolongdeg;
	}

	public Integer getPhotolongmin() {
		return this.photolongmin;
	}

	public void setPhotolongmin(Integer photolongmin) {
		this.photolongmin = photolongmin;
	}

	public String getReefbase() {
		return this.reefbase;
	}

	public void setReefbase(String reefbase) {
		this.reefbase = reefbase;
	}

	public String getReefAesthetics() {
		return this.reefAesthetics;
	}

	public void setReefAesthetics(String reefAesthetics) {
		this.reefAesthetics = reefAesthetics;
	}

	public String getReefSlope() {
		return this.reefSlope;
	}

	public void setReefSlope(String reefSlope) {
		this.reefSlope = reefSlope;
	}

	public String getReefZoneCode() {
		return this.reefZoneCode;
	}

	public void setReefZoneCode(String reefZoneCode) {
		this.reefZoneCode = reefZoneCode;
	}

	public String getSampleId() {
		return this.sampleId;
	}

	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}

	public Integer getStartlatDeg() {
		return this.startlatDeg;
	}

	public void setStartlatDeg(Integer startlatDeg) {
		this.startlatDeg = startlatDeg;
	}

	public Integer getStartlatMin() {
		return this.startlatMin;
	}

	public void setStartlatMin(Integer startlatMin) {
		this.startlatMin = startlatMin;
	}

	public Integer getStartlongDeg() {
		return this.startlongDeg;
	}

	public void setStartlongDeg(Integer startlongDeg) {
		this.startlongDeg = startlongDeg;
	}

	public Integer getStartlongMin() {
		return this.startlongMin;
	}

	public void setStartlongMin(Integer startlongMin) {
		this.startlongMin = startlongMin;
	}

	public Integer getStartTow() {
		return this.startTow;
	}

	public void setStartTow(Integer startTow) {
		this.startTow = startTow;
	}

	public String getStructComp() {
		return this.structComp;
	}

	public void setStructComp(String structComp) {
		this.structComp = structComp;
	}

	public String getSubstrate() {
		return this.substrate;
	}

	public void setSubstrate(String substrate) {
		this.substrate = substrate;
	}

	public String getTopography() {
		return this.topography;
	}

	public void setTopography(String topography) {
		this.topography = topography;
	}

	public Integer getTrout() {
		return this.trout;
	}

	public void setTrout(Integer trout) {
		this.trout = trout;
	}

	public String getTGigas() {
		return this.tGigas;
	}

	public void setTGigas(String tGigas) {
		this.tGigas = tGigas;
	}

	public String getVariety() {
		return this.variety;
	}

	public void setVariety(String variety) {
		this.variety = variety;
	}

	public String getWsdisease() {
		return this.wsdisease;
	}

	public void setWsdisease(String wsdisease) {
		this.wsdisease = wsdisease;
	}

	public List<AesAreasbleached> getAesAreasbleachedList() {
		return this.aesAreasbleachedList;
	}

	public void setAesAreasbleachedList(
			List<AesAreasbleached> aesAreasbleachedList) {
		this.aesAreasbleachedList = aesAreasbleachedList;
	}

	/**
	 * None of the list fields has an initializer, so the list must be present first, as it is
	 * after loading by JPA or after setAesAreasbleachedList; otherwise add throws
	 * NullPointerException. The child is returned to allow chaining.
	 */
	public AesAreasbleached addAesAreasbleached(
			AesAreasbleached aesAreasbleached) {
		getAesAreasbleachedList().add(aesAreasbleached);
		aesAreasbleached.setRmAesthetics(this);

		return aesAreasbleached;
	}

	/**
	 * List.remove matches by equals, and if the child is absent the list is left unchanged, but
	 * the child's back-reference is still set to null.
	 */
	public AesAreasbleached removeAesAreasbleached(
			AesAreasbleached aesAreasbleached) {
		getAesAreasbleachedList().remove(aesAreasbleached);
		aesAreasbleached.setRmAesthetics(null);

		return aesAreasbleached;
	}

	public List<AesBenthicForm> getAesBenthicFormList() {
		return this.aesBenthicFormList;
	}

	public void setAesBenthicFormList(List<AesBenthicForm> aesBenthicFormList) {
		this.aesBenthicFormList = aesBenthicFormList;
	}

	public AesBenthicForm addAesBenthicForm(AesBenthicForm aesBenthicForm) {
		getAesBenthicFormList().add(aesBenthicForm);
		aesBenthicForm.setRmAesthetics(this);

		return aesBenthicForm;
	}

	public AesBenthicForm removeAesBenthicForm(AesBenthicForm aesBenthicForm) {
		getAesBenthicFormList().remove(aesBenthicForm);
		aesBenthicForm.setRmAesthetics(null);

		return aesBenthicForm;
	}

	public List<AesFeatures> getAesFeaturesList() {
		return this.aesFeaturesList;
	}

	public void setAesFeaturesList(List<AesFeatures> aesFeaturesList) {
		this.aesFeaturesList = aesFeaturesList;
	}

	public AesFeatures addAesFeatures(AesFeatures aesFeatures) {
		getAesFeaturesList().add(aesFeatures);
		aesFeatures.setRmAesthetics(this);

		return aesFeatures;
	}

	public AesFeatures removeAesFeatures(AesFeatures aesFeatures) {
		getAesFeaturesList().remove(aesFeatures);
		aesFeatures.setRmAesthetics(null);

		return aesFeatures;
	}

	/**
	 * Each child's back-reference is cleared before the list is emptied, because after clear() the
	 * children can no longer be reached from here. The field is read directly, so a null list
	 * throws.
	 */
	public void removeAllAesFeatures() {
		for (AesFeatures a : aesFeaturesList)
			a.setRmAesthetics(null);
		aesFeaturesList.clear();
	}

	public List<AesHcForm> getAesHcFormList() {
		return this.aesHcFormList;
	}

	public void setAesHcFormList(List<AesHcForm> aesHcFormList) {
		this.aesHcFormList = aesHcFormList;
	}

	public AesHcForm addAesHcForm(AesHcForm aesHcForm) {
		getAesHcFormList().add(aesHcForm);
		aesHcForm.setRmAesthetics(this);

		return aesHcForm;
	}

	public AesHcForm removeAesHcForm(AesHcForm aesHcForm) {
		getAesHcFormList().remove(aesHcForm);
		aesHcForm.setRmAesthetics(null);

		return aesHcForm;
	}

	public List<AesSubstrate> getAesSubstrateList() {
		return this.aesSubstrateList;
	}

	public void setAesSubstrateList(List<AesSubstrate> aesSubstrateList) {
		this.aesSubstrateList = aesSubstrateList;
	}

	public AesSubstrate addAesSubstrate(AesSubstrate aesSubstrate) {
		getAesSubstrateList().add(aesSubstrate);
		aesSubstrate.setRmAesthetics(this);

		return aesSubstrate;
	}

	public AesSubstrate removeAesSubstrate(AesSubstrate aesSubstrate) {
		getAesSubstrateList().remove(aesSubstrate);
		aesSubstrate.setRmAesthetics(null);

		return aesSubstrate;
	}

	public List<AesTargetspec> getAesTargetspecList() {
		return this.aesTargetspecList;
	}

	public void setAesTargetspecList(List<AesTargetspec> aesTargetspecList) {
		this.aesTargetspecList = aesTargetspecList;
	}

	public AesTargetspec addAesTargetspec(AesTargetspec aesTargetspec) {
		getAesTargetspecList().add(aesTargetspec);
		aesTargetspec.setRmAesthetics(this);

		return aesTargetspec;
	}

	public AesTargetspec removeAesTargetspec(AesTargetspec aesTargetspec) {
		getAesTargetspecList().remove(aesTargetspec);
		aesTargetspec.setRmAesthetics(null);

		return aesTargetspec;
	}

	private String gps;

	public String getGps() {
		return gps;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	public String getAestheticsSid() {
		return aestheticsSid;
	}

	public void setAestheticsSid(String aestheticsSid) {
		this.aestheticsSid = aestheticsSid;
	}

	@Id
	@Column(name = "AESTHETICS_SID",  nullable = false) 
	private String aestheticsSid;

	/**
	 * The four bleaching counts (dslope, flat, rslope, crest) are nullable Integer values mapped
	 * by default to columns named after each field; a null means no value was stored.
	 */
	private Integer dslopebleached;
	
	public Integer getDslopebleached() {
		return dslopebleached;
	}

	public void setDslopebleached(Integer dslopebleached) {
		this.dslopebleached = dslopebleached;
	}

	public Integer getFlatbleached() {
		return flatbleached;
	}

	public void setFlatbleached(Integer flatbleached) {
		this.flatbleached = flatbleached;
	}

	public Integer getRslopebleached() {
		return rslopebleached;
	}

	public void setRslopebleached(Integer rslopebleached) {
		this.rslopebleached = rslopebleached;
	}

	public Integer getCrestbleached() {
		return crestbleached;
	}

	public void setCrestbleached(Integer crestbleached) {
		this.crestbleached = crestbleached;
	}

	private Integer flatbleached;

	private Integer rslopebleached;
	
	private Integer crestbleached;

	/**
	 * The count is kept separate from the tGigas string above and is stored in COUNT_TGIGAS.
	 */
	@Column(name = "COUNT_TGIGAS")
	private Integer countTgigas;
	public Integer getCountTgigas() {
		return countTgigas;
	}

	public void setCountTgigas(Integer countTgigas) {
		this.countTgigas = countTgigas;
	}

	public String getComunitydesc() {
		return comunitydesc;
	}

	public void setComunitydesc(String comunitydesc) {
		this.comunitydesc = comunitydesc;
	}

	/**
	 * The field name is spelled comunitydesc, so its default column and the accessor names use
	 * that spelling.
	 */
	@Size(max = 2000)
	private String comunitydesc;

	/**
	 * OneToMany associations are lazy by default in JPA, so calling toString on each list forces
	 * the provider to fetch its rows, and the returned strings are discarded. This must run while
	 * the entity is still managed: once detached, an unloaded lazy list can typically no longer be
	 * filled. A null list causes a NullPointerException, and the order of the six calls does not
	 * matter.
	 */
	@Override
	public void readAllOneToManyLists() {
		getAesBenthicFormList().toString();
		getAesAreasbleachedList().toString();
		getAesFeaturesList().toString();
		getAesHcFormList().toString();
		getAesSubstrateList().toString();
		getAesTargetspecList().toString();
	}
}
