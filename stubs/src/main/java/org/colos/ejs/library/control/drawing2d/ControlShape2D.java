/*
 * Stand-in for the simulation framework's ControlShape2D: the view element of an ElementShape.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * Properties other than these seven are ignored, and any elementposition but NORTH becomes
 * CENTERED; the framework's element takes more positions and properties.
 */
public class ControlShape2D extends ControlElement {
  protected final ElementShape shape = createShape();

  protected ElementShape createShape() { return new ElementShape(); }

  @Override public Object getObject() { return shape; }
  @Override public java.awt.Component getComponent() { return null; }

  /** style: this stand-in draws rectangles only. */
  @Override protected void apply(String _property, Object _value) {
    switch (_property) {
      case "x": shape.setX(toDouble(_value)); break;
      case "y": shape.setY(toDouble(_value)); break;
      case "sizeX": shape.setSizeX(toDouble(_value)); break;
      case "sizeY": shape.setSizeY(toDouble(_value)); break;
      case "lineColor": shape.setLineColor(toColor(_value)); break;
      case "fillColor": shape.setFillColor(toColor(_value)); break;
      case "elementposition":
        shape.setElementPosition("NORTH".equals(_value) ? ElementShape.NORTH : ElementShape.CENTERED);
        break;
    }
  }
}
