package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests, with the hosts the code names mapped to {@value #BASE_PROPERTY} when it
 * is set; the answer or the failure reaches the callback on the main thread.
 */
public final class ApiHost {

    public static final String BASE_PROPERTY = "stark.api.base";

    /** The one HTTP client of the app's requests and downloads. */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    /** Turns an answer's body into the callback's data. */
    public interface Parser<T> {
        T parse(String body) throws Exception;
    }

    public static String map(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) return url;
        HttpUrl to = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /** GET when body is null, else POST of body. */
    public static <T> void request(LifecycleOwner owner, String url, RequestBody body, Parser<T> parser,
                                   ResultCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(map(url));
        if (body != null) builder.post(body);
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(owner, callback, false, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String text = r.body().string();
                    if (!r.isSuccessful()) {
                        deliver(owner, callback, false, text.isEmpty() ? "HTTP " + r.code() : text, null);
                    } else {
                        deliver(owner, callback, true, "", parser.parse(text));
                    }
                } catch (Exception e) {
                    deliver(owner, callback, false, e.toString(), null);
                }
            }
        });
    }

    private static <T> void deliver(LifecycleOwner owner, ResultCallback<T> callback, boolean success, String msg, T data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) callback.onResult(success, msg, data);
        });
    }
}
