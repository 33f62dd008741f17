/*
 * Adapts a Swing ListModel of TilesDeploymentsPM rows to a JTable through the JGoodies
 * AbstractTableAdapter, which takes the nine column headers from COLUMNS and reads each row with
 * getRow. getValueAt and setValueAt map each column index to one getter or setter on the row
 * object, so the order of COLUMNS must match both switch statements. Every column except the
 * sample id accepts edits.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.TilesDeploymentsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class TilesDeploymentTableModel extends AbstractTableAdapter {
	
	/**
	 * Header order sets the indexes 0 to 8 that getValueAt and setValueAt rely on, so reordering
	 * or inserting a header means updating both switches.
	 */
	private final static String[] COLUMNS = new String[] {"SampleID","Site","Visibility","Visit", "Year","DeploymentNumber", "Deployment Date","Collection Date", "Comments"};

	public TilesDeploymentTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
    	TilesDeploymentsPM t = (TilesDeploymentsPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return t.getSampleId();
			case 1: return t.getStationName();
			case 2: return t.getVisibility();
			case 3: return t.getVisitNo();
			case 4: return t.getYearCode();
			case 5: return t.getDeploymentNumber();
			case 6: return t.getSampleDateStr();
			case 7: return t.getCollectionDateStr();
			case 8: return t.getComments();
		
			default  : throw new IllegalStateException("Unknown column");
		}
	}
	

	/**
	 * Edited values arrive as Object and are cast to String, so an editor that produced a
	 * non-String value would throw ClassCastException. Column 0 is ignored here, which matches
	 * isCellEditable locking that column.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		 System.out.println("Set Value" + rowIndex+ columnIndex + aValue);
		TilesDeploymentsPM t = (TilesDeploymentsPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0:   break;
			case 1:   t.setStationName((String) aValue); break;
			case 2:   t.setVisibility((String) aValue); break;
			case 3:   t.setVisitNo((String) aValue); break;
			case 4:   t.setYearCode((String) aValue); break;
			case 5:   t.setDeploymentNumber((String) aValue); break;
			case 6:   t.setSampleDateStr((String) aValue); break;
			case 7:   t.setCollectionDateStr((String) aValue); break;
			case 8:   t.setComments((String) aValue); break;
			default  : throw new IllegalStateException("Unknown column");
		}
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only column 0 (SampleID) is locked; every other column opens an editor.
		return columnIndex>0;
	}

}
