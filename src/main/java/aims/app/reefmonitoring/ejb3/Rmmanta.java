/*
 * Maps one row of the RM_MANTA table as a JPA entity keyed by the string mantaSid, with a JPQL
 * named query that loads every row and plain getters and setters over its columns. The annotations
 * sit on fields, so JPA reads and writes the fields directly, and the accessors serve only other
 * code. The main method is a standalone run that sets up the persistence layer, selects a database
 * and inserts a new instance.
 */
package aims.app.reefmonitoring.ejb3;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.logger.LoggerFactory;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.Size;

@Entity
@NamedQuery(name="Rmmanta.findAll", query="select o from Rmmanta o")
@Table(name = "RM_MANTA")
public class Rmmanta implements Serializable { 

    @Column(name="AETHETICS_RECORDED")
    @Size(max=1)
	private String aetheticsRecorded;

    @Column(name="COT_COUNT")
	private Integer cotCount;

    @Column(name="COT_SIZE")
    @Size(max=2)
	private String cotSize;

    @Column(name="DEAD_CORAL")
    @Size(max=2)
	private String deadCoral;

    /**
     * Degrees and minutes are kept in separate Integer columns, and this class applies no range
     * check to either.
     */
    @Column(name="LAT_DEG")
	private Integer latDeg;

    @Column(name="LAT_MIN")
	private Integer latMin;

    @Column(name="LIVE_CORAL")
    @Size(max=2)
	private String liveCoral;

    @Column(name="LONG_DEG")
	private Integer longDeg;

    @Column(name="LONG_MIN")
	private Integer longMin;

    /**
     * No generator is declared, so the application must assign this key before persisting;
     * nullable=false is column metadata, and nothing in this class checks it.
     */
    @Id
    @Column(name="MANTA_SID", nullable=false)
	private String mantaSid;

    @Size(max=2)
	private String observer;

    /**
     * This is a plain string column rather than a relation, so nothing here links it to another
     * entity or checks that the value exists.
     */
    @Column(name="SAMPLE_ID", nullable=false)
	private String sampleId;

    @Size(max=2)
	private String sc;

    @Size(max=1)
	private String scar;

    @Size(max=2)
	private String sr;

    @Column(name="TOW_SEQ_NO", nullable=false)
	private Integer towSeqNo;

	private Integer trout;

    @Size(max=1)
	private String vis;

    @Column(name="WHITE_TIP")
	private Integer whiteTip;
    
    @Column(name="GREY_REEF_SHARK")
	private Integer greyReefShark;
    
    @Column(name="OTHER_SHARK_COUNT")
	private Integer otherSharkCount;
    
    @Column(name="OTHER_SHARK_DESC")
	private String otherSharkDesc;
    
	public String getAetheticsRecorded() {
		return aetheticsRecorded;
	}

    public void setAetheticsRecorded(String aetheticsRecorded) {
		this.aetheticsRecorded = aetheticsRecorded;
	}

	public Integer getCotCount() {
		return cotCount;
	}

	public void setCotCount(Integer cotCount) {
		this.cotCount = cotCount;
	}

	public String getCotSize() {
		return cotSize;
	}

	public void setCotSize(String cotSize) {
		this.cotSize = cotSize;
	}

	public String getDeadCoral() {
		return deadCoral;
	}

	public void setDeadCoral(String deadCoral) {
		this.deadCoral = deadCoral;
	}

	public Integer getLatDeg() {
		return latDeg;
	}

	public void setLatDeg(Integer latDeg) {
		this.latDeg = latDeg;
	}

	public Integer getLatMin() {
		return latMin;
	}

	public void setLatMin(Integer latMin) {
		this.latMin = latMin;
	}

	public String getLiveCoral() {
		return liveCoral;
	}

	public void setLiveCoral(String liveCoral) {
		this.liveCoral = liveCoral;
	}

	public Integer getLongDeg() {
		return longDeg;
	}

	public void setLongDeg(Integer longDeg) {
		this.longDeg = longDeg;
	}

	public Integer getLongMin() {
		return longMin;
	}

	public void setLongMin(Integer longMin) {
		this.longMin = longMin;
	}

	public String getMantaSid() {
		return mantaSid;
	}

	public void setMantaSid(String mantaSid) {
		this.mantaSid = mantaSid;
	}

	public String getObserver() {
		return observer;
	}

	public void setObserver(String observer) {
		this.observer = observer;
	}

	public String getSampleId() {
		return sampleId;
	}

	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}

	public String getSc() {
		return sc;
	}

	public void setSc(String sc) {
		this.sc = sc;
	}

	public String getScar() {
		return scar;
	}

	public void setScar(String scar) {
		this.scar = scar;
	}

	public String getSr() {
		return sr;
	}

	public void setSr(String sr) {
		this.sr = sr;
	}

	public Integer getTowSeqNo() {
		return towSeqNo;
	}

	public void setTowSeqNo(Integer towSeqNo) {
		this.towSeqNo = towSeqNo;
	}

	public Integer getTrout() {
		return trout;
	}

	public void setTrout(Integer trout) {
		this.trout = trout;
	}

	public String getVis() {
		return vis;
	}

	public void setVis(String vis) {
		this.vis = vis;
	}

	public Integer getWhiteTip() {
		return whiteTip;
	}

	public void setWhiteTip(Integer whiteTip) {
		this.whiteTip = whiteTip;
	}

	public Integer getGreyReefShark() {
		return greyReefShark;
	}

	public void setGreyReefShark(Integer greyReefShark) {
		this.greyReefShark = greyReefShark;
	}

	public Integer getOtherSharkCount() {
		return otherSharkCount;
	}

	public void setOtherSharkCount(Integer otherSharkCount) {
		this.otherSharkCount = otherSharkCount;
	}

	public String getOtherSharkDesc() {
		return otherSharkDesc;
	}

	public void setOtherSharkDesc(String otherSharkDesc) {
		this.otherSharkDesc = otherSharkDesc;
	}
        
    /**
     * The calls run in a fixed order: persistence setup, then database selection, then the insert.
     * The catch covers any Exception from the insert and passes it to the logger, so main returns
     * normally instead of ending with a stack trace.
     */
    public static void main(String []args) {
        JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        GlobalParamaters.setDATABASE(15);
        
        // The instance comes from the default constructor and no setter is called, so every field
        // is still null when it is handed to the insert.
        Rmmanta m = new Rmmanta();
        
        try {
            GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(m);
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
        }
    }
}
