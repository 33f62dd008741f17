package aims.app.reefmon.ejb.interfaces;

import aims.app.reefmonitoring.db.MasterSampleIdRenamerParam;
import aims.app.reefmonitoring.ejb3.SampleTypes;

import com.healthmarketscience.rmiio.RemoteInputStream;

/**
 * Remote interface of the reef-monitoring operations an application server runs where the data
 * is (see remote.RemoteOperations for the same work done locally).
 */
public interface ReefmonRemoteOperationsI {
    void renameSampleId(MasterSampleIdRenamerParam param);

    void selectPhotosForTransect(SampleTypes sampleTypes, int transectStartPoint, String[] photoCodes, int first,
                                 int second, Integer slatePanPoint, boolean specify);

    void deletePhotosForTransect(SampleTypes sampleTypes);

    void importSediment(RemoteInputStream stream, int startColumn);
}
