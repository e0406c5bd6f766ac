// Stand-in for the simulation library's ControlSlider, written from what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider that shows a double variable; moving it writes the variable and runs the drag action
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> userChanged("dragaction", "variable", slider.getDoubleValue()));
  }

  public Object getObject() { return slider; }

  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "variable": slider.setDoubleValue(toDouble(_value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(_value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(_value)); break;
      case "format": slider.setFormat(_value.toString()); break;
      case "closest": slider.setSnapToTicks(toBoolean(_value)); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(_value) ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      default: super.apply(_name, _value);
    }
  }
}
