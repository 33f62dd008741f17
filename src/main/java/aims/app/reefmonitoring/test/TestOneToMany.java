/*
 * JUnit tests against the reef database through JPA and the application's list classes: a grouped
 * native SQL count, opening and cancelling a photo group list, and adding and saving an aesthetics
 * record. Each prints to standard output rather than asserting.
 */
package aims.app.reefmonitoring.test;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.lists.AestheticsList;
import aims.app.reefmonitoring.lists.PhotoGroupList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import junit.framework.TestCase;

public class TestOneToMany extends TestCase {

  
  public void testNativeQuery() {    
    // Both conditions use positional parameter 1, so the single setParameter call below binds the
    // same value to each.
    String sql = "select family_code, count(*) from genus where accuracy = ?1 and accuracy = ?1 group by family_code";
    EntityManagerFactory emf = Persistence.createEntityManagerFactory("REEF-ORACLE");
    EntityManager em = emf.createEntityManager();
    try {
      Query q = em.createNativeQuery(sql);
      q.setParameter(1, "GE");
      List l = q.getResultList();
      for(Object o : l) {
        System.out.println(o.toString());
      }
    } finally {
      // Closes the entity manager before the factory that created it, even when the query throws.
      em.close();
      emf.close();
    }
  }
  
  public void testPhoto() {
    Cruise cruise = Cruise.readCruise();
    PhotoGroupList photoGroupList = new PhotoGroupList(10);
    photoGroupList.openDB(new SamplePM(cruise, "ZX001"),cruise);
    photoGroupList.cancel();
    // Calls cancel twice in a row; the test fails only if either call throws.
    photoGroupList.cancel();
  }
  
  public void testAesthetics() {
    Cruise cruise = Cruise.readCruise();
    GlobalParamaters.setDATABASE(10);
    // re-applying the current connection params resets the database connection
    GlobalParamaters.setDATABASE_CONNECTION_PARAMS(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    AestheticsList aestheticsList = new AestheticsList(10);
    aestheticsList.openDB(new SamplePM(cruise, "ZX001"));
    aestheticsList.add();   
    
    System.out.println("one");
    System.out.println(aestheticsList.getCurrent().getAestheticsSid());
   
    // Prints the sid before and after this first save, then changes observer1 and saves the same
    // current record again.
    aestheticsList.saveCur();
    
    System.out.println("two");
    System.out.println(aestheticsList.getCurrent().getAestheticsSid());
    
    aestheticsList.getCurrent().setObserver1("AX");    
    aestheticsList.saveCur();
    
  }
}
