/*
 * Turns a JLabel into a drag source that hands a list of files to a drop target. A gesture
 * recognizer on the label calls DGListener, which starts a copy drag carrying a
 * FileListTransferable. The transferable reads the label's fileList when the target asks for data,
 * so the files delivered are whatever setFileList last stored. setFileList also rewrites the label
 * text and colour to show how many files are ready.
 */
package aims.app.reefmonitoring.gui;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.InvalidDnDOperationException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Use this class to drag a list of photos to RoboGeo.
 *
 */
public class DragGpsPhotos extends JLabel {

  private DragSource dragSource;
  private DragGestureListener dgListener;
  private ThisDragSourceListener dsListener;

  public DragGpsPhotos() {
    super();

    dragSource = DragSource.getDefaultDragSource();
    dgListener = new DGListener();
    dsListener = new ThisDragSourceListener();

    // Registers the label itself as the drag origin for copy or move gestures; the recognizer
    // calls dgListener when a drag begins on the label.
    dragSource.createDefaultDragGestureRecognizer(
                            //component where drag originates
       this,
                            //actions that can be taken
       DnDConstants.ACTION_COPY_OR_MOVE,
                            //drag gesture recognizer
       dgListener);

     init();

  }

  public void init(){

      setText("Not ready");
      setForeground(Color.red);
  }

  /**
   * Starts as an empty list, so a drag before any setFileList call delivers no files.
   */
  private java.util.List<File> fileList = new ArrayList<File>();


  // Drag Gesture Listener
  private class DGListener implements DragGestureListener {

      public void dragGestureRecognized(DragGestureEvent dge) {

     try {
           Transferable transferable =
            new FileListTransferable();
           // Uses the copy-drop cursor; a new transferable is built for each drag, but it returns
           // the label's list rather than a copy of it.
           dge.startDrag( DragSource.DefaultCopyDrop,
                          transferable,
                          dsListener);
      } catch (InvalidDnDOperationException idoe) {
          // If the drag cannot start, for example while another drag is already in progress, the
          // exception is printed and no drag happens.
          System.err.println(idoe);
      }
    }

  }


  // Transferable object encapsulating the list of files being transferred
  private class FileListTransferable implements Transferable {

    public DataFlavor[] getTransferDataFlavors() {
          DataFlavor[] dfs = new DataFlavor[1];
          dfs[0] = DataFlavor.javaFileListFlavor;
          return dfs;
    }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
          return ( flavor.equals(DataFlavor.javaFileListFlavor) );
  }

  /**
   * Returns the list for any flavor argument; targets learn from isDataFlavorSupported that only
   * the Java file-list flavor is offered.
   */
  public Object getTransferData(DataFlavor flavor)
       throws UnsupportedFlavorException, IOException {
          return fileList;
   }
  }

  // Drag Source Listener
  private class ThisDragSourceListener extends DragSourceAdapter {

  }


    public java.util.List<File> getFileList() {
        return fileList;
    }

    public void setFileList(java.util.List<File> fileList) {
        this.fileList = fileList;

        // show whether there is anything to drag
        if (fileList!=null){
            // A null list is stored but leaves the label text unchanged; for example, three files
            // give "3 files selected..." in dark green, while an empty list gives the red
            // not-ready text.
            int count = fileList.size();
            if (count>0){
                 setText(count+" files selected. Now drag this text to RoboGeo!!");
                 setForeground(Color.green.darker());
            }else{
                setText("Zero files selected. Not ready!!");
                setForeground(Color.red);
            }

        }


    }


  /**
   * Standalone check that opens a 400 by 400 frame holding one label with test text and an empty
   * file list.
   */
  public static void main(String[] args) {
      JFrame j= new JFrame();
      j.setSize(400,400);
      DragGpsPhotos d = new DragGpsPhotos();
      d.setText("This is a test");
      j.add(d);
      j.show();

  }
}
