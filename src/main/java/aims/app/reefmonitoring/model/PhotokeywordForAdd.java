/*
 * Lets List.contains find an existing Photokeyword with the same keyword text, because contains
 * calls this wrapper's equals with each list element.
 */
package aims.app.reefmonitoring.model;

import aims.app.reefmonitoring.ejb3.Photokeyword;

public class PhotokeywordForAdd {
	private Photokeyword photokeyword;

	public PhotokeywordForAdd(Photokeyword pk) {
		this.photokeyword = pk;
	}

	@Override
	public boolean equals(Object e) {
		if (this == e)
			return true;
		if (e == null || photokeyword.getClass() != e.getClass())
			return false;

		Photokeyword that = (Photokeyword) e;
		// Throws NullPointerException when the wrapped keyword text is null.
		if (!photokeyword.getKeyword().equals(that.getKeyword()))
			return false;

		return true;
	}
}
