/*
 * Stand-in for the simulation framework's HtmlPageInfo: one description page of a model, in one
 * language.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  public final String urlBase, descriptionScreen;

  public HtmlPageInfo(LocaleItem _localeItem, String _urlBase, String _descriptionScreen) {
    localeItem = _localeItem;
    urlBase = _urlBase;
    descriptionScreen = _descriptionScreen;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
