/*
 * Stand-in for the simulation framework's ControlFrame: a view's window, on the screen that
 * EjsControl.setDefaultScreen chose. Closing it ends the simulation and, where its "exit"
 * property is true and the program is not in launcher mode, the program.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame(EjsControl.getDefaultScreen());
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent _event) {
        control.getSimulation().getModel()._freeMemory();
        if (exit && !OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }

  @Override public Object getObject() { return frame; }
  @Override public Component getComponent() { return frame.getContentPane(); }
  @Override protected Container getContainer() { return frame.getContentPane(); }
  @Override protected Window getWindow() { return frame; }

  /** waitForReset needs nothing here: every window waits while windows are kept hidden. */
  @Override protected void apply(String _property, Object _value) {
    switch (_property) {
      case "title": frame.setTitle(_value.toString()); break;
      case "size":
        String[] size = _value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()),Integer.parseInt(size[1].trim()));
        break;
      case "visible": show(toBoolean(_value)); break;
      case "exit": exit = toBoolean(_value); break;
      case "background": frame.getContentPane().setBackground(toColor(_value)); break;
      default: super.apply(_property,_value);
    }
  }
}
