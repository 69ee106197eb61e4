/*
 * Checks the boat simulation as a user meets it: the window and sliders shown at start, play and
 * pause on the Swing timer, reset, and how the density and cavity sliders change the motion. Each
 * test builds its own model, and its steps run on the Swing thread through the helpers edt,
 * waitFor and drag. Painted pixels are read from an offscreen image to see where the white cavity
 * and the grey hull are drawn. Checks that need time use waitFor, which polls for up to 10 s.
 */
package users.ntnu.fkh.buoyancyboat_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.ntnu.fkh.buoyancyboat_pkg.Swing.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class BuoyancyBoatTest {
	/**
	 * JUnit 5 makes a new test instance for each test method, so every test starts from a newly
	 * built model and view.
	 */
	private final buoyancyboat model = new buoyancyboat(new String[0]);
	private final buoyancyboatView view = model._view;

	/**
	 * A slider's label is the title of its titled border; any other kind of border makes the cast
	 * throw.
	 */
	private static String text(javax.swing.JComponent _component) { return ((TitledBorder) _component.getBorder()).getTitle(); }

	@Test void startShowsTheBoatPaused() {
		JFrame frame = (JFrame) view.drawingFrame;
		assertTrue(frame.isVisible());
		assertEquals("Frame",frame.getTitle());
		assertEquals(570,frame.getWidth());
		assertEquals(278,frame.getHeight());
		assertFalse(((JFrame) view.getElement("_TOP_SECRET_").getObject()).isVisible());
		assertTrue(model._simulation.isPaused());
		assertEquals("rho=1.152",text(view.slider));
		assertEquals(2.0,view.slider.getDoubleMaximum());
		// The label shows V2 = 0.456 rounded to two places.
		assertEquals("V2=0.46",text(view.sliderV2));
		assertEquals(0.8664,view.sliderV2.getDoubleMaximum(),1e-12);
		assertNotNull(view.playPauseButton.getIcon());
		assertNotNull(view.resetButton.getIcon());
		// One scale for both axes: x spans 4, y spans 2
		double width = view.drawingPanel.xToPix(2)-view.drawingPanel.xToPix(-2);
		assertEquals(width,2*(view.drawingPanel.yToPix(-1)-view.drawingPanel.yToPix(1)),1e-9);
		BufferedImage image = new BufferedImage(view.drawingPanel.getWidth(),view.drawingPanel.getHeight(),BufferedImage.TYPE_INT_RGB);
		// Painting on the Swing thread into an offscreen image lets single pixels be checked by
		// their world coordinates.
		edt(() -> view.drawingPanel.paint(image.getGraphics()));
		// The white cavity below the top edge of the hull at y = 0.5, the translucent grey hull under it
		assertEquals(Color.WHITE.getRGB(),image.getRGB((int) view.drawingPanel.xToPix(0),(int) view.drawingPanel.yToPix(0.3)));
		Color hull = new Color(image.getRGB((int) view.drawingPanel.xToPix(1.4),(int) view.drawingPanel.yToPix(0)));
		// Red equal to blue marks a grey; red below 200 tells it apart from the white background.
		assertTrue(hull.getRed()<200 && hull.getRed()==hull.getBlue(),hull.toString());
	}

	@Test void playStepsEachFrameAndPauseStops() throws Exception {
		javax.swing.Icon play = view.playPauseButton.getIcon();
		// This density is lower than the starting 1.152, so the boat rises, which y > 0.5 below
		// confirms.
		drag(view.slider,0.2);
		edt(view.playPauseButton::doClick);
		assertTrue(model._simulation.isPlaying());
		assertNotSame(play,view.playPauseButton.getIcon());
		waitFor(() -> model.t>0.3);
		edt(view.playPauseButton::doClick);
		assertSame(play,view.playPauseButton.getIcon());
		double t = model.t, y = model.y;
		// One RK4 step of dt = 0.05 a frame
		assertEquals(0,Math.IEEEremainder(t,0.05),1e-9);
		assertTrue(y>0.5);
		// Once paused, the timer no longer steps, so t and y must not change over 300 ms.
		Thread.sleep(300);
		assertEquals(t,model.t);
		assertEquals(y,model.y);
	}

	@Test void resetRestoresTheStartPaused() {
		drag(view.slider,0.9);
		drag(view.sliderV2,0.1);
		edt(view.playPauseButton::doClick);
		waitFor(() -> model.t>0.1);
		edt(view.resetButton::doClick);
		assertTrue(model._simulation.isPaused());
		assertEquals(0,model.t);
		assertEquals(0.5,model.y);
		assertEquals(0,model.vy);
		assertEquals(1.152,model.rho,1e-12);
		assertEquals(0.456,model.V2,1e-12);
		// h3 is derived from V2 (h3 = V2 / w3), so restoring V2 restores h3 as well.
		assertEquals(0.2,model.h3,1e-12);
		assertEquals("rho=1.152",text(view.slider));
		assertEquals("V2=0.46",text(view.sliderV2));
	}

	@Test void densitySliderFloatsOrSinksTheBoat() {
		drag(view.slider,0.3);
		assertEquals(view.slider.getDoubleValue(),model.rho);
		assertTrue(model.rho<1.152);
		edt(view.playPauseButton::doClick);
		// y stops at the upper limit 1; there vy is set to 0 while ay stays positive.
		waitFor(() -> model.y==1);
		edt(view.playPauseButton::doClick);
		assertEquals(1,model.y);
		assertEquals(0,model.vy);
		assertTrue(model.ay>0);
		drag(view.slider,0.9);
		assertEquals(view.slider.getDoubleValue(),model.rho);
		edt(view.playPauseButton::doClick);
		// At the lower limit 0 the boat sinks no further, though ay stays negative.
		waitFor(() -> model.y==0);
		edt(view.playPauseButton::doClick);
		assertEquals(0,model.y);
		assertEquals(0,model.vy);
		assertTrue(model.ay<0);
	}

	@Test void cavitySliderSetsTheCavityHeight() {
		drag(view.sliderV2,0.25);
		assertEquals(view.sliderV2.getDoubleValue(),model.V2);
		// h3 follows V2 when the slider moves.
		assertEquals(model.V2/model.w3,model.h3,1e-12);
		assertEquals("V2=0.22",text(view.sliderV2));
		model._stepModel();
		// Less cavity, less buoyancy: the boat at rho = 1.152 now sinks
		assertEquals((3/(3*1.152-model.V2)-1)*9.8,model.ay,1e-9);
		assertTrue(model.ay<0);
	}
}
