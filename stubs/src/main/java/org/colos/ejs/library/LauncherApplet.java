/*
 * Plain stand-in for the simulation framework's launcher applet, the applet that a web page held:
 * a Swing panel holding the page's parameters, into which a simulation's window is captured.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;

import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet extends JPanel {
  private final Map<String,String> parameters;

  public LauncherApplet(Map<String,String> _parameters) {
    super(new BorderLayout());
    parameters = _parameters;
  }

  public String getParameter(String _name) { return parameters.get(_name); }

  /** Shows the content of the model's window in this applet; the window itself stays hidden. */
  public void captureWindow(Model _model, String _windowName) {
    add(ControlWindow.capture(_model._getView(), _windowName), BorderLayout.CENTER);
    revalidate();
  }
}
