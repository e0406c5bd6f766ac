// Stand-in for the simulation library's ElementSet of arrows, written from what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.HashMap;
import java.util.Map;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A set of segments, each from (x,y) to (x+sizex,y+sizey). Each of the four coordinates is a
 * number shared by all the elements, or an array with one value an element. When enabled, the
 * origin of an element can be dragged; when enabledSecondary, its head.
 */
public class ElementSet implements DrawingPanel2D.Drawable {
  static private final int HANDLE = 5;
  private final Map<String,Object> coordinates = new HashMap<String,Object>();
  private int number;
  private Color color = Color.blue;
  private boolean visible = true, enabled, enabledSecondary;
  private int grabbedIndex;
  private boolean grabbedHead;
  private Runnable dragAction;

  public ElementSet() {
    for (String name : new String[] {"x", "y", "sizex", "sizey"}) coordinates.put(name, 0.0);
  }

  public void setNumberOfElements(int _number) { number = _number; }

  /**
   * Sets "x", "y", "sizex" or "sizey" to a number or to an array
   */
  public void setCoordinate(String _name, Object _value) { coordinates.put(_name, _value); }

  public Object getCoordinate(String _name) { return coordinates.get(_name); }

  public void setColor(Color _color) { color = _color; }

  public void setVisible(boolean _visible) { visible = _visible; }

  public void setEnabled(boolean _enabled) { enabled = _enabled; }

  public void setEnabledSecondary(boolean _enabled) { enabledSecondary = _enabled; }

  /** Run after each step of a drag */
  public void setDragAction(Runnable _action) { dragAction = _action; }

  private double get(String _name, int _index) {
    Object value = coordinates.get(_name);
    if (!(value instanceof double[])) return ((Number) value).doubleValue();
    double[] array = (double[]) value;
    return _index<array.length ? array[_index] : 0;
  }

  /**
   * Only an array takes a dragged element's new value: a number is shared by all
   */
  private void set(String _name, int _index, double _value) {
    Object value = coordinates.get(_name);
    if (value instanceof double[] && _index<((double[]) value).length) ((double[]) value)[_index] = _value;
  }

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    if (!visible) return;
    _g.setColor(color);
    for (int i=0; i<number; i++) {
      double x = get("x", i), y = get("y", i);
      _g.draw(new Line2D.Double(_panel.xToPix(x), _panel.yToPix(y), _panel.xToPix(x+get("sizex", i)), _panel.yToPix(y+get("sizey", i))));
    }
  }

  public boolean grab(DrawingPanel2D _panel, int _x, int _y) {
    if (!visible) return false;
    for (int i=0; i<number; i++) {
      double x = get("x", i), y = get("y", i), headX = x+get("sizex", i), headY = y+get("sizey", i);
      boolean onHead = enabledSecondary && Math.hypot(_panel.xToPix(headX)-_x, _panel.yToPix(headY)-_y)<=HANDLE;
      if (onHead || (enabled && Math.hypot(_panel.xToPix(x)-_x, _panel.yToPix(y)-_y)<=HANDLE)) {
        grabbedIndex = i;
        grabbedHead = onHead;
        return true;
      }
    }
    return false;
  }

  public void drag(double _x, double _y) {
    if (grabbedHead) {
      set("sizex", grabbedIndex, _x-get("x", grabbedIndex));
      set("sizey", grabbedIndex, _y-get("y", grabbedIndex));
    }
    else {
      set("x", grabbedIndex, _x);
      set("y", grabbedIndex, _y);
    }
    if (dragAction!=null) dragAction.run();
  }
}
