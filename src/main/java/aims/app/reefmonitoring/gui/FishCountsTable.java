/*
 * Extends AimsJTable with a genus/species mode. In that mode, selecting the genus or species cell
 * of a row that already has a fish code is redirected to another column. Mouse-driven
 * changeSelection and programmatic nextColumn both pass through checkColumn, which either moves
 * the column selection or falls back to the normal JTable selection.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;

public class FishCountsTable extends AimsJTable {
    private boolean genusSpecies;

    public boolean isGenusSpecies() {
        return genusSpecies;
    }

    public void setGenusSpecies(boolean genusSpecies) {
        this.genusSpecies = genusSpecies;
    }

    /**
     * Selects column col in the column selection model and lets checkColumn possibly redirect it.
     * If the inherited autoDropDown flag is set, it then opens the editor on whichever cell ended
     * up selected.
     */
    public void nextColumn(int col){
        super.columnModel.getSelectionModel().setSelectionInterval(col, col);
        checkColumn(col, getSelectedRow());
        if (autoDropDown) {
            editCell(getSelectedRow(), getSelectedColumn());
        }
    }

    /**
     * Cancels any edit first. It then ignores toggle and extend because checkColumn always passes
     * false to super, so the selection can never be toggled or extended.
     */
    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        cancelEdits();
        checkColumn(columnIndex, rowIndex);
    }

    // In genus/species mode, the genus and species columns are skipped when the row already has a fish code
    private void checkColumn(int columnIndex, int rowIndex){
        if (genusSpecies){
            if (columnIndex == 4){
                String fishCode = (String)getModel().getValueAt(rowIndex, 3);
                if (fishCode!=null) {
                    columnModel.getSelectionModel().setSelectionInterval(6, 6);
                    return;
                }
            }

            if (columnIndex == 5){
                String fishCode = (String)getModel().getValueAt(rowIndex, 3);
                if (fishCode!=null) {
                    columnModel.getSelectionModel().setSelectionInterval(3, 3);
                    return;
                }
            }
        }
        super.changeSelection(rowIndex, columnIndex, false, false);
    }
}
