/*
 * Wraps a Sink so that I/O failures go to the onError callback instead of being thrown from write,
 * flush or close. The first failure sets failed, and every later call then returns early, so
 * onError runs at most once per instance.
 */
package diskcache;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

import kotlin.Unit;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class FaultHidingSink extends ForwardingSink {
    public final Function1<? super IOException, Unit> onError;
    public boolean failed;

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public void close() {
        // Once failed is set, this wrapper does not close the delegate.
        if (failed) return;
        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        if (failed) return;
        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (failed) {
            // Skipping still consumes byteCount bytes from the caller's buffer, so the writer sees
            // its data as taken even though none of it reaches the delegate.
            source.skip(byteCount);
            return;
        }

        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }
}
