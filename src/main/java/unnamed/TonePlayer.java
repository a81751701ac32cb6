/*
 * State of the tone channel: the tone generator, built for one volume and rebuilt when the
 * volume asked for changes, and that volume.
 */
package unnamed;

import android.media.ToneGenerator;

public final class TonePlayer {
    public ToneGenerator generator;
    public int volume;
}
