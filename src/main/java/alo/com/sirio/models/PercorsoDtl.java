/*
 * Holds one detail point of a route and turns its event code into display choices: an image file
 * name, an Android drawable id and a color id. Each of the three is chosen by the same test of
 * evento against 14 and 15. It also scales the stored long coordinates into doubles. The
 * constructor sets the six String fields to the empty string, and numbers start at 0.
 */
package alo.com.sirio.models;

import alo.com.sirio.R;

public class PercorsoDtl {
    // Percorso dettaglio
    private long codiceVeicolo;
    private String targa;
    private String tipoSistema;
    private String dataEOra;
    /**
     * evento defaults to 0, which falls into the last branch of each mapping and so yields blue.
     */
    private int evento;
    private String descrizione;
    private long latitudine;
    private long longitudine;
    private int velocita;
    private String direzione;
    private int km;
    private String indirizzo;

    public PercorsoDtl() {
        this.targa = "";
        this.tipoSistema = "";
        this.dataEOra = "";
        this.descrizione = "";
        this.direzione = "";
        this.indirizzo = "";
    }

    /**
     * Maps 14 to "green_ball.png", 15 to "red_ball.png" and every other code to "blue_ball.png";
     * the nested else still reaches blue for any code other than 14 or 15.
     */
    public String getImageString() {
        String image;

        if (evento == 14)
            image = "green_ball.png";
        else
            if (evento == 15)
                image = "red_ball.png";
        else
            image = "blue_ball.png";

        return image;
    }

    /**
     * Uses the same 14/15 split as getImageString and getColor, so a change to one mapping must be
     * made in all three to keep the file name, drawable and color of a point in agreement.
     */
    public int getImage() {
        int image;

        if (evento == 14)
            image = R.drawable.green_ball;
        else if (evento == 15)
            image = R.drawable.red_ball;
        else
            image = R.drawable.blue_ball;

        return image;
    }

    public int getColor() {
        int colorId;

        if (evento == 14)
            colorId = R.color.greenMap;
        else if (evento == 15)
            colorId = R.color.redMap;
        else
            colorId = R.color.blueMap;

        return colorId;
    }

    /**
     * Divides in double, so a stored 270000 becomes 45.0 and 270001 becomes about 45.000167; each
     * stored unit changes the result by 1/6000.
     */
    public double getRealLat() {
        return latitudine / 6000.0;
    }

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

    public String getDataEOra() {
        return dataEOra;
    }

    public void setDataEOra(String dataEOra) {
        this.dataEOra = dataEOra;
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

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }
}
