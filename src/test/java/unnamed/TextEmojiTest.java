/*
 * Robolectric tests of text and emoji handling reached through PluginRouter. They check four
 * points: routers built at once on four threads leave every text view with one shared editable
 * factory and their own watcher; glyph checks ask the paint once per rasterizer and then reuse the
 * answer; a delete key removes a whole EmojiSpan from a collapsed cursor on its deleting side; and
 * font results are delivered on the handler's thread.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.os.*;
import android.text.*;
import android.view.KeyEvent;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.nio.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TextEmojiTest {
    @Test
    public void kind17OneFactoryWhenBuiltAtOnce() throws Exception {
        EmojiEditText[] e = new EmojiEditText[4];
        PluginRouter[] r = new PluginRouter[4];
        Thread[] t = new Thread[4];
        for (int i = 0; i < 4; i++) {
            // A copy of i, because the lambda can capture only an effectively final local.
            int n = i;
            e[i] = new EmojiEditText(RuntimeEnvironment.getApplication());
            t[i] = new Thread(() -> r[n] = new PluginRouter(e[n]));
        }
        // Cleared before any thread starts, so the checks below see only what these four
        // constructions leave in vs.b.
        vs.b = null;
        for (Thread x : t) x.start();
        for (Thread x : t) x.join();
        // TextView keeps its editable factory and its text watchers in private fields, so they are
        // read by reflection.
        Field f = TextView.class.getDeclaredField("mEditableFactory"), l = TextView.class.getDeclaredField("mListeners");
        f.setAccessible(true);
        l.setAccessible(true);
        assertTrue(vs.b instanceof vs);
        for (int i = 0; i < 4; i++) {
            assertSame(vs.b, f.get(e[i]));
            assertTrue(((List<?>) l.get(e[i])).contains(r[i].secondary));
        }
    }

    @Test
    public void hasGlyphsAsksOnceAndCaches() {
        int[] asks = {0};
        TextPaint paint = new TextPaint() {
            @Override
            public boolean hasGlyph(String s) {
                asks[0]++;
                return s.equals("ab");
            }
        };
        PluginRouter r = new PluginRouter(new EmojiMetadataRepo() { }, new MultiplexTable(18), new GlyphChecker(paint));
        // Eight little-endian bytes with a short at offset 0 and an int at offset 4, shared by
        // both tables.
        ByteBuffer b = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putShort(0, (short) 4).putInt(4, 4);
        EmojiRasterizer hit = new EmojiRasterizer(new MultiplexTable(1, b, 4)), miss = new EmojiRasterizer(new MultiplexTable(1, b, 4));
        // Two rounds: "ab" (indices 1 to 3 of "xaby") has a glyph per the paint and "xa" does not,
        // and the second round must not ask the paint again.
        for (int i = 0; i < 2; i++) {
            assertTrue(r.hasGlyphs("xaby", 1, 3, hit));
            assertFalse(r.hasGlyphs("xaby", 0, 2, miss));
        }
        // Four calls but only two paint asks, one per rasterizer, so each second-round answer came
        // from what that rasterizer kept.
        assertEquals("2 1 2", hit.c + " " + miss.c + " " + asks[0]);
    }

    static String del(int start, int end, int meta, boolean forward) {
        SpannableStringBuilder s = new SpannableStringBuilder("0123456789");
        s.setSpan(new EmojiSpan(), 3, 7, 33);
        Selection.setSelection(s, start, end);
        // Action 0 is ACTION_DOWN and key 67 is KEYCODE_DEL. The result is the returned flag
        // followed by whatever text is left.
        return PluginRouter.deleteSpanAtCursor(s, new KeyEvent(0, 0, 0, 67, 0, meta), forward) + s.toString();
    }

    @Test
    public void deleteSpanAtCursor() {
        // The span covers 3 to 7. Three cases remove "3456": a collapsed cursor at its end
        // deleting backward, at its start deleting forward, or inside it deleting forward. A
        // forward delete from the end, a non-empty selection and a shifted key leave the text
        // alone.
        assertEquals("true012789", del(7, 7, 0, false));
        assertEquals("true012789", del(3, 3, 0, true));
        assertEquals("true012789", del(5, 5, 0, true));
        assertEquals("false0123456789", del(7, 7, 0, true));
        assertEquals("false0123456789", del(3, 5, 0, false));
        assertEquals("false0123456789", del(7, 7, KeyEvent.META_SHIFT_ON, false));
    }

    @Test
    public void postTypefaceResultOnHandlerThread() {
        HandlerThread t = new HandlerThread("fonts");
        t.start();
        List<Object> got = new ArrayList<>();
        PluginRouter r = new PluginRouter(24, new FontCallback() {
            public void onTypeface(Typeface f) {
                got.addAll(Arrays.asList(f, Thread.currentThread()));
            }

            public void onFailed(int status) {
                got.addAll(Arrays.asList(status, Thread.currentThread()));
            }
        }, new Handler(t.getLooper()));
        r.postTypefaceResult(new FontResult(Typeface.DEFAULT, 0));
        r.postTypefaceResult(new FontResult(Typeface.DEFAULT, 3));
        // Waits until the handler thread has run both posted results, so got is complete before
        // the check.
        Shadows.shadowOf(t.getLooper()).idle();
        // Status 0 reaches onTypeface with the typeface and status 3 reaches onFailed with 3, both
        // on thread t rather than the test thread.
        assertEquals(Arrays.asList(Typeface.DEFAULT, t, 3, t), got);
    }
}
