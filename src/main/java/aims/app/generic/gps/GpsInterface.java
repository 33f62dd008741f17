package aims.app.generic.gps;

import aims.app.generic.logger.LoggerFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.IntConsumer;

/**
 * One waypoint download from the GPS receiver on a serial port. The receiver's start and end of
 * the transfer go to the caller's callbacks, which report them back here (start, setFinished);
 * each waypoint goes to the handler. A transfer the receiver leaves unfinished is refused.
 */
public class GpsInterface {
    private final String comport;
    private boolean finished;

    /**
     * Takes one waypoint of the transfer.
     */
    public interface WaypointHandler {
        void waypoint(String name, double latitude, double longitude);
    }

    /**
     * @param comport the serial port of the receiver
     */
    public GpsInterface(String comport) {
        this.comport = comport;
    }

    /**
     * Downloads the receiver's waypoints; returns when the transfer has finished.
     *
     * @param started  told the number of waypoints when the transfer starts
     * @param handler  given each waypoint
     * @param complete told when the transfer is complete
     * @throws UncheckedIOException when the receiver cannot be read
     * @throws IllegalStateException when the transfer did not finish
     */
    public void download(final IntConsumer started, final WaypointHandler handler, final Runnable complete) {
        finished = false;
        try {
            new GpsReceiver(comport).sendWaypoints(new GpsReceiver.Listener() {
                public void transferStarted(int count) {
                    started.accept(count);
                }

                public void waypointReceived(String name, double latitude, double longitude) {
                    handler.waypoint(name, latitude, longitude);
                }

                public void transferComplete() {
                    complete.run();
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!finished) {
            throw new IllegalStateException("The GPS transfer on port " + comport + " did not finish");
        }
    }

    /**
     * The transfer of count waypoints has started.
     */
    public void start(int count) {
        LoggerFactory.LogInfo("Receiving " + count + " waypoints from the GPS on port " + comport);
    }

    /**
     * The transfer has finished.
     */
    public void setFinished() {
        finished = true;
        LoggerFactory.LogInfo("GPS transfer on port " + comport + " finished");
    }
}
