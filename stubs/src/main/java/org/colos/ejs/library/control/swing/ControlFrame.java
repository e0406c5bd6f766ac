// Stand-in for the simulation library's ControlFrame, written from what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window. With waitForReset it shows only once the view has been reset.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean waitForReset, wasReset, visible;

  public Object getObject() { return frame; }

  protected Container getContainer() { return frame.getContentPane(); }

  protected void reset() {
    wasReset = true;
    frame.setVisible(visible);
  }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "title": frame.setTitle(_value.toString()); break;
      case "exit": frame.setDefaultCloseOperation(toBoolean(_value) ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE); break;
      case "waitForReset": waitForReset = toBoolean(_value); break;
      case "background": getContainer().setBackground(toColor(_value)); break;
      case "size":
        int[] size = toInts(_value);
        frame.setSize(size[0], size[1]);
        break;
      case "visible":
        visible = toBoolean(_value);
        if (wasReset || !waitForReset) frame.setVisible(visible);
        break;
      default: super.apply(_name, _value);
    }
  }
}
