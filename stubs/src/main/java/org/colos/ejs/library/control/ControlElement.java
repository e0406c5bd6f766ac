// Stand-in for the simulation library's ControlElement, written from what this program calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * An element of the view. A property whose value names a variable of the control is bound to it:
 * it follows every update, and a user's change is written back. Any other value is a literal.
 */
public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String,String> bindings = new HashMap<String,String>();
  private final Map<String,String> actions = new HashMap<String,String>();
  private String position;
  private boolean updating;

  public abstract Object getObject();

  public ControlElement setProperty(String _name, String _value) {
    switch (_name) {
      case "action": case "dragaction": case "_ejs_SecondAction_": actions.put(_name, _value); return this;
      case "position": position = _value; return this;
      case "parent": control.getElement(_value).add(this, position); return this;
    }
    boolean bound = control.isVariable(_value);
    if (bound) bindings.put(_name, _value);
    else bindings.remove(_name);
    show(_name, bound ? control.getObject(_value) : _value);
    return this;
  }

  /**
   * Shows the new values of the bound variables
   */
  void update() {
    for (Map.Entry<String,String> binding : bindings.entrySet()) show(binding.getKey(), control.getObject(binding.getValue()));
  }

  private void show(String _name, Object _value) {
    updating = true;
    try { apply(_name, _value); }
    finally { updating = false; }
  }

  /**
   * Called when the view is reset
   */
  protected void reset() {}

  /**
   * A user's change: each property given with its new value writes it to its variable, then the
   * action and the second action run
   */
  protected void userChanged(String _action, Object... _changes) {
    if (updating) return;
    for (int i=0; i<_changes.length; i+=2) control.variableChanged(bindings.get(_changes[i]), _changes[i+1]);
    control.invokeAction(actions.get(_action));
    control.invokeAction(actions.get("_ejs_SecondAction_"));
  }

  /**
   * Where the children of this element go
   */
  protected Container getContainer() { return (Container) getObject(); }

  protected void add(ControlElement _child, String _position) {
    Container container = getContainer();
    if (container.getLayout() instanceof BorderLayout) {
      String where = _position==null ? "center" : _position;
      container.add((Component) _child.getObject(), Character.toUpperCase(where.charAt(0)) + where.substring(1));
    }
    else container.add((Component) _child.getObject());
    container.revalidate();
  }

  /**
   * Sets a property to a literal (a String) or to a variable's value; here those of any component
   */
  protected void apply(String _name, Object _value) {
    Component component = (Component) getObject();
    switch (_name) {
      case "visible": component.setVisible(toBoolean(_value)); break;
      case "enabled": component.setEnabled(toBoolean(_value)); break;
      case "background": component.setBackground(toColor(_value)); break;
      case "tooltip": ((JComponent) component).setToolTipText(_value.toString()); break;
      case "layout": getContainer().setLayout(toLayout(getContainer(), _value.toString())); break;
      case "size":
        Dimension own = component.getPreferredSize();
        int[] size = toInts(_value);
        component.setPreferredSize(new Dimension(size[0]==0 ? own.width : size[0], size[1]==0 ? own.height : size[1]));
        break;
    }
  }

  protected static double toDouble(Object _value) {
    return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble(_value.toString());
  }

  protected static boolean toBoolean(Object _value) {
    return _value instanceof Boolean ? (Boolean) _value : Boolean.parseBoolean(_value.toString());
  }

  /**
   * A Color, or the name of one such as "red"
   */
  protected static Color toColor(Object _value) {
    if (_value instanceof Color) return (Color) _value;
    try { return (Color) Color.class.getField(_value.toString()).get(null); }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("No colour " + _value); }
  }

  /**
   * "w,h" or any list of integers
   */
  protected static int[] toInts(Object _value) {
    String[] parts = _value.toString().split(",");
    int[] ints = new int[parts.length];
    for (int i=0; i<parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
    return ints;
  }

  /**
   * border, border:h,v, grid:rows,cols,h,v, vbox or hbox
   */
  private static LayoutManager toLayout(Container _container, String _spec) {
    String[] parts = _spec.split(":", 2);
    int[] gaps = parts.length>1 ? toInts(parts[1]) : new int[] {0, 0};
    switch (parts[0]) {
      case "border": return new BorderLayout(gaps[0], gaps[1]);
      case "grid": return new GridLayout(gaps[0], gaps[1], gaps[2], gaps[3]);
      case "vbox": return new BoxLayout(_container, BoxLayout.Y_AXIS);
      case "hbox": return new BoxLayout(_container, BoxLayout.X_AXIS);
    }
    throw new IllegalArgumentException("No layout " + _spec);
  }
}
