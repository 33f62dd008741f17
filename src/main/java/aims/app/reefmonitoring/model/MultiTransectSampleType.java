/*
 * Edits one observer across all transect sample types of a sample. init loads the existing rows,
 * creates and saves a row for each missing transect up to the requested count and takes the
 * observer from the loaded rows; save then writes the observer to every row. init must run before
 * save or getSampleTypesList returns anything useful.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.AimsModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.lists.SampleTypesList;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class MultiTransectSampleType extends AimsModel {
	public static final String PROPNAME_OBSERVER = "observer";
	/**
	 * Null until init runs; save dereferences it directly.
	 */
	SampleTypesList sampleTypesList;
	private String observer;
	public Serializable getPrimaryKey() {
		return null;
	}
	public String getObserver() {
		return observer;
	}
	public void setObserver(String observer) {
		String oldVal = getObserver();
		this.observer = observer;
		firePropertyChange(PROPNAME_OBSERVER, oldVal, getObserver());
	}

	/**
	 * Goes through every row from first to last, giving each the shared observer and saving it on
	 * its own.
	 */
	public void save() {
		boolean ok = sampleTypesList.first();
		while (ok) {
			sampleTypesList.getCurrent().setObserver(observer);
			sampleTypesList.saveCur();
			ok = sampleTypesList.next();
		}
	}
	
	public SampleTypesList getSampleTypesList() {
		return sampleTypesList;
	}

	/**
	 * Creates a new list and loads the rows for this sample and sample type, replacing any list
	 * from an earlier init.
	 */
	public void init(SamplePM sample, String sampleType, String prefix, int noTransects) {
		sampleTypesList = new SampleTypesList(21);
		sampleTypesList.openDB(sample, sampleType);
		// Collects the transect numbers already present so only the gaps are filled.
		Set<Integer> transects = new HashSet<Integer>();
		boolean ok = sampleTypesList.first();
		while(ok) {
			Integer transectNo = sampleTypesList.getCurrent().getSampleTypes().getTransectNo();
			transects.add(transectNo);
			ok = sampleTypesList.next();
			// The observer is updated on each step, so it ends as the last value read in the loop.
			setObserver(sampleTypesList.getCurrent().getObserver());
		}

		// Transects are numbered from 1: with noTransects 5 and existing {1, 2, 4}, rows are
		// created for 3 and 5. A count of 0 or less creates none.
		for(Integer i=1;i<=noTransects;i++) {
			if (transects.contains(i) == false) {
				// create the sample type for a missing transect
				sampleTypesList.add(sample);
				// The id is the master sample id, then the prefix, then the transect number as
				// text.
				sampleTypesList.getCurrent().setSampleId(sample.getMasterSampleId() + prefix + Utils.IntegerToString(i));
				sampleTypesList.getCurrent().getSampleTypes().setTransectNo(i);
				sampleTypesList.saveCur();
			}
		}
	}
}
