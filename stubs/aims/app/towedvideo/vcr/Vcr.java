/*
 * Stand-in for aims.app.towedvideo.vcr.Vcr, the driver of the video-tape deck on a serial port
 * used for towed video, which is not in the repository and whose deck cannot be had here. This
 * deck keeps its tape position as a frame counter (25 frames a second) and tells its listener,
 * on the Swing event thread, when it has gone to a time code.
 */
package aims.app.towedvideo.vcr;

import aims.app.generic.logger.LoggerFactory;

import javax.swing.SwingUtilities;

/**
 * The one tape deck. Time codes are "hh:mm:ss:ff" (hours, minutes, seconds, frames). The tape
 * holds 60 minutes, or 90 when it is a ninety-minute tape; going past its end stops at the end.
 */
public class Vcr {
    public static final int FRAMES_PER_SECOND = 25;

    private static Vcr instance;

    /** Frames from the start of the tape. */
    private long position;
    /** Added to the position to give the time code the deck shows. */
    private long offset;
    private boolean ninetyMinuteTape;
    private VcrListener listener;

    private Vcr() {
    }

    public static synchronized Vcr getInstance() {
        if (instance == null) {
            instance = new Vcr();
        }
        return instance;
    }

    /** Makes the deck ready; the tape stays where it is. */
    public void init() {
        LoggerFactory.LogInfo("Tape deck (stand-in) ready at " + getTimeCode());
    }

    public void setVcrListener(VcrListener listener) {
        this.listener = listener;
    }

    /** A null value counts as a sixty-minute tape. */
    public void setNinetyMinuteTape(Boolean ninetyMinuteTape) {
        this.ninetyMinuteTape = Boolean.TRUE.equals(ninetyMinuteTape);
    }

    /**
     * Goes to the time code; the listener is told when the deck has finished, also when the time
     * code could not be read (then the deck stays where it is and the error is thrown).
     */
    public synchronized void setTimeCode(String timeCode) {
        try {
            long frames = toFrames(timeCode) - offset;
            long end = (ninetyMinuteTape ? 90L : 60L) * 60 * FRAMES_PER_SECOND;
            position = Math.max(0, Math.min(end, frames));
            LoggerFactory.LogInfo("Tape deck at " + getTimeCode());
        } finally {
            final VcrListener l = listener;
            if (l != null) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        l.operationFinished();
                    }
                });
            }
        }
    }

    /** The time code of the tape position. */
    public synchronized String getTimeCode() {
        long frames = position + offset;
        String sign = frames < 0 ? "-" : "";
        frames = Math.abs(frames);
        long seconds = frames / FRAMES_PER_SECOND;
        return String.format("%s%02d:%02d:%02d:%02d", sign, seconds / 3600, seconds / 60 % 60, seconds % 60,
                frames % FRAMES_PER_SECOND);
    }

    /** From now on the tape position reads as the time code. */
    public synchronized void setOffsetFrom(String timeCode) {
        offset = toFrames(timeCode) - position;
    }

    private static long toFrames(String timeCode) {
        String[] parts = timeCode == null ? new String[0] : timeCode.trim().split(":");
        if (parts.length != 4) {
            throw new IllegalArgumentException("Not a time code (hh:mm:ss:ff): " + timeCode);
        }
        try {
            long hours = Long.parseLong(parts[0]);
            long minutes = Long.parseLong(parts[1]);
            long seconds = Long.parseLong(parts[2]);
            long frames = Long.parseLong(parts[3]);
            return ((hours * 60 + minutes) * 60 + seconds) * FRAMES_PER_SECOND + frames;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a time code (hh:mm:ss:ff): " + timeCode, e);
        }
    }
}
