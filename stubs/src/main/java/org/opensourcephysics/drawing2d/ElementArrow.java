/*
 * Stand-in for the simulation framework's ElementArrow: an arrow from its point (x, y) to
 * (x+sizeX, y+sizeY) in world coordinates, drawn in the line colour with a filled head.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow extends ElementShape {
  private static final double HEAD = 8;

  @Override protected void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double x0 = _panel.xToPix(x), y0 = _panel.yToPix(y);
    double x1 = _panel.xToPix(x+sizeX), y1 = _panel.yToPix(y+sizeY);
    double length = Math.hypot(x1-x0,y1-y0);
    if (length==0) return;
    double ux = (x1-x0)/length, uy = (y1-y0)/length;
    double head = Math.min(HEAD,length);
    _g.setColor(lineColor);
    _g.setStroke(new BasicStroke(2));
    _g.draw(new Line2D.Double(x0,y0,x1-ux*head,y1-uy*head));
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x1,y1);
    tip.lineTo(x1-ux*head-uy*head/2,y1-uy*head+ux*head/2);
    tip.lineTo(x1-ux*head+uy*head/2,y1-uy*head-ux*head/2);
    tip.closePath();
    _g.setColor(fillColor);
    _g.fill(tip);
  }
}
