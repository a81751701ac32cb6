/*
 * Drives the app's platform channels from the Dart side through the test engine that Dart.start()
 * returns: engine.fromDart plays a message in and returns the encoded reply, engine.dart installs
 * a Dart-side responder for a channel, and engine.toDart records, in order, each message the app
 * sends as a channel/payload pair. The tests cover wrapping a key under a stored key pair, key
 * events forwarded on flutter/keyevent and how their replies decide whether the activity still
 * sees them, keyboard state, string lookups, a basic message channel and the scanner's event
 * channel following listen and cancel.
 */
package com.norrator.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.security.Key;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallData;
import unnamed.PluginRouter;
import unnamed.ValuePair;
import unnamed.FlutterLoader;
import unnamed.MultiplexChannel;
import unnamed.MethodCodecs;
import unnamed.StorageOptions;
import unnamed.StandardMessageCodec;

@RunWith(RobolectricTestRunner.class)
public class EngineChannelsTest {
    /**
     * Every key event the app sends to Dart on flutter/keyevent gets the given reply, encoded as a
     * JSON message, back through the answer callback.
     */
    private static void dartAnswersKeys(MainActivity activity, Object reply) {
        activity.engine.dart("flutter/keyevent", (message, answer) -> answer.a(MethodCodecs.JSON.encodeMessage(reply)));
    }

    /**
     * Walks all recorded outgoing messages and keeps only the last one on flutter/keyevent, so
     * after a down/up pair it returns the keyup; it returns null when no key message was sent.
     */
    private static JSONObject lastKeyMessage(MainActivity activity) throws Exception {
        JSONObject last = null;
        for (ValuePair sent : activity.engine.toDart) {
            if (sent.first.equals("flutter/keyevent")) {
                last = (JSONObject) MethodCodecs.JSON.decodeMessage((ByteBuffer) sent.second);
            }
        }
        return last;
    }

    @Test
    public void keyWrappingRoundTripsAndDeletes() throws Exception {
        MainActivity activity = Dart.start();
        // The default locale is switched to a non-English one before construction, and the assert
        // after it checks that building the wrapper leaves the process default as it was.
        Locale.setDefault(Locale.GERMANY);
        PluginRouter wrapper = new PluginRouter(activity, new StorageOptions("A"));
        assertEquals(Locale.GERMANY, Locale.getDefault());
        Key aes = new SecretKeySpec(new byte[16], "AES");
        // The wrapped bytes must unwrap through a separate instance built with the same options,
        // so the key pair lives in shared storage, not in the object.
        byte[] wrapped = wrapper.wrapKey(aes);
        // A second instance finds the pair and makes no new one.
        assertArrayEquals(aes.getEncoded(), new PluginRouter(activity, new StorageOptions("A")).unwrapKey(wrapped).getEncoded());
        // After deletion, unwrapping must fail on the missing key itself, whatever the input bytes
        // are; the expected alias ends in the same "A" given to StorageOptions.
        wrapper.deleteKey();
        try {
            wrapper.unwrapKey(new byte[256]);
            fail();
        } catch (Exception e) {
            assertEquals("No key found under alias: com.norrator.pos.FlutterSecureStoragePluginKeyOAEPA", e.getMessage());
        }
        // A fresh instance after the deletion has to set up a new pair and still round-trip the
        // key.
        PluginRouter renewed = new PluginRouter(activity, new StorageOptions("A"));
        assertArrayEquals(aes.getEncoded(), renewed.unwrapKey(renewed.wrapKey(aes)).getEncoded());
    }

