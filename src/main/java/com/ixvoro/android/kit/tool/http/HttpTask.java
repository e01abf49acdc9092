/*
 * Runs one form-encoded POST request and turns its JSON body into the type argument a subclass
 * supplies. Status code, result and error stay on the task for the caller to read afterwards. A
 * subclass sets the URL and parameters through the builder methods, then execute runs the call
 * synchronously, first checking a URL-keyed cache when the expiry is positive. runAsync and
 * asLiveData move that work onto the kit's executor and hand the finished task back on the UI
 * thread.
 */
package com.ixvoro.android.kit.tool.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.core.BaseKit;
import com.ixvoro.android.kit.view.develop.LogView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A http task that posts a form request and parses the JSON response into {@code T}.
 */
public abstract class HttpTask<T> {

    private OkHttpClient client;
    private static OkHttpClient sharedClient;

    private int statusCode;
    private Throwable error;
    private boolean running = false;
    private boolean loggingEnabled = true;

    private Request.Builder requestBuilder;
    private FormBody.Builder formBuilder;

    private long cacheExpiry = 0;

    private T result;
    private Type dataType;

    /**
     * Initializes an instance of this class,
     */
    protected HttpTask() {
        // Works only for a subclass that fixes T: new HttpTask<List<User>>() {} yields List<User>.
        // The first type argument of the direct superclass is taken, and a raw subclass fails
        // here.
        Type t = getClass().getGenericSuperclass();
        if (t instanceof Class) {
            throw new IllegalArgumentException(
                    "Internal error: Http constructed without actual type information");
        }
        dataType = ((ParameterizedType) t).getActualTypeArguments()[0];
    }

    protected BaseKit getKit() {
        return BaseKit.getInstance();
    }
    /**
     * Get the request status code.
     *
     * @return code
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the status code of the request
     *
     * @param code code
     */
    protected void setStatusCode(int code) {
        this.statusCode = code;
    }

    /**
     * Get the parsed result.
     *
     * @return result
     */
    public T getResult() {
        return result;
    }

    protected void setResult(T result) {
        this.result = result;
    }

    protected Type getDataType() {
        return dataType;
    }


    protected Class<?> getDataClass() {
        return getKit().getReflect().getRawClass(getDataType());
    }


    public boolean isRunning() {
        return running;
    }

    void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isSuccess() {
        // True for 2xx only. A task that has not run has status 0, so it is not a success.
        return statusCode >= 200 && statusCode < 300;
    }

    protected Request.Builder getRequestBuilder() {
        if (requestBuilder == null) {
            requestBuilder = new Request.Builder();
        }
        return requestBuilder;
    }

    protected FormBody.Builder getFormBuilder() {
        if (formBuilder == null) {
            formBuilder = new FormBody.Builder();
        }
        return formBuilder;
    }

    /**
     * 复用Client
     */
    private OkHttpClient getClient() {
        // Unless the task has its own client, the static shared client is used. It is built on
        // first use with 30-second connect, read and write timeouts, then reused by every later
        // task.
        OkHttpClient client = this.client;
        if (client == null) {
            if (sharedClient == null) {
                sharedClient = newClientBuilder(30, TimeUnit.SECONDS).build();
            }
            client = sharedClient;
        }
        return client;
    }

    protected OkHttpClient.Builder newClientBuilder(long duration, TimeUnit timeUnit) {
        return new OkHttpClient.Builder()
                .connectTimeout(duration, timeUnit)
                .readTimeout(duration, timeUnit)
                .writeTimeout(duration, timeUnit);
    }

    private boolean isLoggingEnabled() {
        return loggingEnabled;
    }



    protected HttpTask<T> setUrl(String url) {
        getRequestBuilder().url(url);
        return this;
    }


    protected HttpTask<T> addParam(String key, Object value) {
        // The value goes through JSON first. A JSON form that is empty, or the text null in any
        // case, is sent as an empty string.
        String valueStr = getKit().getJson().toJson(value);
        valueStr = getKit().getStringUtil().toSafeString(valueStr);
        getFormBuilder().add(key, valueStr);
        return this;
    }


    protected Request buildRequest() {
        // Always a POST. The builders live on the task, so parameters added before a second
        // execute join those already there.
        return getRequestBuilder().post(getFormBuilder().build()).build();
    }


    private long getCacheExpiry() {
        return cacheExpiry;
    }


