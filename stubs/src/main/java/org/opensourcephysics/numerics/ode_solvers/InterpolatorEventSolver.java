/*
 * Stand-in for the simulation framework's InterpolatorEventSolver: steps an ODE with a
 * SolverEngine and reports a failed step through its error code and message. It keeps nothing
 * from one step to the next (no interpolation, no events), so each step starts from the ODE's
 * current state.
 */
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, INTERNAL_SOLVER_ERROR }

  private final SolverEngine solver;
  private final EjsS_ODE ode;
  private double stepSize = 0.1;
  private boolean enableExceptions = true;
  private ERROR errorCode = ERROR.NO_ERROR;
  private String errorMessage;

  public InterpolatorEventSolver(SolverEngine _solver, EjsS_ODE _ode) {
    solver = _solver;
    ode = _ode;
  }

  public void initialize(double _stepSize) {
    setStepSize(_stepSize);
    setInternalStepSize(_stepSize);
    reinitialize();
  }
  public void setStepSize(double _stepSize) { stepSize = _stepSize; }
  public void setInternalStepSize(double _stepSize) { solver.stepSize = _stepSize; }
  public double getInternalStepSize() { return solver.stepSize; }
  public void setMaximumInternalSteps(int _steps) { solver.maximumSteps = _steps; }
  public void setTolerances(double _absolute, double _relative) {
    solver.absoluteTolerance = _absolute;
    solver.relativeTolerance = _relative;
  }
  public void setEstimateFirstStep(boolean _estimate) { solver.estimateFirstStep = _estimate; }
  /** With exceptions enabled, a failed step also throws. */
  public void setEnableExceptions(boolean _enable) { enableExceptions = _enable; }
  /** This stand-in does not interpolate between steps. */
  public void setBestInterpolation(boolean _best) { }
  /** This stand-in holds no events. */
  public void removeAllEvents() { }

  /** Starts again from the ODE's current state, clearing the last error, and takes the rate there. */
  public void reinitialize() {
    clearError();
    double[] state = ode.getState();
    ode.getRate(state,new double[state.length]);
  }
  public void userReinitialize() { reinitialize(); }

  public ERROR getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }
  public double getIndependentVariableValue() { double[] state = ode.getState(); return state[state.length-1]; }

  /** Advances the ODE by the step size; returns the step taken, 0 where it failed. */
  public double step() { return advance(stepSize); }
  /** Advances the ODE by one internal step of the solver. */
  public double maxStep() { return advance(solver.stepSize); }

  private void clearError() {
    errorCode = ERROR.NO_ERROR;
    errorMessage = null;
  }

  private double advance(double _interval) {
    clearError();
    double[] state = ode.getState(), next = state.clone();
    try { solver.integrate(ode,next,_interval); }
    catch (RuntimeException exc) { return fail("The solver failed: "+exc.getMessage()); }
    for (double value : next) {
      if (!Double.isFinite(value)) return fail("The state is not finite after the step from t = "+getIndependentVariableValue());
    }
    System.arraycopy(next,0,state,0,state.length);
    return _interval;
  }

  private double fail(String _message) {
    errorCode = ERROR.INTERNAL_SOLVER_ERROR;
    errorMessage = _message;
    if (enableExceptions) throw new IllegalStateException(_message);
    return 0;
  }
}
