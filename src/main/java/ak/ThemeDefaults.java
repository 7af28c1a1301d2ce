/*
 * Eagerly created shared instance of DefaultsHolder; the class adds no members besides INSTANCE.
 */
package ak;

import defaults.DefaultsHolder;

public final class ThemeDefaults extends DefaultsHolder {

    public static final ThemeDefaults INSTANCE = new ThemeDefaults();
}
