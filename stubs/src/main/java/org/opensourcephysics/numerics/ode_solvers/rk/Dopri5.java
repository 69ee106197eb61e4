/*
 * Stand-in for the simulation framework's Dopri5 solver: commons-math3's Dormand-Prince 5(4).
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.ode_solvers.CommonsMathSolver;

public class Dopri5 extends CommonsMathSolver {
  @Override protected FirstOrderIntegrator createIntegrator() {
    return startAdaptive(new DormandPrince54Integrator(stepSize*1e-8,stepSize,absoluteTolerance,relativeTolerance));
  }
}
