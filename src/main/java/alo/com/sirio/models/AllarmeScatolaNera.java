/*
 * Holds one alarm entry that has its own codice as well as the vehicle code, along with the plate,
 * a date-time string and the event as text rather than a number. The constructor sets the three
 * Strings to the empty string, so they read as "" until set, and both codes start at 0.
 */
package alo.com.sirio.models;

public class AllarmeScatolaNera {
    private long codice, codiceVeicolo;
    private String targa, dataOra, evento;

    public AllarmeScatolaNera() {
        this.targa = "";
        this.dataOra = "";
        this.evento = "";
    }

    public long getCodice() {
        return codice;
    }

    public void setCodice(long codice) {
        this.codice = codice;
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

    public String getDataOra() {
        return dataOra;
    }

    public void setDataOra(String dataOra) {
        this.dataOra = dataOra;
    }

    public String getEvento() {
        return evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
    }
}
