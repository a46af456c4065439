/*
 * Holds one queued command record in which all sixteen fields are Strings, including the codes,
 * the state and both timestamps. The constructor sets all sixteen to the empty string, so a new
 * instance never returns null until a setter is given null. No accessor converts, validates or
 * derives anything; each getter returns exactly what its setter stored.
 */
package alo.com.sirio.models;

public class ComandoInCodaOld {
    private String canale;
    /**
     * codice and codiceVeicolo are Strings here, while Comando and the other models use long, so
     * matching a record against those needs an explicit parse such as Long.parseLong, which throws
     * NumberFormatException on the empty default.
     */
    private String codice;
    private String codiceErrore;
    private String codiceMessaggio;
    private String codiceVeicolo;
    private String comando;
    private String datiMessaggio;
    private String descrizioneMessaggio;
    private String identificativo;
    private String nms;
    /**
     * risposta and stato accept any text; this class enforces no set of allowed values, so any
     * check on them has to be done by the code that reads them.
     */
    private String risposta;
    private String stato;
    private String targa;
    /**
     * The send and receive timestamps are unparsed Strings; their order, or the time between them,
     * can only be worked out after parsing them.
     */
    private String timeStampInvio;
    private String timeStampRicezione;
    private String tipoDispositivo;

    /**
     * Empty-string defaults let a blank record be printed or compared with equals without a null
     * check.
     */
    public ComandoInCodaOld() {
        this.canale = "";
        this.codice = "";
        this.codiceErrore = "";
        this.codiceMessaggio = "";
        this.codiceVeicolo = "";
        this.comando = "";
        this.datiMessaggio = "";
        this.descrizioneMessaggio = "";
        this.identificativo = "";
        this.nms = "";
        this.risposta = "";
        this.stato = "";
        this.targa = "";
        this.timeStampInvio = "";
        this.timeStampRicezione = "";
        this.tipoDispositivo = "";
    }

    public String getCanale() {
        return canale;
    }

    public void setCanale(String canale) {
        this.canale = canale;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public String getCodiceErrore() {
        return codiceErrore;
    }

    public void setCodiceErrore(String codiceErrore) {
        this.codiceErrore = codiceErrore;
    }

    public String getCodiceVeicolo() {
        return codiceVeicolo;
    }

    public void setCodiceVeicolo(String codiceVeicolo) {
        this.codiceVeicolo = codiceVeicolo;
    }

    public String getComando() {
        return comando;
    }

    public void setComando(String comando) {
        this.comando = comando;
    }

    public String getDatiMessaggio() {
        return datiMessaggio;
    }

    public void setDatiMessaggio(String datiMessaggio) {
        this.datiMessaggio = datiMessaggio;
    }

    public String getDescrizioneMessaggio() {
        return descrizioneMessaggio;
    }

    public void setDescrizioneMessaggio(String descrizioneMessaggio) {
        this.descrizioneMessaggio = descrizioneMessaggio;
    }

    public String getIdentificativo() {
        return identificativo;
    }

    public void setIdentificativo(String identificativo) {
        this.identificativo = identificativo;
    }

    public String getNms() {
        return nms;
    }

    public void setNms(String nms) {
        this.nms = nms;
    }

    public String getRisposta() {
        return risposta;
    }

    public void setRisposta(String risposta) {
        this.risposta = risposta;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String stato) {
        this.stato = stato;
    }

    public String getTarga() {
        return targa;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public String getTimeStampInvio() {
        return timeStampInvio;
    }

    public void setTimeStampInvio(String timeStampInvio) {
        this.timeStampInvio = timeStampInvio;
    }

    public String getTimeStampRicezione() {
        return timeStampRicezione;
    }

    public void setTimeStampRicezione(String timeStampRicezione) {
        this.timeStampRicezione = timeStampRicezione;
    }

    public String getTipoDispositivo() {
        return tipoDispositivo;
    }

    public void setTipoDispositivo(String tipoDispositivo) {
        this.tipoDispositivo = tipoDispositivo;
    }

    public String getCodiceMessaggio() {
        return codiceMessaggio;
    }

    public void setCodiceMessaggio(String codiceMessaggio) {
        this.codiceMessaggio = codiceMessaggio;
    }
}
