package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the KEYWORDS database table: the words a photo caption is parsed for.
 */
@Entity
@Table(name = "KEYWORDS")
public class Keywords implements Serializable {
    @Id
    @Column(nullable = false)
    private String keyword;

    public Keywords() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
