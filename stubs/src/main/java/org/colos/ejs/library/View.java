// Stand-in for the simulation library's View interface, written from what this program calls.
package org.colos.ejs.library;

/**
 * What the Simulation and the EjsControl call on a view
 */
public interface View {
  void reset();

  void update();

  /** Copies the model's variables into the view */
  void propagateValues();

  /** Keeps the model from overwriting a variable that the user is changing */
  void blockVariable(String _variable);

  /** Copies one variable of the view into the model */
  void read(String _variable);
}
