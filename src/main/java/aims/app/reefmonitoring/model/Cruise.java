/*
 * Holds the settings of one monitoring cruise: codes, COM port, photo drives, points per frame,
 * transects per site and a systematic-selection flag. Most setters fire property-change events so
 * bound views stay current. The cruise saves itself to an XML file ("Cruise.xml" by default) with
 * XMLEncoder and loads back with XMLDecoder. Database connection values live in the cruise's own
 * DatabaseConnectionParams, and each such setter also writes the value into the global parameters
 * from GlobalParamaters, so the two stay in step. The photo-directory methods pick paths from the
 * global database location, the user-defined flag and the test flag.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.AimsModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.params.CruiseAsParam;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cruise extends AimsModel {
  public final static String TRANSECTS_PER_SITE = "transectsPerSite";
  private String cruiseCode;
  private String pcode;
  private String yearCode;
  private String visitNo;
  /**
   * The COM port is kept as text, with a default of "1".
   */
  private String comPort = "1";
  private Integer framesAvailable;
  private Integer framesAnalysed;
  private boolean test;

  /**
   * Drive values are bare letters; the path builders append ":\..." to them, so "C" becomes
   * "C:\photosOut\".
   */
  private String photosDrive = "C";
  private String photosTransectDrive = "C";

  /**
   * Points are stored as text; getPointsInt converts them and falls back to 5.
   */
  private String points = "5";
  /**
   * Stored as an int but exposed as text by getTransectsPerSite; the text setter falls back to 5
   * on bad input.
   */
  private int transectsPerSite = 5;
  private boolean userDefinedPhotoDir = false;


  /*set to true if this is a systematic point selection cruise*/
  private boolean systematicSelection = false;

  /**
   * This field has only a getter, so XMLEncoder does not write it directly. It writes the
   * delegating getter/setter pairs below, and on reading back their setters also push each value
   * into the global parameters.
   */
  private DatabaseConnectionParams databaseConnectionParams = new DatabaseConnectionParams();

  public static final String PROPNAME_CRUISECODE = "cruiseCode";
  public static final String PROPNAME_P_CODE = "pcode";
  public static final String PROPNAME_DATABASE_LOCATION = "databaseLocation";
  public static final String PROPNAME_ORACLE_LITE_USER_NAME = "oracleLiteUserName";
  public static final String PROPNAME_ACCESS_DATABASE = "accessDatabase";
  public static final String PROPNAME_YEAR_CODE = "yearCode";
  public static final String PROPNAME_VISIT_NO = "visitNo";
  public static final String PROPNAME_COM_PORT = "comPort";
  /**
   * The event names end in "Str" because only the text setters fire them; the Integer setters fire
   * nothing.
   */
  public static final String PROPNAME_FRAMES_AVAILABLE = "framesAvailableStr";
  public static final String PROPNAME_FRAMES_ANALYSED = "framesAnalysedStr";
  public static final String PROPNAME_BRANCHOFFICE_SERVER = "branchOfficeServer";
  public static final String PROPNAME_BACKUP_DRIVE = "backupDrive";
  public static final String PROPNAME_PHOTOS_DRIVE = "photosDrive";
  public static final String PROPNAME_PHOTOS_TRANSECT_DRIVE = "photosTransectDrive";
  public static final String PROPNAME_POINTS = "points";
  public static final String SERVER_PHOTO_DIR = "\\\\fileserver1.example\\images\\PhotoDB\\LTMP\\ProformaPhotos\\";
  public static final String WA_PHOTO_TRAN_DIR = "\\\\fileserver2.example\\Scott Reef\\_SCOTT PROJECT 1\\9.0 Project Images\\";
  public static final String SERVER_PHOTOTRAN_DIR = "\\\\fileserver1.example\\phototran\\PhotoTransects\\";

  public static final String USER_DEFINED_PHOTO_DIR = "userDefinedPhotoDir";

  public static final String PROPNAME_SYSTEMATIC_SELECTION = "systematicSelection";

  public Cruise() {
    super();
  }

  /**
   * The cruise code is the primary key.
   */
  public Serializable getPrimaryKey() {
    return getCruiseCode();
  }

  public String getComPort() {
    return comPort;
  }

  /**
   * Bundles the cruise code, P code, the fixed "RM" list and the user name into one parameter
   * object.
   */
  public CruiseAsParam makeCruiseAsParam() {
    return new CruiseAsParam(getCruiseCode(), getPcode(), getVpointCodeList(), getOracleLiteUserName());
  }

  public void setComPort(String comPort) {
    String oldVal = this.comPort;
    this.comPort = comPort;
    this.firePropertyChange(PROPNAME_COM_PORT, oldVal, comPort);
  }

  public boolean isUserDefinedPhotoDir() {
    return userDefinedPhotoDir;
  }

  public void setUserDefinedPhotoDir(boolean userDefinedPhotoDir) {
    boolean oldVal = isUserDefinedPhotoDir();
    this.userDefinedPhotoDir = userDefinedPhotoDir;
    // The new value in the event is re-read through the getter, not taken from the argument.
    this.firePropertyChange(USER_DEFINED_PHOTO_DIR, oldVal, isUserDefinedPhotoDir());
  }

  public boolean isTest() {
    return test;
  }

  /**
   * Unlike most setters, this one fires no event.
   */
  public void setTest(boolean test) {
    this.test = test;
  }

  public String getYearCode() {
    return yearCode;
  }

  public void setYearCode(String yearCode) {
    Object oldValue = getYearCode();
    this.yearCode = yearCode;
    this.firePropertyChange(PROPNAME_YEAR_CODE, oldValue, yearCode);
  }

  public String getVisitNo() {
    return visitNo;
  }

  public void setVisitNo(String visitNo) {
    Object oldValue = getVisitNo();
    this.visitNo = visitNo;
    this.firePropertyChange(PROPNAME_VISIT_NO, oldValue, visitNo);
  }

  public String getCruiseCode() {
    return cruiseCode;
  }

  public void setCruiseCode(String cruiseCode) {
    String oldVal = this.cruiseCode;
    this.cruiseCode = cruiseCode;
    this.firePropertyChange(PROPNAME_CRUISECODE, oldVal, cruiseCode);
  }

  public String getPcode() {
    return pcode;
  }

  public void setPcode(String pcode) {
    String oldVal = this.pcode;
    this.pcode = pcode;
    this.firePropertyChange(PROPNAME_P_CODE, oldVal, pcode);
  }

  public String getDatabaseLocation() {
    return databaseConnectionParams.getDatabaseLocation();
  }

  /**
   * The old value is read from the cruise's own copy before anything changes. The global
   * parameters are updated first, then the own copy, then listeners are told.
   */
  public void setDatabaseLocation(String databaseLocation) {
    String oldVal = getDatabaseLocation();
    GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setDatabaseLocation(databaseLocation);
    databaseConnectionParams.setDatabaseLocation(databaseLocation);
    this.firePropertyChange(PROPNAME_DATABASE_LOCATION, oldVal, databaseLocation);
  }

  public void writeCruise() {
    writeCruise("Cruise.xml");
  }

  /**
   * The stream is opened by FileOutputStream. If the file cannot be opened, the exception is
   * logged and nothing is written.
   */
  public void writeCruise(String fName) {
    XMLEncoder e = null;

    try {
          e=new XMLEncoder(new BufferedOutputStream(new FileOutputStream(fName)));
      e.writeObject(this);
      e.close();
    } catch (FileNotFoundException e1) {
      LoggerFactory.LogSevereException(e1);
    }
  }

  public static Cruise readCruise() {
    return readCruise("Cruise.xml");
  }

  /**
   * Any exception, whether a missing file, bad XML or a root object that is not a Cruise, yields a
   * new Cruise with default values. The decoder is closed in finally only if it was created.
   */
  public static Cruise readCruise(String fName) {
    Cruise result;
    XMLDecoder d = null;
    try {

      d = new XMLDecoder(new BufferedInputStream(new FileInputStream(fName)));
      result = (Cruise)d.readObject();
    } catch (Exception e) {
      //if the file can't be read return a new instance with default properties
      result = new Cruise();

    } finally {
      if (d != null) {
        d.close();
      }
    }

    return result;
  }

  public String getOracleLiteUserName() {
    return databaseConnectionParams.getOracleLiteUserName();
  }

  public void setOracleLiteUserName(String oracleLiteUserName) {
    Object oldValue = getOracleLiteUserName();
    GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setOracleLiteUserName(oracleLiteUserName);
    databaseConnectionParams.setOracleLiteUserName(oracleLiteUserName);
    this.firePropertyChange(PROPNAME_ORACLE_LITE_USER_NAME, oldValue, oracleLiteUserName);
  }

  public String getAccessDatabase() {
    return databaseConnectionParams.getAccessDatabase();
  }

  public void setAccessDatabase(String accessDatabase) {
    Object oldValue = getAccessDatabase();
    GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setAccessDatabase(accessDatabase);
    databaseConnectionParams.setAccessDatabase(accessDatabase);
    this.firePropertyChange(PROPNAME_ACCESS_DATABASE, oldValue, accessDatabase);
  }

  public DatabaseConnectionParams getDatabaseConnectionParams() {
    return databaseConnectionParams;
  }

  public Integer getFramesAvailable() {
    return framesAvailable;
  }

  /**
   * Fires no event; callers who need notification use setFramesAvailableStr.
   */
  public void setFramesAvailable(Integer framesAvailable) {
    this.framesAvailable = framesAvailable;
  }

  public String getFramesAnalysedStr() {
    return Utils.IntegerToString(getFramesAnalysed());
  }

  /**
   * Converts the text with Utils.StringToInteger. The event's new value is re-read as text, so
   * listeners see the normalised form rather than the raw argument.
   */
  public void setFramesAnalysedStr(String framesAnalysedStr) {
    String oldVal = getFramesAnalysedStr();
    setFramesAnalysed(Utils.StringToInteger(framesAnalysedStr));
    this.firePropertyChange(PROPNAME_FRAMES_ANALYSED, oldVal, getFramesAnalysedStr());
  }

  public Integer getFramesAnalysed() {
    return framesAnalysed;
  }

  public void setFramesAnalysed(Integer framesAnalysed) {
    this.framesAnalysed = framesAnalysed;
  }

  public String getFramesAvailableStr() {
    return Utils.IntegerToString(getFramesAvailable());
  }

  public void setFramesAvailableStr(String framesAvailableStr) {
    String oldVal = getFramesAvailableStr();
    setFramesAvailable(Utils.StringToInteger(framesAvailableStr));
    this.firePropertyChange(PROPNAME_FRAMES_AVAILABLE, oldVal, getFramesAvailableStr());
  }

  /**
   * Returns a list with exactly one entry, chosen from the global database location. If the
   * user-defined flag is set, the transect drive value is used as it stands. A location other than
   * "SERVER", "SERVER_WA" or "LOCAL_WA" gives the drive plus ":\PhotoTransects\", e.g. "D" becomes
   * "D:\PhotoTransects\". "SERVER_WA" and "LOCAL_WA" give the WA directory. "SERVER" gives the
   * drive plus ":\serverphotos\" in test mode, and the server phototran directory otherwise.
   */
  public List<String> getPhotoTransectBaseDir() {
    List<String> l = new ArrayList<String>();

    if (userDefinedPhotoDir) {
      l.add(photosTransectDrive);
    } else if (!GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("SERVER") &
               !GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("SERVER_WA") &
               !GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("LOCAL_WA")) {
      l.add(photosTransectDrive + ":\\PhotoTransects\\");

    } else if (GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("SERVER_WA") |
               GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("LOCAL_WA")) {
      l.add(WA_PHOTO_TRAN_DIR);

    } else if (isTest()) {
      l.add(photosTransectDrive + ":\\serverphotos\\");
    } else {
      l.add(SERVER_PHOTOTRAN_DIR);
    }
    return l;
  }

  /**
   * Only "SERVER" and "EXTERNAL SERVER" select the network photo directory. Every other location
   * builds a local path from photosDrive, e.g. "E" becomes "E:\photosOut\". The user-defined flag
   * plays no part here.
   */
  public String getPhotoDir() {
    if (GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("SERVER") ||
        GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("EXTERNAL SERVER")) {
      return SERVER_PHOTO_DIR;
    } else {
      return (photosDrive + ":\\photosOut\\");
    }

  }

  /**
   * Fixed value; nothing in this class changes it.
   */
  public String getVpointCodeList() {
    return "RM";
  }

  public String getBranchOfficeServer() {
    return databaseConnectionParams.getBranchOfficeServer();
  }

  /**
   * The event's new value is re-read from the cruise's own copy after both copies are set.
   */
  public void setBranchOfficeServer(String newVal) {
    String oldVal = getBranchOfficeServer();
    GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setBranchOfficeServer(newVal);
    databaseConnectionParams.setBranchOfficeServer(newVal);
    this.firePropertyChange(PROPNAME_BRANCHOFFICE_SERVER, oldVal, getBranchOfficeServer());
  }

  public String getBackupDrive() {
    return databaseConnectionParams.getBackupDrive();
  }

  /**
   * Unlike the other connection setters, this one takes both the old and the new event values from
   * the global parameters rather than from the cruise's own copy.
   */
  public void setBackupDrive(String backupDrive) {
    String oldVal = GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getBackupDrive();
    GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setBackupDrive(backupDrive);
    databaseConnectionParams.setBackupDrive(backupDrive);
    this.firePropertyChange(PROPNAME_BACKUP_DRIVE, oldVal, GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getBackupDrive());
  }

  public String getPhotosDrive() {
    return photosDrive;
  }

  public void setPhotosDrive(String photosDrive) {
    String oldVal = this.photosDrive;

    this.photosDrive = photosDrive;
    this.firePropertyChange(PROPNAME_PHOTOS_DRIVE, oldVal, photosDrive);
  }

  public String getPhotosTransectDrive() {
    return photosTransectDrive;
  }

  public void setPhotosTransectDrive(String photosTransectDrive) {
    String oldVal = this.photosTransectDrive;
    this.photosTransectDrive = photosTransectDrive;
    this.firePropertyChange(PROPNAME_PHOTOS_TRANSECT_DRIVE, oldVal, photosTransectDrive);
  }

  public String getPoints() {
    return points;
  }

  public void setPoints(String points) {
    String oldVal = this.points;
    this.points = points;
    this.firePropertyChange(PROPNAME_POINTS, oldVal, points);

  }

  /**
   * If conversion yields null, 5 is used, so "" or any text Utils.StringToInteger returns null for
   * gives 5.
   */
  public int getPointsInt() {
    Integer i = Utils.StringToInteger(getPoints());
    if (i == null) {
      i = 5;
    }
    return i;
  }

  public boolean isSystematicSelection() {
    return systematicSelection;
  }

  public void setSystematicSelection(boolean systematicSelection) {
    boolean oldVal = this.systematicSelection;
    this.systematicSelection = systematicSelection;
    this.firePropertyChange(PROPNAME_SYSTEMATIC_SELECTION, oldVal, systematicSelection);

  }

  public String getTransectsPerSite() {
    return Integer.toString(transectsPerSite);
  }

  /**
   * Text that Integer.parseInt rejects, null included, sets 5. For example, "7" stores 7 and "x"
   * stores 5. The event carries both values as text, e.g. "5" then "7".
   */
  public void setTransectsPerSite(String transectsPerSite) {
    String oldVal = getTransectsPerSite();
    try {
      this.transectsPerSite = Integer.parseInt(transectsPerSite);
    } catch (NumberFormatException e) {
      this.transectsPerSite = 5;
    }
    this.firePropertyChange(TRANSECTS_PER_SITE, oldVal, getTransectsPerSite());
  }

  /**
   * Returns the same count boxed, for callers that need an Integer.
   */
  public Integer getTransectsPerSiteI() {
    return transectsPerSite;
  }
}
