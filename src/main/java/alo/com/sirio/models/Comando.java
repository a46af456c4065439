/*
 * Describes one command available for a vehicle: a code, a text description, an int icona value
 * and the owning vehicle code. The no-argument constructor only sets descrizione to the empty
 * string; the three-argument one widens its int codice to long and leaves codiceVeicolo at 0.
 */
package alo.com.sirio.models;

public class Comando {
    private long codice, codiceVeicolo;
    private String descrizione;
    private int icona;

    public Comando() {
        this.descrizione = "";
    }

    public long getCodiceVeicolo() {
        return codiceVeicolo;
    }

    public void setCodiceVeicolo(long codiceVeicolo) {
        this.codiceVeicolo = codiceVeicolo;
    }

    public Comando(int codice, String descrizione, int icona) {
        this.codice = codice;
        this.descrizione = descrizione;
        this.icona = icona;
    }

    public int getIcona() {
        return icona;
    }

    public void setIcona(int icona) {
        this.icona = icona;
    }

    public long getCodice() {
        return codice;
    }

    public void setCodice(long codice) {
        this.codice = codice;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }
}
