/*
 * Stand-in for javax.comm.NoSuchPortException (Java Communications API), which no registry here
 * serves: a port name the machine does not have.
 */
package javax.comm;

public class NoSuchPortException extends Exception {
    public NoSuchPortException(String portName) {
        super("No such port: " + portName);
    }
}
