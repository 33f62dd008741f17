/*
 * Loads a read-only list of taxon names from a native SQL query, with each row wrapped as an
 * ItalicCheckPM. openDB runs the query and then turns auto-save off for good, and add and saveCur
 * return fixed codes without touching any row, so nothing entered here goes back to the database.
 * main reads a cruise, sets the global connection parameters and database selector, sets up
 * JPAUtil outside EJB mode, and logs what ItalicCheck.italicSpecies returns for one sample string.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.lookups.ItalicCheck;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.ItalicCheckPM;

public class ItalicCheckList extends DatabaseGuiList
{
	/**
	 * Returns two columns, taxa and the constant 'dummy'. The taxa column unions several parts:
	 * the distinct non-null FN_SECONDWORD values and the distinct non-null FN_FIRSTWORD values of
	 * one inner set of names, the literals 'Drupella' and 'Halimeda', distinct all_species names
	 * other than 'spp', and GENUS-level taxon rows other than 'Manta'. The inner set, written out
	 * twice, draws fish_codes species, f_genus and genus names without a space, and accuracy SP
	 * species descriptions in groups HC or SC. UNION ALL keeps duplicates between parts, and
	 * upper-cased MAJOR, MINOR, MAXIMUM and MINIMUM are dropped last.
	 */
	String sql = "select taxa, 'dummy' as dummy from\n" +
	"(\n" +
	"(SELECT DISTINCT FN_SECONDWORD(TAXON) AS TAXA FROM\n" +
	"(\n" +
	"select fn_firstCap(species) as taxon from fish_codes\n" +
	"where lower(species) not like '%spp%'\n" +
	"and lower(species) not like '%group%'\n" +
	"and lower(species) not like '%family%'\n" +
	"union all\n" +
	"select fn_short_species(species) from fish_codes\n" +
	"where lower(species) not like '%spp%'\n" +
	"and lower(species) not like '%group%'\n" +
	"and lower(species) not like '%family%'\n" +
	"union all\n" +
	"select fn_FirstCap(genus) from f_genus\n" +
	"where genus not like '% %'\n" +
	"union all\n" +
	"select fn_firstCap(spec_desc) from species s, genus g, family f\n" +
	"where s.accuracy = 'SP'\n" +
	"and s.genus_code = g.genus_code\n" +
	"and g.family_code = f.family_code\n" +
	"and lower(spec_desc) not like '%spp%'\n" +
	"and group_code in ('HC', 'SC')\n" +
	"union all\n" +
	"select fn_short_species(spec_desc) from species s, genus g, family f\n" +
	"where s.accuracy = 'SP'\n" +
	"and s.genus_code = g.genus_code\n" +
	"and g.family_code = f.family_code\n" +
	"and lower(spec_desc) not like '%spp%'\n" +
	"and group_code in ('HC', 'SC')\n" +
	"union all\n" +
	"select fn_FirstCap(genus) from genus g, family f\n" +
	"where genus not like '% %'\n" +
	"and g.family_code = f.family_code\n" +
	"and group_code in ('HC', 'SC')\n" +
	")\n" +
	"where FN_SECONDWORD(TAXON) is not NULL )\n" +
	"UNION ALL\n" +
	"(SELECT DISTINCT FN_FIRSTWORD(TAXON)  AS TAXA FROM\n" +
	"(\n" +
	"select fn_firstCap(species) as taxon from fish_codes\n" +
	"where lower(species) not like '%spp%'\n" +
	"and lower(species) not like '%group%'\n" +
	"and lower(species) not like '%family%'\n" +
	"union all\n" +
	"select fn_short_species(species) from fish_codes\n" +
	"where lower(species) not like '%spp%'\n" +
	"and lower(species) not like '%group%'\n" +
	"and lower(species) not like '%family%'\n" +
	"union all\n" +
	"select fn_FirstCap(genus) from f_genus\n" +
	"where genus not like '% %'\n" +
	"union all\n" +
	"select fn_firstCap(spec_desc) from species s, genus g, family f\n" +
	"where s.accuracy = 'SP'\n" +
	"and s.genus_code = g.genus_code\n" +
	"and g.family_code = f.family_code\n" +
	"and lower(spec_desc) not like '%spp%'\n" +
	"and group_code in ('HC', 'SC')\n" +
	"union all\n" +
	"select fn_short_species(spec_desc) from species s, genus g, family f\n" +
	"where s.accuracy = 'SP'\n" +
	"and s.genus_code = g.genus_code\n" +
	"and g.family_code = f.family_code\n" +
	"and lower(spec_desc) not like '%spp%'\n" +
	"and group_code in ('HC', 'SC')\n" +
	"union all\n" +
	"select fn_FirstCap(genus) from genus g, family f\n" +
	"where genus not like '% %'\n" +
	"and g.family_code = f.family_code\n" +
	"and group_code in ('HC', 'SC')\n" +
	")\n" +
	"where FN_FIRSTWORD(TAXON) is not NULL )\n" +
	"union all\n" +
	"select 'Drupella'\n" +
	"from dual\n" +
	"union all\n" +
	"select 'Halimeda'\n" +
	"from dual\n" +
	"union all\n" +
	"select distinct species from all_species\n" +
	"where species <> 'spp'\n" +
	"union all\n" +
	"select distinct taxa from taxon\n" +
	"where taxa <> 'Manta'\n" +
	"and taxa_LEVEL = 'GENUS'\n" +
	")\n" +
	"where upper(taxa) not in ('MAJOR', 'MINOR', 'MAXIMUM', 'MINIMUM')\n" +
	"";


    public void openDB() {
		// The query takes no parameters, hence the null parameter object.
		super.openDBNativeQuery(sql, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), null);
		// we don't want to save to this db
		disableAutoSavePermanent();
	}

	/**
	 * The ItalicCheckPM class given here is the row type that getCurrent and getLast cast to.
	 */
	public ItalicCheckList(int gui)
	{
		super(GlobalParamaters.getDATABASE(),gui, ItalicCheckPM.class);
	}

	@Override
	public ItalicCheckPM getCurrent()
	{
		return(ItalicCheckPM)super.getCurrent();
	}

	@Override
	public ItalicCheckPM getLast()
	{
		return (ItalicCheckPM)super.getLast();
	}

	/**
	 * Adds no row and always returns 0.
	 */
	public int add()
	{
		return 0;
	}

	/**
	 * Saves nothing and always returns -1, so the current row is never written.
	 */
	@Override
	public int saveCur()
	{
		return -1;
	}

	public static void main(String[] args)
	{
		Cruise cruise = Cruise.readCruise();

		// The connection parameters must be set before JPAUtil is created from them below.
		GlobalParamaters.setDATABASE_CONNECTION_PARAMS(cruise.getDatabaseConnectionParams());
		GlobalParamaters.setDATABASE(16);

		// In EJB mode JPAUtil is not set up here.
		if(!GlobalParamaters.isEJB()) {
			JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		}

		LoggerFactory.LogInfo(ItalicCheck.getInstance().italicSpecies("<I>hello</I> acropora."));
	}
}
