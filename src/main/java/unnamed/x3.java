/*
 * Emoji edit text: its editor support (V, a kind-17 PluginRouter) attaches the emoji text watcher
 * and the shared editable factory.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

public final class x3 extends EditText {
    public final PluginRouter V;

    public x3(Context context) {
        super(context);
        this.V = new PluginRouter(this);
    }
}
