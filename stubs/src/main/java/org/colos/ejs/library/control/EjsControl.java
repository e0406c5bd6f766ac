// Stand-in for the simulation library's EjsControl, written from what this program calls.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * A table of named variables shown by named elements. The subclass that implements View moves the
 * model's variables into the table (propagateValues) and back (read).
 */
public class EjsControl {
  private final Simulation simulation;
  private final Map<String,Object> variables = new HashMap<String,Object>();
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /**
   * This stub ignores _reference and _frame, unlike the library's EjsControl, which keeps them so
   * that the window named by _reference can be replaced by the given frame.
   */
  public EjsControl(Simulation _simulation, String _reference, Frame _frame) {
    simulation = _simulation;
  }

  /**
   * A value of the table
   */
  public static class Value {
    private final Object object;

    Value(Object _object) { object = _object; }

    public Object getObject() { return object; }
  }

  public void setValue(String _name, Object _value) { variables.put(_name, _value); }

  public Value getValue(String _name) { return new Value(variables.get(_name)); }

  public Object getObject(String _name) { return variables.get(_name); }

  public double getDouble(String _name) { return ((Number) variables.get(_name)).doubleValue(); }

  public int getInt(String _name) { return ((Number) variables.get(_name)).intValue(); }

  public boolean getBoolean(String _name) { return (Boolean) variables.get(_name); }

  boolean isVariable(String _name) { return variables.containsKey(_name); }

  /**
   * Names an object whose methods the elements' actions may call as "name.method()"
   */
  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  public ControlElement getConfigurableElement(String _name) { return getElement(_name); }

  /** Every variable of the table is shown to the elements bound to it; nothing more to listen to */
  public void addListener(String _variable) {}

  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  public void setUserCodebase(URL _codebase) { userCodebase = _codebase; }

  /** The table has no timers, and the variables come with the first update */
  public void initialize() {}

  /** This stand-in has no menu bar */
  public void addElementsMenuEntries() {}

  /**
   * Takes the model's values, then has every element show them
   */
  public void update() {
    ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /**
   * Lets the elements finish their start, such as the windows that wait for a reset to show
   */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /**
   * A user changed a variable through an element: the table and the model take it
   */
  void variableChanged(String _variable, Object _value) {
    if (_variable==null) return;
    variables.put(_variable, _value);
    if (!updateSimulation) return;
    ((View) this).blockVariable(_variable);
    ((View) this).read(_variable);
  }

  /**
   * Runs an action such as "_model.method()" on a named target, or "method()" on the simulation
   */
  void invokeAction(String _action) {
    if (_action==null || !updateSimulation) return;
    int dot = _action.indexOf('.');
    Object target = dot<0 ? simulation : targets.get(_action.substring(0, dot));
    try {
      target.getClass().getMethod(_action.substring(dot+1, _action.indexOf('('))).invoke(target);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No action " + _action, exc);
    }
  }
}
