/*
 * Holds one vehicle's status record: identity, firmware and last-contact text, detection and
 * receipt times, raw long coordinates, speed, direction, km, two flags and an address. Getters
 * return stored values as they are, except getRealLat and getRealLong, which divide the
 * coordinates by 6000.0. The constructor sets every String field except tipoSistema to the empty
 * string, so getTipoSistema returns null until it is set.
 */
package alo.com.sirio.models;

public class Veicolo {
    private long codiceVeicolo;
    private String targa;
    private String tipoSistema;
    private String versioneFirmware;
    private String ultimaComunicazioneInGprs;
    /**
     * The detection time, receipt time and last-contact text are free-form Strings, with no
     * parsing or ordering here.
     */
    private String dataOraRilevamento;
    private String ricevuto;
    /**
     * Coordinates are kept as longs; a stored value is 6000 times what getRealLat or getRealLong
     * returns, so converting back means multiplying by 6000 and rounding.
     */
    private long latitudine;
    private long longitudine;
    private int velocita;
    private String direzione;
    private int km;
    private boolean quadroAcceso;
    /**
     * Both flags default to false when never set.
     */
    private boolean puntoAcquisitoMeno10secondi;
    private String indirizzo;

    public Veicolo() {
        this.targa = "";
        this.versioneFirmware = "";
        this.ultimaComunicazioneInGprs = "";
        this.dataOraRilevamento = "";
        this.ricevuto = "";
        this.direzione = "";
        this.indirizzo = "";
    }

    /**
     * Floating-point division keeps the fraction: 270000 gives 45.0 and -6000 gives -1.0, whereas
     * integer division by 6000 would drop everything after the decimal point.
     */
    public double getRealLat() {
        return latitudine / 6000.0;
    }

    /**
     * Applies the same scaling as getRealLat to longitudine; keep the two divisors equal, or
     * latitude and longitude would be scaled differently.
     */
    public double getRealLong() {
        return longitudine / 6000.0;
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

    public String getVersioneFirmware() {
        return versioneFirmware;
    }

    public void setVersioneFirmware(String versioneFirmware) {
        this.versioneFirmware = versioneFirmware;
    }

    public String getUltimaComunicazioneInGprs() {
        return ultimaComunicazioneInGprs;
    }

    public void setUltimaComunicazioneInGprs(String ultimaComunicazioneInGprs) {
        this.ultimaComunicazioneInGprs = ultimaComunicazioneInGprs;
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

    public boolean isPuntoAcquisitoMeno10secondi() {
        return puntoAcquisitoMeno10secondi;
    }

    public void setPuntoAcquisitoMeno10secondi(boolean puntoAcquisitoMeno10secondi) {
        this.puntoAcquisitoMeno10secondi = puntoAcquisitoMeno10secondi;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }
}
