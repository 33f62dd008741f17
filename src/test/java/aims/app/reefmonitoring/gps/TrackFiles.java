package aims.app.reefmonitoring.gps;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Writes the files a GPS track job reads: a GPX track and a photo taken at a time.
 */
public final class TrackFiles {
    private TrackFiles() {
    }

    /**
     * A GPX track of the given points, each "latitude longitude UTC-time".
     */
    public static void gpx(File file, String... points) throws IOException {
        StringBuilder gpx = new StringBuilder("<gpx version=\"1.1\" creator=\"test\" "
                + "xmlns=\"http://www.topografix.com/GPX/1/1\"><trk><trkseg>");
        for (String point : points) {
            String[] p = point.split(" ");
            gpx.append("<trkpt lat=\"" + p[0] + "\" lon=\"" + p[1] + "\"><time>" + p[2] + "</time></trkpt>");
        }
        Files.write(file.toPath(), gpx.append("</trkseg></trk></gpx>").toString().getBytes("UTF-8"));
    }

    /**
     * A tiny JPEG whose EXIF DateTimeOriginal is takenAt ("yyyy:MM:dd HH:mm:ss").
     */
    public static void jpeg(File file, String takenAt) throws IOException {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", image);
        byte[] jpeg = image.toByteArray();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(jpeg, 0, 2);
        // APP1: "Exif", then a big-endian TIFF header, IFD0 pointing at the Exif IFD (offset 26),
        // the Exif IFD holding DateTimeOriginal (20 ASCII bytes at offset 44)
        out.writeShort(0xFFE1);
        out.writeShort(72);
        out.writeBytes("Exif\0\0MM");
        out.writeShort(42);
        out.writeInt(8);
        for (int[] entry : new int[][] {{0x8769, 4, 1, 26}, {0x9003, 2, 20, 44}}) {
            out.writeShort(1);
            out.writeShort(entry[0]);
            out.writeShort(entry[1]);
            out.writeInt(entry[2]);
            out.writeInt(entry[3]);
            out.writeInt(0);
        }
        out.writeBytes(takenAt + "\0");
        out.write(jpeg, 2, jpeg.length - 2);
        Files.write(file.toPath(), bytes.toByteArray());
    }
}
