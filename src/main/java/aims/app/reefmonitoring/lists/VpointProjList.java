/*
 * Lists the VpointProj rows for a cruise, binding makeCruiseAsParam() to :vpointCodeList and
 * ordering by group, benthos and species descriptions and then video code, with adding disabled.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.VpointProjPM;

public class VpointProjList extends DatabaseGuiList {

    private static final String SQL = "select vp from VpointProj vp where vp.pCode = :vpointCodeList order by vp.vAllVpointCodes.groupDesc, vp.vAllVpointCodes.benthosDesc, vp.vAllVpointCodes.specDesc, vp.vAllVpointCodes.videoCode";

    public VpointProjList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, VpointProjPM.class);
    }

    public void openDB(Cruise cruise) {
        System.out.println("VpointProjList.openDB.1");
        try {
            // Any error is printed and swallowed, leaving the list as the superclass left it.
            super.openDB(SQL, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("VpointProjList.openDB.2");
    }


    public VpointProjPM getCurrent() {
        return (VpointProjPM) super.getCurrent();
    }

    /**
     * Returns 0 without creating a row, so no rows can be added from this list.
     */
    public int add() {
        return 0;
    }

    /**
     * Reads the cruise, selects database 16 and opens the list.
     */
    public static void main(String[] arg) {
        Cruise cruise = Cruise.readCruise();
        GlobalParamaters.setDATABASE(16);
        GlobalParamaters.setDATABASE_CONNECTION_PARAMS(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        VpointProjList v = new VpointProjList(21);
        v.openDB(cruise);
    }


}
