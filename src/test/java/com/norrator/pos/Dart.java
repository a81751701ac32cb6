/*
 * Plays the Dart side of a run: starts MainActivity under Robolectric and calls its channels
 * through the engine stand-in with the standard method codec.
 */
package com.norrator.pos;

import java.nio.ByteBuffer;
import java.util.Map;

import org.robolectric.Robolectric;

import unnamed.CallData;
import unnamed.MethodCodecs;

final class Dart {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The decoded result; an error throws "code: message"; not implemented answers null. */
    static Object call(MainActivity activity, String channel, String method, Map<String, Object> args) {
        ByteBuffer reply = activity.engine.fromDart(channel, MethodCodecs.STANDARD.encodeCall(new CallData(method, args)));
        return reply == null ? null : MethodCodecs.STANDARD.decodeResult(reply);
    }
}
