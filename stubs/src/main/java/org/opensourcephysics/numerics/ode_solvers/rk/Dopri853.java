/*
 * Stand-in for the simulation framework's Dopri853 solver: commons-math3's Dormand-Prince 8(5,3).
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.opensourcephysics.numerics.ode_solvers.CommonsMathSolver;

public class Dopri853 extends CommonsMathSolver {
  @Override protected FirstOrderIntegrator createIntegrator() {
    return startAdaptive(new DormandPrince853Integrator(stepSize*1e-8,stepSize,absoluteTolerance,relativeTolerance));
  }
}
