/*
 * Stand-in for the simulation framework's Model, written for this project's model class:
 * it holds the model's arguments, applet and simulation and passes play, pause and reset on.
 */
package org.colos.ejs.library;

public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;
  protected static org.colos.ejs.library.utils.TranslatorResourceUtil __translatorUtil;
  Simulation simulation;

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public Simulation getSimulation() { return simulation; }
  public void _play() { simulation.play(); }
  public void _pause() { simulation.pause(); }
  public void _reset() { simulation.reset(); }

  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
}
