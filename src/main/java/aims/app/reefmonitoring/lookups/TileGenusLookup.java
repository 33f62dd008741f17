/*
 * Lazily loads tile genus records once and indexes them by genus name. Both public getters call
 * populate first, so no separate setup call is needed.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.reefmonitoring.lists.TileGenusList;
import aims.app.reefmonitoring.model.TileGenusPM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TileGenusLookup
{
	private static Map<String,TileGenusPM> genusToPM = null;
    private static List<TileGenusPM> genusList;

	public static TileGenusPM getGenusPM( String genus )
	{
        populate();
		return genusToPM.get( genus );
	}

	public static void populate()
	{
		// genusList is the guard, so the map and the list are built together, once.
		if (genusList == null)
		{
			TileGenusList gl = new TileGenusList(21, false);
			genusList = gl.getDatabaseList().getList();
			genusToPM = new HashMap<String, TileGenusPM>();
			for (TileGenusPM tileGenusPM : genusList)
			{
				// A repeated genus name keeps the later record.
				genusToPM.put( tileGenusPM.getGenus(), tileGenusPM );
			}
		}
	}

    public static List<TileGenusPM> getGenusList()
    {
        populate();
        return genusList;
    }
}
