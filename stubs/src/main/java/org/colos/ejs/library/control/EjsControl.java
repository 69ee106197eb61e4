/*
 * Stand-in for the simulation framework's EjsControl: a view made of elements whose properties
 * are constants, view variables, %target.method()% expressions or actions on added targets.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static int defaultScreen = -1;
  private final Map<String,Object> targets = new HashMap<>();
  private final Map<String,Object> variables = new HashMap<>();
  private final Set<String> listened = new HashSet<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();
  private final Simulation simulation;
  private final String viewName;
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation _simulation, String _viewName, Frame _ownerFrame) {
    simulation = _simulation;
    viewName = _viewName;
  }

  public static void setDefaultScreen(int _screen) { defaultScreen = _screen; }

  /** The screen set by setDefaultScreen, or null (the default screen) where there is none such. */
  public static GraphicsConfiguration getDefaultScreen() {
    GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen>=0 && defaultScreen<devices.length ? devices[defaultScreen].getDefaultConfiguration() : null;
  }

  public abstract void propagateValues();
  public abstract void read(String _name);

  public void addTarget(String _name, Object _target) { targets.put(_name,_target); }
  /** Nothing to prepare: the tables of this stand-in are made with it. */
  public void initialize() { }
  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }
  public boolean isUpdateSimulation() { return updateSimulation; }
  public void setUserCodebase(URL _codebase) { userCodebase = _codebase; }
  public URL getUserCodebase() { return userCodebase; }
  public Simulation getSimulation() { return simulation; }
  public String getViewName() { return viewName; }
  /** This stand-in has no Tools menu. */
  public void addElementsMenuEntries() { }
  /** A user's change of this variable is read into the model. */
  public void addListener(String _variable) { listened.add(_variable); }

  public void setValue(String _name, boolean _value) { variables.put(_name,_value); }
  public void setValue(String _name, int _value) { variables.put(_name,_value); }
  public void setValue(String _name, double _value) { variables.put(_name,_value); }
  public double getDouble(String _name) { return ((Number) variables.get(_name)).doubleValue(); }
  public int getInt(String _name) { return ((Number) variables.get(_name)).intValue(); }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    _element.name = _name;
    elements.put(_name,_element);
    return _element;
  }
  public ControlElement getElement(String _name) { return elements.get(_name); }
  public ControlElement getConfigurableElement(String _name) { return elements.get(_name); }
  public Component getComponent(String _name) { return elements.get(_name).getComponent(); }

  /** Takes the model's values and shows them on every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }
  public void reset() { update(); }

  /** A value is bound when it names a view variable or is a %expression%. */
  boolean isBound(String _value) { return _value.startsWith("%") || variables.containsKey(_value); }

  Object evaluate(String _value) {
    if (_value.startsWith("%")) return invoke(_value.substring(1,_value.length()-1));
    if (variables.containsKey(_value)) return variables.get(_value);
    if (_value.length()>1 && _value.startsWith("\"") && _value.endsWith("\"")) return _value.substring(1,_value.length()-1);
    return _value;
  }

  /** Calls "target.method()" on an added target, or "method()" on the simulation. */
  Object invoke(String _call) {
    int dot = _call.indexOf('.');
    Object target = dot<0 ? simulation : targets.get(_call.substring(0,dot));
    try { return target.getClass().getMethod(_call.substring(dot+1,_call.indexOf('(')).trim()).invoke(target); }
    catch (java.lang.reflect.InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("Cannot call "+_call,exc); }
  }

  /** A user changed the variable through an element: the view takes it, and the model where listened. */
  void userChange(String _variable, Object _value) {
    variables.put(_variable,_value);
    if (listened.contains(_variable)) read(_variable);
  }
}
