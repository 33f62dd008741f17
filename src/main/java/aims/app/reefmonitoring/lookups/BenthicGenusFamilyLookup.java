/*
 * Holds one process-wide map from benthic genus-family names to GenusPM records. populate builds
 * the map once, and getGenus and getList then read it, so populate must run before either read.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.reefmonitoring.lists.BenthicGenusFamilyList;
import aims.app.reefmonitoring.model.GenusPM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class BenthicGenusFamilyLookup
{

    private static Hashtable nameToGenus  = null;

    /*
     * Note: If there is not a genus enter '.'
     */
    public static GenusPM getGenus(String name ){

        // Null, empty and the '.' placeholder all mean "no genus" and return null before the map
        // is touched.
        if ( name == null){
            return null;
        }

        if ( name.equals("") | name.equals(".") ){
            return null;
        }

        return (GenusPM)nameToGenus.get(name);
    }

    public static void populate(DatabaseConnectionParams databaseConnectionParams){

        // Only the first call builds the map; later calls keep it whatever parameters they pass.
        if (nameToGenus == null){
            BenthicGenusFamilyList gl = new BenthicGenusFamilyList( 21, databaseConnectionParams);
            gl.initHashTables();

            nameToGenus  = gl.getNameToGenus();
        }
    }

    public static List getList(){
        ArrayList list = new ArrayList(nameToGenus.keySet());
        // '.' is added so a picker offers the "no genus" choice, sorted in with the names.
        list.add(".");
        Collections.sort( list );
        return list;
    }
}
