/*
 * Stand-in for the simulation framework's ControlDrawingPanel: a DrawingPanel2D over the world
 * box from (minimumX, minimumY) to (maximumX, maximumY); it never rescales itself to its elements.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;

  @Override public Object getObject() { return panel; }

  @Override protected void apply(String _property, Object _value) {
    switch (_property) {
      case "minimumX": xmin = toDouble(_value); break;
      case "maximumX": xmax = toDouble(_value); break;
      case "minimumY": ymin = toDouble(_value); break;
      case "maximumY": ymax = toDouble(_value); break;
      case "square": panel.setSquareAspect(toBoolean(_value)); break;
      default: return;
    }
    panel.setPreferredMinMaxX(xmin,xmax);
    panel.setPreferredMinMaxY(ymin,ymax);
  }

  @Override protected void addChild(ControlElement _child, String _position) {
    panel.addElement((ElementShape) _child.getObject());
  }

  /** The elements have taken their new values: draw them again. */
  @Override protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
