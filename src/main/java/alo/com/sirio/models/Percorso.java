/*
 * Holds one route summary for a vehicle: plate, start, arrival, driving time and address as text,
 * plus an int km. The constructor sets those five Strings to the empty string; codiceVeicolo and
 * km start at 0.
 */
package alo.com.sirio.models;

public class Percorso {
    // Percorso
    private long codiceVeicolo;
    private String targa;
    /**
     * partenza, arrivo and tempoGuida are stored as given; nothing here parses them, so the
     * driving time is not checked against the start and arrival.
     */
    private String partenza;
    private String arrivo;
    private String tempoGuida;
    /**
     * km is an int with no range check.
     */
    private int km;
    private String indirizzo;

    public Percorso() {
        this.targa = "";
        this.partenza = "";
        this.arrivo = "";
        this.tempoGuida = "";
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

    public String getPartenza() {
        return partenza;
    }

    public void setPartenza(String partenza) {
        this.partenza = partenza;
    }

    public String getArrivo() {
        return arrivo;
    }

    public void setArrivo(String arrivo) {
        this.arrivo = arrivo;
    }

    public String getTempoGuida() {
        return tempoGuida;
    }

    public void setTempoGuida(String tempoGuida) {
        this.tempoGuida = tempoGuida;
    }

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }
}
