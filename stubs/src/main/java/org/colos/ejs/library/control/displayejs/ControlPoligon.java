// Stand-in for the simulation library's ControlPoligon, written from what this program calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * A polygon through the points of two arrays
 */
public class ControlPoligon extends ControlElement {
  private final InteractivePoligon poligon = new InteractivePoligon();

  public Object getObject() { return poligon; }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "x": poligon.setX((double[]) _value); break;
      case "y": poligon.setY((double[]) _value); break;
      case "maxpoints": poligon.setMaxPoints((int) toDouble(_value)); break;
      case "color": poligon.setColor(toColor(_value)); break;
      case "visible": poligon.setVisible(toBoolean(_value)); break;
      case "closed": poligon.setClosed(toBoolean(_value)); break;
      case "connected": poligon.setConnected(toBoolean(_value)); break;
    }
  }
}
