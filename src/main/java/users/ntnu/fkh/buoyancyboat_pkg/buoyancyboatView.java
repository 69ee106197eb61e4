/*
 * Connects the buoyancy model to a Swing window built from EJS control elements. The constructor
 * links the view and the model, builds a frame containing a drawing panel, play/pause and reset
 * buttons, and two sliders. It then registers a listener for each of 26 model variables. Data
 * moves both ways: `read(name)` copies a widget value into the matching model field, and
 * `propagateValues()` pushes model fields back to the widgets unless `blockVariable` has held
 * them. `reset()` restores the fixed element properties and clears every block. Property strings
 * that name a variable (such as "x" or "vy") or wrap a model method in %...% keep the widgets tied
 * to model state.
 */
package users.ntnu.fkh.buoyancyboat_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * The view for one simulation, holding the element objects it builds and one "can be changed" flag
 * per model variable.
 */
class buoyancyboatView extends EjsControl implements View {
  /**
   * Kept so that `propagateValues` can query play/pause state and so that translated strings can
   * be looked up for titles, images and formats.
   */
  private buoyancyboatSimulation _simulation = null;
  /**
   * The same object the simulation returns from `getModel()`, cast to the concrete model type so
   * its fields can be read and written directly by name.
   */
  private buoyancyboat _model = null;

  // Element references
  public Component drawingFrame;
  /**
   * Set by `createControl` from each element's `getObject()`; these stay null until
   * `createControl` has run on the event thread.
   */
  public DrawingPanel2D drawingPanel;
  public ElementShape shape;
  public ElementShape shape2;
  public ElementShape shape22;
  public ElementArrow arrow;
  public ElementArrow arrow2;
  public JPanel panel;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton resetButton;
  public JPanel panel2;
  public JSliderDouble slider;
  public JSliderDouble sliderV2;

  // Control variables
  private boolean __t_canBeChanged__ = true;
  /**
   * One flag per variable, with t on the line above. When a flag is true, `propagateValues` writes
   * the model value to the view. `blockVariable` clears a flag, and `read` or `reset` sets it
   * again.
   */
  private boolean __dt_canBeChanged__ = true;
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;
  private boolean __h_canBeChanged__ = true;
  private boolean __V_canBeChanged__ = true;
  private boolean __w2_canBeChanged__ = true;
  private boolean __h2_canBeChanged__ = true;
  private boolean __w3_canBeChanged__ = true;
  private boolean __h3_canBeChanged__ = true;
  private boolean __V2_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __rhow_canBeChanged__ = true;
  private boolean __rho_canBeChanged__ = true;
  private boolean __g_canBeChanged__ = true;
  private boolean __ay_canBeChanged__ = true;

  // --------------------------
  // Constructor
  // --------------------------

