/*
 * Holds two static maps between tile micro-habitat ids and habitat names. populate takes them from
 * TileMicroHabitatList, and the getters read them, expecting populate to have run.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.reefmonitoring.lists.TileMicroHabitatList;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class HabitatLookup
{
    private static Hashtable sidToHabitat = null;
    private static Hashtable HabitatToSid = null;

    public static String getHabitat(Integer sid){
        if ( sid == null){
            return null;
        }
        return (String)sidToHabitat.get( sid ) ;
    }


    /**
     * Returns -1 both for a null name and for a name with no id.
     */
    public static int getSid(String habitat){
        if ( habitat == null){
            return -1;
        }
        Integer sid = (Integer)HabitatToSid.get(habitat);
        if ( sid == null){
            return -1;
        }
        return sid;
    }

    /**
     * There is no guard, so each call queries again and replaces both maps.
     */
    public static void populate(DatabaseConnectionParams databaseConnectionParams){


        TileMicroHabitatList l = new TileMicroHabitatList( 10, 21, databaseConnectionParams );
        l.initHashTables();
        
        sidToHabitat = l.getSidToHabitat();
        HabitatToSid = l.getHabitatToSid();
      
    }
    
    /**
     * Returns a new list of names on each call, in Hashtable iteration order rather than sorted.
     */
    public static List getHabitatList(){
        return new ArrayList( sidToHabitat.values() );
    }
}
