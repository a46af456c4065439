/*
 * Plain data holder for one diagnostic record. The constructor sets every String field to "",
 * while codiceVeicolo, km and soglia keep the Java default 0 until their setters run.
 * codiceVeicolo, tipo, km and soglia have setters but no getter in this class, so they can be
 * written but not read back through it.
 */
package alo.com.sirio.models;

/**
 * One OBD diagnostic record of a vehicle: time, type, class, code, km, threshold and description.
 */
public class Obd {
    private long codiceVeicolo;
    private String targa, dataOra, tipo, classe, codice, descrizione;
    /**
     * Both are int, so km and soglia hold whole numbers within the int range.
     */
    private int km, soglia;

    public Obd() {
        this.targa = "";
        this.dataOra = "";
        this.tipo = "";
        this.classe = "";
        this.codice = "";
        this.descrizione = "";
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

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public void setSoglia(int soglia) {
        this.soglia = soglia;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }
}
