/*
 * Stand-in for the simulation framework's TranslatorResourceUtil: the texts of a model in other
 * languages, read from the resource bundle that it names.
 */
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private static final ResourceBundle.Control NO_FALLBACK =
    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);
  private final String bundleName;

  public TranslatorResourceUtil(String _bundleName) { bundleName = _bundleName; }

  /** The text for the key in the bundle of exactly this locale, or null where it has none. */
  public String getString(String _key, Locale _locale) {
    try { return ResourceBundle.getBundle(bundleName,_locale,NO_FALLBACK).getString(_key); }
    catch (MissingResourceException exc) { return null; }
  }
}
