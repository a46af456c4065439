/*
 * Turns a JSON response string into typed lists of model objects, with one parse method for each
 * kind of response. Each parse method checks that the string is not empty and builds a JSONObject.
 * It then reads the "ErrorMessage" header and stops with a failure if that header is non-empty.
 * Otherwise it maps each element of one named array, key by key through setters, into a list that
 * the matching getter returns. The string and the error field are shared by all methods, so the
 * caller sets the string (constructor or setjSonStr), calls a parse method, and then reads that
 * method's getter together with getError before parsing again.
 */
package alo.com.sirio.DownladUtilities;

import alo.com.sirio.models.Allarme;
import alo.com.sirio.models.AllarmeScatolaNera;
import alo.com.sirio.models.Comando;
import alo.com.sirio.models.ComandoInCoda;
import alo.com.sirio.models.ComandoInCodaOld;
import alo.com.sirio.models.Obd;
import alo.com.sirio.models.Percorso;
import alo.com.sirio.models.PercorsoDtl;
import alo.com.sirio.models.Veicolo;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance can run several parse methods on the same string; each method fills only its own
 * list, but all of them overwrite the single error field.
 */
public class Parser {
    /**
     * This list and the other result lists, except the one for old queued commands, stay null
     * until their parse method runs. That method replaces the list with a new empty one before any
     * check, so afterwards the getter returns a non-null list, possibly holding only the elements
     * read before a failure.
     */
    private ArrayList<Veicolo> veicoliList;
    private ArrayList<Percorso> percorsiList;
    private ArrayList<PercorsoDtl> percorsoDtlsList;
    private ArrayList<Comando> comandiList;
    private ArrayList<Allarme> allarmiList;
    private ArrayList<Obd> obdList;
    private ArrayList<ComandoInCoda> comandiInCodaList;
    /**
     * Unlike the other lists, this one is created once and then reused, so each
     * parseComandiInLavorazioneOld call appends to whatever earlier calls left.
     */
    private ArrayList<ComandoInCodaOld> comandiInCodaListOld;
    private ArrayList<AllarmeScatolaNera> allarmiScatolaNeraList;
    private String cmdDescrizioneMessaggio = "";
    private boolean cmdRefresh = false;
    private String uuid = "";
    private String sessionCode = "";
    private String jSonStr = "";
    /**
     * Starts empty and is overwritten by every parse call: with the header's ErrorMessage when it
     * is read, with "Json non trovato" for empty input, or with "Nessun dato da visualizzare" when
     * any JSON read throws. After a call that returns success it holds the empty header value.
     */
    private String error = "";


    /**
     * A null argument becomes an empty string, so the isEmpty check at the top of each parse
     * method reports "Json non trovato" instead of calling a method on null.
     */
    public Parser(String json) {
         jSonStr = (json == null ? "":json );
    }

    /**
     * Lets one instance parse another response; lists filled by earlier calls keep their contents
     * until their own parse method runs again.
     */
    public void setjSonStr(String jSonStr) {
        this.jSonStr = jSonStr;
    }

    public String getError() {
        return error;
    }

    /**
     * Returns the live list, not a copy; it is null before parsePercorsiDtl has been called.
     */
    public ArrayList<PercorsoDtl> getPercorsoDtlsList() {
        return percorsoDtlsList;
    }

    public ArrayList<Percorso> getPercorsiList() {
        return percorsiList;
    }

    public ArrayList<Veicolo> getVeicoliList() {
        return veicoliList;
    }

    public ArrayList<Comando> getComandiList() {
        return comandiList;
    }

    public ArrayList<Allarme> getAllarmiList() {
        return allarmiList;
    }

    public ArrayList<Obd> getObdList() {
        return obdList;
    }

    public ArrayList<ComandoInCoda> getComandiInCodaList() {
        return comandiInCodaList;
    }

