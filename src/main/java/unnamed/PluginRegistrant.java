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

    public static ScannerHandler registerWith(MainActivity activity, PluginMessenger engine, TextureRegistry textures) {
        new PluginRouter(activity, engine);
        DevicePlugin device = new DevicePlugin(activity);
        new NamedChannel(engine, "norrator/device", 1).b(new MultiplexCallback(4, device));
        new NamedChannel(engine, "norrator/tone", 1).b(new MultiplexCallback(18, new TonePlayer()));
        new NamedChannel(engine, "norrator/files", 1).b(new MultiplexCallback(19, device));
        new NamedChannel(engine, "norrator/print", 1).b(new MultiplexCallback(3, new PrintPlugin(activity)));
        ScannerHandler scanner = new ScannerHandler(engine, textures);
        new BlePlugin(activity, engine);
        return scanner;
    }
}
