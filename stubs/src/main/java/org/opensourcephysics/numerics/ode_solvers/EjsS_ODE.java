/*
 * Stand-in for the simulation framework's EjsS_ODE: an ODE of a model, whose state has the
 * independent variable (time) last, with the solver that steps it.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  double[] getState();
  /** Fills the rate of change of each state value, the time's included. */
  void getRate(double[] _state, double[] _rate);
  void initializeSolver();
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> _solverClass);
  /** Chooses a solver by a nickname; returns its class name, or null for an unknown nickname. */
  String setSolverClass(String _nickName);
}
