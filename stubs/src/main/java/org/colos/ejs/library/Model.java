// Stand-in for the simulation library's Model class, written from what this program calls.
package org.colos.ejs.library;

/**
 * The base of a simulation's model: what the Simulation calls on it
 */
public abstract class Model {
  /** Gives every variable its start value */
  public abstract void _resetModel();

  /** The applet the model runs in, or null for a desktop program */
  public abstract LauncherApplet _getApplet();
}
