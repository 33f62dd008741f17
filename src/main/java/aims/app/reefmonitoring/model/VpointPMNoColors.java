/*
 * Reports every point as status 1, so setVpointCode accepts any code.
 */
package aims.app.reefmonitoring.model;

public class VpointPMNoColors extends VpointPM
{
    @Override
    public Integer getSelectedStatus()
    {
        return 1;
    }
}
