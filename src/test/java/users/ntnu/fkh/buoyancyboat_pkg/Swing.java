package users.ntnu.fkh.buoyancyboat_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** Runs test steps on the Swing thread, as a user's acts run. */
class Swing {
	static void edt(Runnable _action) {
		try { SwingUtilities.invokeAndWait(_action); }
		catch (Exception exc) { throw new AssertionError(exc); }
	}

	static void waitFor(BooleanSupplier _condition) {
		long end = System.currentTimeMillis()+10000;
		while (!_condition.getAsBoolean() && System.currentTimeMillis()<end) {
			try { Thread.sleep(20); } catch (InterruptedException exc) { throw new AssertionError(exc); }
		}
		assertTrue(_condition.getAsBoolean(),"condition not reached in 10 s");
	}

	/** Moves a slider's knob as a user's drag would, to the tick nearest the value. */
	static void drag(javax.swing.JSlider _slider, double _fraction) {
		edt(() -> _slider.setValue((int) Math.round(_fraction*_slider.getMaximum())));
	}
}
