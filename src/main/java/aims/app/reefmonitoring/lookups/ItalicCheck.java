/*
 * Wraps known taxon names in <I></I> tags within text. The single instance loads every taxon from
 * ItalicCheckList, upper-cased, when the class loads. italicSpecies first strips existing tags, so
 * running it twice on the same text does not nest them. replaceWord then splits the text into
 * words with isDelim and tags each word that isTaxa accepts, comparing without regard to case.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.reefmonitoring.lists.ItalicCheckList;

import java.util.HashSet;
import java.util.Set;

public class ItalicCheck
{
    private static ItalicCheck ourInstance = new ItalicCheck();
    private Set<String> taxaSet;


    public static ItalicCheck getInstance()
    {
        return ourInstance;
    }

    private ItalicCheck()
    {
        ItalicCheckList list = new ItalicCheckList(21);
        list.openDB();
        taxaSet = new HashSet<String>(list.getCount());
        for (boolean ok = list.first(); ok; ok = list.next())
        {
            taxaSet.add(list.getCurrent().getTaxa().toUpperCase());
        }

    }

    private boolean isTaxa(String taxa)
    {
        return taxaSet.contains(taxa.toUpperCase());
    }

    // A '.' stays part of the word only while the word has at most one letter (abbreviations)
    boolean isDelim(char ch, String curword)
    {
        // Example: in "A. bicolor," the 'A' starts a word, and the '.' joins it because the word
        // has one letter. The space then ends "A.", and the comma ends "bicolor".
        return !(((ch >= 'A') && (ch <= 'Z'))
                || ((ch >= 'a') && (ch <= 'z'))
                || ((ch == '.') && (curword.length() <= 1))
                );
    }

    private String replaceWord(String line)
    {
        char[] lineA = line.toCharArray();
        String curWord = "";
        String outLine = "";

        for (Integer i = 0; i < line.length(); i++)
        {
            if (!isDelim(lineA[i], curWord))
                curWord += lineA[i];
            else
            {
                // The word keeps its original case inside the tags, and the delimiter is copied
                // after it unchanged.
                if (isTaxa(curWord))
                    outLine += "<I>" + curWord + "</I>";
                else
                    outLine += curWord;
                outLine += lineA[i];
                curWord = "";
            }
        }
        //check last word
        if (isTaxa(curWord))
            outLine += "<I>" + curWord + "</I>";
        else
            outLine += curWord;
        return outLine;
    }

    public String clearItalic(String inStr)
    {
        String outStr = inStr.replace("<I>", "");
        outStr = outStr.replace("</I>", "");
        return outStr;
    }

   public String italicSpecies(String inStr)
    {
        String outStr = clearItalic(inStr);
        return replaceWord(outStr);
    }
}
