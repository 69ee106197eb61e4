/*
 * Exercises the model's programming interface without the view. It covers choosing an ODE solver
 * by nickname or class and the dialog shown when a solver step fails. It also covers turning
 * evolution and constraint pages off, looking up description pages by locale, and two-decimal
 * rounding. Most checks step the model by hand with _stepModel, so times are exact multiples of dt
 * = 0.05.
 */
package users.ntnu.fkh.buoyancyboat_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.ntnu.fkh.buoyancyboat_pkg.Swing.*;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.rk.Euler;

class ModelApiTest {
	/**
	 * Each test method gets a new instance, and so a new model.
	 */
	private final buoyancyboat model = new buoyancyboat(new String[0]);
	// With rho = 1.0 the acceleration is constant
	private static final double A = (3/2.544-1)*9.8;

	/**
	 * Sets rho = 1 for constant acceleration and takes four steps of 0.05, reaching t = 0.2.
	 */
	private double yAfterFourSteps() {
		model.rho = 1.0;
		for (int i=0; i<4; i++) model._stepModel();
		assertEquals(0.2,model.t,1e-12);
		return model.y;
	}

	@Test void solversChosenByNicknameOrClassStepTheModel() {
		// For constant acceleration, y = 0.5 + A*t*t/2 is the exact path. Methods of second order
		// or higher reproduce it up to rounding.
		double exact = 0.5+A*0.2*0.2/2;
		assertEquals(exact,yAfterFourSteps(),1e-12);
		model._resetModel();
		// A nickname resolves to the solver's full class name, which is returned.
		assertEquals("org.opensourcephysics.numerics.ode_solvers.rk.Euler",model._setSolverClass("Evol Page","Euler"));
		// Euler moves y with the velocity at the start of each step: 0.5 + A*dt*dt*(0+1+2+3)
		assertEquals(0.5+A*0.05*0.05*6,yAfterFourSteps(),1e-12);
		String[] nicknames = { "Euler-Richardson", "Velocity Verlet", "Runge-Kutta", "Bogacki", "Cash-Karp", "Fehlberg 8", "Fehlberg 7(8)", "Dormand-Prince 5", "Dopri853", "Radau" };
		for (String nickname : nicknames) {
			model._resetModel();
			assertNotNull(model._setSolverClass("Evol Page",nickname));
			assertEquals(exact,yAfterFourSteps(),1e-9,nickname);
		}
		model._resetModel();
		model._setSolverClass("Evol Page",Euler.class);
		assertEquals(0.5+A*0.05*0.05*6,yAfterFourSteps(),1e-12);
		// An unknown nickname and an unknown page both give null.
		assertNull(model._setSolverClass("Evol Page","Leapfrog"));
		assertNull(model._setSolverClass("No Page","RK4"));
		assertNull(model._getODE("No Page"));
		assertNull(model._getEventSolver("No Page"));
		assertSame(model._getODE("Evol Page").getEventSolver(),model._getEventSolver("Evol Page"));
		// After a reset of the solvers the next (Euler) step starts from the model's state
		model.y = 0.2;
		model.vy = 1;
		model._resetSolvers();
		model._stepModel();
		assertEquals(0.25,model.y,1e-12);
		assertEquals(1+A*0.05,model.vy,1e-12);
	}

