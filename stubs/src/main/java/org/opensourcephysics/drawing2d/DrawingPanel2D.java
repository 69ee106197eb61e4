/*
 * Stand-in for the simulation framework's DrawingPanel2D: a panel that draws its elements in
 * world coordinates between its minimum and maximum x and y.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<ElementShape> elements = new CopyOnWriteArrayList<>();
  private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  private boolean square;

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addElement(ElementShape _element) { elements.add(_element); }
  public void setPreferredMinMaxX(double _min, double _max) { xmin = _min; xmax = _max; repaint(); }
  public void setPreferredMinMaxY(double _min, double _max) { ymin = _min; ymax = _max; repaint(); }
  /** With square on, x and y take one scale, the smaller one, and the drawing is centred. */
  public void setSquareAspect(boolean _square) { square = _square; repaint(); }

  private double scaleX() { return square ? Math.min(getWidth()/(xmax-xmin),getHeight()/(ymax-ymin)) : getWidth()/(xmax-xmin); }
  private double scaleY() { return square ? scaleX() : getHeight()/(ymax-ymin); }
  public double xToPix(double _x) { return getWidth()/2.0+(_x-(xmin+xmax)/2)*scaleX(); }
  public double yToPix(double _y) { return getHeight()/2.0-(_y-(ymin+ymax)/2)*scaleY(); }

  @Override protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    Graphics2D g2 = (Graphics2D) _g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(Color.LIGHT_GRAY);
    g2.drawRect((int) xToPix(xmin),(int) yToPix(ymax),(int) (xToPix(xmax)-xToPix(xmin)),(int) (yToPix(ymin)-yToPix(ymax)));
    for (ElementShape element : elements) element.draw(this,g2);
    g2.dispose();
  }
}
