/*
 * Emoji edit text: its editor support (V, a kind-17 PluginRouter) attaches the emoji text watcher
 * and the shared editable factory.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

public final class EmojiEditText extends EditText {
    public final PluginRouter V;

    public EmojiEditText(Context context) {
        super(context);
        this.V = new PluginRouter(this);
    }
}
