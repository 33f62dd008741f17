/*
 * Holds one static tile id shared across the application, starting at 0.
 */
package aims.app.reefmonitoring.model;

public class GlobalRemember {
	public static int oldTileId = 0;
}
