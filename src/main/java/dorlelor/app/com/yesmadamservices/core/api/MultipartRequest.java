/*
 * Collects multipart/form-data parts in a memory buffer as addFormPart and addFilePart are called.
 * Each part opens with a delimiter line built from a boundary that is random per request. Volley
 * later reads the content type and the body, which is the buffered parts plus a closing delimiter,
 * so every part must be added before the request is queued. The reply bytes are decoded with the
 * charset named in the reply headers.
 */
package dorlelor.app.com.yesmadamservices.core.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A Volley request whose body is multipart/form-data: text fields and files added before it is
 * queued. The reply reaches the listener as text.
 */
public class MultipartRequest extends Request<String> {

    private static final String LINE_END = "\r\n";

    private final Response.Listener<String> mListener;
    /**
     * A prefix plus a random UUID, so the value is unlikely to occur in the data. The same value
     * must appear in the content type and in every delimiter line.
     */
    private final String boundary = "----" + UUID.randomUUID();
    private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

    public MultipartRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * For key "name" and value "A", the part is "--" plus the boundary, the disposition header, an
     * empty line, then "A" and a line end, all written as UTF-8.
     */
    public void addFormPart(String key, String value) {
        write("--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + key + "\"" + LINE_END + LINE_END
                + value + LINE_END);
    }

    public void addFilePart(String key, String fileName, byte[] data) {
        write("--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"" + LINE_END
                + "Content-Type: application/octet-stream" + LINE_END + LINE_END);
        parts.write(data, 0, data.length);
        write(LINE_END);
    }

    private void write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        parts.write(bytes, 0, bytes.length);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * Copies the buffer rather than draining it, so each call returns the same bytes with exactly
     * one closing delimiter at the end.
     */
    @Override
    public byte[] getBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            parts.writeTo(body);
            body.write(("--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // Writing to memory does not fail.
        }
        return body.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