    @Test
    public void keyEventsReachFlutterAndUnhandledOnesReturn() throws Exception {
        MainActivity activity = Dart.start();
        // Dart reports both BACK events as handled, so the activity must not run its default back
        // action, which would finish it.
        dartAnswersKeys(activity, Collections.singletonMap("handled", true));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        JSONObject sent = lastKeyMessage(activity);
        assertEquals("keyup", sent.getString("type"));
        assertEquals("android", sent.getString("keymap"));
        assertEquals(KeyEvent.KEYCODE_BACK, sent.getInt("keyCode"));
        assertFalse(activity.isFinishing());
        // A reply without "handled" cannot be read: the event goes back to the activity.
        dartAnswersKeys(activity, Collections.singletonMap("other", 1));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nullRepliesAndOtherActionsCountAsUnhandled() {
        MainActivity activity = Dart.start();
        activity.engine.dart("flutter/keyevent", (message, answer) -> answer.a(null));
        // Both flags start as true so that only a callback actually reporting false can pass the
        // asserts below.
        boolean[] handled = {true, true};
        // The key responder is taken from the second slot of the keyboard's target array.
        PluginRouter responder = (PluginRouter) ((Object[]) activity.keyboard.target)[1];
        responder.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), h -> handled[0] = h);
        // This constructor builds an ACTION_MULTIPLE event carrying the characters "ab", the
        // non-down/up case the test name refers to.
        responder.sendKeyEvent(new KeyEvent(0, "ab", 0, 0), h -> handled[1] = h);
        assertFalse(handled[0]);
        assertFalse(handled[1]);
    }

    @Test
    public void keyboardStateAnswersPressedKeys() {
        MainActivity activity = Dart.start();
        // Key A is pressed with scan code 30 and never released, so it stays in the pressed set.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30));
        Map<?, ?> state = (Map<?, ?>) Dart.call(activity, "flutter/keyboard", "getKeyboardState", null);
        // The state maps physical scan code to logical key code, both as longs: here {30:
        // KEYCODE_A}.
        assertEquals(Collections.singletonMap(30L, (long) KeyEvent.KEYCODE_A), state);
        // A method other than getKeyboardState gets a null reply.
        assertNull(activity.engine.fromDart("flutter/keyboard", MethodCodecs.STANDARD.encodeCall(new CallData("other", null))));
    }

    @Test
    public void localizationAnswersStringResources() throws Exception {
        MainActivity activity = Dart.start();
        // The key "app_name" is looked up among the app's string resources and the value comes
        // back as the JSON call result.
        ByteBuffer reply = activity.engine.fromDart("flutter/localization",
                MethodCodecs.JSON.encodeCall(new CallData("Localization.getStringResource", Collections.singletonMap("key", "app_name"))));
        assertEquals("OrderDesk+", MethodCodecs.JSON.decodeResult(reply));
    }

    @Test
    public void basicMessagesAreDecodedHandledAndAnswered() {
        MainActivity activity = Dart.start();
        MultiplexChannel channel = new MultiplexChannel(activity.engine, "test/basic", StandardMessageCodec.instance(), 4);
        // The handler throws on a null message, so the second check shows that a failing handler
        // yields a null reply instead of an exception out of fromDart.
        channel.setMessageHandler((message, reply) -> {
            if (message == null) {
                throw new IllegalStateException("empty");
            }
            reply.handleKeyReply(message + "!");
        });
        // "hi" is encoded, passed to the handler, answered as "hi!" and decoded back with the same
        // codec.
        assertEquals("hi!", StandardMessageCodec.instance().decodeMessage(activity.engine.fromDart("test/basic", StandardMessageCodec.instance().encodeMessage("hi"))));
        assertNull(activity.engine.fromDart("test/basic", null));
    }

    @Test
    public void loaderIsBuiltOnceAndEventSinksFollowListen() {
        PluginRouter loader = PluginRouter.getInstance();
        // getInstance hands out a single shared loader.
        assertSame(loader, PluginRouter.getInstance());
        assertNotNull(((FlutterLoader) loader.primary).g);
        MainActivity activity = Dart.start();
        // Building this object with the engine as messenger hooks it to the scanner event channel;
        // its primary holds the event sink only between listen and cancel.
        PluginRouter events = new PluginRouter((unnamed.BinaryMessenger) activity.engine);
        String channel = "dev.steenbakker.mobile_scanner/scanner/event";
        activity.engine.fromDart(channel, MethodCodecs.STANDARD.encodeCall(new CallData("listen", null)));
        assertNotNull(events.primary);
        activity.engine.fromDart(channel, MethodCodecs.STANDARD.encodeCall(new CallData("cancel", null)));
        assertNull(events.primary);
    }
}
