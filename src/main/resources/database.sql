-- What the entities cannot create and the given SQL needs: database functions and views.
-- Run by JPAUtil each time an H2 database is first opened in a run; each statement ends with a
-- line holding only "/".

-- The database functions the native SQL calls (DatabaseFunctions tells what each gives).
CREATE ALIAS IF NOT EXISTS fn_allTaxaInfo FOR 'aims.app.reefmonitoring.db.DatabaseFunctions.allTaxaInfo'
/
CREATE ALIAS IF NOT EXISTS FN_FIRSTWORD FOR 'aims.app.reefmonitoring.db.DatabaseFunctions.firstWord'
/
CREATE ALIAS IF NOT EXISTS FN_SECONDWORD FOR 'aims.app.reefmonitoring.db.DatabaseFunctions.secondWord'
/
CREATE ALIAS IF NOT EXISTS fn_firstCap FOR 'aims.app.reefmonitoring.db.DatabaseFunctions.firstCap'
/
CREATE ALIAS IF NOT EXISTS fn_short_species FOR 'aims.app.reefmonitoring.db.DatabaseFunctions.shortSpecies'
/

-- The insert that copies a photo transect sample (PhotoTransectSampleCopy) names no VPOINT_SID:
-- the database gives each new point its key.
ALTER TABLE RM_VPOINT ALTER COLUMN VPOINT_SID SET DEFAULT RANDOM_UUID()
/

-- The coral and fish name tables the italics check (ItalicCheckList) reads.
CREATE TABLE IF NOT EXISTS FAMILY (
    FAMILY_CODE VARCHAR(10),
    GROUP_CODE VARCHAR(10)
)
/
CREATE TABLE IF NOT EXISTS GENUS (
    GENUS_CODE VARCHAR(10),
    GENUS VARCHAR(50),
    FAMILY_CODE VARCHAR(10),
    ACCURACY VARCHAR(2)
)
/
CREATE TABLE IF NOT EXISTS SPECIES (
    GENUS_CODE VARCHAR(10),
    SPEC_DESC VARCHAR(100),
    ACCURACY VARCHAR(2)
)
/
CREATE TABLE IF NOT EXISTS F_GENUS (
    GENUS VARCHAR(50)
)
/

-- Samples with their sample types, as the photo transect statistics check (VpointStatCheckList)
-- reads them.
CREATE VIEW IF NOT EXISTS V_RM_SAMPLE AS
SELECT t.SAMPLE_ID, t.SAMPLE_TYPE, t.TRANSECT_NO, s.MASTER_SAMPLE_ID, s.STATION_NAME, s.VISIT_NO
FROM SAMPLE s, SAMPLE_TYPES t
WHERE s.MASTER_SAMPLE_ID = t.MASTER_SAMPLE_ID
/
-- The percent cover of each code in each photo transect sample, over its points with a time.
CREATE VIEW IF NOT EXISTS VPOINT_SUMMARY_BESTFIT AS
SELECT v.SAMPLE_ID, v.VIDEO_CODE, COUNT(*) * 100.0 / MIN(t.TOTAL) AS COVER
FROM RM_VPOINT v,
     (SELECT SAMPLE_ID, COUNT(*) AS TOTAL FROM RM_VPOINT WHERE TIME_SEC > 0 GROUP BY SAMPLE_ID) t
WHERE v.SAMPLE_ID = t.SAMPLE_ID
AND v.TIME_SEC > 0
GROUP BY v.SAMPLE_ID, v.VIDEO_CODE
/

-- Keys the screens make as UUIDs (36 characters) in columns the entities give (or gave when
-- the database was made) 10: tiles, their surfaces, recruits, genera and micro habitats, and
-- the foram samples and their counts.
ALTER TABLE TILES ALTER COLUMN TILE_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_SURFACE ALTER COLUMN TILE_SURFACE_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_SURFACE ALTER COLUMN TILE_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_RECRUITS ALTER COLUMN TILE_RECRUITS_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_RECRUITS ALTER COLUMN TILE_SURFACE_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_RECRUITS ALTER COLUMN GENUS_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_RECRUITS ALTER COLUMN MICRO_HABITAT_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_GENUS ALTER COLUMN GENUS_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE TILE_MICRO_HABITAT ALTER COLUMN MICRO_HABITAT_SID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE FORAM_SAMPLE ALTER COLUMN SAMPLE_ID SET DATA TYPE VARCHAR(36)
/
ALTER TABLE FORAM_COUNTS ALTER COLUMN SAMPLE_ID SET DATA TYPE VARCHAR(36)
/
