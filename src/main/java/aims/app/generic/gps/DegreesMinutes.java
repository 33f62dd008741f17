package aims.app.generic.gps;

/**
 * An angle held as whole degrees and decimal minutes. The sign of the degrees gives the
 * hemisphere (south and west negative); the minutes count away from the equator or meridian, so
 * 23 degrees 30.5 minutes south is -23 and 30.5. Within one degree of zero the degrees are 0 and
 * the minutes carry the sign.
 */
public abstract class DegreesMinutes {
    private Long degrees;
    private Double minutes;

    public Long getDegrees() {
        return degrees;
    }

    public void setDegrees(Long degrees) {
        this.degrees = degrees;
    }

    public Double getMinutes() {
        return minutes;
    }

    public void setMinutes(Double minutes) {
        this.minutes = minutes;
    }

    /**
     * The angle in decimal degrees; a missing part counts as 0.
     */
    public double getDecimalDegrees() {
        long d = degrees == null ? 0 : degrees;
        double m = minutes == null ? 0 : minutes;
        return d < 0 ? d - m / 60 : d + m / 60;
    }

    public void setDecimalDegrees(double decimalDegrees) {
        long d = (long) decimalDegrees;
        double m = (decimalDegrees - d) * 60;
        degrees = d;
        minutes = d == 0 ? m : Math.abs(m);
    }
}
