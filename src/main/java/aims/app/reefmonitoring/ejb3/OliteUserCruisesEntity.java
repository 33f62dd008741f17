/*
 * Maps each row of OLITE_USER_CRUISES to a JPA entity that links a cruise code to a user name
 * under a string key sid, with plain accessors and no logic of its own.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the OLITE_USER_CRUISES database table.
 */
@Entity
@Table(name = "OLITE_USER_CRUISES")
public class OliteUserCruisesEntity implements Serializable {
    public OliteUserCruisesEntity() {
        super();
    }

    /**
     * No generator is declared, so the caller must assign sid before persisting.
     */
    @Id
    @Column(nullable = false)
    private String sid;

    @Column(name = "CRUISE_CODE")
    private String cruiseCode;

    /**
     * The Java field is user while the column is USER_NAME, so JPQL queries refer to user.
     */
    @Column(name = "USER_NAME")
    private String user;

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCruiseCode() {
        return cruiseCode;
    }

    public void setCruiseCode(String cruiseCode) {
        this.cruiseCode = cruiseCode;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
