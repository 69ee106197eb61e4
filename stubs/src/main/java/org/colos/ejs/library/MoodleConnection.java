/*
 * Plain stand-in for the simulation framework's connection to a Moodle server: no server is
 * reached; it only keeps the applet and the simulation that it was made for.
 */
package org.colos.ejs.library;

public class MoodleConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;

  public MoodleConnection(LauncherApplet _applet, Simulation _simulation) {
    applet = _applet;
    simulation = _simulation;
  }
}
