/*
 * Holds Keywords rows as KeyWordPM objects and keeps two static caches of the keywords: the raw
 * strings and CaseInsensitiveString wrappers, filled together in the same order. getLookUpList
 * loads both caches once from a fresh list, and isKeyword searches the wrapped cache and returns
 * the stored spelling. Both add methods append to the caches, so getLookUpList must have run
 * first, because the caches are null until then.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.utilities.CaseInsensitiveString;
import aims.app.reefmonitoring.model.KeyWordPM;

import java.util.ArrayList;
import java.util.List;

public class KeyWordList extends DatabaseGuiList
{
	private static final String SQL = "select o from Keywords o ";
	/**
	 * Null until getLookUpList first runs, and shared by all instances.
	 */
	private static List list;
	private static List caseInsensitiveList;

	public KeyWordList(int gui)
	{
		super(GlobalParamaters.getDATABASE(),gui, KeyWordPM.class);
	}

	public int add()
	{
		// The keyword appended below is the one the new object has at creation, before any edit.
		KeyWordPM k = new KeyWordPM();
		int i = super.addObject(k);

		//
		// Add the new word to the internal lookup list.
		//
		list.add(k.getKeyword());
		caseInsensitiveList.add(new CaseInsensitiveString(k.getKeyword()));

		return i;
	}

	public static void add(KeyWordPM k)
	{
		// Written to the database at once rather than through a list save.
		GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(k);

		//
		// Add the new word to the internal lookup list.
		//
		list.add(k.getKeyword());
		caseInsensitiveList.add(new CaseInsensitiveString(k.getKeyword()));
	}

	@Override
	public KeyWordPM getCurrent()
	{
		return(KeyWordPM)super.getCurrent();
	}

	public void openDB()
	{
		super.openDB(SQL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}

	public static List getLookUpList()
	{
		if (list == null)
		{
			KeyWordList keyWordList= new KeyWordList(21);
			keyWordList.openDB();
			list = new ArrayList(500);
			caseInsensitiveList = new ArrayList(500);
			// Auto-save is off while the cursor walks the rows and is turned back on afterwards.
			keyWordList.disableAutoSave();
			boolean ok = keyWordList.first();
			while (ok)
			{
				list.add(keyWordList.getCurrent().getKeyword());
				caseInsensitiveList.add(new CaseInsensitiveString(keyWordList.getCurrent().getKeyword()));
				ok = keyWordList.next();
			}
			keyWordList.enableAutoSave();
		}
		return list;
	}

	public static String isKeyword(String s)
	{
		getLookUpList();
		try
		{
			// indexOf matches by CaseInsensitiveString equality, and the cached entry's string is
			// returned rather than s.
			int i = caseInsensitiveList.indexOf(new CaseInsensitiveString(s));
			if (i == -1)
				return null;
			else
				return ((CaseInsensitiveString) caseInsensitiveList.get(i)).getString();
		}
		catch (Exception e)
		{
			LoggerFactory.LogSevereException(e);
		}

		return null;
	}
}
