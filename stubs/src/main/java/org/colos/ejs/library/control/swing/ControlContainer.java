/*
 * Stand-in part of the simulation framework's view elements: an element that holds others, laid
 * out by its "layout" property (border or HBOX) at the position each child names.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BoxLayout;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlContainer extends ControlElement {
  /** The Swing container that the children go in. */
  protected abstract Container getContainer();

  @Override protected void apply(String _property, Object _value) {
    if (!"layout".equals(_property)) return;
    Container container = getContainer();
    if ("HBOX".equalsIgnoreCase(_value.toString())) container.setLayout(new BoxLayout(container,BoxLayout.X_AXIS));
    else container.setLayout(new BorderLayout());
  }

  @Override protected void addChild(ControlElement _child, String _position) {
    Container container = getContainer();
    if (container.getLayout() instanceof BorderLayout) {
      String position = _position==null ? "center" : _position;
      container.add(_child.getComponent(),position.substring(0,1).toUpperCase()+position.substring(1).toLowerCase());
    }
    else container.add(_child.getComponent());
    container.revalidate();
  }
}
