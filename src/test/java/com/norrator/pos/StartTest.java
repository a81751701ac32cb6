/*
 * Starts the activity and checks that each of seven app and Flutter channel names has a handler
 * registered on the test engine.
 */
package com.norrator.pos;

import static org.junit.Assert.assertTrue;

import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startRegistersTheAppChannels() {
        MainActivity activity = Dart.start();
        // The names are sorted into a TreeSet so the printed list is stable.
        TreeSet<String> channels = new TreeSet<>(activity.engine.handlers.keySet());
        System.out.println("MainActivity started; registered channels: " + channels);
        for (String name : new String[]{"norrator/alerts", "norrator/device", "norrator/tone", "norrator/files",
                "norrator/print", "flutter/keyboard", "flutter/localization"}) {
            // The channel name is the assert message, so a failure names the missing channel.
            assertTrue(name, channels.contains(name));
        }
    }
}
