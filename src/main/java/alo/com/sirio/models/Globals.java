/*
 * Process-wide static state and constants: the login fields start as empty strings, while the
 * command list, HTTP client and parser stay null until something assigns them.
 */
package alo.com.sirio.models;

import alo.com.sirio.DownladUtilities.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.HttpClient;

public class Globals {
    public static String userName = "";
    public static String password = "";

    public static ArrayList<Comando> cmdComandiList;

    /**
     * The AxMobile server; the system property axmobil.url points it elsewhere.
     */
    public static final String MAIN_URL = System.getProperty("axmobil.url", "http://203.0.113.10:8080/AxMobile/axmobil.php");
    /**
     * INTERVAL is computed as 10 * 1000, giving 10000.
     */
    public static final long INTERVAL = 10 * 1000;
    public static final boolean AUTOLOGIN = false;

    public static final boolean DEBUG = true;

    public static HttpClient httpClient;

    public static final String NO_CMD = "Nessun comando disponibile";
    /**
     * Arrays.asList gives a fixed-size list, so calling add or remove on this shared constant
     * throws UnsupportedOperationException.
     */
    public static final List<String> NO_VALUE_STRING = Arrays.asList("Nessuna informazione disponibile");

    public static final String DOWNLOAD = "Download stato comandi...";

    public static final String DOWNLOAD_COMPLETATO = "Completato";

    private static int seconds = 10;

    public static Parser mParser;
}
