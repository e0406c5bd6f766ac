// Stand-in for the simulation library's JSliderDouble, written from what this program calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over a range of doubles; a format such as "R=0.0" shows the value above it
 */
public class JSliderDouble extends JSlider {
  private static final long serialVersionUID = 1L;
  static private final int RESOLUTION = 1000;
  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format;

  public JSliderDouble() { super(0, RESOLUTION, 0); }

  public double getDoubleValue() { return value; }

  /**
   * Sets the value as a user's move would: listeners hear of it whenever it changes
   */
  public void setDoubleValue(double _value) {
    boolean changed = _value!=value;
    value = _value;
    int before = getValue();
    place();
    if (changed && getValue()==before) fireStateChanged();
  }

  public void setDoubleMinimum(double _minimum) { minimum = _minimum; place(); }

  public void setDoubleMaximum(double _maximum) { maximum = _maximum; place(); }

  public void setFormat(String _pattern) { format = new DecimalFormat(_pattern); showValue(); }

  /**
   * Moves the knob to the value, which stays as it is even when out of range
   */
  private void place() { setValue(knobFor(value)); }

  private int knobFor(double _value) {
    if (maximum==minimum) return 0;
    return (int) Math.max(0, Math.min(RESOLUTION, Math.round((_value-minimum)/(maximum-minimum)*RESOLUTION)));
  }

  private void showValue() {
    if (format!=null) setBorder(new TitledBorder(format.format(value)));
  }

  protected void fireStateChanged() {
    // Only a knob moved away from the value's place gives a new value
    if (getValue()!=knobFor(value)) value = minimum + getValue()*(maximum-minimum)/RESOLUTION;
    showValue();
    super.fireStateChanged();
  }
}
