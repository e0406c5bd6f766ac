// Stand-in for the connection to a Moodle server, which can't be had here: it only reports on
// standard output the connection it was asked for.
package org.colos.ejs.library;

public class MoodleConnection {

  public MoodleConnection(LauncherApplet _launcher, Simulation _simulation) {
    System.out.println("Moodle connection: username=" + _launcher.getParameter("username")
      + ", user_id=" + _launcher.getParameter("user_id")
      + ", context_id=" + _launcher.getParameter("context_id")
      + ", ejsapp_id=" + _launcher.getParameter("ejsapp_id"));
  }
}
