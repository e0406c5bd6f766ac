// Stand-in for the simulation library's DrawingPanel2D, written from what this program calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that draws its drawables in world coordinates, from minimumX..maximumX and
 * minimumY..maximumY, with equal scales on both axes when square. While the mouse moves over it,
 * it shows the mouse's world coordinates; a drawable may take a press and follow the drag.
 */
public class DrawingPanel2D extends JPanel {
  private static final long serialVersionUID = 1L;
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  private boolean square, showCoordinates;
  private String coordinates;
  private Drawable grabbed;

  /**
   * What a drawing panel draws
   */
  public interface Drawable {
    void draw(DrawingPanel2D _panel, Graphics2D _g);

    /** Takes a press at a pixel where this drawable has a handle */
    default boolean grab(DrawingPanel2D _panel, int _x, int _y) { return false; }

    /** Follows the mouse, in world coordinates, once grabbed */
    default void drag(double _x, double _y) {}
  }

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mouseMoved(MouseEvent _e) { showCoordinates(_e); }
      public void mouseExited(MouseEvent _e) { coordinates = null; repaint(); }
      public void mouseReleased(MouseEvent _e) { grabbed = null; }
      public void mousePressed(MouseEvent _e) {
        for (int i=drawables.size()-1; i>=0 && grabbed==null; i--) {
          if (drawables.get(i).grab(DrawingPanel2D.this, _e.getX(), _e.getY())) grabbed = drawables.get(i);
        }
      }
      public void mouseDragged(MouseEvent _e) {
        if (grabbed!=null) grabbed.drag(pixToX(_e.getX()), pixToY(_e.getY()));
        showCoordinates(_e);
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  private void showCoordinates(MouseEvent _e) {
    coordinates = showCoordinates ? String.format("x=%.2f y=%.2f", pixToX(_e.getX()), pixToY(_e.getY())) : null;
    repaint();
  }

  /** The mouse's world coordinates as shown, or null when none are shown */
  public String getCoordinates() { return coordinates; }

  public void addDrawable(Drawable _drawable) { drawables.add(_drawable); repaint(); }

  public void setMinimumX(double _x) { xmin = _x; }

  public void setMaximumX(double _x) { xmax = _x; }

  public void setMinimumY(double _y) { ymin = _y; }

  public void setMaximumY(double _y) { ymax = _y; }

  public void setSquareAspect(boolean _square) { square = _square; }

  public void setShowCoordinates(boolean _show) { showCoordinates = _show; }

  /**
   * Pixels a world unit on each axis; both the smaller one when square
   */
  private double[] scales() {
    double sx = getWidth()/(xmax-xmin), sy = getHeight()/(ymax-ymin);
    return square ? new double[] {Math.min(sx, sy), Math.min(sx, sy)} : new double[] {sx, sy};
  }

  public double xToPix(double _x) { return getWidth()/2.0 + (_x-(xmin+xmax)/2)*scales()[0]; }

  public double yToPix(double _y) { return getHeight()/2.0 - (_y-(ymin+ymax)/2)*scales()[1]; }

  public double pixToX(int _x) { return (xmin+xmax)/2 + (_x-getWidth()/2.0)/scales()[0]; }

  public double pixToY(int _y) { return (ymin+ymax)/2 - (_y-getHeight()/2.0)/scales()[1]; }

  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    Graphics2D g = (Graphics2D) _g;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    if (coordinates!=null) {
      g.setColor(Color.black);
      g.drawString(coordinates, 4, getHeight()-4);
    }
  }
}
