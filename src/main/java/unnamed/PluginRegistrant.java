/*
 * The app's plugin registrant: creates the app's plugins and registers them on the engine's
 * messenger (alerts, device, tone, files, print, scanner, Bluetooth LE), as Flutter's activity
 * calls the generated registrant once the engine runs. Answers the scanner plugin.
 */
package unnamed;

import com.norrator.pos.MainActivity;

import io.flutter.view.TextureRegistry;

public final class PluginRegistrant {
    private PluginRegistrant() {
    }

    public static ScannerHandler registerWith(MainActivity activity, in0 engine, TextureRegistry textures) {
        new PluginRouter(activity, engine);
        DevicePlugin device = new DevicePlugin(activity);
        new eu(engine, "norrator/device", 1).b(new MultiplexCallback(4, device));
        new eu(engine, "norrator/tone", 1).b(new MultiplexCallback(18, new TonePlayer()));
        new eu(engine, "norrator/files", 1).b(new MultiplexCallback(19, device));
        new eu(engine, "norrator/print", 1).b(new MultiplexCallback(3, new PrintPlugin(activity)));
        ScannerHandler scanner = new ScannerHandler(engine, textures);
        new b11(activity, engine);
        return scanner;
    }
}