	/**
	 * Polls until some showing dialog exists, taking the first component of its content pane as
	 * the option pane; the last showing dialog found wins.
	 */
	private static JOptionPane waitForErrorDialog() {
		JOptionPane[] pane = new JOptionPane[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) pane[0] = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
			}
			return pane[0]!=null;
		});
		return pane[0];
	}

	@Test void solverErrorAsksTheUser() throws Exception {
		// rho*V equals rhow*V2: the acceleration is infinite
		model.V2 = 0.75;
		model.rho = 0.25;
		edt(model._view.playPauseButton::doClick);
		JOptionPane pane = waitForErrorDialog();
		InterpolatorEventSolver solver = model._getEventSolver("Evol Page");
		assertNotEquals(InterpolatorEventSolver.ERROR.NO_ERROR,solver.getErrorCode());
		assertTrue(solver.getErrorMessage().contains("not finite"),solver.getErrorMessage());
		assertTrue(pane.getMessage().toString().startsWith("The ODE solver could not complete a step"));
		assertEquals("Error",((JDialog) javax.swing.SwingUtilities.getWindowAncestor(pane)).getTitle());
		// The failed step is not applied, so y stays at its start.
		assertEquals(0.5,model.y);
		edt(() -> pane.setValue(JOptionPane.YES_OPTION));
		// Yes: later errors are ignored and the simulation goes on
		Thread.sleep(300);
		assertTrue(model._simulation.isPlaying());
		for (Window window : Window.getWindows()) assertFalse(window instanceof JDialog && window.isShowing());
		edt(model._view.playPauseButton::doClick);

		// A second model shows the other answer: Cancel pauses the simulation.
		buoyancyboat other = new buoyancyboat(new String[0]);
		other.V2 = 0.75;
		other.rho = 0.25;
		edt(other._view.playPauseButton::doClick);
		JOptionPane otherPane = waitForErrorDialog();
		edt(() -> otherPane.setValue(JOptionPane.CANCEL_OPTION));
		waitFor(() -> other._simulation.isPaused());
	}

	@Test void disabledPagesLeaveTheStateAlone() {
		model.rho = 1.0;
		model._setPageEnabled("Evol Page",false);
		// A disabled evolution page makes a step leave t, y and vy untouched.
		model._stepModel();
		assertEquals(0,model.t);
		assertEquals(0.5,model.y);
		assertEquals(0,model.vy);
		model._setPageEnabled("Evol Page",true);
		model._stepModel();
		assertEquals(0.05,model.t,1e-12);
		model.y = 1.5;
		// With the constraint page "關係式" off, y = 1.5 is kept. Once it is back on, the update
		// clamps y to the upper limit 1.
		model._setPageEnabled("關係式",false);
		model._updateModel();
		assertEquals(1.5,model.y);
		model._setPageEnabled("關係式",true);
		model._updateModel();
		assertEquals(1,model.y);
	}

	@Test void descriptionPagesByLocale() {
		// The page table is static, so these entries are shared by every model and test.
		buoyancyboat._addHtmlPageInfo("intro","default","base","screen");
		buoyancyboat._addHtmlPageInfo("intro","es","base_es","screen");
		buoyancyboat._addHtmlPageInfo("intro","no such code","base_x","screen");
		buoyancyboat._addHtmlPageInfo("other","es","base_es","screen");
		buoyancyboat._addHtmlPageInfo("bad","no such code","base_x","screen");
		LocaleItem es = LocaleItem.getLocaleItem("es"), fr = LocaleItem.getLocaleItem("fr");
		assertEquals("base_es",model._getHtmlPageInfo("intro",es).urlBase);
		// "fr" has no entry, so the "default" one is used.
		assertEquals("base",model._getHtmlPageInfo("intro",fr).urlBase);
		// "other" has only an "es" entry and no "default" to fall back on.
		assertNull(model._getHtmlPageInfo("other",fr));
		// "bad" was added only under an unknown locale code, so it is found for no locale.
		assertNull(model._getHtmlPageInfo("bad",LocaleItem.getLocaleItem("default")));
		assertNull(model._getHtmlPageInfo("unknown",es));
	}

	@Test void dvalueRoundsHalvesAwayFromZero() {
		// Values are rounded to two places with halves going away from zero, so 0.125 gives 0.13
		// and -0.125 gives -0.13.
		assertEquals(2.35,model.dvalue(2.346));
		assertEquals(-1.24,model.dvalue(-1.236));
		assertEquals(0.13,model.dvalue(0.125));
		assertEquals(-0.13,model.dvalue(-0.125));
		assertEquals(0,model.dvalue(0));
	}
}
