/*
 * Stand-in for the simulation framework's ControlSlider: a JSliderDouble bound to a variable;
 * when the user moves it, the variable takes its value and its dragaction runs.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (setting) return;
      userInput("variable",slider.getDoubleValue());
      userAction("dragaction");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void apply(String _property, Object _value) {
    setting = true;
    switch (_property) {
      case "variable": slider.setDoubleValue(toDouble(_value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(_value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(_value)); break;
      case "format": slider.setFormat(_value.toString()); break;
    }
    setting = false;
  }
}
