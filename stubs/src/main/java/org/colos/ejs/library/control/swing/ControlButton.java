/*
 * Stand-in for the simulation framework's ControlButton: a button with an image that runs its
 * action when pressed.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> userAction("action")); }

  @Override public Object getObject() { return button; }

  @Override protected void apply(String _property, Object _value) {
    if ("image".equals(_property)) button.setIcon(toIcon(_value));
  }
}
