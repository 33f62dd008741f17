/*
 * Stand-in for the GPS receiver on a serial port (the device and its waypoint download), which
 * cannot be had here. It sends the waypoints of the GPX file that the system property
 * reefmon.gps.gpx names (-Dreefmon.gps.gpx=/path/to/waypoints.gpx): each <wpt> with its lat and
 * lon attributes and its <name>.
 */
package aims.app.generic.gps;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A GPS receiver that sends its waypoints to a listener: first how many, then each, then the
 * end of the transfer.
 */
public class GpsReceiver {
    /** The system property naming the GPX file the receiver sends. */
    public static final String GPX_FILE = "reefmon.gps.gpx";

    /**
     * Receives a waypoint transfer.
     */
    public interface Listener {
        void transferStarted(int count);

        void waypointReceived(String name, double latitude, double longitude);

        void transferComplete();
    }

    private final String comport;

    public GpsReceiver(String comport) {
        this.comport = comport;
    }

    /**
     * Sends all waypoints to the listener.
     *
     * @throws IOException when no GPX file is set or it cannot be read
     */
    public void sendWaypoints(Listener listener) throws IOException {
        String file = System.getProperty(GPX_FILE);
        if (file == null) {
            throw new IOException("No GPS receiver on port " + comport + ": set -D" + GPX_FILE
                    + "=<file.gpx> to send the waypoints of a GPX file");
        }
        NodeList waypoints;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            waypoints = factory.newDocumentBuilder().parse(new File(file)).getElementsByTagNameNS("*", "wpt");
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Cannot read the GPX file " + file + ": " + e.getMessage(), e);
        }

        listener.transferStarted(waypoints.getLength());
        for (int i = 0; i < waypoints.getLength(); i++) {
            Element wpt = (Element) waypoints.item(i);
            NodeList names = wpt.getElementsByTagNameNS("*", "name");
            String name = names.getLength() == 0 ? "" : names.item(0).getTextContent();
            listener.waypointReceived(name, Double.parseDouble(wpt.getAttribute("lat")),
                    Double.parseDouble(wpt.getAttribute("lon")));
        }
        listener.transferComplete();
    }
}
