/*
 * Contract for a pending cache write: a body Sink plus abort.
 */
package diskcache;

import okio.Sink;

public interface CacheEditor {
    void abort();

    Sink body();
}
