/*
 * Builds a Jazzy spell checker for Swing text components from a main word list and a user
 * dictionary, and hands out one shared instance. The lists come from classpath resources when
 * local is true, otherwise from files on a network share. The constructor logs any failure instead
 * of throwing, which leaves the checker null. getInstance uses that null to build a fresh instance
 * on the next call. main is a small manual demo.
 */
package aims.app.reefmonitoring;

import aims.app.generic.logger.LoggerFactory;

import com.swabunga.spell.engine.GenericSpellDictionary;
import com.swabunga.spell.engine.SpellDictionary;
import com.swabunga.spell.engine.SpellDictionaryHashMap;
import com.swabunga.spell.swing.JTextComponentSpellChecker;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class AimsSpellCheckDictionary {
    private static AimsSpellCheckDictionary ourInstance;
    private SpellDictionary spellDictionary;
    private SpellDictionary userDictionary;
    private JTextComponentSpellChecker spellChecker;

    /**
     * The flag only matters when an instance is built: once a checker exists, later calls get it
     * back whatever flag they pass, while a null checker from a failed build causes a rebuild with
     * the new flag.
     */
    public static AimsSpellCheckDictionary getInstance(boolean local) {
        if (ourInstance == null) {
            ourInstance = new AimsSpellCheckDictionary(local);
        }
        if (ourInstance.getSpellChecker() == null)
        {
            ourInstance = new AimsSpellCheckDictionary(local);
        }
        return ourInstance;
    }

    private AimsSpellCheckDictionary(boolean local) {
        try {
            if (local)
            {
                getClass().getResource("/aims/app/reefmonitoring/resources/2of4brif.html");
                InputStream is = getClass().getResourceAsStream("/aims/app/reefmonitoring/resources/2of4brif.html");
                getClass().getResource("/aims/app/reefmonitoring/resources/monitoring.html");
                InputStream is2 = getClass().getResourceAsStream("/aims/app/reefmonitoring/resources/monitoring.html");
                // Both streams are closed once the dictionaries are read. A missing resource gives
                // a null stream, and the InputStreamReader then throws a NullPointerException,
                // which lands in the catch below.
                try (is; is2) {
                    spellDictionary = new SpellDictionaryHashMap(new InputStreamReader(is));
                    userDictionary = new SpellDictionaryHashMap(new InputStreamReader(is2));
                }
            }
            else
            {
                // The user dictionary here is a GenericSpellDictionary read from a .dic file,
                // while the local branch reads both lists into SpellDictionaryHashMap.
                spellDictionary = new SpellDictionaryHashMap(new File("\\\\fileserver.example\\monshare\\database\\SpellChecker\\2of4brif.txt"));
                userDictionary = new GenericSpellDictionary(new File("\\\\fileserver.example\\monshare\\database\\SpellChecker\\monitoring.dic"));
            }

            // Only the main dictionary goes to the checker's constructor; the user dictionary is
            // attached afterwards as a second source.
            spellChecker = new JTextComponentSpellChecker(spellDictionary);
            spellChecker.setUserDictionary(userDictionary);
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
        }
    }

    public SpellDictionary getSpellDictionary() {
        return spellDictionary;
    }

    public JTextComponentSpellChecker getSpellChecker() {
        return spellChecker;
    }

    /**
     * Opens a small window with a misspelt sentence and runs the checker over it with the
     * classpath dictionaries.
     */
    public static void main(String args[])
    {
        JFrame j = new JFrame();
        j.setSize(400,400);
        JTextComponent t = new JTextArea();
        j.add(t);
        t.setText("Hello this is not how you spell porites pocillopora acrpora. wobbegong.");
        j.show();
        getInstance(true).getSpellChecker().spellCheck(t);
    }
}
