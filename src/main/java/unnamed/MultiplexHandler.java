/*
 * Merged class picked by kind. Kind 9 handles the localization channel for the PluginRouter in
 * target: Localization.getStringResource answers the app's string resource named by key, in the
 * given locale, from the context the router keeps in secondary. Kind 28 is the keyboard channel,
 * target the keyboard manager whose key state it reports. Kind 10 is a flow of the values in target
 * (an Iterable): collect sends them to the collector in order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class MultiplexHandler implements ChannelCallHandler, CollectedFlow {
    public final int kind;
    public final Object target;

    public MultiplexHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void collect(FlowCollector collector) {
        for (Object value : (Iterable<?>) this.target) {
            collector.emit(value);
        }
    }

    @Override
    public final void onMethodCall(CallData call, ChannelResult result) {
        Context context = (Context) ((PluginRouter) this.target).secondary;
        if (context == null) {
            return;
        }
        if (!"Localization.getStringResource".equals(call.method)) {
            result.notImplemented();
            return;
        }
        String key = (String) call.argument("key");
        String locale = (String) call.argument("locale");
        if (locale != null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(locale.replace('_', '-')));
            context = context.createConfigurationContext(configuration);
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        result.success(id != 0 ? context.getString(id) : null);
    }
}
