/*
 * Plain stand-in for the simulation framework's Radau5 solver, which no package here serves:
 * it steps with Dopri5 (commons-math3's Dormand-Prince 5(4)).
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Radau5 extends Dopri5 {
}