    public ArrayList<AllarmeScatolaNera> getAllarmiScatolaNeraList() {
        return allarmiScatolaNeraList;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    /**
     * Reads the "Veicoli" array into Veicolo objects. Returns true only when the header error is
     * empty and every element has every key with a convertible type. A missing key or a wrong type
     * jumps to the catch, and the list keeps the vehicles read before that element.
     */
    public boolean parseVeicoli() {
        veicoliList = new ArrayList<>();
        JSONObject jObj = null;
        // The list was already reset above, so on empty input the caller sees an empty list rather
        // than the previous result.
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            // Throws JSONException when the text is not a JSON object, for example a top-level
            // array; that case ends in the catch with the generic message.
            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array Veicoli
            JSONArray jArrayV = jObj.getJSONArray("Veicoli");
            // lettura veicoli
            for (int i = 0; i < (jArrayV.length()); i++) {
                Veicolo v = new Veicolo();
                JSONObject jObjectV = jArrayV.getJSONObject(i);
                v.setCodiceVeicolo(jObjectV.getLong("CodiceVeicolo"));
                v.setTarga(jObjectV.getString("Targa"));
                v.setTipoSistema(jObjectV.getString("TipoSistema"));
                v.setVersioneFirmware(jObjectV.getString("VersioneFirmware"));
                v.setUltimaComunicazioneInGprs(jObjectV.getString("UltimaComunicazioneInGprs"));
                v.setRicevuto(jObjectV.getString("Ricevuto"));
                v.setLatitudine(jObjectV.getLong("Latitudine"));
                v.setLongitudine(jObjectV.getLong("Longitudine"));
                v.setDataOraRilevamento(jObjectV.getString("DataEOraDiRilevamento"));
                // The key is read with the accented letter and must match the response exactly;
                // the alarm parser reads a different spelling of the same field.
                v.setVelocita(jObjectV.getInt("Velocità"));
                v.setKm(jObjectV.getInt("Km"));
                v.setQuadroAcceso(jObjectV.getBoolean("QuadroAcceso"));
                v.setPuntoAcquisitoMeno10secondi(jObjectV.getBoolean("PuntoGpsAcquisitoDaMenoDi10Secondi"));
                v.setIndirizzo(jObjectV.getString("Indirizzo"));
                veicoliList.add(v);
            }
            // Trace: {"ErrorMessage":"","Veicoli":[]} returns true with an empty list, while
            // {"ErrorMessage":"x"} returns false with error "x" and never reads the array.
            return true;

        } catch (JSONException e) {
            // This replaces whatever the header had set, so the caller gets only the generic
            // message; the exception detail goes only to the log.
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }
    }

