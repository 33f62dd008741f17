package aims.app.reefmonitoring.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The database functions the native SQL calls, for the H2 stand-in database: database.sql makes
 * each one an alias of a method here (fn_allTaxaInfo, FN_FIRSTWORD, FN_SECONDWORD, fn_firstCap,
 * fn_short_species). A null argument gives null.
 */
public class DatabaseFunctions {

    private static final String TAXON_SQL = "select taxa_level, taxa, common_names, super_taxa from taxon where taxa = ?";

    /**
     * fn_allTaxaInfo: the taxon and each taxon above it in the TAXON tree, one line each, as
     * "LEVEL: Taxa (common names)", starting with the taxon itself. Null when the taxon is not
     * in the table.
     */
    public static String allTaxaInfo(Connection c, String taxa) throws SQLException {
        StringBuilder info = new StringBuilder();
        try (PreparedStatement s = c.prepareStatement(TAXON_SQL)) {
            while (taxa != null) {
                s.setString(1, taxa);
                try (ResultSet r = s.executeQuery()) {
                    if (!r.next()) {
                        break;
                    }
                    if (info.length() > 0) {
                        info.append('\n');
                    }
                    if (r.getString(1) != null) {
                        info.append(r.getString(1)).append(": ");
                    }
                    info.append(r.getString(2));
                    if (r.getString(3) != null) {
                        info.append(" (").append(r.getString(3)).append(')');
                    }
                    taxa = r.getString(4);
                }
            }
        }
        return info.length() == 0 ? null : info.toString();
    }

    /**
     * FN_FIRSTWORD: the first word of the text (words are parted by blanks).
     */
    public static String firstWord(String text) {
        return word(text, 0);
    }

    /**
     * FN_SECONDWORD: the second word of the text, or null when it has one word only.
     */
    public static String secondWord(String text) {
        return word(text, 1);
    }

    /**
     * fn_firstCap: the text with its first letter in capitals and the rest in small letters,
     * e.g. "ACROPORA MILLEPORA" gives "Acropora millepora".
     */
    public static String firstCap(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    /**
     * fn_short_species: a species name with its genus cut to the initial, e.g. "Acropora
     * millepora" gives "A. millepora". Null when the name has no species word.
     */
    public static String shortSpecies(String text) {
        String genus = firstWord(text);
        if (genus == null || secondWord(text) == null) {
            return null;
        }
        String rest = text.trim().substring(genus.length()).trim();
        return genus.substring(0, 1).toUpperCase() + ". " + rest.toLowerCase();
    }

    private static String word(String text, int n) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] words = text.trim().split("\\s+");
        return n < words.length ? words[n] : null;
    }
}
