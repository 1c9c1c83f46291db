/*
 * Tests three disk cache pieces on their own. TeeSource copies what is read into a cache editor's
 * sink. FaultHidingSink reports a sink's first error and then drops the rest. SnapshotIterator
 * walks a DiskCache's entries. The tee tests count editor aborts and cache sink closes in shared
 * fields and collect the copied bytes in cached.
 */
package diskcache;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiskCachePiecesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by every tee in a test; readByteString empties it, so each check starts the next tee
     * from an empty buffer.
     */
    private final Buffer cached = new Buffer();
    private int aborts, closes;

    private TeeSource tee(Source source) {
        // Wrapping cached in a ForwardingSink counts the closes of the cache sink while the bytes
        // still land in cached.
        BufferedSink sink = Okio.buffer(new ForwardingSink(cached) {
            @Override public void close() throws IOException { closes++; super.close(); }
        });
        CacheEditor editor = new CacheEditor() {
            @Override public void abort() { aborts++; }
            @Override public Sink body() { return sink; }
        };
        return new TeeSource(Okio.buffer(source), editor, sink);
    }

    private static ByteString bytes(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return ByteString.of(b);
    }

    @Test public void teeCopiesToCacheAndClosesOrDrainsOnClose() throws IOException {
        ByteString data = bytes(5000);
        // Reading to the end copies all 5000 bytes and closes the cache sink once.
        assertEquals(data, Okio.buffer(tee(new Buffer().write(data))).readByteString());
        assertEquals(data, cached.readByteString());
        assertEquals(1, closes);

        // Closing after only 100 bytes must still fill the cache with all 5000, so close drains
        // the rest, then closes the sink a second time, with no abort.
        TeeSource early = tee(new Buffer().write(data));
        early.read(new Buffer(), 100);
        early.close();
        assertEquals(data, cached.readByteString());
        assertEquals(2, closes);
        assertEquals(0, aborts);
    }

    @Test public void teeAbortsOnceWhenSourceFailsOrCannotBeDrained() throws IOException {
        TeeSource failing = tee(new Source() {
            int reads;
            @Override public long read(Buffer sink, long n) throws IOException {
                if (reads++ > 0) throw new IOException("boom");
                sink.writeUtf8("abc");
                return 3;
            }
            @Override public Timeout timeout() { return Timeout.NONE; }
            @Override public void close() {}
        });
        // The first read gives 3 bytes and each later read throws; two failed reads and a close
        // must abort the editor only once.
        assertEquals(3, failing.read(new Buffer(), 100));
        for (int i = 0; i < 2; i++) {
            assertThrows(IOException.class, () -> failing.read(new Buffer(), 100));
        }
        failing.close();
        assertEquals(1, aborts);

        aborts = 0;
        boolean[] closed = {false};
        // The source never runs dry, and its read throws once its timeout is reached, which is the
        // only way it stops. Close must give up draining, abort, close the upstream source and
        // never close the cache sink.
        TeeSource endless = tee(new Source() {
            final Timeout timeout = new Timeout();
            @Override public long read(Buffer sink, long n) throws IOException {
                timeout.throwIfReached();
                sink.writeByte(0);
                return 1;
            }
            @Override public Timeout timeout() { return timeout; }
            @Override public void close() { closed[0] = true; }
        });
        endless.close();
        assertTrue(aborts > 0);
        assertTrue(closed[0]);
        assertEquals(0, closes);
    }

    @Test public void faultHidingSinkReportsFirstErrorThenDropsEverything() throws IOException {
        List<String> calls = new ArrayList<>();
        Sink broken = new ForwardingSink(new Buffer()) {
            @Override public void write(Buffer s, long n) throws IOException {
                calls.add("write");
                throw new IOException("disk full");
            }
            @Override public void flush() { calls.add("flush"); }
            @Override public void close() { calls.add("close"); }
        };
        List<IOException> errors = new ArrayList<>();
        // The handler records each reported error and returns Unit.INSTANCE, as the Kotlin
        // function type requires.
        FaultHidingSink sink = new FaultHidingSink(broken, e -> { errors.add(e); return Unit.INSTANCE; });
        Buffer data = new Buffer().writeUtf8("0123456789");
        sink.write(data, 4);
        sink.write(data, 6);
        sink.flush();
        sink.close();
        // Only the first write reaches the broken sink; the later write, the flush and the close
        // are all dropped.
        assertEquals(List.of("write"), calls);
        assertEquals(1, errors.size());
        assertEquals(4, data.size()); // the failed write keeps its 4 bytes; the later 6 are dropped
    }

    @Test public void snapshotIteratorSkipsUnreadableAndRemoves() throws IOException {
        DiskCache cache = new DiskCache(tmp.getRoot(), 2);
        for (String key : new String[] {"a", "b", "c"}) {
            // Each entry writes its key into both of its files, key.0 and key.1, from the value
            // count 2, and is marked readable and put straight into lruEntries.
            DiskCache.Entry entry = cache.new Entry(key);
            for (File f : entry.files) Okio.buffer(Okio.sink(f)).writeUtf8(key).close();
            entry.readable = true;
            cache.lruEntries.put(key, entry);
        }
        // Deleting b's second file makes b unreadable, so iteration must skip it.
        assertTrue(new File(tmp.getRoot(), "b.1").delete());

        List<String> keys = new ArrayList<>();
        new SnapshotIterator(cache).forEachRemaining(s -> keys.add(s.key));
        assertEquals(List.of("a", "c"), keys);

        SnapshotIterator it = new SnapshotIterator(cache);
        // remove before any next, or a second remove after one next, throws IllegalStateException.
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals("a", it.next().key);
        it.remove();
        assertFalse(cache.lruEntries.containsKey("a"));
        assertFalse(new File(tmp.getRoot(), "a.0").exists());
        assertFalse(new File(tmp.getRoot(), "a.1").exists());
        assertThrows(IllegalStateException.class, it::remove);

        cache.closed = true;
        assertFalse(new SnapshotIterator(cache).hasNext());
    }
}
