// Stand-in for the simulation library's InteractivePoligon, written from what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A polygon through the first maxpoints points of x and y. Connected, its points are joined by
 * lines; closed, the last joins the first and the inside is filled in its colour.
 */
public class InteractivePoligon implements DrawingPanel2D.Drawable {
  private double[] x = new double[0], y = new double[0];
  private int maxPoints = -1;
  private Color color = Color.blue;
  private boolean visible = true, closed, connected = true;

  public void setX(double[] _x) { x = _x; }

  public void setY(double[] _y) { y = _y; }

  /** A negative number takes every point */
  public void setMaxPoints(int _max) { maxPoints = _max; }

  public void setColor(Color _color) { color = _color; }

  public void setVisible(boolean _visible) { visible = _visible; }

  public void setClosed(boolean _closed) { closed = _closed; }

  public void setConnected(boolean _connected) { connected = _connected; }

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    int points = Math.min(x.length, y.length);
    if (maxPoints>=0) points = Math.min(points, maxPoints);
    if (!visible || points==0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(_panel.xToPix(x[0]), _panel.yToPix(y[0]));
    for (int i=1; i<points; i++) path.lineTo(_panel.xToPix(x[i]), _panel.yToPix(y[i]));
    if (closed) {
      path.closePath();
      _g.setColor(color);
      _g.fill(path);
    }
    _g.setColor(color.darker());
    if (connected) _g.draw(path);
    else for (int i=0; i<points; i++) _g.fillRect((int) _panel.xToPix(x[i])-1, (int) _panel.yToPix(y[i])-1, 3, 3);
  }
}
