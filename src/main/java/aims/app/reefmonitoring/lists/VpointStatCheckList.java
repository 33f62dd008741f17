/*
 * Runs a read-only native check of one sample's video-point cover against the up to three most
 * recent other visits to the same station and transect. It flags video codes whose cover falls
 * outside three standard errors of their earlier mean. It also lists codes that those earlier
 * visits never recorded. add and saveCur do nothing, and autosave is switched off after loading.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.VpointStatCheckPM;

import java.util.Vector;

public class VpointStatCheckList extends DatabaseGuiList {

    /**
     * pcover is a code's count over all rows with time_sec > 0, times 100, which leaves out slate
     * rows (timeSec 0); the outer join gives unseen codes 0. The prior mean divides the summed
     * cover by sampleCount, the number of other visits capped at 3, and stderr is the sample
     * deviation over the square root of that count. With covers 10, 12 and 14 the mean is 12,
     * stderr is about 1.15 and the band is about 8.5 to 15.5, so 20 is flagged. With one prior
     * visit, nullif makes stderr null and the code drops out.
     */
    private static final String SQL =
            "(select this.video_code, spec_desc, group_code, this.pcover, pri.mean, pri.stderr from\n" +
                    "(\n" +
                    " select vc.video_code, spec_desc, group_code, decode (cnt, null, 0,  (cnt/total) * 100) as pcover from\n" +
                    "  (select video_code, count(*) as cnt\n" +
                    "  from rm_vpoint\n" +
                    "  where sample_id = ?1 \n" +
                    "  and time_sec > 0\n" +
                    "  group by video_code) sub,\n" +
                    "  (select count(*) as total\n" +
                    "  from rm_vpoint\n" +
                    "  where sample_id = ?1 \n" +
                    "  and time_sec > 0\n" +
                    "  ) tot,\n" +
                    "  v_all_vpoint_codes vc\n" +
                    "  where sub.video_code (+)= vc.video_code\n" +
                    ") this,\n" +
                    "(\n" +
                    " select video_code, min(mean) as mean,\n" +
                    " sqrt(sum(power(cover - mean, 2)) / nullif(min(sampleCount)-1, 0)) /sqrt(min(sampleCount)) as stderr,\n" +
                    " min(sampleCount)\n" +
                    " from\n" +
                    " (\n" +
                    "  select video_code, cover,\n" +
                    "  (sum(cover) over (partition by video_code)/sampleCount) as mean,\n" +
                    "  sampleCount\n" +
                    "  from vpoint_summary_bestfit,\n" +
                    "   (\n" +
                    "       select case\n" +
                    "    when count(*) > 3 then\n" +
                    "     3\n" +
                    "    else\n" +
                    "            count(*)\n" +
                    "    end\n" +
                    "    as sampleCount\n" +
                    "       from v_rm_sample this, v_rm_sample other\n" +
                    "       where this.sample_id  = ?1 \n" +
                    "       and this.station_name = other.station_name\n" +
                    "       and this.transect_no = other.transect_no\n" +
                    "       and other.sample_type in ('VPOINT', 'PPOINT')\n" +
                    "       and this.visit_no <> other.visit_no\n" +
                    "   ) sCount\n" +
                    "  where sample_id in\n" +
                    "  (\n" +
                    "   select sample_id from\n" +
                    "   (\n" +
                    "       select other.sample_id,\n" +
                    "       row_number() over (order by other.visit_no desc) r\n" +
                    "       from v_rm_sample this, v_rm_sample other\n" +
                    "       where this.sample_id  = ?1 \n" +
                    "       and this.station_name = other.station_name\n" +
                    "       and this.transect_no = other.transect_no\n" +
                    "       and other.sample_type in ('VPOINT', 'PPOINT')\n" +
                    "       and this.visit_no <> other.visit_no\n" +
                    "   )\n" +
                    "   where r < 4\n" +
                    "  )\n" +
                    " )\n" +
                    " group by video_code\n" +
                    ") pri\n" +
                    "where this.video_code = pri.video_code\n" +
                    "and pcover not between (mean - stderr * 3) and (mean + stderr * 3)\n" +
                    ")\n" +
                    "union all\n" +
                    "( select sub.video_code, spec_desc, group_code, (cnt/total) * 100 as pcover, 0, 0 from\n" +
                    "  (select video_code, count(*) as cnt\n" +
                    "  from rm_vpoint\n" +
                    "  where sample_id = ?1 \n" +
                    "  and time_sec > 0\n" +
                    "  and video_code not in\n" +
                    "    (select distinct video_code from vpoint_summary_bestfit\n" +
                    "     where sample_id in\n" +
                    "       (select sample_id from\n" +
                    "           \t(select other.sample_id,\n" +
                    "       \t\trow_number() over (order by other.visit_no desc) r\n" +
                    "       \t\tfrom v_rm_sample this, v_rm_sample other\n" +
                    "       \t\twhere this.sample_id  = ?1 \n" +
                    "       \t\tand this.station_name = other.station_name\n" +
                    "       \t\tand this.transect_no = other.transect_no\n" +
                    "       \t\tand other.sample_type in ('VPOINT', 'PPOINT')\n" +
                    "       \t\tand this.visit_no <> other.visit_no\n" +
                    "   \t\t)\n" +
                    "   \twhere r < 4\n" +
                    "        )\n" +
                    "     )\n" +
                    "  group by video_code) sub,\n" +
                    "  (select count(*) as total\n" +
                    "  from rm_vpoint\n" +
                    "  where sample_id = ?1 " +
                    "  and time_sec > 0\n" +
                    "  ) tot,\n" +
                    "  v_all_vpoint_codes v\n" +
                    "  where v.video_code = sub.video_code\n" +
                    ")\n" +
                    "order by 3, 2, 1";


    /**
     * The single sample id fills every ?1 placeholder in the query, and permanent autosave is
     * disabled because the rows are computed and are not table rows to save.
     */
    public void openDB(SampleTypes sampleTypes) {
        Vector v = new Vector(1);
        v.add(sampleTypes.getSampleId());
        super.openDBNativeQuery(SQL, v, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), null);
        disableAutoSavePermanent();
    }

    public VpointStatCheckList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, VpointStatCheckPM.class);
    }

    /**
     * Adding is disabled and returns 0.
     */
    public int add() {
        return 0;
    }

    public VpointStatCheckPM getCurrent() {
        return (VpointStatCheckPM) super.getCurrent();
    }

    public VpointStatCheckPM getLast() {
        return (VpointStatCheckPM) super.getLast();
    }

    /**
     * Saving is disabled and returns -1.
     */
    public int saveCur() {
        return -1;
    }

}
