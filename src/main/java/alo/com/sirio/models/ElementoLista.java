/*
 * A list row that is never a section header, carrying a description, three status texts, a code,
 * its list position as two indexes, and the data behind an outcome message.
 */
package alo.com.sirio.models;

public class ElementoLista implements ItemInterface {
    @Override
    public boolean isSection() {
        return false;
    }

    private long codice, pkReceived;
    private String descrizione, attesa, inviato, ricevuto;
    private boolean refresh;
    private int mainIndex, subIndex;

    /**
     * Arguments are positional and several share a type (two longs, two ints, four Strings), so
     * swapping them compiles silently; codice comes after the three status texts, not first.
     */
    public ElementoLista(String descrizione, String attesa, String inviato, String ricevuto, long codice, boolean refresh, long pkReceived, int mainIndex, int subIndex) {
        this.descrizione = descrizione;
        this.attesa = attesa;
        this.inviato = inviato;
        this.ricevuto = ricevuto;
        this.codice = codice;
        this.refresh = refresh;
        this.pkReceived = pkReceived;
        this.mainIndex = mainIndex;
        this.subIndex = subIndex;
    }

    /**
     * The outcome depends on pkReceived first: any nonzero value, even a negative one, gives
     * "EVASO" whatever refresh is. With pkReceived at 0, refresh true gives "IN ATTESA DI
     * RISPOSTA" and false gives "ESITO - FALLITO". Neither field has a setter, so the text is
     * fixed at construction.
     */
    public String getEsitoMsg() {
        if (!refresh && pkReceived == 0)
            return "ESITO - FALLITO";
        else if (refresh && pkReceived == 0)
            return "IN ATTESA DI RISPOSTA";
        else
            return "EVASO";
    }

    public int getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }

    public int getMainIndex() {
        return mainIndex;
    }

    public void setMainIndex(int mainIndex) {
        this.mainIndex = mainIndex;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getAttesa() {
        return attesa;
    }

    public void setAttesa(String attesa) {
        this.attesa = attesa;
    }

    public String getInviato() {
        return inviato;
    }

    public void setInviato(String inviato) {
        this.inviato = inviato;
    }

    public String getRicevuto() {
        return ricevuto;
    }

    public void setRicevuto(String ricevuto) {
        this.ricevuto = ricevuto;
    }

    public long getCodice() {
        return codice;
    }

    public void setCodice(long codice) {
        this.codice = codice;
    }
}
