/*
 * Stand-in for the simulation framework's SolverEngine: a method that moves an ODE's state (time
 * last) forward over an interval, in internal steps of about stepSize.
 */
package org.opensourcephysics.numerics.ode_solvers;

public abstract class SolverEngine {
  protected double stepSize = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
  protected int maximumSteps = 10000;
  protected boolean estimateFirstStep = true;

  /** Moves the state forward over the interval, in place; throws where it cannot. */
  public abstract void integrate(EjsS_ODE _ode, double[] _state, double _interval);
}
