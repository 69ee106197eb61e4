/*
 * Stand-in for the simulation framework's RK4 solver: commons-math3's classical Runge-Kutta.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ode_solvers.CommonsMathSolver;

public class RK4 extends CommonsMathSolver {
  @Override protected FirstOrderIntegrator createIntegrator() { return new ClassicalRungeKuttaIntegrator(stepSize); }
}
