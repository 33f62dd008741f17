/*
 * Keeps a static map from fish genus names to GenusPM records. The map is filled once from
 * FishGenusList with the global connection settings, then read by getGenus and getList.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.lists.FishGenusList;
import aims.app.reefmonitoring.model.GenusPM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class FishGenusLookup
{

    private static Hashtable nameToGenus = null;

    /*
     * Note: If there is not a genus enter '.'
     */
    public static GenusPM getGenus(String name ){

        if ( name == null){
            return null;
        }

        // '.' is still treated as "no genus" here and returns null.
        if ( name.equals("") | name.equals(".") ){
            return null;
        }

        return (GenusPM)nameToGenus.get(name);
    }

    public static void populate(){

        if (nameToGenus == null){
            FishGenusList gl = new FishGenusList( 21, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            gl.initHashTables();

            nameToGenus  = gl.getNameToGenus();
        }
    }

    /**
     * Unlike the benthic lookups, no '.' entry is added; the result is just the sorted genus
     * names.
     */
    public static List getList(){
        ArrayList list = new ArrayList(nameToGenus.keySet());
        Collections.sort( list );
        return list;
    }
}
