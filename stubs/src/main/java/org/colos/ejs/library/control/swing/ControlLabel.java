// Stand-in for the simulation library's ControlLabel, written from what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A line of text
 */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "text": label.setText(_value.toString()); break;
      case "alignment": label.setHorizontalAlignment(toAlignment(_value.toString())); break;
      default: super.apply(_name, _value);
    }
  }

  /**
   * "LEFT", "CENTER", "RIGHT" and the other names of SwingConstants
   */
  static int toAlignment(String _name) {
    try { return SwingConstants.class.getField(_name).getInt(null); }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("No alignment " + _name); }
  }
}
