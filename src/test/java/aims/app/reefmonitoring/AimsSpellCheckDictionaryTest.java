package aims.app.reefmonitoring;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The spell check of photo captions uses the bundled word lists.
 */
public class AimsSpellCheckDictionaryTest {

    @Test
    public void bundledListsLoadAndPassOrdinaryWordsButMarkMisspeltOnes() {
        AimsSpellCheckDictionary d = AimsSpellCheckDictionary.getInstance(true);
        // the checker exists only once both lists have loaded
        assertNotNull(d.getSpellChecker());
        for (String word : "Healthy branching colony on the reef slope and crest with live coral".split(" ")) {
            assertTrue(word, d.getSpellDictionary().isCorrect(word));
        }
        assertFalse(d.getSpellDictionary().isCorrect("wiht"));
        assertFalse(d.getSpellDictionary().isCorrect("bleeching"));
    }
}
