/*
 * Runs a loopback HTTP server for tests and points the app at it through the axmobil.url system
 * property. Each request's decoded query goes into richieste; the reply is the next one queued by
 * rispondi, or the answer a python process on portaStub gives to the same path and method. avvia
 * must run before each test, since it starts that process and clears the shared state; ultima
 * reads the last request and idle drains the main looper.
 */
package alo.com.sirio;

import static org.robolectric.Shadows.shadowOf;

import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.DownladUtilities.Parser;
import alo.com.sirio.models.Globals;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The server the tests run the app against: a proxy on 127.0.0.1 that records each request and
 * hands it to a fresh stubs/axmobil.py, unless the test queued a reply of its own.
 */
final class ServerDiProva {
    static final List<String> richieste = Collections.synchronizedList(new ArrayList<String>());
    private static final ConcurrentLinkedQueue<String> risposte = new ConcurrentLinkedQueue<>();
    /** A queued reply that closes the connection without answering. */
    static final String NESSUNA_RISPOSTA = "";
    private static Process stub;
    private static int portaStub;

    static {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", scambio -> {
                String query = scambio.getRequestURI().getRawQuery();
                richieste.add(URLDecoder.decode(query == null ? "" : query, "UTF-8"));
                // Replies are consumed in order, one per request; once the queue is empty,
                // requests fall through to the python process.
                String risposta = risposte.poll();
                // Compared by reference with the constant. Closing without sending headers leaves
                // the client with no response at all.
                if (risposta == NESSUNA_RISPOSTA) {
                    scambio.close();
                    return;
                }
                if (risposta == null) {
                    // Only the path, query and method are carried over; request headers and body
                    // are not forwarded.
                    HttpURLConnection inoltro = (HttpURLConnection) new URL("http://127.0.0.1:" + portaStub
                            + scambio.getRequestURI()).openConnection();
                    inoltro.setRequestMethod(scambio.getRequestMethod());
                    try (InputStream in = inoltro.getInputStream()) {
                        risposta = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
                byte[] corpo = risposta.getBytes(StandardCharsets.UTF_8);
                scambio.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
                // The length is in UTF-8 bytes, not characters: "è" counts as 2.
                scambio.sendResponseHeaders(200, corpo.length);
                try (OutputStream out = scambio.getResponseBody()) {
                    out.write(corpo);
                }
            });
            server.start();
            // Kills whichever python process is still running when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                if (stub != null)
                    stub.destroy();
            }));
            // Port 0 at creation let the system pick a free port, so the real one is read back
            // here.
            System.setProperty("axmobil.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/AxMobile/axmobil.php");
        } catch (Exception e) {
            // A failure to bind or start makes loading the class fail, so every test using it
            // fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Before each test: a stand-in with the data file as it is, no requests, no queued replies. */
    static void avvia() throws Exception {
        if (stub != null) {
            stub.destroy();
            stub.waitFor();
        }
        // Binding port 0 and closing at once yields a free port number to pass to the python
        // process.
        try (ServerSocket libera = new ServerSocket(0)) {
            portaStub = libera.getLocalPort();
        }
        stub = new ProcessBuilder("python3", new File("stubs/axmobil.py").getAbsolutePath(), String.valueOf(portaStub))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls up to 101 times, 50 ms apart (about 5 s), until the process accepts connections,
        // then rethrows the last failure.
        for (int i = 0; ; i++) {
            try (Socket prova = new Socket("127.0.0.1", portaStub)) {
                break;
            } catch (java.io.IOException e) {
                if (i == 100)
                    throw e;
                Thread.sleep(50);
            }
        }
        richieste.clear();
        risposte.clear();
        Globals.mParser = null;
        Globals.cmdComandiList = null;
        // AsyncTasks run their background work at once; onPostExecute still waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** What LoginActivity does on a good login: the user's vehicles into Globals.mParser. */
    static void accedi(String utente, String password) {
        Globals.userName = utente;
        Globals.password = password;
        Globals.mParser = new Parser(new Download(GetUrls.getLoginUrl()).downloadJson());
        Globals.mParser.parseVeicoli();
        // The login request itself is dropped, so tests see only the requests they cause.
        richieste.clear();
    }

    static void rispondi(String json) {
        risposte.add(json);
    }

    static String ultima() {
        // Throws if no request has been recorded.
        return richieste.get(richieste.size() - 1);
    }

    static void idle() {
        // Runs tasks posted to the main thread, such as onPostExecute and getMapAsync callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
