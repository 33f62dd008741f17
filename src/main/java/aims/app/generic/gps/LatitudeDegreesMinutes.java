package aims.app.generic.gps;

/**
 * A latitude in degrees and decimal minutes, south negative.
 */
public class LatitudeDegreesMinutes extends DegreesMinutes {
}
