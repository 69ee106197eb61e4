/*
 * Stand-in for the simulation framework's Simulation: it joins a model and its view, runs the
 * model on a Swing timer while playing, and translates the view's texts for the chosen locale.
 */
package org.colos.ejs.library;

import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean underEjs, autoplay, ended, stepping;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  private final Timer timer = new Timer(100, event -> stepAndDisplay());

  /** This stand-in reads nothing from the framework's library folder: its texts are on the class path. */
  public static void setPathToLibrary(String _path) { }

  /** The framework's own texts, such as those of the solver-error dialog. */
  public static String getEjsString(String _key) {
    return ResourceBundle.getBundle(Simulation.class.getName()).getString(_key);
  }

  public void setUnderEjs(boolean _underEjs) { underEjs = _underEjs; }
  public boolean isUnderEjs() { return underEjs; }
  /** Images are found on the class path and through the view's user codebase (EjsControl). */
  public void setCodebase(java.net.URL _codebase) { }
  public void setModel(Model _model) { model = _model; model.simulation = this; }
  public Model getModel() { return model; }
  public void setView(View _view) { view = _view; }
  public void setFPS(int _fps) { timer.setDelay(1000/_fps); }
  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }
  public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }

  /** The model reads its own options in _common_initialization; here the Moodle link is made. */
  public void processArguments(String[] _args) { initMoodle(); }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  /** This stand-in shows no description pages. */
  public void recreateDescriptionPanel() { }

  public void setLocaleItem(LocaleItem _item, boolean _updateDescription) {
    if (_item!=null) localeItem = _item;
    setViewLocale();
  }
  public LocaleItem getLocaleItem() { return localeItem; }

  /** The text for the key in the model's resource bundle for the current locale, else the default. */
  public String translateString(String _key, String _default) {
    String text = Model.__translatorUtil==null ? null : Model.__translatorUtil.getString(_key,localeItem.getLocale());
    return text!=null ? text : _default;
  }

  /** The subclass puts the translated texts on its view's elements. */
  protected void setViewLocale() { }

  public void play() { if (!ended) timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void setEnded() { ended = true; pause(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    if (autoplay) play();
  }

  /** Applies the model's constraints and shows the result after a user's action. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  private void stepAndDisplay() {
    // A modal dialog opened by a step lets the timer fire again: that tick is skipped
    if (stepping) return;
    stepping = true;
    try {
      for (int i=0; i<stepsPerDisplay && isPlaying(); i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    } finally { stepping = false; }
  }
}
