/*
 * Shows a read-only HTML help page from the classpath in its own window. It can be started alone
 * through main or opened from the launcher's Help button.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.gui.DbHelpForm;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class DbHelpApp extends JFrame
{
    private DbHelpForm form;

    public static void main(String[] args)
    {
        new DbHelpApp();
    }

    public DbHelpApp()
    {

        setTitle("Database Help");
        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try  
        {  
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel"); 
        }  
        catch (Exception e) 
        { 
        }
        
        form = new DbHelpForm();
        
        // The content type is set before the page loads so it renders as HTML, and editing is
        // turned off so the pane only displays it.
        form.getEpHelpText().setContentType("text/html");
        form.getEpHelpText().setEditable(false);
        
        try
        {
            // If the page is missing from the classpath, setPage fails; that failure is logged and
            // the pane is left empty.
            URL resource = getClass().getResource("/aims/app/reefmonitoring/resources/db-help.html");
            form.getEpHelpText().setPage(resource);
        }
        catch(IOException e)
        {
            LoggerFactory.LogSevereException(e);
        }
        
        setContentPane(form);
                
        // Uses a fixed 600 by 800 size instead of pack.
        setSize(new Dimension(600, 800));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        show();
    }
}
