/*
 * Groups demography records from a DemogList into crosstab rows, one row per run of records that
 * compare equal, so that a grid can show one line per key. init sorts the parent list, turns off
 * its auto-save, then walks it in order and starts a new DemogCrosstabRow whenever a record
 * differs from the one before. Every record is handed to its row together with its index in the
 * parent. Save and delete work through the rows themselves, which keep a reference to the parent
 * list.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.DemogCrosstabRow;
import aims.app.reefmonitoring.model.DemogPM;

import java.util.ArrayList;

public class DemogCrosstabList extends DatabaseGuiList {
	
	private DemogList parentList;
	private SampleTypes sampleTypes;
	
	public DemogCrosstabList(int guiType) {
		// Starts with an empty backing list; rows appear only once init(DemogList, SampleTypes) is
		// called.
		super(11,guiType);
		init(new ArrayList());
	}
	
	public void init(DemogList parentList, SampleTypes sampleTypes) {
		this.parentList = parentList;
		this.sampleTypes = sampleTypes;
		// Sorting is required because grouping only compares neighbouring records. Equal records
		// that were not adjacent would otherwise produce duplicate rows.
		parentList.sort();
		parentList.disableAutoSavePermanent();
		
		boolean ok = parentList.first();
		DemogCrosstabRow currentCrosstabRow = null;
		clear();
		
		DemogPM lastDemog = null;
		// demogs are sorted, so a new crosstab row starts whenever the key changes
		while (ok) {
			DemogPM currentDemog = parentList.getCurrent();
			Boolean newRow = false;
			if (lastDemog == null) {
				newRow = true;
			}
			else {
				newRow = currentDemog.compareTo(lastDemog) != 0;
			}
			if (newRow) {
				currentCrosstabRow = new DemogCrosstabRow(parentList);
				currentCrosstabRow.setSampleTypes(currentDemog.getSampleTypes());
				currentCrosstabRow.setBenthosCode(currentDemog.getBenthosCode());
				currentCrosstabRow.setGenusName(currentDemog.getGenusName());
				addObject(currentCrosstabRow);
			}
			// The parent index is stored with each record, so the row can point back to that
			// record's position in the parent list.
			currentCrosstabRow.addDemog(currentDemog, parentList.getCurrentIndex());
			lastDemog = currentDemog;
			ok = parentList.next();
		}
	}
	
	@Override
	public DemogCrosstabRow getCurrent() {
		return (DemogCrosstabRow)super.getCurrent();
	}

	/**
	 * Adds a row for the stored sample types and copies the genus name from the last row when one
	 * exists.
	 */
	public int add() {
		DemogCrosstabRow c = new DemogCrosstabRow(parentList);
		DemogCrosstabRow oldRow = (DemogCrosstabRow)getLast();
		c.setSampleTypes(sampleTypes);
		if (oldRow != null)
			c.setGenusName(oldRow.getGenusName());
		return addObject(c);
	}
	
	public void save() {
		if (isEmpty()) {
			return;
		}
		guiRefresh();
		System.out.println("save crosstab");
		try {
			getCurrent().save();
		}
		catch (Exception ex) {
			this.getGuiList().handleException(ex);
		}
	}
	
	@Override
	public int saveThis(int i) {
		if(isEmpty())
			return -2;
		guiRefresh();
		System.out.println("saveThis crosstab");
		DemogCrosstabRow d = (DemogCrosstabRow)getDatabaseList().getList().get(i);
		try {
			d.save();
		}
		catch (Exception ex) {
			this.getGuiList().setCurrentIndex(i);
			this.getGuiList().handleException(ex);
		}
        return -2;
	}

	@Override
	public int saveCur() {
		int i = this.getCurrentIndex();
		return saveThis(i);
	}

	@Override
	public void delete(int cur) {
		// The row removes its own records before the row itself is removed from this list.
		getCurrent().delete();
		super.delete(cur);
	}
}
