/*
 * Builds per-sample-pair agreement statistics for a cruise by comparing each sample's video points
 * with a matching sample of class 'D'. openDB binds the cruise code and runs a native SQL query
 * that fills the list with read-only ObCompStatsPM rows. Auto save is switched off for good after
 * opening. add and saveCur are overridden so that no rows can be created or saved.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.ObCompStatsPM;

import java.util.Vector;

public class ObCompStatsList extends DatabaseGuiList {

    /**
     * Pairs two samples under the same master sample and transect, where s1 is class 'D', and
     * matches their points by filename and point number. decode(x, y, 1, 0) adds 1 per point where
     * the codes agree. For example, 10 shared points with 7 equal genus codes give total_points 10
     * and genus_correct 7. The HC and SC columns count only points whose first-sample group is HC
     * or SC, and their agreement within that subset.
     */
    private String sql = "select s.sample_id, s1.sample_id as sam1, count(*) as total_points, \n" +
            "          sum(decode(v.video_code, v1.video_code, 1, 0)) as vcode_correct,\n" +
            "          sum(decode(vc.genus_code, vc1.genus_code, 1, 0)) as genus_correct,\n" +
            "          sum(decode(vc.family_code, vc1.family_code, 1, 0)) as family_correct,\n" +
            "          sum(decode(vc.group_code, vc1.group_code, 1, 0)) as group_correct,\n" +
            "          sum(decode(vc.group_code, 'HC', 1, 0)) as totalHC,\n" +
            "          sum(decode(vc.group_code, 'HC', decode(vc.genus_code, vc1.genus_code, 1, 0), 0)) as HCGenus_correct,\n" +
            "          sum(decode(vc.group_code, 'HC', decode(vc.family_code, vc1.family_code, 1, 0), 0)) as HCFamily_correct,          \n" +
            "          sum(decode(vc.group_code, 'SC', 1, 0)) as totalSC,\n" +
            "          sum(decode(vc.group_code, 'SC', decode(vc.family_code, vc1.family_code, 1, 0), 0)) as SCFamily_correct                                    " +
            "from sample ss, rm_vpoint v, sample_types s, rm_vpoint v1, sample_types s1, \n" +
            "                v_all_vpoint_codes vc, v_all_vpoint_codes vc1 \n" +
            "                where s.master_sample_id = ss.master_sample_id \n" +
            "                and s1.sample_class = 'D'\n" +
            "                and ss.cruise_code = ?1 \n" +
            "                and s.sample_id != s1.sample_id\n" +
            "                and v.sample_id = s.sample_id\n" +
            "                and v1.sample_id = s1.sample_id\n" +
            "                and s.master_sample_id = s1.master_sample_id\n" +
            "                and s.transect_no = s1.transect_no\n" +
            "                and v1.filename = v.filename\n" +
            "                and v1.point_no = v.point_no\n" +
            "                and v.video_code = vc.video_code\n" +
            "                and v1.video_code = vc1.video_code\n" +
            "                and v1.VIDEO_CODE is not null\n" +
            "group by s.sample_id, s1.sample_id";

    /*need to note that the object is a sample stats presentation model, not an
      entitty model, so saving a list of these will be impossible. Implose this restriction
      in the save methods
    */

    public void openDB(Cruise cruise) {
        // A single positional parameter fills ?1 in the query with the cruise code.
        Vector v = new Vector(1);
        v.add(cruise.getCruiseCode());
        super.openDBNativeQuery(sql, v, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(),
                null);
        // The rows are computed statistics, so auto save is disabled permanently rather than just
        // for one pass.
        disableAutoSavePermanent();
    }

    public ObCompStatsList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, ObCompStatsPM.class);
    }

    public ObCompStatsPM getCurrent() {
        return (ObCompStatsPM) super.getCurrent();
    }

    public ObCompStatsPM getLast() {
        return (ObCompStatsPM) super.getLast();
    }

    /**
     * Returns 0 without adding a row, because statistics rows can't be created by hand.
     */
    public int add() {
        //no op
        return 0;
    }
    
    /**
     * Always returns -1 and never writes anything to the database.
     */
    public int saveCur()
    {
        return -1;
    }

}
