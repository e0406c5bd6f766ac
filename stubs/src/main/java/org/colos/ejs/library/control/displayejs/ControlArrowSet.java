// Stand-in for the simulation library's ControlArrowSet, written from what this program calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * A set of arrows drawn as segments; a drag writes the coordinates back and runs the drag action
 */
public class ControlArrowSet extends ControlElement {
  private final ElementSet set = new ElementSet();

  public ControlArrowSet() {
    set.setDragAction(() -> userChanged("dragaction", "x", set.getCoordinate("x"), "y", set.getCoordinate("y"),
      "sizex", set.getCoordinate("sizex"), "sizey", set.getCoordinate("sizey")));
  }

  public Object getObject() { return set; }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "elementnumber": set.setNumberOfElements((int) toDouble(_value)); break;
      case "x": case "y": case "sizex": case "sizey":
        set.setCoordinate(_name, _value instanceof double[] ? _value : toDouble(_value));
        break;
      case "color": set.setColor(toColor(_value)); break;
      case "visible": set.setVisible(toBoolean(_value)); break;
      case "enabled": set.setEnabled(toBoolean(_value)); break;
      case "enabledSecondary": set.setEnabledSecondary(toBoolean(_value)); break;
      // Every arrow is drawn as a segment, the one style this program asks for
      case "style": break;
    }
  }
}
