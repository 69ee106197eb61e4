/*
 * Stand-in for the simulation framework's ElementShape: a rectangle of size (sizeX, sizeY) in
 * world coordinates, centred on its point (x, y), or hanging from it with position NORTH.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class ElementShape {
  public static final int CENTERED = 0, NORTH = 1;
  protected double x, y, sizeX = 1, sizeY = 1;
  protected Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  private int position = CENTERED;

  public void setX(double _x) { x = _x; }
  public void setY(double _y) { y = _y; }
  public void setSizeX(double _sizeX) { sizeX = _sizeX; }
  public void setSizeY(double _sizeY) { sizeY = _sizeY; }
  public void setLineColor(Color _color) { lineColor = _color; }
  public void setFillColor(Color _color) { fillColor = _color; }
  public void setElementPosition(int _position) { position = _position; }

  protected void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double top = position==NORTH ? y : y+sizeY/2;
    double left = _panel.xToPix(x-sizeX/2), right = _panel.xToPix(x+sizeX/2);
    double upper = _panel.yToPix(top), lower = _panel.yToPix(top-sizeY);
    Rectangle2D.Double rectangle = new Rectangle2D.Double(Math.min(left,right),Math.min(upper,lower),Math.abs(right-left),Math.abs(lower-upper));
    _g.setColor(fillColor);
    _g.fill(rectangle);
    _g.setColor(lineColor);
    _g.draw(rectangle);
  }
}
