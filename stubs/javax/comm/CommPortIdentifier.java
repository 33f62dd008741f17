/*
 * Stand-in for javax.comm.CommPortIdentifier (Java Communications API), which no registry here
 * serves: names the serial ports of this machine. The ports are the serial device files the
 * operating system has (/dev/ttyS*, /dev/ttyUSB*, /dev/ttyACM*); where there is no /dev, none.
 */
package javax.comm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * One serial port, named by its device file.
 */
public class CommPortIdentifier {
    private static final String[] PREFIXES = {"ttyS", "ttyUSB", "ttyACM"};

    private final String name;

    private CommPortIdentifier(String name) {
        this.name = name;
    }

    /**
     * The serial ports, in the order of their names.
     */
    public static Enumeration getPortIdentifiers() {
        List<CommPortIdentifier> ports = new ArrayList<CommPortIdentifier>();
        String[] files = new File("/dev").list();
        if (files != null) {
            Arrays.sort(files);
            for (String file : files) {
                for (String prefix : PREFIXES) {
                    if (file.startsWith(prefix)) {
                        ports.add(new CommPortIdentifier("/dev/" + file));
                    }
                }
            }
        }
        return Collections.enumeration(ports);
    }

    /**
     * The port of that name (its device file, e.g. /dev/ttyS0).
     *
     * @throws NoSuchPortException when there is no such port
     */
    public static CommPortIdentifier getPortIdentifier(String portName) throws NoSuchPortException {
        for (Enumeration e = getPortIdentifiers(); e.hasMoreElements();) {
            CommPortIdentifier port = (CommPortIdentifier) e.nextElement();
            if (port.name.equals(portName)) {
                return port;
            }
        }
        throw new NoSuchPortException(portName);
    }

    @Override
    public String toString() {
        return name;
    }
}
