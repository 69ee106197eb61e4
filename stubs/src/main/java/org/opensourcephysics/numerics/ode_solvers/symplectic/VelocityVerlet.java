/*
 * Stand-in for the simulation framework's VelocityVerlet solver, written here: the state holds
 * the positions, then as many velocities, then the time. Where the acceleration may depend on the
 * velocity (as a VelocityVerletSavvy ODE says), the new acceleration is taken at the velocity
 * predicted by an Euler step.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class VelocityVerlet extends SolverEngine {
  @Override public void integrate(EjsS_ODE _ode, double[] _state, double _interval) {
    int n = (_state.length-1)/2, steps = Math.max(1,(int) Math.ceil(_interval/stepSize-1e-9));
    boolean independent = _ode instanceof VelocityVerletSavvy && ((VelocityVerletSavvy) _ode).isAccelerationIndependentOfVelocity();
    double h = _interval/steps;
    double[] before = new double[_state.length], after = new double[_state.length], trial = new double[_state.length];
    for (int step=0; step<steps; step++) {
      _ode.getRate(_state,before);
      for (int i=0; i<n; i++) {
        trial[i] = _state[i]+h*_state[n+i]+h*h*before[n+i]/2;
        trial[n+i] = independent ? _state[n+i] : _state[n+i]+h*before[n+i];
      }
      trial[2*n] = _state[2*n]+h;
      _ode.getRate(trial,after);
      for (int i=0; i<n; i++) {
        _state[i] = trial[i];
        _state[n+i] += h*(before[n+i]+after[n+i])/2;
      }
      _state[2*n] = trial[2*n];
    }
  }
}
