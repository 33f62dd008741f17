/*
 * Keeps the tile deployments of one cruise or of one sample in a list whose new rows are written
 * to the database as soon as they are created. add continues from the last row, or starts from the
 * cruise when the list is empty, and addDeployment derives a row from the current and last ones;
 * both then call insertIntoDB. delete removes the deployment, its sample and the sample's types in
 * one transaction. The cruise field is set only by openDB(Cruise), so after openDB(SamplePM) add
 * on an empty list and delete use whatever cruise was set before.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.TilesDeploymentsPM;

public class TilesDeploymentList extends DatabaseGuiList {
	
	private static final String SQL = "select t from Tilesdeployments t where t.sampleTypes.sample.cruiseCode = :cruiseCode" +
	" order by t.sampleTypes.sampleId";
	
	private static final String SQL_SAM = "select t from Tilesdeployments t where t.sampleTypes.sample.masterSampleId = :masterSampleId ";
	
	Cruise cruise;
	
	public void openDB(Cruise cruise){
		this.cruise = cruise;
		super.openDB(SQL,cruise.makeCruiseAsParam(),GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}
	
	public void openDB(SamplePM sample) {
		super.openDB(SQL_SAM, sample.getBusinessModel(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}
	
	public TilesDeploymentList(int gui) {
		super(GlobalParamaters.getDATABASE(),gui,TilesDeploymentsPM.class);
	}
	
	@Override
	public TilesDeploymentsPM getCurrent(){
		return (TilesDeploymentsPM)super.getCurrent();
	}
	
	@Override
	public TilesDeploymentsPM getLast(){
		return (TilesDeploymentsPM)super.getLast();
	}

	public int add() {
		TilesDeploymentsPM t;
		// An empty list means the first deployment of the cruise; otherwise nextSite builds on the
		// last row.
		if(!isEmpty()){
			TilesDeploymentsPM last = getLast();
			t = last.nextSite();
		}else{
			t = new TilesDeploymentsPM(cruise);
		}
		int r = addObject(t);
		insertIntoDB(t);
		return r;
	}
	
	public int addDeployment() {
		// Returns -1 without adding when the list is empty, since nextDeployment needs a current
		// row.
		if(!isEmpty()){
			TilesDeploymentsPM cur = getCurrent();
			TilesDeploymentsPM t = cur.nextDeployment(getLast());
			int r = addObject(t);
			insertIntoDB(t);
			return r;
		}
		return -1;
	}
	
	@Override
	public void delete(){
		Sample sample = getCurrent().getTilesdeployments().getSampleTypes().getSample();
		getCurrentIndex();
		// The deployment, its sample and the sample-type cleanup share one transaction, rolled
		// back if any step fails. The list row is removed only after the commit.
		GlobalParamaters.getDATABASE_OPERATIONS().startTransaction();
		try {
			GlobalParamaters.getDATABASE_OPERATIONS().delete(getCurrent().getTilesdeployments());
			GlobalParamaters.getDATABASE_OPERATIONS().delete(sample);
			SampleTypesList.deleteSample(new SamplePM(sample), cruise);
			GlobalParamaters.getDATABASE_OPERATIONS().commit();
		} catch (RuntimeException e) {
			GlobalParamaters.getDATABASE_OPERATIONS().rollback();
			throw e;
		}
		deleteFromListOnly();
	}
	
	public void insertIntoDB(TilesDeploymentsPM t){
		Sample sample = t.getTilesdeployments().getSampleTypes().getSample();
		GlobalParamaters.getDATABASE_OPERATIONS().startTransaction();
		// The sample goes in first and the deployment after it, since the deployment reaches its
		// sample through its sample types; the row's status is then reset to 0.
		GlobalParamaters.getDATABASE_OPERATIONS().insert(sample);
		GlobalParamaters.getDATABASE_OPERATIONS().insert(t.getTilesdeployments());
		GlobalParamaters.getDATABASE_OPERATIONS().commit();
		t.setStatus(0);
	}
}
