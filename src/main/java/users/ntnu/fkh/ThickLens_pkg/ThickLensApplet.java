/*
 * Starts the model with this applet as its host, so it reports running as an applet, then calls
 * initMoodle.
 */
package users.ntnu.fkh.ThickLens_pkg;

import org.colos.ejs.library.LauncherApplet;

/**
 * The applet a web page names: it starts the simulation inside the page
 */
@SuppressWarnings("removal")
public class ThickLensApplet extends LauncherApplet {
  private static final long serialVersionUID = 1L;
  ThickLens _model;

  public void init() {
    _model = new ThickLens(this);
    _model._simulation.initMoodle();
  }
}
