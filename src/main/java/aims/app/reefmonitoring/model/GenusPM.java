/*
 * Wraps a Vtaxatable row, keyed by its taxa value, and exposes its genus and the species names
 * recorded under it. The species list is read fresh from the database each time it is requested.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Allspecies;
import aims.app.reefmonitoring.ejb3.Vtaxatable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GenusPM extends TieredPresentationModel
{
	public GenusPM()
	{
		  super();
	}
	public GenusPM(Vtaxatable businessModel)
	{
		  super();
		  this.businessModel = businessModel;
	}
	/**
	 * Reloads the row by taxa inside a transaction and replaces the held entity with it, so an
	 * entity must already be set. The commit in the finally block runs even when loading fails. A
	 * null species list yields an empty list.
	 */
	public List<String> getSpeciesStringList()
	{
        LoggerFactory.LogInfo("getSpeciesList start transcation");
        GlobalParamaters.getDATABASE_OPERATIONS().startTransaction();        
	  try {
	    businessModel = (Vtaxatable)GlobalParamaters.getDATABASE_OPERATIONS().loadByPrimaryKey(Vtaxatable.class, businessModel.getTaxa());
	    List<Allspecies> speciesList = businessModel.getSpeciesList(); 

	    List<String> stringList = new ArrayList<String>();
	    if(speciesList!=null)
	    {
	    	for(Allspecies species: speciesList)
	    		stringList.add(species.getSpecies());
	    }
	    
	    return stringList;
	  }finally {
	      GlobalParamaters.getDATABASE_OPERATIONS().commit();
	      LoggerFactory.LogInfo("getSpeciesList end transcation");
	      }
	}
	
	
	public String getTaxa()
	{
		return businessModel.getTaxa();
	}
	
	public String getGenus()
	{
		return businessModel.getGenus();
	}
		
	public void setBusinessModel(Object newbusinessModel)
	{
	   	businessModel = (Vtaxatable)newbusinessModel;	
	}
	
	public Object getBusinessModel()
	{
		return businessModel;		
	}
	
	public Serializable getPrimaryKey() 
	{
		return getTaxa();
	}
	
	public Vtaxatable getVtaxatable()
	{
		return businessModel;
	}
    private Vtaxatable businessModel;
}
