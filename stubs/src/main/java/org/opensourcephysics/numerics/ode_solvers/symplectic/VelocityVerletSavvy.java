/*
 * Stand-in for the simulation framework's VelocityVerletSavvy: an ODE that tells the velocity
 * Verlet solver whether its acceleration depends on its velocity.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
