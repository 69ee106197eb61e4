/*
 * Stand-in for the simulation framework's ControlTwoStateButton: a button that follows a boolean
 * variable; while it is true the button shows imageOn and runs actionOn when pressed, else it
 * shows imageOff and runs actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private Icon imageOn, imageOff;
  private boolean on = true;

  public ControlTwoStateButton() { button.addActionListener(event -> userAction(on ? "actionOn" : "actionOff")); }

  @Override public Object getObject() { return button; }

  @Override protected void apply(String _property, Object _value) {
    switch (_property) {
      case "variable": on = toBoolean(_value); break;
      case "imageOn": imageOn = toIcon(_value); break;
      case "imageOff": imageOff = toIcon(_value); break;
      default: return;
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
