/*
 * Loads AimsDocuments rows as AimsDocumentsPM presentation models, either every row that has a
 * file name or the child rows of one parent document with a given family role. The static photo
 * helpers each build a fresh list, open it for a parent and role, and return the first match's
 * document id, so every lookup runs its own query. ParentDocParams carries the two query
 * parameters, and its property names match the :parentDocument and :familyRole placeholders.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.presentationmodels.AimsDocumentsPM;

public class DocumentList extends DatabaseGuiList {

    private static final String SQL = "select a from AimsDocuments a where fileName is not null";
    private static final String SQL_FOR_PARENT = "select a from AimsDocuments a where a.parentDocument=:parentDocument and a.familyRole=:familyRole";

    public DocumentList(int database, int gui) {
        super(database,gui, AimsDocumentsPM.class);
    }

    public void openDB(DatabaseConnectionParams databaseConnectionParams) {
        super.openDB(SQL, null,databaseConnectionParams);
    }

    /**
     * Binds the parent id and role through a ParentDocParams and uses the global connection
     * parameters, whereas openDB takes them from the caller.
     */
    public void openDBForParent(String parentDocument, String familyRole) {
        ParentDocParams params = new ParentDocParams(parentDocument, familyRole);
        super.openDB(SQL_FOR_PARENT, params,GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    }


    public static String getSmallAesPhoto(String photo) {
        return getPhotoDocument(photo, "AES_small");
    }

    public static String getBigAesPhoto(String photo) {
        return getPhotoDocument(photo, "AES_big");
    }

    public static String getThumbAesPhoto(String photo) {
        return getPhotoDocument(photo, "AES_thumb");
    }

    /**
     * Returns the document id of the first child of photo whose family role equals type, or null
     * when none exists; for example getSmallAesPhoto(p) asks for role AES_small under parent p.
     */
    public static String getPhotoDocument(String photo,String type) {
        DocumentList documentList = new DocumentList(GlobalParamaters.getDATABASE(),21);
        documentList.openDBForParent(photo,type);
        if (documentList.first()) {
            return ((AimsDocumentsPM)documentList.getCurrent()).getDocumentId();
        }
        return null;
    }

    public int add() {
        return 0;
    }

    @Override
    public AimsDocumentsPM getCurrent() {
        return (AimsDocumentsPM) super.getCurrent();
    }

    /**
     * Non-static inner holder for the named query parameters; its constructor is private, so only
     * DocumentList creates instances.
     */
    public class ParentDocParams {
        private String parentDocument;
        private String familyRole;

        private ParentDocParams(String parentDocument, String familyRole) {
            this.parentDocument = parentDocument;
            this.familyRole = familyRole;
        }

        public String getParentDocument() {
            return parentDocument;
        }

        public void setParentDocument(String parentDocument) {
            this.parentDocument = parentDocument;
        }

        public String getFamilyRole() {
            return familyRole;
        }

        public void setFamilyRole(String familyRole) {
            this.familyRole = familyRole;
        }
    }
}
