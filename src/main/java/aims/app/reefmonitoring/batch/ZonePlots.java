/*
 * For every sample type, makes sure there is a photo group captioned "Zone Coral Plot" for each
 * reef zone code "1" to "4". findAndAddZonePlots walks the sample types and loads each one's photo
 * groups into one shared PhotoGroupList. findOrCreatePhotoGroup then scans that list and, on a
 * miss, adds and saves a new group. The list stays open across the four zones, so a group added
 * for one zone is also scanned for the next, where it never matches because its zone code differs.
 */
package aims.app.reefmonitoring.batch;

import aims.app.reefmonitoring.ejb3.AimsDocuments;
import aims.app.reefmonitoring.ejb3.Photo;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lists.PhotoGroupList;
import aims.app.reefmonitoring.lists.SampleTypesList;

import com.eaio.uuid.UUID;

public class ZonePlots {
    public ZonePlots() {
    }

    public void findAndAddZonePlots() {
        SampleTypesList sampleTypesList = new SampleTypesList(21);
        PhotoGroupList photoGroupList = new PhotoGroupList(21);

        sampleTypesList.openDBCuraes();
        boolean more = sampleTypesList.first();
        while (more) {
            photoGroupList.openDB(sampleTypesList.getCurrent().getSampleTypes(), null);
            // zone.toString() gives the codes "1", "2", "3" and "4", which are compared against
            // getReefZoneCode.
            for (Integer zone = 1; zone <= 4; zone = zone+1) {
                findOrCreatePhotoGroup(sampleTypesList.getCurrent().getSampleTypes(), photoGroupList, zone.toString());
            }
            more = sampleTypesList.next();
        }
    }

    private Photogroup findOrCreatePhotoGroup(SampleTypes sampleType, PhotoGroupList photoGroupList, String zone) {
        // Each call restarts from the first group, so every zone is searched over the whole list,
        // including groups added for earlier zones.
        boolean more = photoGroupList.first();
        while (more) {
            Photogroup pg = photoGroupList.getCurrent().getPhotogroup();
            // The null checks come first so that groups missing a zone code or caption are skipped
            // instead of throwing.
            if (pg.getReefZoneCode() != null
                    && pg.getCaption() != null
                    && pg.getReefZoneCode().equals(zone)
                    && pg.getCaption().equals("Zone Coral Plot")
                    ) {
                return pg;
            }
            more = photoGroupList.next();
        }
        // no matching group: add a new one holding a single photo and document, and store it
        photoGroupList.add();
        // The new row gets a generated UUID key before its fields are filled in; saveCur then
        // stores it together with its one photo and document.
        photoGroupList.getCurrent().generateUUIDPrimaryKey();
        Photogroup pg = photoGroupList.getCurrent().getPhotogroup();
        pg.setReefZoneCode(zone);
        pg.setCaption("Zone Coral Plot");
        Photo photo = new Photo();
        AimsDocuments document = new AimsDocuments();
        document.setDocumentId(new UUID().toString());
        pg.addPhoto(photo);
        photo.setDocuments(document);
        photoGroupList.saveCur();
        return pg;
    }

}
