/*
 * Stand-in for the simulation framework's LocaleItem: a language the simulation can be shown in,
 * from a code such as "es" or "en_US", or the default item, from "default".
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale _locale) { locale = _locale; }

  /** The item for the code, or null when the code names no language. */
  public static LocaleItem getLocaleItem(String _code) {
    if ("default".equals(_code)) return DEFAULT;
    if (_code==null) return null;
    Locale locale = Locale.forLanguageTag(_code.replace('_','-'));
    if (!Arrays.asList(Locale.getISOLanguages()).contains(locale.getLanguage())) return null;
    return new LocaleItem(locale);
  }

  public boolean isDefaultItem() { return locale.equals(Locale.ROOT); }
  public Locale getLocale() { return locale; }

  @Override public boolean equals(Object _other) {
    return _other instanceof LocaleItem && ((LocaleItem) _other).locale.equals(locale);
  }
  @Override public int hashCode() { return locale.hashCode(); }
}
