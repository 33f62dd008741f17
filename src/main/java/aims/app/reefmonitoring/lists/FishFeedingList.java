/*
 * Gives an editable list over every FishFeeding record, loaded with the caller's connection
 * parameters, and add appends a blank FishFeeding.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.FishFeeding;

public class FishFeedingList extends DatabaseGuiList {

    private static final String SQL = "from FishFeeding";

    public FishFeedingList(int database, int gui) {
        // Unlike the typed lists here, no presentation-model class is passed to the superclass.
        super(database, gui);
    }

    public void openDB(String masterSampleId, DatabaseConnectionParams databaseConnectionParams) {
        super.openDB(SQL, null, databaseConnectionParams);
    }

    public int add() {
        return addObject(new FishFeeding());
    }

    @Override
    public FishFeeding getCurrent() {
        return (FishFeeding) super.getCurrent();
    }

}
