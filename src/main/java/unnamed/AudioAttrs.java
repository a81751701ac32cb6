/*
 * Steps of building audio attributes, each answering the builder.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * Thin static steps over AudioAttributes.Builder, each returning what the builder returns, so a
 * caller chains newBuilder, setContentType and setUsage into build, and only build produces the
 * attributes.
 */
public final class AudioAttrs {
    public static AudioAttributes.Builder newBuilder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
