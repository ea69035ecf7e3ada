/*
 * Runs JSON requests for subclasses. Each subclass's execute calls post or request. The URL is
 * built on the calling thread. The HTTP exchange runs on a shared thread pool, and every callback
 * step is posted back to the main thread in a fixed order. The request's shared parameters are
 * merged into each post. parse is a helper that turns an answer into a JSON object or reports it
 * as an error.
 */
package takecare.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import takecare.app.TCPreferences;
import takecare.net.callback.TCCallBack;

/**
 * Base of every request. The body goes out as JSON on a worker thread, to a path under the
 * server address (with the stored session) or under the base URL a subclass sets. The callback
 * runs on the main thread: start, then intercept with the answer, then, unless intercepted, the
 * request's own handling of it (an error on failure), then complete. It may be started from any
 * thread.
 */
public abstract class TCNetServer {

    protected static final Gson GSON = new Gson();
    /**
     * A cached pool grows threads as needed and reuses idle ones, so concurrent requests never
     * wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final Context context;
    private String baseUrl;
    private String description;
    /**
     * Kept for the object's lifetime and merged into every post, so a request object reused for
     * several posts sends these each time.
     */
    private final HashMap<String, Object> parameters = new HashMap<>();

    public TCNetServer(Context context) {
        this.context = context;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * What the request does, for the log.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Fields sent with every post of this request.
     */
    public void addParameters(HashMap<String, Object> params) {
        parameters.putAll(params);
    }

    public abstract void execute(TCCallBack callBack);

    /**
     * Posts the parameters and params as one JSON object to path.
     */
    protected void post(String path, HashMap params, TCCallBack callBack) {
        // Shared parameters go in first, and params overwrite equal keys. For example, {a:1}
        // merged with {a:2, b:3} sends {a:2, b:3}.
        HashMap<String, Object> body = new HashMap<>(parameters);
        body.putAll(params);
        request(path, body, callBack);
    }

    /**
     * Sends body as JSON (a GET when it is null) and drives the callback.
     */
    protected void request(String path, final Object body, final TCCallBack callBack) {
        // Built now, so the session current at call time is used even if it changes while the
        // request runs.
        final String url = url(path);
        final Handler handler = new Handler(Looper.getMainLooper());
        // On the main thread, start runs at once. Otherwise it is posted to the same handler
        // before the result, so start always comes first.
        onMain(handler, new Runnable() {
            @Override
            public void run() {
                callBack.start();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String response = null;
                try {
                    // toJson also runs here; an IOException from it is logged and reported like a
                    // network failure.
                    response = http(url, body == null ? null : toJson(body));
                } catch (IOException e) {
                    Log.w("TCNetServer", description + " " + url + ": " + e);
                }
                final String answer = response;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null answer means the exchange failed (including any non-200 status),
                        // and the user sees a generic network message. complete runs on every
                        // path.
                        if (answer == null) {
                            callBack.error("", "网络连接失败，请稍后重试");
                        } else if (!callBack.intercept(answer)) {
                            handle(answer, callBack);
                        }
                        callBack.complete();
                    }
                });
            }
        });
    }

    /**
     * The text sent for body; runs on the worker thread.
     */
    protected String toJson(Object body) throws IOException {
        return GSON.toJson(body);
    }

    /**
     * Hands an answer that no callback intercepted to the callback; a plain answer by default.
     */
    protected void handle(String response, TCCallBack callBack) {
        callBack.success(response);
    }

    /**
     * The JSON object of a server answer; an answer with an "Error" goes to callBack.error as a
     * message for the user, one that is no JSON object as a parse error, and both give null.
     */
    protected static JsonObject parse(String response, TCCallBack callBack) {
        JsonObject json;
        try {
            // Both malformed JSON and a valid value that is not an object throw a RuntimeException
            // here, and both end in the parse error.
            json = JsonParser.parseString(response).getAsJsonObject();
        } catch (RuntimeException e) {
            callBack.error("解析失败", e.getMessage());
            return null;
        }
        if (json.has("Error")) {
            callBack.error("", json.get("Error").getAsString());
            return null;
        }
        return json;
    }

    private String url(String path) {
        // A base URL replaces the server address, and no session is added to it.
        if (baseUrl != null) {
            return baseUrl + path;
        }
        String url = TCPreferences.getInstance().getServerAddress() + path;
        AppData data = AppData.getInstance(context);
        if (!TextUtils.isEmpty(data.getSessionName()) && !TextUtils.isEmpty(data.getSession())) {
            try {
                // Adds the session with "?" or "&" depending on whether the path already has a
                // query. For example, "Api.aspx?x=1" with session name sid and session "a b" gives
                // "Api.aspx?x=1&sid=a+b", since URLEncoder turns the space into "+".
                url += (url.contains("?") ? "&" : "?") + data.getSessionName() + "="
                        + URLEncoder.encode(data.getSession(), "UTF-8");
            } catch (IOException e) {
                // UTF-8 is always supported, so this throw is not expected.
                throw new IllegalStateException(e);
            }
        }
        return url;
    }

    private static void onMain(Handler handler, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private static String http(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // With no body the connection stays a default GET and nothing is written.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Any status other than 200 is turned into an IOException, so the caller treats it as
            // a failed request.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads the whole answer in 8 KB chunks before decoding it as UTF-8.
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Disconnects on success and on every exception.
            connection.disconnect();
        }
    }
}
