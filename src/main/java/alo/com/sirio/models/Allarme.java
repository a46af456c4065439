/*
 * Holds one alarm reading for a vehicle as a plain mutable bean. It carries the vehicle code and
 * plate, detection and receipt times as text, an int event code with its description, raw long
 * coordinates and an address, motion data, and a group of boolean input and status flags. Setters
 * store whatever they are given without checks or conversion, and getters return the stored value
 * unchanged. The constructor replaces null with the empty string in every String field, while
 * numbers start at 0 and flags at false.
 */
package alo.com.sirio.models;

public class Allarme {
    // Allarme
    private long codiceVeicolo;
    private String targa;
    private String tipoSistema;
    /**
     * Both times are free-form Strings; nothing here parses, validates or orders them, so their
     * format is whatever the caller stored.
     */
    private String dataOraRilevamento;
    private String ricevuto;
    /**
     * evento and descrizione are set by separate setters, so nothing keeps the text matched to the
     * code.
     */
    private int evento;
    private String descrizione;
    /**
     * Coordinates stay as raw longs; unlike PercorsoDtl and Veicolo, this class has no accessor
     * that divides them by 6000.0, so any scaling is left to the reader of the bean.
     */
    private long latitudine;
    private long longitudine;
    /**
     * velocita and km are plain ints with no range check, so negative values are stored as given.
     */
    private int velocita;
    private String direzione;
    private int km;
    /**
     * Every flag from here down defaults to false, so an alarm built without calling these setters
     * reports all inputs and states as off.
     */
    private boolean quadroAcceso;
    private boolean ingressoIncondizionatoAttivo;
    private boolean ingresso1Attivo;
    private boolean ingresso2Attivo;
    private boolean ingressoStaccoBatteriaattivo;
    private boolean puntoAcquisitoMeno10Sec;
    private boolean bloccoMotoreAttivo;
    private boolean sistemaInAllarme;
    private String indirizzo;

    /**
     * Empty-string defaults let a new Allarme be displayed or concatenated without null checks;
     * passing null to a String setter later brings null back for that field.
     */
    public Allarme() {
        this.targa = "";
        this.tipoSistema = "";
        this.dataOraRilevamento = "";
        this.ricevuto = "";
        this.descrizione = "";
        this.direzione = "";
        this.indirizzo = "";
    }

    public long getCodiceVeicolo() {
        return codiceVeicolo;
    }

    public void setCodiceVeicolo(long codiceVeicolo) {
        this.codiceVeicolo = codiceVeicolo;
    }

    public String getTarga() {
        return targa;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public String getTipoSistema() {
        return tipoSistema;
    }

    public void setTipoSistema(String tipoSistema) {
        this.tipoSistema = tipoSistema;
    }

    public String getDataOraRilevamento() {
        return dataOraRilevamento;
    }

    public void setDataOraRilevamento(String dataOraRilevamento) {
        this.dataOraRilevamento = dataOraRilevamento;
    }

    public String getRicevuto() {
        return ricevuto;
    }

    public void setRicevuto(String ricevuto) {
        this.ricevuto = ricevuto;
    }

    public int getEvento() {
        return evento;
    }

    public void setEvento(int evento) {
        this.evento = evento;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public long getLatitudine() {
        return latitudine;
    }

    public void setLatitudine(long latitudine) {
        this.latitudine = latitudine;
    }

    public long getLongitudine() {
        return longitudine;
    }

    public void setLongitudine(long longitudine) {
        this.longitudine = longitudine;
    }

    public int getVelocita() {
        return velocita;
    }

    public void setVelocita(int velocita) {
        this.velocita = velocita;
    }

    public String getDirezione() {
        return direzione;
    }

    public void setDirezione(String direzione) {
        this.direzione = direzione;
    }

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public boolean isQuadroAcceso() {
        return quadroAcceso;
    }

    public void setQuadroAcceso(boolean quadroAcceso) {
        this.quadroAcceso = quadroAcceso;
    }

    public boolean isIngressoIncondizionatoAttivo() {
        return ingressoIncondizionatoAttivo;
    }

    public void setIngressoIncondizionatoAttivo(boolean ingressoIncondizionatoAttivo) {
        this.ingressoIncondizionatoAttivo = ingressoIncondizionatoAttivo;
    }

    public boolean isIngresso1Attivo() {
        return ingresso1Attivo;
    }

    public void setIngresso1Attivo(boolean ingresso1Attivo) {
        this.ingresso1Attivo = ingresso1Attivo;
    }

    public boolean isIngresso2Attivo() {
        return ingresso2Attivo;
    }

    public void setIngresso2Attivo(boolean ingresso2Attivo) {
        this.ingresso2Attivo = ingresso2Attivo;
    }

    public boolean isIngressoStaccoBatteriaattivo() {
        return ingressoStaccoBatteriaattivo;
    }

    public void setIngressoStaccoBatteriaattivo(boolean ingressoStaccoBatteriaattivo) {
        this.ingressoStaccoBatteriaattivo = ingressoStaccoBatteriaattivo;
    }

    public boolean isPuntoAcquisitoMeno10Sec() {
        return puntoAcquisitoMeno10Sec;
    }

    public void setPuntoAcquisitoMeno10Sec(boolean puntoAcquisitoMeno10Sec) {
        this.puntoAcquisitoMeno10Sec = puntoAcquisitoMeno10Sec;
    }

    public boolean isBloccoMotoreAttivo() {
        return bloccoMotoreAttivo;
    }

    public void setBloccoMotoreAttivo(boolean bloccoMotoreAttivo) {
        this.bloccoMotoreAttivo = bloccoMotoreAttivo;
    }

    public boolean isSistemaInAllarme() {
        return sistemaInAllarme;
    }

    public void setSistemaInAllarme(boolean sistemaInAllarme) {
        this.sistemaInAllarme = sistemaInAllarme;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }
}
