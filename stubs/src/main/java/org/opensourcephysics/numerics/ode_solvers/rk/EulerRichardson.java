/*
 * Stand-in for the simulation framework's EulerRichardson solver: commons-math3's midpoint integrator.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.ode_solvers.CommonsMathSolver;

public class EulerRichardson extends CommonsMathSolver {
  @Override protected FirstOrderIntegrator createIntegrator() { return new MidpointIntegrator(stepSize); }
}
