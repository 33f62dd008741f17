/*
 * Caches the complete taxa list once per run, both as a name-to-GenusPM map and as a list of
 * CaseInsensitiveString entries. getGenus does exact-name lookups on the map. isTaxa searches the
 * list using CaseInsensitiveString matching and returns the list's own spelling. isTaxa populates
 * on demand, while getGenus and getList rely on an earlier populate.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.utilities.CaseInsensitiveString;
import aims.app.reefmonitoring.lists.CompleteTaxaList;
import aims.app.reefmonitoring.model.GenusPM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class CompleteTaxaLookup
{

    private static Hashtable<String, GenusPM> nameToGenus = null;
    private static List caseInsensitiveList;

    /*
     * Note: If there is not a genus enter '.'
     */
    public static GenusPM getGenus(String name ){

        // Before populate has run, this returns null rather than reading the map.
        if ( nameToGenus == null){
            return null;
        }

        if ( name == null){
            return null;
        }

        if ( name.equals("") | name.equals(".") ){
            return null;
        }

        return nameToGenus.get(name);
    }

    public static void populate(){

        if (nameToGenus == null){
            CompleteTaxaList gl = new CompleteTaxaList( 10, 21,
                    GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

            gl.initHashTables();

            nameToGenus  = gl.getNameToGenus();
            caseInsensitiveList = gl.getCaseInsensitiveList();
        }
    }

    public static List getList(){
        List list = new ArrayList(nameToGenus.keySet());
        list.add(".");
        Collections.sort( list );
        return list;
    }

    /**
     * Returns null when no entry matches or when the search throws. Otherwise it returns the
     * stored string of the matching entry, which can differ in case from the input.
     */
    public static String isTaxa(String name){
        populate();

        try
        {
            int i = caseInsensitiveList.indexOf( new CaseInsensitiveString(name) );
            if (i == -1)
                return null;
            else
                return ((CaseInsensitiveString)caseInsensitiveList.get(i)).getString();
        }
        catch (Exception e)
        {
            LoggerFactory.LogSevereException(e);
            return null;
        }
    }
}
