package aims.app.generic.gps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Waypoint positions are stored as degrees and decimal minutes and shown and matched as
 * decimal degrees.
 */
public class DegreesMinutesTest {

    @Test
    public void conversionsBothWaysKeepTheHemisphere() {
        LatitudeDegreesMinutes south = new LatitudeDegreesMinutes();
        south.setDecimalDegrees(-18.5125);
        assertEquals(Long.valueOf(-18), south.getDegrees());
        assertEquals(30.75, south.getMinutes(), 1e-9);

        LongitudeDegreesMinutes east = new LongitudeDegreesMinutes();
        east.setDegrees(146L);
        east.setMinutes(25.5);
        assertEquals(146.425, east.getDecimalDegrees(), 1e-9);

        LongitudeDegreesMinutes west = new LongitudeDegreesMinutes();
        west.setDegrees(-146L);
        west.setMinutes(25.5);
        assertEquals(-146.425, west.getDecimalDegrees(), 1e-9);

        // within a degree of the equator the minutes carry the hemisphere
        LatitudeDegreesMinutes nearEquator = new LatitudeDegreesMinutes();
        nearEquator.setDecimalDegrees(-0.5);
        assertEquals(Long.valueOf(0), nearEquator.getDegrees());
        assertEquals(-0.5, nearEquator.getDecimalDegrees(), 1e-9);
    }

    @Test
    public void aPositionNotYetSetIsZero() {
        // a waypoint inserted from the GPS is read before its position is written
        assertEquals(0.0, new LatitudeDegreesMinutes().getDecimalDegrees(), 0);
    }
}
