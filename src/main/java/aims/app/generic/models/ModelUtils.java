package aims.app.generic.models;

import java.util.ArrayList;
import java.util.List;

public class ModelUtils {

    /**
     * Wraps each business object of the list in a new presentation model of the given class.
     */
    public static List<TieredPresentationModel> businessListToPresentationList(List businessList,
            Class<? extends TieredPresentationModel> pmClass) {
        List<TieredPresentationModel> result = new ArrayList<TieredPresentationModel>();
        if (businessList != null) {
            for (Object o : businessList) {
                result.add(wrap(o, pmClass));
            }
        }
        return result;
    }

    /**
     * A new presentation model of the class (made with its no-argument constructor) over the
     * business object, marked as stored.
     */
    public static TieredPresentationModel wrap(Object businessModel, Class<? extends TieredPresentationModel> pmClass) {
        try {
            TieredPresentationModel pm = pmClass.getDeclaredConstructor().newInstance();
            pm.setBusinessModel(businessModel);
            pm.setStatus(AimsModel.STATUS_UNCHANGED);
            return pm;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to make a " + pmClass.getName(), e);
        }
    }
}