  public buoyancyboatView(final buoyancyboatSimulation _simulation, final String _name, final Frame _frame) {
    // Lets the `EjsControl` base class know the simulation, this view's name and the owning frame
    // before any element is added.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (buoyancyboat) _simulation.getModel();
    // Back-reference so that model code can reach this view; it is set before anything else
    // touches the model.
    _model._view = this;

    // Add target elements
    addTarget("_simulation",_simulation);
    // Registers "_model" as a target name, so that action strings such as
    // "_model._method_for_resetButton_action()" in `createControl` can be resolved.
    addTarget("_model",_model);

    // The model is reset before the first `update()`, so every field bound to an element already
    // has its starting value when the elements read it.
    _model._resetModel();

    initialize();

    // --- Build the elements ---
    setUpdateSimulation(false);
    // With `setUpdateSimulation(false)` in force, the following `update()` calls refresh the view
    // without triggering simulation-side updates.
    try {
      // Uses the "jnlp.codebase" system property as the base for user resources. If the property
      // is missing, `new URL(null)` throws and the exception is ignored, so no codebase is set.
      this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (final Exception exc) { /* nothing to do */
    }
    // The update is needed to define some initial values for drawing
    update(); // init all variables and call method's init
    // Swing components must be created on the event dispatch thread, so `createControl` runs
    // directly when already on it and is dispatched there otherwise.
    if (javax.swing.SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      try {
        // `invokeAndWait` blocks the constructor until every element exists, which
        // `addElementsMenuEntries` and the second `update()` below depend on.
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run() {
            createControl();
          }
        });
      } catch (final java.lang.reflect.InvocationTargetException exc) {
        // Failures while building the elements are only printed; the constructor carries on with
        // menu entries and listeners.
        exc.printStackTrace();
      } catch (final InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // The elements are inserted into the Tools menu if it exists
    addElementsMenuEntries();
    // init variables are used and call some computations if needed
    update();
    // Turned back on only after the second `update()`, so both initial refreshes ran without
    // driving the simulation.
    setUpdateSimulation(true);

    // Add listeners to variables
    addListener("t");
    // These registrations, together with the one for t just above, cover the same 26 names that
    // `read`, `propagateValues` and `blockVariable` handle. Adding a model variable means
    // extending all four lists plus `reset`.
    addListener("dt");
    addListener("range");
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("size");
    addListener("pi");
    addListener("stroke");
    addListener("npt");
    addListener("w");
    addListener("h");
    addListener("V");
    addListener("w2");
    addListener("h2");
    addListener("w3");
    addListener("h3");
    addListener("V2");
    addListener("x");
    addListener("y");
    addListener("vy");
    addListener("rhow");
    addListener("rho");
    addListener("g");
    addListener("ay");
  }

  // --------------------------------
  // Access to variables and methods
  // --------------------------------

  /**
   * Reads the values of some/every variable
   */
  public void read() {
  }

  /**
   * Reads the values of a given variable
   * 
   * @param _name
   *          String
   */
  public void read(final String _name) {
    // Each name is tested with its own `if`, not else-if, but the names are distinct, so one call
    // updates at most one field. An unknown name changes nothing. Setting the flag back to true
    // lifts any earlier `blockVariable`, so the next `propagateValues` writes this variable to the
    // view again.
    if ("t".equals(_name)) {
      // The control value is copied into the public model field with no range check, so whatever
      // the widget holds becomes the model value.
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("pi".equals(_name)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("npt".equals(_name)) {
      // npt is the only variable read with `getInt`; every other field here is a double.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("w".equals(_name)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if ("h".equals(_name)) {
      _model.h = getDouble("h");
      __h_canBeChanged__ = true;
    }
    if ("V".equals(_name)) {
      _model.V = getDouble("V");
      __V_canBeChanged__ = true;
    }
    if ("w2".equals(_name)) {
      _model.w2 = getDouble("w2");
      __w2_canBeChanged__ = true;
    }
    if ("h2".equals(_name)) {
      _model.h2 = getDouble("h2");
      __h2_canBeChanged__ = true;
    }
    if ("w3".equals(_name)) {
      _model.w3 = getDouble("w3");
      __w3_canBeChanged__ = true;
    }
    if ("h3".equals(_name)) {
      _model.h3 = getDouble("h3");
      __h3_canBeChanged__ = true;
    }
    if ("V2".equals(_name)) {
      _model.V2 = getDouble("V2");
      __V2_canBeChanged__ = true;
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vy".equals(_name)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("rhow".equals(_name)) {
      _model.rhow = getDouble("rhow");
      __rhow_canBeChanged__ = true;
    }
    if ("rho".equals(_name)) {
      _model.rho = getDouble("rho");
      __rho_canBeChanged__ = true;
    }
    if ("g".equals(_name)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("ay".equals(_name)) {
      _model.ay = getDouble("ay");
      __ay_canBeChanged__ = true;
    }
  }

  /**
   * Update the view after some variable has changed (update)
   */
  @Override
  public void propagateValues() {
    // The run state is pushed on every call without a flag. playPauseButton is bound to
    // "_isPaused", so its icon follows the simulation.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Example: after `blockVariable("t")`, this branch is skipped and the widget keeps its own t.
    // A later `read("t")` stores that value in `_model.t` and re-enables the flag, so the next
    // call writes t again.
    if (__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if (__range_canBeChanged__) {
      setValue("range",_model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin",_model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax",_model.ymax);
    }
    if (__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if (__pi_canBeChanged__) {
      setValue("pi",_model.pi);
    }
    if (__stroke_canBeChanged__) {
      setValue("stroke",_model.stroke);
    }
    if (__npt_canBeChanged__) {
      // Written as an int, matching the `getInt` used for npt in `read`.
      setValue("npt",_model.npt);
    }
    if (__w_canBeChanged__) {
      setValue("w",_model.w);
    }
    if (__h_canBeChanged__) {
      setValue("h",_model.h);
    }
    if (__V_canBeChanged__) {
      setValue("V",_model.V);
    }
    if (__w2_canBeChanged__) {
      setValue("w2",_model.w2);
    }
    if (__h2_canBeChanged__) {
      setValue("h2",_model.h2);
    }
    if (__w3_canBeChanged__) {
      setValue("w3",_model.w3);
    }
    if (__h3_canBeChanged__) {
      setValue("h3",_model.h3);
    }
    if (__V2_canBeChanged__) {
      setValue("V2",_model.V2);
    }
    if (__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if (__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if (__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if (__rhow_canBeChanged__) {
      setValue("rhow",_model.rhow);
    }
    if (__rho_canBeChanged__) {
      setValue("rho",_model.rho);
    }
    if (__g_canBeChanged__) {
      setValue("g",_model.g);
    }
    if (__ay_canBeChanged__) {
      setValue("ay",_model.ay);
    }
  }

  /**
   * Blocks a variable from updating
   * 
   * @param _name
   *          String
   */
  public void blockVariable(final String _name) {
    // Stops `propagateValues` from overwriting one variable's view value. The block lasts until
    // `read` of the same name or `reset()`. Names not listed are ignored.
    if ("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if ("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if ("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if ("pi".equals(_name)) {
      __pi_canBeChanged__ = false;
    }
    if ("stroke".equals(_name)) {
      __stroke_canBeChanged__ = false;
    }
    if ("npt".equals(_name)) {
      __npt_canBeChanged__ = false;
    }
    if ("w".equals(_name)) {
      __w_canBeChanged__ = false;
    }
    if ("h".equals(_name)) {
      __h_canBeChanged__ = false;
    }
    if ("V".equals(_name)) {
      __V_canBeChanged__ = false;
    }
    if ("w2".equals(_name)) {
      __w2_canBeChanged__ = false;
    }
    if ("h2".equals(_name)) {
      __h2_canBeChanged__ = false;
    }
    if ("w3".equals(_name)) {
      __w3_canBeChanged__ = false;
    }
    if ("h3".equals(_name)) {
      __h3_canBeChanged__ = false;
    }
    if ("V2".equals(_name)) {
      __V2_canBeChanged__ = false;
    }
    if ("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_name)) {
      __y_canBeChanged__ = false;
    }
    if ("vy".equals(_name)) {
      __vy_canBeChanged__ = false;
    }
    if ("rhow".equals(_name)) {
      __rhow_canBeChanged__ = false;
    }
    if ("rho".equals(_name)) {
      __rho_canBeChanged__ = false;
    }
    if ("g".equals(_name)) {
      __g_canBeChanged__ = false;
    }
    if ("ay".equals(_name)) {
      __ay_canBeChanged__ = false;
    }
  }

  /**
   * Creates the visualization
   */
  private void createControl() {
    // An extra frame is created that is never shown (visible false, 100x100, green background). It
    // waits for a reset like drawingFrame does.
    addElement(new ControlFrame(),"_TOP_SECRET_") //
        .setProperty("waitForReset","true") //
        .setProperty("visible","false") //
        .setProperty("background","green") //
        .setProperty("size","100,100");
    // The main window. "exit" true lets closing it end the program. The title and size go through
    // `translateString` with the quoted defaults "Frame" and "570,278".
    drawingFrame = (Component)addElement(new ControlFrame(),"drawingFrame") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("exit","true") //
        .setProperty("waitForReset","true") //
        .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")) //
        .setProperty("layout","border") //
        .setProperty("visible","true") //
        .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"570,278\"")) //
        .getObject();
    // Autoscaling is off, so the visible world area is exactly xmin..xmax by ymin..ymax from the
    // model. "square" keeps one world unit the same length on both axes, so rectangle proportions
    // are not distorted.
    drawingPanel = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"drawingPanel") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("position","center") //
        .setProperty("parent","drawingFrame") //
        .setProperty("autoscaleX","false") //
        .setProperty("autoscaleY","false") //
        .setProperty("minimumX","xmin") //
        .setProperty("maximumX","xmax") //
        .setProperty("minimumY","ymin") //
        .setProperty("maximumY","ymax") //
        .setProperty("square","true") //
        .getObject();
    // Position (x, y) and size (w, h) are bound directly to model fields. All three rectangles and
    // the red arrow share the model's x, so they stay horizontally aligned as the body moves.
    shape = (ElementShape)addElement(new ControlShape2D(),"shape") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","drawingPanel") //
        .setProperty("x","x") //
        .setProperty("y","y") //
        .setProperty("sizeX","w") //
        .setProperty("sizeY","h") //
        .setProperty("style","RECTANGLE") //
        .setProperty("elementposition","NORTH") //
        .setProperty("fillColor","64,64,64,128") //
        .getObject();
    // Its y is not a field but the result of a model method, re-evaluated on each update, while
    // its width and height follow w2 and h2.
    shape2 = (ElementShape)addElement(new ControlShape2D(),"shape2") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","drawingPanel") //
        .setProperty("x","x") //
        .setProperty("y","%_model._method_for_shape2_y()%") //
        .setProperty("sizeX","w2") //
        .setProperty("sizeY","h2") //
        .setProperty("style","RECTANGLE") //
        .setProperty("elementposition","NORTH") //
        .setProperty("fillColor","64,64,64,128") //
        .getObject();
    // Drawn like shape2 but with an opaque white fill and sized by w3 and h3; its y also comes
    // from a model method.
    shape22 = (ElementShape)addElement(new ControlShape2D(),"shape22") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","drawingPanel") //
        .setProperty("x","x") //
        .setProperty("y","%_model._method_for_shape22_y()%") //
        .setProperty("sizeX","w3") //
        .setProperty("sizeY","h3") //
        .setProperty("style","RECTANGLE") //
        .setProperty("elementposition","NORTH") //
        .setProperty("fillColor","WHITE") //
        .getObject();
    // sizeX 0 makes the arrow vertical, and sizeY bound to vy makes its length equal the velocity
    // in world units. For example, vy = -0.5 draws a red arrow half a unit long pointing down from
    // the model-computed start point.
    arrow = (ElementArrow)addElement(new ControlArrow2D(),"arrow") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","drawingPanel") //
        .setProperty("x","x") //
        .setProperty("y","%_model._method_for_arrow_y()%") //
        .setProperty("sizeX","0") //
        .setProperty("sizeY","vy") //
        .setProperty("lineColor","RED") //
        .setProperty("fillColor","RED") //
        .getObject();
    // Same scheme as the red arrow, but the length follows ay and both ends of its start point
    // come from model methods, so it can be placed apart from the velocity arrow.
    arrow2 = (ElementArrow)addElement(new ControlArrow2D(),"arrow2") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","drawingPanel") //
        .setProperty("x","%_model._method_for_arrow2_x()%") //
        .setProperty("y","%_model._method_for_arrow2_y()%") //
        .setProperty("sizeX","0") //
        .setProperty("sizeY","ay") //
        .setProperty("lineColor","BLUE") //
        .setProperty("fillColor","BLUE") //
        .getObject();
    // Control strip along the bottom of the frame; it holds the buttons on its east side and the
    // sliders in its centre.
    panel = (JPanel)addElement(new ControlPanel(),"panel") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("position","south") //
        .setProperty("parent","drawingFrame") //
        .setProperty("layout","border") //
        .getObject();
    // Its parent is the bottom strip, so the buttons sit at the right end of it, laid out in a
    // horizontal box.
    buttonsPanel = (JPanel)addElement(new ControlPanel(),"buttonsPanel") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("position","east") //
        .setProperty("parent","panel") //
        .setProperty("layout","HBOX") //
        .setProperty("borderType","LOWERED_ETCHED") //
        .getObject();
    // Bound to "_isPaused": while paused it shows the play image and a click runs `actionOn`;
    // while running it shows the pause image and a click runs `actionOff`. After either action,
    // the second action updates the view from the model.
    playPauseButton = (JButton)addElement(new ControlTwoStateButton(),"playPauseButton") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","buttonsPanel") //
        .setProperty("variable","_isPaused") //
        .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) //
        .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()") //
        .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")) //
        .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()") //
        .getObject();
    // Clicking calls the model's reset method, then `updateAfterModelAction()`.
    resetButton = (JButton)addElement(new ControlButton(),"resetButton") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","buttonsPanel") //
        .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")) //
        .setProperty("action","_model._method_for_resetButton_action()") //
        .getObject();
    panel2 = (JPanel)addElement(new ControlPanel(),"panel2") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("position","center") //
        .setProperty("parent","panel") //
        .setProperty("layout","HBOX") //
        .getObject();
    // Edits rho between 0.1 and 2.0, and moving it sets the model's rho. The format pattern shows
    // three decimals, so 1.25 displays as "rho=1.250".
    slider = (JSliderDouble)addElement(new ControlSlider(),"slider") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","panel2") //
        .setProperty("variable","rho") //
        .setProperty("minimum","0.1") //
        .setProperty("maximum","2.0") //
        .setProperty("format",_simulation.translateString("View.slider.format","\"rho=0.000\"")) //
        .getObject();
    // The upper limit comes from a model method and can change as the model changes, while the
    // lower limit is fixed at 0. The drag action runs during dragging as well, not only on
    // release.
    sliderV2 = (JSliderDouble)addElement(new ControlSlider(),"sliderV2") //
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()") //
        .setProperty("parent","panel2") //
        .setProperty("variable","V2") //
        .setProperty("minimum","0.0") //
        .setProperty("maximum","%_model._method_for_sliderV2_maximum()%") //
        .setProperty("format",_simulation.translateString("View.sliderV2.format","\"V2=0.00\"")) //
        .setProperty("dragaction","_model._method_for_sliderV2_dragaction()") //
        .getObject();
  }

  /**
   * Resets the visualization
   */
  @Override
  public void reset() {
    // Only constant properties are restored here. Properties bound to variables (positions, sizes,
    // axis bounds, slider values) follow the model on the next update instead.
    getElement("drawingFrame") //
        .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")) //
        .setProperty("visible","true");
    // Reapplies the fixed axis settings; the bounds themselves stay bound to xmin..ymax.
    getElement("drawingPanel") //
        .setProperty("autoscaleX","false") //
        .setProperty("autoscaleY","false") //
        .setProperty("square","true");
    getElement("shape") //
        .setProperty("style","RECTANGLE") //
        .setProperty("elementposition","NORTH") //
        .setProperty("fillColor","64,64,64,128");
    getElement("shape2") //
        .setProperty("style","RECTANGLE") //
        .setProperty("elementposition","NORTH") //
        .setProperty("fillColor","64,64,64,128");
    getElement("shape22") //
        .setProperty("style","RECTANGLE") //
        .setProperty("elementposition","NORTH") //
        .setProperty("fillColor","WHITE");
    getElement("arrow") //
        .setProperty("sizeX","0") //
        .setProperty("lineColor","RED") //
        .setProperty("fillColor","RED");
    getElement("arrow2") //
        .setProperty("sizeX","0") //
        .setProperty("lineColor","BLUE") //
        .setProperty("fillColor","BLUE");
    getElement("panel");
    getElement("buttonsPanel") //
        .setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton") //
        .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) //
        .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton") //
        .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("panel2");
    getElement("slider") //
        .setProperty("minimum","0.1") //
        .setProperty("maximum","2.0") //
        .setProperty("format",_simulation.translateString("View.slider.format","\"rho=0.000\""));
    // The maximum is not reset because it is computed by the model rather than fixed.
    getElement("sliderV2") //
        .setProperty("minimum","0.0") //
        .setProperty("format",_simulation.translateString("View.sliderV2.format","\"V2=0.00\""));
    // Every block from `blockVariable` is cleared, so after a reset all 26 variables are pushed
    // from the model again.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __h_canBeChanged__ = true;
    __V_canBeChanged__ = true;
    __w2_canBeChanged__ = true;
    __h2_canBeChanged__ = true;
    __w3_canBeChanged__ = true;
    __h3_canBeChanged__ = true;
    __V2_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __rhow_canBeChanged__ = true;
    __rho_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __ay_canBeChanged__ = true;
    // Called last, after the properties and flags above are restored, so the base class reset sees
    // the restored state.
    super.reset();
  }
}
