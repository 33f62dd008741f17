/*
 * Maps foram species to table column positions for a grid. The single instance is created when the
 * class loads, and its constructor runs populate. populate walks ForamSpeciesList once and fills
 * four parallel structures: column to entity, species id to column, species name to entity, and
 * the ordered name list. Column numbers follow the query's row order, so the column maps and
 * specList stay in step.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.reefmonitoring.ejb3.ForamSpecyEntity;
import aims.app.reefmonitoring.lists.ForamSpeciesList;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ForamSpeciesLookup
{
    private static ForamSpeciesLookup instance = new ForamSpeciesLookup();

    /**
     * Keyed 0 to n-1 in row order.
     */
    private Hashtable<Integer, ForamSpecyEntity> columnToSpecies = null;     //Column 0 - n numbers
    /**
     * Keyed by the entity's foramSpecSid and holding its column number.
     */
    private Hashtable<Integer, Integer> speciesToColumn = null;
    private Hashtable<String, ForamSpecyEntity> nameToEntity  = null;
    private List<String> specList;
    private Integer size;

    private ForamSpeciesLookup(){
        populate();
    }

    public static ForamSpeciesLookup getInstance()
    {
        return instance;
    }

    public ForamSpecyEntity getEntity(String species){
        return (ForamSpecyEntity)nameToEntity.get(species);
    }

    /*
     * Note must start at 0 for table column
     */
    public ForamSpecyEntity getSpeciesFromColumn(Integer column){
        return (ForamSpecyEntity)columnToSpecies.get(column);
    }

    public Integer getColumn(Integer species){
        return (Integer)speciesToColumn.get(species);
    }

    public List<String> getSpecList()
    {
        return specList;
    }

    /**
     * Runs only while columnToSpecies is null, so calling it again after construction does
     * nothing.
     */
    public void populate(){

        if (columnToSpecies == null){

            ForamSpeciesList sl = new ForamSpeciesList(21);
            sl.openDB();
            boolean ok = sl.first();
            Integer col = 0;

            columnToSpecies = new Hashtable<Integer,ForamSpecyEntity>(sl.getCount());
            speciesToColumn = new Hashtable<Integer,Integer>(sl.getCount());
            nameToEntity  = new Hashtable<String, ForamSpecyEntity>( sl.getCount() );
            specList = new ArrayList<String>( sl.getCount() );
            while (ok){
                columnToSpecies.put(col, sl.getCurrent().getSpeciesEntity());
                // The post-increment hands out columns in order: the first row gets 0, the third
                // gets 2, and col ends equal to the row count.
                speciesToColumn.put(sl.getCurrent().getSpeciesEntity().getForamSpecSid(),col++);

                // A repeated species name keeps the later entity in this map, while specList holds
                // both entries.
                nameToEntity.put(sl.getCurrent().getSpecies(), sl.getCurrent().getSpeciesEntity());


                specList.add(sl.getCurrent().getSpecies());

                ok = sl.next();
            }
            // size equals the number of rows read.
            size = specList.size();
        }
    }

    public Integer getSize()
    {
        return size;
    }
}
