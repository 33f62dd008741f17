package aims.app.generic.utilities;

/**
 * A string that equals another CaseInsensitiveString ignoring case, so that List.indexOf finds
 * a word however it is written. getString gives back the spelling it was made with.
 */
public class CaseInsensitiveString {
    private final String string;

    public CaseInsensitiveString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CaseInsensitiveString)) {
            return false;
        }
        String other = ((CaseInsensitiveString) o).string;
        return string == null ? other == null : string.equalsIgnoreCase(other);
    }

    public int hashCode() {
        return string == null ? 0 : string.toLowerCase().hashCode();
    }

    public String toString() {
        return string;
    }
}
