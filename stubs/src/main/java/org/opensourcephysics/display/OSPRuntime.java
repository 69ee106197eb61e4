/*
 * Stand-in for the simulation framework's OSPRuntime: the Swing look and feel, and launcher mode
 * (a program started by a launcher, whose windows end the simulation but not the Java process).
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode;

  public static void setLauncherMode(boolean _mode) { launcherMode = _mode; }
  public static boolean isLauncherMode() { return launcherMode; }

  /** Sets an installed look and feel by its name, such as Nimbus, or one by its class name. */
  public static void setLookAndFeel(boolean _decorateWindows, String _name) {
    JFrame.setDefaultLookAndFeelDecorated(_decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(_decorateWindows);
    String className = _name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(_name)) className = info.getClassName();
    }
    try { UIManager.setLookAndFeel(className); }
    catch (Exception exc) { System.err.println("Look and feel not found: "+_name); }
  }
}
