/*
 * Stand-in for the simulation framework's ControlWindow: a window of a view. While windows are
 * kept hidden (as a simulation is built), a window asked to show waits and shows when they are
 * released. A window whose content shows elsewhere (captured by an applet, or the window that a
 * program embedding the view names as the view's name) never shows itself.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlContainer {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();
  private boolean captured;

  public static void setKeepHidden(boolean _keepHidden) {
    keepHidden = _keepHidden;
    if (_keepHidden) return;
    List<ControlWindow> windows = new ArrayList<>(waiting);
    waiting.clear();
    for (ControlWindow window : windows) window.show(true);
  }

  /** Takes the content of the view's window to show elsewhere; the window stays hidden. */
  public static JComponent capture(View _view, String _name) {
    ControlWindow window = (ControlWindow) ((EjsControl) _view).getElement(_name);
    window.captured = true;
    return (JComponent) window.getComponent();
  }

  protected abstract Window getWindow();

  protected void show(boolean _visible) {
    waiting.remove(this);
    if (_visible && (captured || name.equals(control.getViewName()))) return;
    if (_visible && keepHidden) waiting.add(this);
    else getWindow().setVisible(_visible);
  }
}