    public HttpTask<T> execute() {
        setRunning(true);
        error = null;
        Request realRequest = null;
        // The start time is in nanoseconds and is reported in milliseconds, so 250,000,000 ns logs
        // as 250.0.
        long start = System.nanoTime();
        try {
            realRequest = buildRequest();
            if (getCacheExpiry() > 0) {
                fetchWithCache(start, realRequest);
            } else {
                fetchFromNetwork(start, realRequest);
            }
        } catch (Throwable e) {
            // Any throwable, including a parsing failure, is stored for getError and logged with
            // the request and elapsed time instead of being thrown. The previous error was cleared
            // at the start.
            error = e;
        /* Logger */
            getKit().logError(e, realRequest == null ? "getRequest error "+ getStatusCode() : getStatusCode()+" "+realRequest.toString(), ((System.nanoTime() - start) / 1E6d));
        }
        // Reached on both success and failure, so running is always reset.
        setRunning(false);
        return this;
    }


    /**
     * @return 当前执行后的错误信息
     */
    public final Throwable getError() {
        return error;
    }


    private void fetchFromNetwork(long start, Request rawRequest) throws Exception {
        // Blocks the calling thread. The status code is stored before parsing, so it survives a
        // parse failure, and the body is parsed whatever the code is.
        Response rawResponse = getClient().newCall(rawRequest).execute();
        // Set status code
        setStatusCode(rawResponse.code());
        // Log
        if (getKit().getLog().isEnabled() && isLoggingEnabled()) {
            getKit().log(LogView.formatLog(start, rawRequest, rawResponse));
        }
        // Parse
        setResult(parseResponse(rawResponse));
    }


    private void fetchWithCache(long start, Request rawRequest) throws Exception {
        // The cache key is the URL alone. The form body is not part of it, so requests to one URL
        // with different parameters share an entry.
        String cacheKey = rawRequest.url().toString();
        Object data = getKit().getCache().getIfFresh(cacheKey, getDataType(), getCacheExpiry());
        // A fresh, valid cached value is reported as HTTP 200 without any network call.
        if (isValid((T) data)) {
            // Set custom status code
            setStatusCode(HttpURLConnection.HTTP_OK);
            // Set result
            setResult((T) data);
            // Log cache
            if (getKit().getLog().isEnabled() && isLoggingEnabled()) {
                StringBuilder sb = buildLog(start, rawRequest);
                getKit().log(sb.toString());
            }
        } else {
            fetchFromNetwork(start, rawRequest);
            // Cache
            if(isValid(getResult())){
                // Only valid results are stored, so null results and empty collections are fetched
                // from the network again next time.
                getKit().getCache().put(cacheKey, getResult());
            }
        }
    }

    /**
     * 检查 cache 有效性
     */
    protected boolean isValid(T data) {
        // Null values and empty collections are invalid. Other types, such as an empty map or an
        // empty string, count as valid.
        return data != null && (!(data instanceof Collection) || !((Collection) data).isEmpty());
    }

    private StringBuilder buildLog(long start, Request rawRequest) {
        StringBuilder sb = new StringBuilder();
        // Url info
        double duration = (System.nanoTime() - start) / 1E6d;
        sb.append("\r\n").append("Request ").append(rawRequest.url()).append(" ").append(duration).append("ms");
        // Cache
        sb.append("\r\n").append("Cache");
        String response = getKit().getJson().toJson(getResult());
        // Pretty printing is skipped for JSON of 40000 characters or more.
        if (getKit().isNotNull(response) && response.length() < 40000) {
            response = getKit().getJson().prettyPrint(response);
        }
        sb.append("\r\n").append(response);
        return sb;
    }


    /**
     * Parses the body of the response, or returns {@code null} when there is no body.
     */
    protected T parseResponse(Response rawResponse) throws Exception {
        ResponseBody body = rawResponse.body();
        // A missing body gives a null result, and parseJson also returns null for empty text.
        return body == null ? null : parseJson(body.string());
    }


    /**
     * Parses JSON to an object of the data type, or returns {@code null} for empty JSON.
     */
    protected T parseJson(String json) {
        return getKit().isNotEmpty(json) ? getKit().getJson().fromJson(json, getDataType()) : null;
    }

    protected void runAsync(final Runnable task) {
        // execute runs on the executor thread, then task is posted to the UI thread whether or not
        // the request failed, so the callback should check getError or isSuccess.
        BaseKit.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                execute();
                BaseKit.getInstance().getExecutor().runOnUiThread(task);
            }
        });
    }

    public LiveData<HttpTask<T>> asLiveData() {
        // Each call starts a new execution and returns a new LiveData. setValue runs inside the
        // UI-thread callback, and the value is this task itself.
        final MutableLiveData<HttpTask<T>> liveData = new MutableLiveData();
            runAsync(new Runnable() {
                @Override
                public void run() {
                    liveData.setValue(HttpTask.this);
                }
            });
        return liveData;
    }
}
