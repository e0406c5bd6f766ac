// Stand-in for the simulation library's ControlButton, written from what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that runs its action when pressed
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> userChanged("action"));
  }

  public Object getObject() { return button; }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "text": button.setText(_value.toString()); break;
      case "image": button.setIcon(new ImageIcon(ControlButton.class.getResource(_value.toString()))); break;
      default: super.apply(_name, _value);
    }
  }
}
