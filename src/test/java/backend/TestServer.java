package backend;

/**
 * Starts the replacement server (stubs/backend) once and points the app's host setting at it:
 * com.base.api.http.HttpUrl.host(url) reads the "app.host" property.
 */
public final class TestServer {

    private static ReplacementServer sServer;

    private TestServer() {
    }

    public static synchronized ReplacementServer start() {
        if (sServer == null) {
            try {
                ReplacementServer server = new ReplacementServer();
                server.start();
                sServer = server;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // each Robolectric sandbox loads its own copy of this class: the one in use points the app at its server
        System.setProperty("app.host", "http://127.0.0.1:" + sServer.getPort() + "/");
        return sServer;
    }
}
