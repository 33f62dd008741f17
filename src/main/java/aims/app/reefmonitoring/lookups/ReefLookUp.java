/*
 * Caches every reef once per run in two static maps built from ReefList, one keyed by full reef id
 * and one by reef name. The waypoint and manta tow lookups call populate before they resolve reef
 * names.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.lists.ReefList;
import aims.app.reefmonitoring.model.ReefPM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class ReefLookUp
{
    private static Hashtable idToReef  = null;
    private static Hashtable nameToReef  = null;


    public static ReefPM getReefFromId(String id){
        // A null id, or a call before populate, makes Hashtable throw; that is caught, a message
        // printed and null returned. An unknown id also gives null.
        try
        {
            return (ReefPM)idToReef.get( id);
        }
        catch (Exception e)
        {
            System.out.println( "Reef not found" );
        }
        return null;
    }

    public static ReefPM getReefFromName(String name){
        try
        {
            return (ReefPM)nameToReef.get( name);
        }
        catch (Exception e)
        {
            System.out.println( "Reef not found" );
        }
        return null;
    }

    public static void populate(){
        // Builds the maps only once; the please-wait message is shown while loading and cleared
        // afterwards.
        if( idToReef == null)
        {
            GlobalParamaters.getPleaseWait().setMessage("Generating Reef lookup table");
            ReefList rl = new ReefList( 21 );
            rl.initHashTables();

            idToReef  = rl.getIdToTeef();
            nameToReef = rl.getNameToReef();
            GlobalParamaters.getPleaseWait().setMessage("");
        }
    }

    /**
     * Returns the reef names sorted, as a new list on each call.
     */
    public static List getReefList(){
        List list = new ArrayList(nameToReef.keySet());
        Collections.sort( list );
        return list;
    }

}
