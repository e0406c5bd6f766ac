// Stand-in for the simulation library's LocaleItem, written from what this program calls.
package org.colos.ejs.library.utils;

import java.util.Locale;

/**
 * A locale a simulation can be shown in
 */
public class LocaleItem {
  private final Locale locale;

  private LocaleItem(Locale _locale) { locale = _locale; }

  /**
   * Returns the item for a locale name such as "es" or "es_ES"
   */
  public static LocaleItem getLocaleItem(String _name) {
    String[] parts = _name.split("_", 3);
    return new LocaleItem(new Locale(parts[0], parts.length>1 ? parts[1] : "", parts.length>2 ? parts[2] : ""));
  }

  public Locale getLocale() { return locale; }
}
