/*
 * Traces each HTTP exchange. Before the call it gathers request details: URL, method, protocol,
 * headers and size, plus the body text when the body is small and printable. It then times the
 * call and gathers the response status, message, size, content type and body text. Bodies are read
 * only when shouldSkipBody allows it, and TextCheck decides whether the buffered bytes are text
 * before they are decoded. Both return paths hand back the response object from the chain, and
 * exceptions from the chain are rethrown.
 */
package app.base.network.interceptor;

import android.text.TextUtils;

import app.strings.StringDecoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Charset used when a body has no media type or its media type names no charset.
     */
    public static final Charset DEFAULT_CHARSET;

    static {
        // The charset is resolved once at class load, and Charset.forName throws if the name is
        // unsupported, which would make class initialization fail.
        StringDecoder.decode("");
        new Companion();
        DEFAULT_CHARSET = Charset.forName(StringDecoder.decode(""));
    }

    public LoggingInterceptor() {
    }

    // Builds log messages for the request and the response; none of them is written anywhere.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        boolean hasRequestBody;
        Request request = chain.request();
        RequestBody requestBody = request.body();
        hasRequestBody = requestBody != null ? true : false;
        Connection connection = chain.connection();
        // Application-level interceptors get no connection from the chain, so HTTP/1.1 is assumed
        // there.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = StringDecoder.decode("") + request.url();
        requestStartMessage = StringDecoder.decode("") + request.method();
        requestStartMessage = StringDecoder.decode("") + protocol;
        Headers requestHeaders = request.headers();
        String headerText = requestHeaders.toString();
        String headerLog = StringsKt.trim(headerText).toString();
        requestStartMessage = StringDecoder.decode("") + (TextUtils.isEmpty(headerLog) ? StringDecoder.decode("") : headerLog);
        long contentLength;
        if (hasRequestBody) {
            contentLength = requestBody.contentLength();

            // Lengths 0 and -1 (unknown) get fixed labels; any other length, e.g. 512, appears as
            // the number itself.
            Object requestSize = contentLength == 0L ? StringDecoder.decode("")
                    : contentLength == -1L ? StringDecoder.decode("") : contentLength;

            requestStartMessage = StringDecoder.decode("") + requestSize;
            if (requestBody.contentType() != null) {
                requestStartMessage = StringDecoder.decode("") + requestBody.contentType();
            }
        }

        if (hasRequestBody && !this.shouldSkipBody(request.headers())) {
            contentLength = requestBody != null ? requestBody.contentLength() : 0L;
            // Only bodies under 1024000 bytes are copied; an unknown length of -1 also passes this
            // test because it is less.
            if (contentLength < 1024000L) {
                Buffer requestBuffer = new Buffer();
                // The body is written into a separate buffer so the request object itself is not
                // consumed here.
                requestBody.writeTo(requestBuffer);
                Charset requestCharset = DEFAULT_CHARSET;
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    requestCharset = mediaType.charset(DEFAULT_CHARSET);
                }

                // The check copies a prefix, so the full buffer is still there for readString to
                // decode.
                if (TextCheck.instance.isPrintable(requestBuffer)) {
                    requestStartMessage = StringDecoder.decode("");
                    requestStartMessage = requestStartMessage + requestBuffer.readString(requestCharset);
                } else {
                    requestStartMessage = StringDecoder.decode("") + requestBody.contentLength() + StringDecoder.decode("");
                }
            }
        }

        // The timer starts after the request details are built, so the elapsed time covers only
        // the rest of the chain and the network.
        long requestStartTime = System.nanoTime();

        String responseMessage;
        Response proceed;
        // A failure from the chain propagates unchanged, and no response details are gathered
        // then.
        try {
            proceed = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        String elapseTimeLog = StringDecoder.decode("") + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestStartTime);
        responseMessage = StringDecoder.decode("") + proceed.request().url();
        responseMessage = StringDecoder.decode("") + proceed.code();
        String message = proceed.message();
        String responseMessageLog = StringDecoder.decode("") + (TextUtils.isEmpty(message) ? StringDecoder.decode("") : message);
        // promisesBody is false for responses such as HEAD results, 204 and 304, so no body is
        // read for them.
        if (HttpHeaders.promisesBody(proceed)) {
            if (!this.shouldSkipBody(proceed.headers())) {
                ResponseBody responseBody = proceed.body();
                contentLength = responseBody.contentLength();
                Object bodySizeLog = contentLength == 0L ? StringDecoder.decode("")
                        : contentLength == -1L ? StringDecoder.decode("") : contentLength;

                responseMessage = StringDecoder.decode("") + bodySizeLog;
                BufferedSource bufferedSource = responseBody.source();
                // Requesting Long.MAX_VALUE bytes buffers the whole body inside the source without
                // consuming it, so the caller can still read it afterwards.
                bufferedSource.request(9223372036854775807L);
                Buffer buffer = bufferedSource.getBuffer();
                Charset responseCharset = DEFAULT_CHARSET;
                MediaType responseMediaType = responseBody.contentType();
                if (responseMediaType != null) {
                    responseCharset = responseMediaType.charset(DEFAULT_CHARSET);
                    responseMessage = StringDecoder.decode("") + responseMediaType;
                }

                // For binary data only a size note is built and the response is returned at once.
                if (!TextCheck.instance.isPrintable(buffer)) {
                    String bodyOmittedLog = StringDecoder.decode("") + buffer.size() + StringDecoder.decode("");
                    return proceed;
                }

                // A length of 0 skips decoding, but -1 (unknown length) still decodes whatever was
                // buffered.
                if (contentLength != 0L) {
                    // Reading from a clone leaves the source's buffer intact for the caller.
                    Buffer cloneBuffer = buffer.clone();
                    responseMessage = cloneBuffer.readString(responseCharset);
                }
            }
        }

        return proceed;
    }

    // True when the header is present with any value other than the expected one; the body is then left unread.
    public final boolean shouldSkipBody(Headers headers) {
        // A missing header yields null, so a response or request without it never skips its body.
        String headerValue = headers.get(StringDecoder.decode(""));
        // The comparison ignores case, so a value that differs from the expected one only in
        // letter case does not cause a skip.
        return headerValue != null && !StringsKt.equals(headerValue, StringDecoder.decode(""), true);
    }

    public static final class Companion {
        public Companion() {}
    }
}
