// Stand-in for the simulation library's ControlCheckBox, written from what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A check box that shows a boolean variable; ticking it writes the variable and runs the action
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(e -> userChanged("action", "variable", checkBox.isSelected()));
  }

  public Object getObject() { return checkBox; }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "variable": case "selected": checkBox.setSelected(toBoolean(_value)); break;
      case "text": checkBox.setText(_value.toString()); break;
      default: super.apply(_name, _value);
    }
  }
}
