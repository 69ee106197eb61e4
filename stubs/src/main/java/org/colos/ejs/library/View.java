/*
 * Stand-in for the simulation framework's View: what the simulation and the model call on a view.
 */
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  Component getComponent(String _name);
  void reset();
  void update();
  /** Copies the view's value of a variable into the model. */
  void read(String _name);
  /** Stops the model's value of a variable from overwriting the view's. */
  void blockVariable(String _name);
}
