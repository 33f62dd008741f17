package aims.app.generic.gui;

/**
 * What the buttons of a DbNavigationBar (and the keys of a bound table) do to a list.
 */
public interface DbNavigatorListener {
    void first();

    void previous();

    void next();

    void last();

    void add();

    void delete();

    void save();

    void cancel();
}
