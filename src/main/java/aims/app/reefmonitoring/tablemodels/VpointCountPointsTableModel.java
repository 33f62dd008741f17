/*
 * Shows VpointCountPointsPM rows as a read-only five-column summary of sample, station, analysis
 * status, analyst and points counted. The column headed "Points analysed" reads
 * getPointsIdentified. setValueAt does nothing and isCellEditable returns false for every cell.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.VpointCountPointsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class VpointCountPointsTableModel extends AbstractTableAdapter {
	
	private final static String[] COLUMNS = new String[] {"Sample Id","Station Name","To Analyse","Analysed By","Points analysed"};

	public VpointCountPointsTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
    	VpointCountPointsPM t = (VpointCountPointsPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return t.getSampleId();
			case 1: return t.getStationName();
			case 2: return t.getToAnalyse();
			case 3: return t.getAnalysedBy();
			case 4: return t.getPointsIdentified();
			
        default:  throw new IllegalStateException("Unknown column");
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

	/**
	 * No cell opens an editor, so table edits never reach the empty setValueAt.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
}
