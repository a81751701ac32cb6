/*
 * Stand-in for the Flutter activity of the engine's embedding: on create it installs the device
 * key store stand-in, starts the engine's message transport (engine) and the loader, registers the
 * engine's keyboard and localization channels, and calls the app's PluginRegistrant. Key events go
 * to the keyboard manager, which hands back those that Flutter did not handle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.norrator.pos.MainActivity;

public class fx extends Activity {
    public ro engine;
    public m4 keyboard;
    public ScannerHandler scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyStoreStandIn.install();
        PluginRouter.getInstance();
        ro engine = new ro();
        this.engine = engine;
        this.keyboard = new m4(new p80[]{new n80(engine), new PluginRouter(new o80(engine))}, this);
        new eu(engine, "flutter/keyboard", 1).b(new PluginRouter(new l30(28, this.keyboard)));
        new PluginRouter(engine).secondary = this;
        // The app's plugins, with the engine's texture registry.
        this.scanner = PluginRegistrant.registerWith((MainActivity) this, engine, new Textures());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (this.keyboard != null && event != this.keyboard.X) {
            return this.keyboard.C(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
