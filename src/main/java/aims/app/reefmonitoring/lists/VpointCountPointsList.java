package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.VpointCountPointsPM;

import java.util.Vector;

/**
 * VpointCountPointsList represents a list of ppoints and vpoints counts
 * with information about analysers. Note that this class does not support 
 * saving or creating new records.
 */
public class VpointCountPointsList extends DatabaseGuiList {

	/**
	 * The (+) outer join keeps samples that have no rm_vpoint rows. Since count(video_code) skips
	 * nulls, those samples show points_identified 0.
	 */
	String sql = 
	"    select t.sample_id, station_name, analysed_by, to_analyse,\n" + 
	"    count(video_code) as points_identified\n" + 
	"    from sample s, sample_types t, rm_vpoint v\n" + 
	"    where t.sample_id = v.sample_id (+)\n" + 
	"    and s.master_sample_id = t.master_sample_id\n" + 
	"    and cruise_code = ?1 \n" + 
	"    and sample_type in ('VPOINT', 'VFRAME', 'PPOINT')\n" + 
	"    group by t.sample_id, station_name, analysed_by, to_analyse";	
		
    public void openDB(Cruise cruise){
    	Vector v = new Vector<String>(1);
    	v.add(cruise.getCruiseCode());
    	super.openDBNativeQuery(sql, v, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), null);
    	// Each row is an aggregate with no single record behind it, so auto-save is switched off
    	// permanently.
    	disableAutoSavePermanent();
    }
    
    public VpointCountPointsList(int gui) {
        super(GlobalParamaters.getDATABASE(),gui, VpointCountPointsPM.class);

    }
    
    @Override
    public VpointCountPointsPM getCurrent(){
		return (VpointCountPointsPM)super.getCurrent();
	}
    
    @Override
    public VpointCountPointsPM getLast(){
    	return (VpointCountPointsPM)super.getLast();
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
