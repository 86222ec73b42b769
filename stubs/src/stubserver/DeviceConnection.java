// Stand-in for the app's servers (the app's own backend and the video search API),
// used by the tests and the start command only.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * The JDK's connection to the stand-in, acting as Android's does where the two differ: a
 * streaming mode set on a request without a body is ignored rather than refused.
 */
final class DeviceConnection extends HttpURLConnection {
    private final HttpURLConnection real;

    DeviceConnection(HttpURLConnection real) {
        super(real.getURL());
        this.real = real;
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        if (getDoOutput()) {
            real.setChunkedStreamingMode(chunkLength);
        }
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        super.setDoOutput(doOutput);
        real.setDoOutput(doOutput);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        real.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        real.setRequestProperty(key, value);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        real.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        real.setReadTimeout(timeout);
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        real.setUseCaches(useCaches);
    }

    @Override
    public void connect() throws IOException {
        real.connect();
    }

    @Override
    public void disconnect() {
        real.disconnect();
    }

    /**
     * Always false, whereas the JDK's connection reports whether a proxy was used.
     */
    @Override
    public boolean usingProxy() {
        return false;
    }

    @Override
    public int getResponseCode() throws IOException {
        return real.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return real.getResponseMessage();
    }

    @Override
    public String getHeaderField(String name) {
        return real.getHeaderField(name);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return real.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return real.getErrorStream();
    }
}
