/*
 * Walks the VpointCodePM values of a cruise's vpoint project list in sorted order. The list's own
 * cursor is used as the iteration state, and hasNext caches whether the cursor sits on a row.
 */
package aims.app.reefmonitoring.lists;

import aims.app.phototransect.VpointCodePM;
import aims.app.reefmonitoring.model.Cruise;

import java.util.Iterator;

public class RMVpointCodeIterator implements Iterator<VpointCodePM>
{
  VpointProjList list = new VpointProjList(21);
  boolean hasNext;

  public RMVpointCodeIterator(Cruise cruise)
  {
    list.openDB(cruise);
    list.sort();
    // first() reports whether the list has any row. For an empty cruise, hasNext is false from the
    // start.
    hasNext = list.first();
  }
  public boolean hasNext()
  {
    return hasNext;
  }

  /**
   * Reads the row under the cursor before advancing it, so each row is returned once.
   */
  public VpointCodePM next()
  {
    VpointCodePM vpointCode = list.getCurrent().getVpointCode();
    hasNext = list.next();
    return vpointCode;
  }

  public void remove()
  {
    throw new UnsupportedOperationException();
  }
}
