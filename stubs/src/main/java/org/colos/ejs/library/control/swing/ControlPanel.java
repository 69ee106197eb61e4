/*
 * Stand-in for the simulation framework's ControlPanel: a Swing panel that holds elements.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class ControlPanel extends ControlContainer {
  private final JPanel panel = new JPanel();

  @Override public Object getObject() { return panel; }
  @Override protected Container getContainer() { return panel; }

  @Override protected void apply(String _property, Object _value) {
    // Only LOWERED_ETCHED makes a border here; the framework's panel takes other border types too.
    if ("borderType".equals(_property) && "LOWERED_ETCHED".equals(_value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    else super.apply(_property,_value);
  }
}
