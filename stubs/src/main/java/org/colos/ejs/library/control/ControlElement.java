/*
 * Stand-in for the simulation framework's view element: a property takes a constant ("quoted"
 * text, a number, a word), a view variable or a %target.method()% expression, which follow the
 * model on every update; action properties name the calls that a user's act makes.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action","actionOn","actionOff","dragaction","_ejs_SecondAction_");
  protected EjsControl control;
  protected String name;
  private String position;
  private final Map<String,String> bound = new HashMap<>();
  private final Map<String,String> actions = new HashMap<>();

  public ControlElement setProperty(String _property, String _value) {
    if (ACTIONS.contains(_property)) actions.put(_property,_value);
    else if ("position".equals(_property)) position = _value;
    else if ("parent".equals(_property)) control.getElement(_value).addChild(this,position);
    else {
      if (control.isBound(_value)) bound.put(_property,_value);
      else bound.remove(_property);
      apply(_property,control.evaluate(_value));
    }
    return this;
  }

  /** The drawable or Swing object that this element shows. */
  public abstract Object getObject();
  /** The Swing component that holds what this element shows, or null for a drawable. */
  public Component getComponent() { return (Component) getObject(); }

  protected abstract void apply(String _property, Object _value);
  /** Puts a child element in this one, at the position that the child names. */
  protected void addChild(ControlElement _child, String _position) {
    throw new UnsupportedOperationException(name+" holds no elements");
  }

  protected void refresh() { bound.forEach((property, value) -> apply(property,control.evaluate(value))); }

  /** Runs the user's action that the property names, then the second action. */
  protected void userAction(String _property) {
    run(_property);
    if (control.isUpdateSimulation()) run("_ejs_SecondAction_");
  }
  private void run(String _property) {
    String call = actions.get(_property);
    if (call!=null) control.invoke(call);
  }

  /** The user changed the value of the property: its variable takes it. */
  protected void userInput(String _property, Object _value) {
    String variable = bound.get(_property);
    if (variable!=null && !variable.startsWith("%")) control.userChange(variable,_value);
  }

  protected static double toDouble(Object _value) {
    return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble(_value.toString());
  }
  protected static boolean toBoolean(Object _value) {
    return _value instanceof Boolean ? (Boolean) _value : Boolean.parseBoolean(_value.toString());
  }
  /** A color by its name, such as RED, or as "r,g,b" or "r,g,b,alpha". */
  protected static Color toColor(Object _value) {
    String text = _value.toString().trim();
    try { return (Color) Color.class.getField(text.toUpperCase()).get(null); }
    catch (ReflectiveOperationException exc) {
      String[] parts = text.split(",");
      int[] rgba = { 0, 0, 0, 255 };
      for (int i=0; i<parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0],rgba[1],rgba[2],rgba[3]);
    }
  }
  /** An image from the class path, the model's directories or the user's codebase. */
  protected ImageIcon toIcon(Object _value) {
    String path = _value.toString();
    URL url = ResourceLoader.getResource(path);
    try { if (url==null && control.getUserCodebase()!=null) url = new URL(control.getUserCodebase(),path); }
    catch (java.net.MalformedURLException exc) { }
    return url==null ? null : new ImageIcon(url);
  }
}
