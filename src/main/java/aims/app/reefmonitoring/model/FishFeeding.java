/*
 * Plain data holder for a feeding record: a numeric id and three text fields with getters and
 * setters, without validation or change events.
 */
package aims.app.reefmonitoring.model;

public class FishFeeding {
	/**
	 * Primitive int, so an unset id reads as 0.
	 */
	private int    fishFeedingSid;
	private String feedingGroup;
	private String trophicCode;
	private String trophicGroup;
	
	public int getFishFeedingSid() {
		return fishFeedingSid;
	}
	public void setFishFeedingSid(int fishFeedingSid) {
		this.fishFeedingSid = fishFeedingSid;
	}
	public String getFeedingGroup() {
		return feedingGroup;
	}
	public void setFeedingGroup(String feedingGroup) {
		this.feedingGroup = feedingGroup;
	}
	public String getTrophicCode() {
		return trophicCode;
	}
	public void setTrophicCode(String trophicCode) {
		this.trophicCode = trophicCode;
	}
	public String getTrophicGroup() {
		return trophicGroup;
	}
	public void setTrophicGroup(String trophicGroup) {
		this.trophicGroup = trophicGroup;
	}
}
