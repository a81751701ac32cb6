/*
 * Process-wide editable factory of emoji edit texts: a guards its creation, b is the one
 * instance, c the layout's change-watcher class (null when it cannot be loaded).
 */
package unnamed;

import android.text.Editable;

public final class vs extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile Editable.Factory b;
    public static Class c;
}
