/*
 * Wraps a TaxonEntity for the presentation layer, reading and writing its taxa name and common
 * names, and fires a property change after each write. The taxa value doubles as the primary key,
 * and the sub-taxa collection is passed straight through from the entity.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.TaxonEntity;

import java.io.Serializable;
import java.util.Collection;

public class TaxonPM extends TieredPresentationModel {

   private TaxonEntity businessModel;


   public TaxonPM()
   {
      setAlwaysDirty(false);
   }


   /**
    * Mode 0 starts with a fresh empty entity; any other mode leaves it null until setBusinessModel
    * is called.
    */
   public TaxonPM(int mode)
   {
      this();
      if (mode == 0)
         businessModel = new TaxonEntity();
   }

   
   public TaxonPM(TaxonEntity businessModel)
   {
      this();
      this.businessModel = businessModel;
   }


   @Override
   public Serializable getPrimaryKey()
   {
      return businessModel.getTaxa();
   }

   public TaxonEntity getTaxonEntity()
   {
      return businessModel;
   }

   @Override
   public Object getBusinessModel()
   {
      return businessModel;
   }
   
   @Override
   public void setBusinessModel(Object object)
   {
      businessModel = (TaxonEntity) object;
   }

   public String getTaxa()
   {
      return businessModel.getTaxa();
   }

   /**
    * The old value is read before the entity changes and re-read after, so listeners see the
    * stored values.
    */
   public void setTaxa(String newVal)
   {
      String oldVal = getTaxa();
      businessModel.setTaxa(newVal);
      firePropertyChange("Taxa", oldVal, getTaxa());
   }

   public Collection<TaxonEntity> getSubTaxa()
   {
      return businessModel.getTaxonsByTaxa();
   }

   public String getCommonNames()
   {
	  return businessModel.getCommonNames();
   }
   
   public void setCommonNames(String newVal)
   {
     String oldVal = getCommonNames();
     businessModel.setCommonNames(newVal);
     firePropertyChange("CommonNames", oldVal, getCommonNames());
   }

}
