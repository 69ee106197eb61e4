/*
 * Stand-in for the simulation framework's ControlArrow2D: the view element of an ElementArrow.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlArrow2D extends ControlShape2D {
  @Override protected ElementShape createShape() { return new ElementArrow(); }
}
