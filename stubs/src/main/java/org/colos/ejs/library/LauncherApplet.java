// Stand-in for the simulation library's applet launcher. The web page that would hold the
// simulation's windows is not rebuilt: a captured window stays a window of its own.
package org.colos.ejs.library;

import javax.swing.JApplet;

/**
 * The applet a page names; getParameter answers the page's parameters through the applet's stub
 */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  private static final long serialVersionUID = 1L;

  /**
   * Would move the model's window into the page; here the window is left where it is
   */
  public void captureWindow(Model _model, String _window) {}
}
