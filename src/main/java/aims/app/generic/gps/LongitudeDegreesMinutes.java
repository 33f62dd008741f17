package aims.app.generic.gps;

/**
 * A longitude in degrees and decimal minutes, west negative.
 */
public class LongitudeDegreesMinutes extends DegreesMinutes {
}
