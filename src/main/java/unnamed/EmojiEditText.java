/*
 * Emoji edit text: its editor support (helper, a kind-17 PluginRouter) attaches the emoji text
 * watcher and the shared editable factory.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

public final class EmojiEditText extends EditText {
    public final PluginRouter helper;

    public EmojiEditText(Context context) {
        super(context);
        this.helper = new PluginRouter(this);
    }
}
