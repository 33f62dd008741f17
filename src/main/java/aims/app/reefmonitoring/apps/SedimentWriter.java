/*
 * Loads a crosstab sediment sheet into the database. writeMaster is given each row's first cell,
 * which holds a sample id, and writeRecord is given each value cell, whose column header is a
 * grain size and whose content is a weight. writeMaster decodes the id, sets a duplicate-analysis
 * mark and a running duplicate count, and creates the sample-type and sediment-sample rows the
 * first time an id appears. writeRecord then inserts one sediment row under the sampleId and
 * duplicate count that writeMaster last stored, so writeMaster has to run for a row before that
 * row's records. Rows whose id ends in "Average" add nothing.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.ejb3.SedimentEntity;
import aims.app.reefmonitoring.ejb3.SedimentSampleEntity;
import aims.uncrosstab.UnCrosstabWriter;

import com.csvreader.CsvReader;
import com.eaio.uuid.UUID;

import java.io.IOException;

public class SedimentWriter implements UnCrosstabWriter {

	private CsvReader reader;
	private DatabaseOperations dbOperations = null;
	private String sampleId;
	/**
	 * Counts consecutive master rows that share one id, and is stored on each sediment row.
	 */
	private Integer duplicate = 1;
	/**
	 * Placeholder id, so the first master row is treated as a new sample.
	 */
	private String lastSampleId =  "DUMMY";
	private boolean averageRecord = false;
	/**
	 * '0' for a plain sample. Otherwise it holds the character after a "D" suffix, or '2' for a "
	 * QA" suffix.
	 */
	private char duplicateAnalysis = '0';

	public void open(CsvReader reader, int valueColumn1) {
		
		this.reader = reader;
		initDb();

	}

	private void initDb() {
		// Falls back to the global instance only when none is set yet, so a setDbOperations call
		// made before open is kept.
		if (dbOperations == null)
			dbOperations = GlobalParamaters.getDATABASE_OPERATIONS();
	}
	
	public void setDbOperations(DatabaseOperations dbOperations) {
		this.dbOperations = dbOperations;
	}

	public void writeRecord(int row, int column) {
		
		// Average rows write nothing, because sampleId still points at the previous sample.
		if (!this.averageRecord) {
			try {
				String grainSizeStr = this.reader.getHeader(column);
				if (!Utils.isNullOrEmpty(grainSizeStr)) {
					Double grainSize = Double.parseDouble(grainSizeStr);
					// A non-numeric header or weight throws NumberFormatException, which is logged
					// and rethrown unchecked, and that stops the load.
					Double weight = Double.parseDouble(this.reader.get(column));
					addSediment(grainSize, weight);
				}
			} catch (Exception ex) {
				LoggerFactory.LogSevereException(ex);
				throw new RuntimeException(ex);
			}
		}

	}
	
	private void addSediment(Double grainSize, Double weight) {
		SedimentEntity sediment = new SedimentEntity();
		sediment.setSedimentSid(new UUID().toString());
		sediment.setSampleId(sampleId);
		sediment.setDuplicate(this.duplicate);
		sediment.setGrainSize(grainSize);
		sediment.setWeightUnder(weight);
		this.dbOperations.insert(sediment);
	}

	public void writeMaster(int row) {

		addSample();
	}

	private void addSample() {
		String masterSampleId = null;

		try {
			masterSampleId = this.reader.get(0);
			masterSampleId = removeNumbersBefore(masterSampleId);
			// Example: "12 - AB03D1" becomes "AB03D1", and the D suffix gives mark '1' and id
			// "AB03". "AB03 QA" gives mark '2' and id "AB03".
			if (masterSampleId.endsWith(" QA")) {
				masterSampleId = masterSampleId.substring(0, masterSampleId.length() - 3);
				duplicateAnalysis = '2';
			} else {
				if (masterSampleId.length() >= 2 && masterSampleId.charAt(masterSampleId.length() - 2) == 'D') {
					duplicateAnalysis = masterSampleId.charAt(masterSampleId.length() - 1);
					masterSampleId = masterSampleId.substring(0, masterSampleId.length() - 2);
				} else
					{
					duplicateAnalysis = '0';
				}
			}
		} catch (IOException ex) {
			LoggerFactory.LogSevereException(ex);
			throw new RuntimeException(ex);
		}
		
		if (masterSampleId.endsWith("Average")) {
			//this.sampleId: keep old sampleId
			averageRecord = true;
		} else {
			this.averageRecord = false;

			// A repeat of the previous id only raises the duplicate count and keeps sampleId, so
			// the sample rows are not created twice.
			if (masterSampleId.equals(this.lastSampleId)) {
				this.duplicate++;
			} else {
				this.duplicate = 1;
				this.lastSampleId = masterSampleId;
				addSedimentSampleToDb(masterSampleId);
				LoggerFactory.LogInfo("Added Sediment Sample for " + masterSampleId);
			}
		}

	}
	
	/**
	 * Drops every leading character that is not a letter, including digits, spaces and dashes.
	 * When the string has no letter, everything is dropped.
	 */
	private static String removeNumbersBefore(String masterSampleId) {
		int index;
		for (index = 0; index < masterSampleId.length(); index++) {
			if (Character.isLetter(masterSampleId.charAt(index)))
				break;
		}

		return masterSampleId.substring(index);

	}

	private void addSedimentSampleToDb(String masterSampleId) {

		// Example: id "AB03" with mark '1' gives "AB03SD1", and with mark '0' it gives "AB03SE".
		if (duplicateAnalysis != '0')
			this.sampleId = masterSampleId + "SD" + String.valueOf(duplicateAnalysis);
		else
			this.sampleId = masterSampleId + "SE"; 


		SampleTypes sampleTypes = (SampleTypes) dbOperations.loadByPrimaryKey(SampleTypes.class, sampleId);
		// An existing sample-type row means this sample was loaded before, so nothing is inserted.
		if (sampleTypes == null) {
			Sample sample = (Sample) dbOperations.loadByPrimaryKey(Sample.class, masterSampleId);
			// The master sample must already exist, or the load stops with a RuntimeException.
			if (sample == null)
				throw new RuntimeException("Sample " + masterSampleId + " not found.");

			sampleTypes = new SampleTypes();
			sampleTypes.setSample(sample);
			
			if (duplicateAnalysis != '0')
				sampleTypes.setSampleClass("D");

			sampleTypes.setSampleId(sampleId);
			sampleTypes.setSampleType("SEDIMENT");

			SedimentSampleEntity sedimentSampleEntity = new SedimentSampleEntity();
			sedimentSampleEntity.setSampleId(sampleId);

			dbOperations.insert(sampleTypes);
			dbOperations.insert(sedimentSampleEntity);
		}
	}

	public void writeHeaders() {
	}

	public void close() {
	}

	public static void main(String argv[]) {

		// Prints "LT001", because every character before the first letter 'L' is removed.
		String masterSampleId = "2135507 - LT001";
		System.out.println(removeNumbersBefore(masterSampleId));

	}

}
