/*
 * Stand-in part of the simulation framework's solvers: a SolverEngine that hands the work on to
 * an integrator of commons-math3.
 */
package org.opensourcephysics.numerics.ode_solvers;

import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.AdaptiveStepsizeIntegrator;
import org.apache.commons.math3.ode.sampling.StepHandler;
import org.apache.commons.math3.ode.sampling.StepInterpolator;

public abstract class CommonsMathSolver extends SolverEngine {
  protected abstract FirstOrderIntegrator createIntegrator();

  @Override public void integrate(EjsS_ODE _ode, double[] _state, double _interval) {
    FirstOrderIntegrator integrator = createIntegrator();
    integrator.addStepHandler(new StepHandler() {
      private int steps;
      @Override public void init(double _t0, double[] _y0, double _t) { }
      @Override public void handleStep(StepInterpolator _interpolator, boolean _isLast) {
        if (++steps>maximumSteps) throw new MaxCountExceededException(maximumSteps);
      }
    });
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      @Override public int getDimension() { return _state.length; }
      @Override public void computeDerivatives(double _t, double[] _y, double[] _yDot) { _ode.getRate(_y,_yDot); }
    };
    integrator.integrate(equations,0,_state,_interval,_state);
  }

  /** An adaptive integrator takes internal steps of at most stepSize, starting with it unless estimated. */
  protected AdaptiveStepsizeIntegrator startAdaptive(AdaptiveStepsizeIntegrator _integrator) {
    if (!estimateFirstStep) _integrator.setInitialStepSize(stepSize);
    return _integrator;
  }
}
