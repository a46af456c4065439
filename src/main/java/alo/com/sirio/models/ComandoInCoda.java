/*
 * Plain data holders nested three levels deep: a queued command owns a list of sends, and each
 * send owns a list of outcomes. Nothing here computes anything, and all state lives in the fields.
 * The getters return the lists themselves and the setters store the given list, so a caller that
 * edits a list from getComandiList or getEsiti changes the object that holds it.
 */
package alo.com.sirio.models;

import java.util.ArrayList;

/**
 * A command in the queue of one vehicle: plate, template, whether it is still waiting (refresh)
 * and the details of each send, each with its outcomes.
 */
public class ComandoInCoda {
    /**
     * refresh starts false, the Java default, because the constructor does not set it.
     */
    private boolean refresh;
    private String targa, template;
    private ArrayList<DtlComando> comandiList;

    /**
     * Strings start as "" and the list starts empty, so an object read before any setter gives
     * empty values and size 0, not null.
     */
    public ComandoInCoda() {
        this.targa = "";
        this.template = "";
        this.comandiList = new ArrayList<>();
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getTarga() {
        return targa;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public ArrayList<DtlComando> getComandiList() {
        return comandiList;
    }

    /**
     * Stores the given reference as is, so passing null makes getComandiList return null.
     */
    public void setComandiList(ArrayList<DtlComando> comandiList) {
        this.comandiList = comandiList;
    }

    /**
     * One send of the command: codes, times, result and the packets received.
     */
    public static class DtlComando {
        /**
         * codice and pktReceived start at 0 and success starts false, the field defaults, because
         * the constructor sets only the strings and the list.
         */
        private long codice, pktReceived;
        private String codiceVeicolo, descrizione, timeStampInvio, timeStampRicezione, errorMessage;
        private boolean success;
        private ArrayList<EsitoOperazione> esiti;

        public DtlComando() {
            this.codiceVeicolo = "";
            this.descrizione = "";
            this.timeStampInvio = "";
            this.timeStampRicezione = "";
            this.errorMessage = "";
            // The outcome list starts empty, so a send with no outcomes reads as size 0 rather
            // than null.
            this.esiti = new ArrayList<>();
        }

        public long getCodice() {
            return codice;
        }

        public void setCodice(long codice) {
            this.codice = codice;
        }

        public void setCodiceVeicolo(String codiceVeicolo) {
            this.codiceVeicolo = codiceVeicolo;
        }

        public String getDescrizione() {
            return descrizione;
        }

        public void setDescrizione(String descrizione) {
            this.descrizione = descrizione;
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

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public long getPktReceived() {
            return pktReceived;
        }

        public void setPktReceived(long pktReceived) {
            this.pktReceived = pktReceived;
        }

        public ArrayList<EsitoOperazione> getEsiti() {
            return esiti;
        }

        public void setEsiti(ArrayList<EsitoOperazione> esiti) {
            this.esiti = esiti;
        }
    }

    /**
     * One outcome of a send: a description and its value, both as received.
     */
    public static class EsitoOperazione {
        /**
         * Only the constructor sets these, and there are no setters, so an outcome cannot change
         * after it is built.
         */
        private String descrizione, valore;

        public EsitoOperazione(String descrizione, String valore) {
            this.descrizione = descrizione;
            this.valore = valore;
        }

        public String getDescrizione() {
            return descrizione;
        }

        public String getValore() {
            return valore;
        }
    }
}