    /**
     * Same flow as parseVeicoli, applied to the "Percorsi" array, with seven required keys per
     * element mapped into Percorso.
     */
    public boolean parsePercorsi() {
        percorsiList = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array Percorsi
            JSONArray jArrayV = jObj.getJSONArray("Percorsi");
            // lettura percorsi
            for (int i = 0; i < (jArrayV.length()); i++) {
                Percorso p = new Percorso();
                JSONObject jObjectV = jArrayV.getJSONObject(i);
                p.setCodiceVeicolo(jObjectV.getLong("CodiceVeicolo"));
                p.setTarga(jObjectV.getString("Targa"));
                p.setPartenza(jObjectV.getString("Partenza"));
                p.setArrivo(jObjectV.getString("Arrivo"));
                p.setTempoGuida(jObjectV.getString("TempoGuida"));
                p.setKm(jObjectV.getInt("Km"));
                p.setIndirizzo(jObjectV.getString("Indirizzo"));
                percorsiList.add(p);
            }
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }
    }

    /**
     * Reads the same "Percorsi" array key as parsePercorsi but expects the detailed element
     * layout. Which method to call depends on which request produced the string; calling the wrong
     * one fails at the first key that the element lacks.
     */
    public boolean parsePercorsiDtl() {
        percorsoDtlsList = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array Percorsi
            JSONArray jArrayV = jObj.getJSONArray("Percorsi");
            // lettura dettaglio percorsi
            for (int i = 0; i < (jArrayV.length()); i++) {
                PercorsoDtl pr = new PercorsoDtl();
                JSONObject jObjectV = jArrayV.getJSONObject(i);
                // Each of these keys is required, because getString, getLong and getInt throw
                // instead of returning a default. One absent field makes the whole call return
                // false.
                pr.setCodiceVeicolo(jObjectV.getLong("CodiceVeicolo"));
                pr.setTarga(jObjectV.getString("Targa"));
                pr.setTipoSistema(jObjectV.getString("TipoSistema"));
                pr.setDataEOra(jObjectV.getString("DataEOra"));
                pr.setEvento(jObjectV.getInt("Evento"));
                pr.setDescrizione(jObjectV.getString("Descrizione"));
                pr.setLatitudine(jObjectV.getLong("Latitudine"));
                pr.setLongitudine(jObjectV.getLong("Longitudine"));
                pr.setVelocita(jObjectV.getInt("Velocità"));
                pr.setDirezione(jObjectV.getString("Direzione"));
                pr.setKm(jObjectV.getInt("Km"));
                pr.setIndirizzo(jObjectV.getString("Indirizzo"));
                percorsoDtlsList.add(pr);
            }
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }

    }

    /**
     * Each element gives an int code and a description. Trace:
     * {"ErrorMessage":"","Comandi":[{"Codice":3,"Descrizione":"a"}]} yields one Comando with code
     * 3 and returns true.
     */
    public boolean parseComandi() {
        comandiList = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array Comandi
            JSONArray jArrayV = jObj.getJSONArray("Comandi");
            // lettura comandi

            for (int i = 0; i < (jArrayV.length()); i++) {
                Comando c = new Comando();
                JSONObject jObjectV = jArrayV.getJSONObject(i);
                c.setCodice(jObjectV.getInt("Codice"));
                c.setDescrizione(jObjectV.getString("Descrizione"));
                comandiList.add(c);
            }
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON", e.getMessage());
            return false;
        }
    }

    /**
     * Reads twenty required keys per alarm. If any one is missing the method returns false, even
     * though the alarms read before it stay in the list.
     */
    public  boolean parseAllarmi() {
        allarmiList = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array Allarmi
            JSONArray jArrayV = jObj.getJSONArray("Allarmi");
            // lettura allarmi
            for (int i = 0; i < (jArrayV.length()); i++) {
                Allarme a = new Allarme();
                JSONObject jObjectV = jArrayV.getJSONObject(i);
                a.setCodiceVeicolo(jObjectV.getLong("CodiceVeicolo"));
                a.setTarga(jObjectV.getString("Targa"));
                a.setTipoSistema(jObjectV.getString("TipoSistema"));
                a.setDataOraRilevamento(jObjectV.getString("DataEOraDiRilevamento"));
                a.setRicevuto(jObjectV.getString("Ricevuto"));
                a.setEvento(jObjectV.getInt("Evento"));
                a.setDescrizione(jObjectV.getString("Descrizione"));
                a.setLatitudine(jObjectV.getLong("Latitudine"));
                a.setLongitudine(jObjectV.getLong("Longitudine"));
                // Here the speed key is spelled without the accent, unlike in the vehicle and
                // route-detail parsers.
                a.setVelocita(jObjectV.getInt("Velocita"));
                a.setDirezione(jObjectV.getString("Direzione"));
                a.setKm(jObjectV.getInt("Km"));
                a.setQuadroAcceso(jObjectV.getBoolean("QuadroAcceso"));
                a.setIngressoIncondizionatoAttivo(jObjectV.getBoolean("IngressoIncondizionatoAttivo"));
                a.setIngresso1Attivo(jObjectV.getBoolean("Ingresso1Attivo"));
                a.setIngresso2Attivo(jObjectV.getBoolean("Ingresso2Attivo"));
                a.setIngressoStaccoBatteriaattivo(jObjectV.getBoolean("IngressoStaccoBatteriaAttivo"));
                a.setPuntoAcquisitoMeno10Sec(jObjectV.getBoolean("PuntoGpsAcquisitoDaMenoDi10Secondi"));
                // The JSON key and the setter name the engine lock flag differently; the boolean
                // value is passed through unchanged.
                a.setBloccoMotoreAttivo(jObjectV.getBoolean("BloccoMotoreAbilitato"));
                a.setSistemaInAllarme(jObjectV.getBoolean("SistemaInAllarme"));
                a.setIndirizzo(jObjectV.getString("Indirizzo"));
                allarmiList.add(a);
            }
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }
    }

    /**
     * Reads the "AllarmiScatolaNera" array. Here Evento is kept as a string, while the other alarm
     * and route-detail parsers read it as an int.
     */
    public  boolean parseAllarmiScatolaNera() {
        allarmiScatolaNeraList = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array AllarmiScatolaNera
            JSONArray jArrayV = jObj.getJSONArray("AllarmiScatolaNera");
            // lettura allarmi scatola nera

            for (int i = 0; i < (jArrayV.length()); i++) {
                AllarmeScatolaNera a = new AllarmeScatolaNera();
                JSONObject jObjectV = jArrayV.getJSONObject(i);
                // Codice is read as a long here, while the command parsers read their Codice as an
                // int.
                a.setCodice(jObjectV.getLong("Codice"));
                a.setCodiceVeicolo(jObjectV.getLong("CodiceVeicolo"));
                a.setTarga(jObjectV.getString("Targa"));
                a.setDataOra(jObjectV.getString("DataEOra"));
                a.setEvento(jObjectV.getString("Evento"));
                allarmiScatolaNeraList.add(a);
            }
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }
    }

    /**
     * Maps the "AllarmiDiagnostici" array into Obd objects: Km and Soglia are read as ints, and
     * the diagnostic Codice is read as a string.
     */
    public  boolean parseObd() {
        obdList = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array AllarmiDiagnostici
            JSONArray jArrayV = jObj.getJSONArray("AllarmiDiagnostici");
            // lettura allarmi diagnostici

            for (int i = 0; i < (jArrayV.length()); i++) {
                Obd a = new Obd();
                JSONObject jObjectV = jArrayV.getJSONObject(i);
                a.setCodiceVeicolo(jObjectV.getLong("CodiceVeicolo"));
                a.setTarga(jObjectV.getString("Targa"));
                a.setDataOra(jObjectV.getString("DataEOra"));
                a.setTipo(jObjectV.getString("Tipo"));
                a.setClasse(jObjectV.getString("Classe"));
                a.setCodice(jObjectV.getString("Codice"));
                a.setKm(jObjectV.getInt("Km"));
                a.setSoglia(jObjectV.getInt("Soglia"));
                a.setDescrizione(jObjectV.getString("Descrizione"));
                obdList.add(a);
            }
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }
    }

    /**
     * Returns the value of "newCommandCode", or -1 for empty input, for a non-empty header error,
     * or for any JSON failure; only getError tells these cases apart. The int that is read widens
     * to the long return type.
     */
    public  long parseCmdRespone() {
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return -1;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return -1;
            // leggo CommandoCode
            return jObj.getInt("newCommandCode");

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("Json CmdResponse",e.getMessage());
            return -1;
        }
    }

    /**
     * Walks three nested levels: each queued item has a "Comandi" array, and each command has an
     * "EsitoOperazione" array of description and value pairs. Inner lists are attached only after
     * they are complete, and an item is added only after all its commands are read, so a failure
     * deep inside leaves only earlier complete items in the outer list.
     */
    public  boolean parseComandiInLavorazione() {
        comandiInCodaList = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array comandi in lavorazione

            JSONArray jArrayCmdInLav = jObj.getJSONArray("ComandiInLavorazione");
            // lettura comandi in lavorazione

            for (int i = 0; i < (jArrayCmdInLav.length()); i++) {
                ComandoInCoda c = new ComandoInCoda();
                JSONObject jObjCmdInLav = jArrayCmdInLav.getJSONObject(i);
                // Refresh, Targa and Template are read for each queued item before its commands,
                // so a missing top-level key fails before any nested array is touched.
                c.setRefresh(jObjCmdInLav.getBoolean("Refresh"));
                c.setTarga(jObjCmdInLav.getString("Targa"));
                c.setTemplate(jObjCmdInLav.getString("Template"));
                // accedo array dettaglio comandi
                JSONArray jArrayDtlCmd = jObjCmdInLav.getJSONArray("Comandi");
               // lettura dettaglio comandi
                ArrayList<ComandoInCoda.DtlComando> dtlComandi = new ArrayList<>();
                for (int j = 0; j < (jArrayDtlCmd.length()); j++) {
                    ComandoInCoda.DtlComando dtlCmd = new ComandoInCoda.DtlComando();
                    JSONObject jObjDtlCmd = jArrayDtlCmd.getJSONObject(j);
                    dtlCmd.setCodice(jObjDtlCmd.getInt("Codice"));
                    // The vehicle code is read as a string here, while the flat parsers read it as
                    // a long.
                    dtlCmd.setCodiceVeicolo(jObjDtlCmd.getString("CodiceVeicolo"));
                    dtlCmd.setDescrizione(jObjDtlCmd.getString("Descrizione"));
                    dtlCmd.setTimeStampInvio(jObjDtlCmd.getString("TimeStampInvio"));
                    dtlCmd.setTimeStampRicezione(jObjDtlCmd.getString("TimeStampRicezione"));
                    dtlCmd.setSuccess(jObjDtlCmd.getBoolean("Success"));
                    // This per-command ErrorMessage is separate from the header ErrorMessage kept
                    // in the error field, and it does not affect the method's result.
                    dtlCmd.setErrorMessage(jObjDtlCmd.getString("ErrorMessage"));
                    dtlCmd.setPktReceived(jObjDtlCmd.getLong("PktReceived"));
                    //accedo array esiti operazioni
                    JSONArray jArrayEsitoOperazioni = jObjDtlCmd.getJSONArray("EsitoOperazione");
                    // lettura esiti comandi
                    ArrayList<ComandoInCoda.EsitoOperazione>  esitiOperazione = new ArrayList<>();
                    // An empty outcome array gives the command an empty list of outcomes, not
                    // null.
                    for (int k = 0; k < (jArrayEsitoOperazioni.length()); k++) {
                        JSONObject jObjEsitoOperazione = jArrayEsitoOperazioni.getJSONObject(k);
                        String  descrizione = jObjEsitoOperazione.getString("DescrizioneEsito");
                        String valore = jObjEsitoOperazione.getString("ValueEsito");
                        esitiOperazione.add(new ComandoInCoda.EsitoOperazione(descrizione, valore));
                    }
                    dtlCmd.setEsiti(esitiOperazione);
                    dtlComandi.add(dtlCmd);
                }
                c.setComandiList(dtlComandi);
                // aggiungo comando lavorazione
                comandiInCodaList .add(c);
            }
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }
    }

    /**
     * Reads the same "ComandiInLavorazione" array as parseComandiInLavorazione, but expects a flat
     * layout of fifteen string fields per item. The list is never cleared here, so repeated calls,
     * including ones that fail part-way, keep adding entries.
     */
    public  boolean parseComandiInLavorazioneOld() {
        //se lista comandi null istanta la lista,
        //altriemnti utilizza l'ultima istanziata
        if  (comandiInCodaListOld==null)
            comandiInCodaListOld = new ArrayList<>();
        JSONObject jObj = null;
        if (jSonStr.isEmpty()) {
            error = "Json non trovato";
            return false;
        }
        try {

            jObj = new JSONObject(jSonStr);

            // lettura Json Header
            error = jObj.getString("ErrorMessage");
            // se header con errore
            if (error!=null && !error .isEmpty()) return false;
            // accedo array comandi in lavorazione

            JSONArray jArrayCmdInLav = jObj.getJSONArray("ComandiInLavorazione");
            // lettura comandi in lavorazione

            for (int i = 0; i < (jArrayCmdInLav.length()); i++) {
                ComandoInCodaOld c = new ComandoInCodaOld();
                JSONObject jObjCmdInLav = jArrayCmdInLav.getJSONObject(i);
                c.setCanale(jObjCmdInLav.getString("Canale"));
                c.setCodiceErrore(jObjCmdInLav.getString("CodiceErrore"));
                c.setCodiceMessaggio(jObjCmdInLav.getString("CodiceMessaggio"));
                c.setCodiceVeicolo(jObjCmdInLav.getString("CodiceVeicolo"));
                c.setComando(jObjCmdInLav.getString("Comando"));
                c.setDatiMessaggio(jObjCmdInLav.getString("DatiMessaggio"));
                c.setDescrizioneMessaggio(jObjCmdInLav.getString("DescrizioneMessaggio"));
                c.setIdentificativo(jObjCmdInLav.getString("Identificativo"));
                c.setNms(jObjCmdInLav.getString("Nms"));
                c.setRisposta(jObjCmdInLav.getString("Risposta"));
                c.setStato(jObjCmdInLav.getString("Stato"));
                c.setTarga(jObjCmdInLav.getString("Targa"));
                // These keys are read as "Timestamp" with a lowercase s, unlike the "TimeStamp"
                // keys in the nested command parser.
                c.setTimeStampInvio(jObjCmdInLav.getString("TimestampInvio"));
                c.setTimeStampRicezione(jObjCmdInLav.getString("TimestampRicezione"));
                c.setTipoDispositivo(jObjCmdInLav.getString("TipoDispositivo"));
                //aggiungo alla lista
                comandiInCodaListOld.add(c);
            }
            // Success means that every item in this response was appended; the list may still hold
            // items from earlier calls as well.
            return true;

        } catch (JSONException e) {
            error = "Nessun dato da visualizzare";
            Log.e("PARSING JSON",e.getMessage());
            return false;
        }
    }


    /**
     * Returns the accumulated list; it is null until parseComandiInLavorazioneOld has been called
     * once.
     */
    public ArrayList<ComandoInCodaOld> getComandiInCodaListOld() {
        return comandiInCodaListOld;
    }

}
