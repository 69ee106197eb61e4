/*
 * Stand-in for the simulation framework's Euler solver: commons-math3's Euler integrator.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;
import org.opensourcephysics.numerics.ode_solvers.CommonsMathSolver;

public class Euler extends CommonsMathSolver {
  @Override protected FirstOrderIntegrator createIntegrator() { return new EulerIntegrator(stepSize); }
}
