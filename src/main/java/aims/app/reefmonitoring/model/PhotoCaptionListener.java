/*
 * Callback that receives the new caption text when a caption change is reported.
 */
package aims.app.reefmonitoring.model;

public interface PhotoCaptionListener {
	void captionChanged(String caption);
}
