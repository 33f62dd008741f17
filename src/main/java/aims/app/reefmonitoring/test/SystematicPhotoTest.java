/*
 * Builds SystematicPhotoList objects for a range of first arguments against a fixed second
 * argument of 32. It makes no assertions, so the test passes whenever no constructor throws.
 */
package aims.app.reefmonitoring.test;

import aims.app.phototransect.SystematicPhotoList;

import junit.framework.TestCase;

public class SystematicPhotoTest extends TestCase {

  
  public void testSystematic() {  
    new SystematicPhotoList(37, 32);
    new SystematicPhotoList(38, 32);
    new SystematicPhotoList(39, 32);
    // Covers the case where both arguments are equal.
    new SystematicPhotoList(32, 32);

    new SystematicPhotoList(41, 32);
    new SystematicPhotoList(51, 32);

    new SystematicPhotoList(42, 32);
    new SystematicPhotoList(43, 32);

    new SystematicPhotoList(44, 32);
    new SystematicPhotoList(45, 32);
    new SystematicPhotoList(46, 32);
    new SystematicPhotoList(47, 32);
    new SystematicPhotoList(48, 32);
    new SystematicPhotoList(49, 32);
    new SystematicPhotoList(50, 32);
    
    // Runs consecutively from 52 through 60 with the same second argument.
    new SystematicPhotoList(52, 32);
    new SystematicPhotoList(53, 32);
    new SystematicPhotoList(54, 32);
    new SystematicPhotoList(55, 32);
    new SystematicPhotoList(56, 32);
    new SystematicPhotoList(57, 32);
    new SystematicPhotoList(58, 32);
    new SystematicPhotoList(59, 32);
    new SystematicPhotoList(60, 32);
  }
}
