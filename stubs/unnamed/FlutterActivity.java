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

public class FlutterActivity extends Activity {
    public DartExecutor engine;
    public MultiplexChannel keyboard;
    public ScannerHandler scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyStoreStandIn.install();
        PluginRouter.getInstance();
        DartExecutor engine = new DartExecutor();
        this.engine = engine;
        this.keyboard = new MultiplexChannel(new KeyResponder[]{new KeyEmbedderResponder(engine), new PluginRouter(new KeyEventChannel(engine))}, this);
        new NamedChannel(engine, "flutter/keyboard", 1).b(new PluginRouter(new MultiplexHandler(28, this.keyboard)));
        new PluginRouter(engine).secondary = this;
        // The app's plugins, with the engine's texture registry.
        this.scanner = PluginRegistrant.registerWith((MainActivity) this, engine, new Textures());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (this.keyboard != null && event != this.keyboard.extra) {
            return this.keyboard.handleEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
