package aims.app.generic.utilities;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Conversions between the text the forms show and the values the entities hold. A null or blank
 * text gives null, and a null value gives null text.
 */
public class Utils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String upper(String s) {
        return s == null ? null : s.toUpperCase();
    }

    public static String IntegerToString(Integer i) {
        return i == null ? null : i.toString();
    }

    public static Integer StringToInteger(String s) {
        if (isNullOrEmpty(s)) {
            return null;
        }
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String LongToString(Long l) {
        return l == null ? null : l.toString();
    }

    public static String DoubleToString(Double d) {
        return d == null ? null : d.toString();
    }

    public static Double StringToDouble(String s) {
        if (isNullOrEmpty(s)) {
            return null;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String BigDecimalToString(BigDecimal b) {
        return b == null ? null : b.toPlainString();
    }

    public static BigDecimal StringToBigDecimal(String s) {
        if (isNullOrEmpty(s)) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The number as text with leading zeros to the given width, e.g. toLZ(7, 3) gives "007".
     */
    public static String toLZ(int i, int length) {
        StringBuilder s = new StringBuilder(Integer.toString(i));
        while (s.length() < length) {
            s.insert(0, '0');
        }
        return s.toString();
    }

    /**
     * The number in the text plus one, e.g. "5" gives "6".
     */
    public static String plusOne(String s) {
        return Integer.toString(Integer.parseInt(s.trim()) + 1);
    }

    /**
     * Copies the file to the destination path, replacing a file already there.
     */
    public static void copyFile(File source, String destination) {
        try {
            Files.copy(source.toPath(), Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException("Unable to copy " + source + " to " + destination, e);
        }
    }
}
