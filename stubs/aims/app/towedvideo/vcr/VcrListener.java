/*
 * Stand-in for aims.app.towedvideo.vcr.VcrListener, the listener of the towed-video tape deck
 * driver, which is not in the repository and whose deck cannot be had here.
 */
package aims.app.towedvideo.vcr;

/**
 * Told when the deck has finished an operation.
 */
public interface VcrListener {
    void operationFinished();
}
