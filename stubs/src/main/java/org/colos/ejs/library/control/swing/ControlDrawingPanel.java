// Stand-in for the simulation library's ControlDrawingPanel, written from what this program calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A panel that draws its children in world coordinates
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void add(ControlElement _child, String _position) {
    panel.addDrawable((DrawingPanel2D.Drawable) _child.getObject());
  }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "minimumX": panel.setMinimumX(toDouble(_value)); break;
      case "maximumX": panel.setMaximumX(toDouble(_value)); break;
      case "minimumY": panel.setMinimumY(toDouble(_value)); break;
      case "maximumY": panel.setMaximumY(toDouble(_value)); break;
      case "square": panel.setSquareAspect(toBoolean(_value)); break;
      case "showCoordinates": panel.setShowCoordinates(toBoolean(_value)); break;
      // The scales always keep the range given; this program turns autoscaling off
      case "autoscaleX": case "autoscaleY": break;
      default: super.apply(_name, _value);
    }
    panel.repaint();
  }
}
