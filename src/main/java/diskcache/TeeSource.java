/*
 * Reads a body from source while copying every byte read into a cache sink. The aborted flag marks
 * the cache side as finished: end of stream closes the sink, while a read error or an incomplete
 * close aborts the editor, and each of these happens at most once.
 */
package diskcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class TeeSource implements Source {
    public boolean aborted;

    public final BufferedSource source;
    public final CacheEditor editor;
    public final BufferedSink sink;

    public TeeSource(BufferedSource source, CacheEditor editor, BufferedSink sink) {
        this.source = source;
        this.editor = editor;
        this.sink = sink;
    }

    @Override
    public void close() throws IOException {
        // Util.discard tries to drain the rest of the stream within 100 ms; if it cannot, the
        // partial copy is abandoned through editor.abort.
        if (!aborted && !Util.discard(this, 100/*ms*/, TimeUnit.MILLISECONDS)) {
            aborted = true;
            editor.abort();
        }

        source.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            if (!aborted) {
                aborted = true;
                editor.abort();
            }
            throw e;
        }

        if (bytesRead == -1L) {
            if (!aborted) {
                aborted = true;
                this.sink.close();
            }
            return -1L;
        }

        // The new bytes sit at the end of the caller's buffer. With 100 bytes already there and 50
        // read, the size is 150, so the copy covers offsets 100 to 149.
        long offset = sink.size() - bytesRead;
        sink.copyTo(this.sink.getBuffer(), offset, bytesRead);
        this.sink.emitCompleteSegments();
        return bytesRead;
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }
}
