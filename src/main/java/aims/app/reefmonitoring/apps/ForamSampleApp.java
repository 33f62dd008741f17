/*
 * Shows foram sample rows for a cruise in a table with three fixed columns and an alive/dead
 * column pair for each species in ForamSpeciesLookup. initTableModel reads the species into
 * specList and builds the column names. customBind later uses the same specList to give each
 * column a multi-line header renderer, install a groupable column model and header, and group each
 * pair under its species name. initTableModel must run before customBind, and both must see the
 * species in the same order.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.MultiLineHeaderRenderer;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.ForamSampleList;
import aims.app.reefmonitoring.lookups.ForamSpeciesLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.ForamSampleTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.table.TableColumn;

import jp.gr.java_conf.tame.swing.table.ColumnGroup;
import jp.gr.java_conf.tame.swing.table.GroupableTableColumnModelGreg;
import jp.gr.java_conf.tame.swing.table.GroupableTableHeader;

public class ForamSampleApp extends ImprovedAbstractApp
{
    private Cruise cruise;

	private List<String> specList;

    private ForamSampleList list;

	public static void main(String[] args)
	{
	}

	public ForamSampleList getList()
	{
		return list;
	}

	protected void initList()
	{
        list = new ForamSampleList(20);
        list.openDB(cruise);
	}

    protected void initTableModel(ListModel listModel)
    {
		 specList = ForamSpeciesLookup.getInstance().getSpecList();

		 // three fixed columns, then an alive/dead pair per species
		 String[] columnsA = new String[(specList.size()*2) + 3];
		 // With two species the array holds 2*2+3 = 7 names: Sample Id, the two weights, then
		 // Alive, Dead, Alive, Dead.
		 int i = 0;

		 columnsA[i++] = "Sample Id";
		 columnsA[i++] = "Foram + Sediment Weight";
		 columnsA[i++] = "Foram Weight";
		 for (String s : specList) {
			 columnsA[i++] = "Alive";
			 columnsA[i++] = "Dead";
		 }

		 // The 3 passed here equals the number of fixed columns written above.
		 tableModel = new ForamSampleTM(listModel, columnsA, 3);
    }

    public ForamSampleApp(JFrame jFrame, Cruise cruise) throws HeadlessException
    {
        super(jFrame);
        setTitle("ForamSampleApp");
        this.cruise = cruise;
    }

    @Override
	protected void customBind(SwingList swingList)
    {
        super.customBind(swingList);

        PresentationModel model = new PresentationModel(swingList.getSelectionInList());

		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
		// The renderer is set on the original columns before the column model is wrapped below.
		java.util.Enumeration enume = getMainTable().getColumnModel().getColumns();
		while (enume.hasMoreElements()) {
			((TableColumn)enume.nextElement()).setHeaderRenderer(renderer);
		}

		// Auto-resize is turned off so each of the possibly many species columns keeps its own
		// width.
		getMainTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		getMainTable().setColumnModel(new GroupableTableColumnModelGreg(getMainTable().getColumnModel()));
		// The cast works because the column model was replaced with a
		// GroupableTableColumnModelGreg on the line above.
		getMainTable().setTableHeader(new GroupableTableHeader((GroupableTableColumnModelGreg)getMainTable().getColumnModel()));

		GroupableTableColumnModelGreg cm = (GroupableTableColumnModelGreg)getMainTable().getColumnModel();

		// group each species' alive/dead columns under the species name
		int i=3;
		// Starting at index 3 skips the fixed columns; with two species, the groups take columns
		// 3–4 and 5–6. An empty species list adds no groups.
		for (String s : specList) {
			ColumnGroup columnGroup = new ColumnGroup(s);
			columnGroup.add(cm.getColumn(i++));
			columnGroup.add(cm.getColumn(i++));
			cm.addColumnGroup(columnGroup);
		}

     }

    @Override
	protected void initForm()
    {					
        super.initForm();
    }
	@Override
	protected void initActions()
	{
        super.initActions();
	}


    @Override
	protected void afterOpenDB()
	{
        super.afterOpenDB();
    }

}
