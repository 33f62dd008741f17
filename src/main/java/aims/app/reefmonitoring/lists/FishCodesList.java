/*
 * Keeps a static, lazily filled cache of all FishCodes rows, indexed both by fish code and by
 * GenusSpecies, and offers lookups over it. populate reads the whole table once through a
 * FishCodesList instance, and later calls see the non-null map and return at once. findBySpecies
 * inserts an unknown species into the database immediately and adds it to both maps, so the cache
 * keeps up with the table. Instances also serve as ordinary editable lists ordered by fish code.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.FishCodesPM;
import aims.app.reefmonitoring.model.GenusSpecies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class FishCodesList extends DatabaseGuiList {
    private static final String SQL = "select f from FishCodes f order by f.fishCode";
    /**
     * Keyed by fish code; staying null until populate runs is what marks the cache as not yet
     * loaded.
     */
    private static Hashtable nameToFishCodes = null;
    /**
     * Keyed by GenusSpecies, so lookups rely on how GenusSpecies compares as a key.
     */
    private static Hashtable speciesToFishCodes = null;

    public static void populate() {
        if (nameToFishCodes == null) {
            FishCodesList fl = new FishCodesList(21);
            fl.openDB();
            nameToFishCodes = new Hashtable();
            speciesToFishCodes = new Hashtable();
            // Auto-save stays off only while the rows are scanned and is switched back on
            // afterwards.
            fl.disableAutoSave();
            for (boolean ok = fl.first(); ok; ok = fl.next()) {
                FishCodesPM f = fl.getCurrent();
                nameToFishCodes.put(f.getFishCode(), f);
                // When two codes share a species, the later row in fish-code order replaces the
                // earlier one in this map.
                speciesToFishCodes.put(f.getGenusSpecies(), f);
            }
            fl.enableAutoSave();
        }
    }

    public static FishCodesPM findByCode(String fishCodes) {
        populate();
        if (fishCodes == null) return null;
        // An empty string or "." counts as no code and gives null; "." is the placeholder that
        // getList appends.
        if (fishCodes.equals("") | fishCodes.equals(".")) return null;
        return (FishCodesPM) nameToFishCodes.get(fishCodes);
    }

    public static FishCodesPM findBySpecies(GenusSpecies genusSpecies) {
        if (genusSpecies == null) return null;
        if (genusSpecies.getGenus() == null) return null;
        if (genusSpecies.getSpecies() == null) return null;
        populate();
        FishCodesPM fc = (FishCodesPM) speciesToFishCodes.get(genusSpecies);
        if (fc == null) {
            // unknown species: create and store a new code for it
            fc = new FishCodesPM(0);
            fc.setGenusSpecies(genusSpecies);
            fc.generateUUIDPrimaryKey();
            // The new record takes its freshly generated sid as its fish code, so it needs no code
            // from the user.
            fc.setFishCode(fc.getFishSid());
            // Written to the database at once rather than through a list save, then put in both
            // maps so the next lookup finds it.
            GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(fc.getFishCodes());
            nameToFishCodes.put(fc.getFishCode(), fc);
            speciesToFishCodes.put(fc.getGenusSpecies(), fc);
        }
        return fc;
    }

    public static FishCodesPM findBySpecies(String genus, String species) {
        return findBySpecies(new GenusSpecies(genus, species));
    }

    public FishCodesList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, FishCodesPM.class);
    }

    public void openDB() {
        super.openDB(SQL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    }

    public int add() {
        FishCodesPM fishCodes = new FishCodesPM(0);
        return addObject(fishCodes);
    }

    @Override
    public FishCodesPM getCurrent() {
        return (FishCodesPM) super.getCurrent();
    }

    /**
     * Sorted codes from the cache with "." appended last; it reads the map filled by populate, so
     * populate has to have run first.
     */
    public static List getList() {
        ArrayList codes = new ArrayList(nameToFishCodes.keySet());
        Collections.sort(codes);
        codes.add(".");
        return codes;
    }
}
