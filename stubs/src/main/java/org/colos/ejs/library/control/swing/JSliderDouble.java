/*
 * Stand-in for the simulation framework's JSliderDouble: a slider over doubles from a minimum to
 * a maximum, whose value shows in its title through a decimal format such as "rho=0.000".
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private final TitledBorder title = new TitledBorder("");
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format = new DecimalFormat("0.00",DecimalFormatSymbols.getInstance(Locale.US));
  private boolean setting;

  public JSliderDouble() {
    super(0,TICKS,0);
    setBorder(title);
  }

  public double getDoubleValue() { return value; }
  public double getDoubleMinimum() { return minimum; }
  public double getDoubleMaximum() { return maximum; }

  /** Sets the exact value; the knob goes to the nearest tick. */
  public void setDoubleValue(double _value) {
    value = _value;
    setting = true;
    setValue((int) Math.round((_value-minimum)/(maximum-minimum)*TICKS));
    setting = false;
    showValue();
  }
  public void setDoubleMinimum(double _minimum) { minimum = _minimum; setDoubleValue(value); }
  public void setDoubleMaximum(double _maximum) { maximum = _maximum; setDoubleValue(value); }
  public void setFormat(String _pattern) {
    format = new DecimalFormat(_pattern,DecimalFormatSymbols.getInstance(Locale.US));
    showValue();
  }

  /** A change that the user made takes the value of the knob's tick. */
  @Override protected void fireStateChanged() {
    if (!setting) {
      value = minimum+(maximum-minimum)*getValue()/TICKS;
      showValue();
    }
    super.fireStateChanged();
  }

  private void showValue() {
    title.setTitle(format.format(value));
    repaint();
  }
}
