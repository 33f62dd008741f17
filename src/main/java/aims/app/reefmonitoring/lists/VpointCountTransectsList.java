/*
 * Counts, for one cruise, how many sample-type rows each analyst has analysed, using a native
 * query grouped by analysed_by. The list is read-only: add returns 0, saveCur returns -1, and
 * auto-save is turned off after loading.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.VpointCountTransectsPM;

import java.util.Vector;

public class VpointCountTransectsList extends DatabaseGuiList {
	
	/**
	 * Rows without an analyst are left out, so a cruise with nothing analysed gives an empty list;
	 * ?1 is bound to the cruise code.
	 */
	private String sql = 
	"select analysed_by, count(*) as transects_analysed\n" + 
	"from sample s, sample_types t\n" + 
	"where cruise_code = ?1 \n" + 
	"and s.master_sample_id = t.master_sample_id\n" + 
	"and analysed_by is not null\n" + 
	"group by analysed_by";
	
    public void openDB(Cruise cruise){
    	Vector v = new Vector<String>(1);
    	v.add(cruise.getCruiseCode());
    	super.openDBNativeQuery(sql, v, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), null);
    	disableAutoSavePermanent();
    }
    
    public VpointCountTransectsList(int gui) {
        super(GlobalParamaters.getDATABASE(),gui, VpointCountTransectsPM.class);

    }
    
    @Override
    public VpointCountTransectsPM getCurrent(){
		return (VpointCountTransectsPM)super.getCurrent();
	}
    
    @Override
    public VpointCountTransectsPM getLast(){
    	return (VpointCountTransectsPM)super.getLast();
    }
    
	/**
	 * Not able to add or modify using this list, so nothing happens here.
	 */
	public int add(){
		return 0;
	}
	
	@Override
    public int saveCur(){
		return -1;
	}

}
