/*
 * Builds server request URLs as plain strings, each starting from Globals.MAIN_URL followed by a
 * query. Every public method except getCodaComandiUrls authenticates with the encoded user name
 * and password from Globals as FLD001 and FLD002. Each adds a fixed FLD003/FLD004 pair that
 * selects the request, then its own parameters such as a time range and vehicle code.
 * getCodaComandiUrls instead identifies the caller through the session values held by
 * Globals.mParser, so it only works after those are set.
 */
package alo.com.sirio.DownladUtilities;

import alo.com.sirio.Utility;
import alo.com.sirio.models.Comando;
import alo.com.sirio.models.Globals;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Calendar;

public class GetUrls {

	/**
	 * Identifies the request by the uuid and session code from Globals.mParser rather than by user
	 * credentials. The string ends without a trailing '&', so callers must start each extra
	 * parameter with '&'.
	 */
	private static String getLoggedUrl() {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(Globals.MAIN_URL + "?");
		urlBuilder.append("SSNUID=");
		urlBuilder.append(Globals.mParser.getUuid());
		urlBuilder.append("&");
		urlBuilder.append("TAG=");
		urlBuilder.append(Globals.mParser.getSessionCode());
		return urlBuilder.toString();
	}

	public static String getLoginUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		// Uri.encode percent-escapes reserved characters, so an '&' or '=' in the user name or
		// password cannot break the query into extra parameters.
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=1");
		builder.append("&");
		builder.append("FLD004=AXMCAR");
		return builder.toString();
	}

	public static String getCodaComandiUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=2");
		builder.append("&");
		builder.append("FLD004=AXMQUE");
		return builder.toString();
	}

	/**
	 * Joins the vehicle codes and the command codes into two parallel comma-separated lists in the
	 * same order, so the n-th SATCOD value pairs with the n-th CMDCOD value. For example, commands
	 * (vehicle 7, code 3) and (vehicle 9, code 5) give &SATCOD[]=7,9&CMDCOD[]=3,5. An empty list
	 * still emits both parameters, each with an empty value.
	 */
	public static String getCodaComandiUrls(ArrayList<Comando> listaComandi) {
		StringBuilder builderSatCod = new StringBuilder();
		StringBuilder builderCmdCod = new StringBuilder();
		String stringSatCod = "";
		String stringCmdCod = "";
		// Only the first element is appended without a leading comma, which keeps a separator off
		// the start of either list.
		for (int i = 0; i < listaComandi.size(); i++) {
			if (i == 0) {
				builderSatCod.append(listaComandi.get(i).getCodiceVeicolo());
				builderCmdCod.append(listaComandi.get(i).getCodice());
			} else {
				builderSatCod.append(",");
				builderSatCod.append(listaComandi.get(i).getCodiceVeicolo());
				builderCmdCod.append(",");
				builderCmdCod.append(listaComandi.get(i).getCodice());
			}
		}
		stringSatCod = "&SATCOD[]=" + builderSatCod.toString();
		stringCmdCod = "&CMDCOD[]=" + builderCmdCod.toString();
		StringBuilder builder = new StringBuilder();
		builder.append(getLoggedUrl());
		builder.append("&ACTREQ=CMDQUE");
		builder.append(stringSatCod);
		builder.append(stringCmdCod);
		return builder.toString();
	}

	public static String getObdUrl(String inizio, String fine, long codiceVeicolo) {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=10");
		builder.append("&");
		builder.append("FLD004=AXMDGN");
		builder.append("&");
		builder.append("TIMINI=");
		// inizio and fine are appended as given, without encoding, so they must already be in a
		// form that is valid in a query string.
		builder.append(inizio);
		builder.append("&");
		builder.append("TIMEND=");
		builder.append(fine);
		builder.append("&CARLST[]=");
		builder.append(codiceVeicolo);
		return builder.toString();
	}

	/**
	 * Builds the same shape as getObdUrl and getEventiUrl: start time, end time and one vehicle in
	 * CARLST[]. Only the FLD003/FLD004 pair differs.
	 */
	public static String getBlackBox(String inizio, String fine, long codiceVeicolo) {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=12");
		builder.append("&");
		builder.append("FLD004=AXMBBE");
		builder.append("&");
		builder.append("TIMINI=");
		builder.append(inizio);
		builder.append("&");
		builder.append("TIMEND=");
		builder.append(fine);
		builder.append("&CARLST[]=");
		builder.append(codiceVeicolo);
		return builder.toString();
	}

	public static String getEventiUrl(String inizio, String fine, long codiceVeicolo) {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=3");
		builder.append("&");
		builder.append("FLD004=AXMALL");
		builder.append("&");
		builder.append("TIMINI=");
		builder.append(inizio);
		builder.append("&");
		builder.append("TIMEND=");
		builder.append(fine);
		builder.append("&CARLST[]=");
		builder.append(codiceVeicolo);
		return builder.toString();
	}

	public static String getListaComandiUrl(long codiceVeicolo) {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=2");
		builder.append("&");
		builder.append("FLD004=AXMQUE");
		return builder.toString();
	}

	/**
	 * carId and commandId fill CARCOD and CMDCOD, while CMDRID is always 4.
	 */
	public static String getSendCommandUrl(long carId, long commandId) {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=4");
		builder.append("&");
		builder.append("FLD004=AXMSND");
		builder.append("&");
		builder.append("CMDRID=4");
		builder.append("&");
		builder.append("CARCOD=");
		builder.append(carId);
		builder.append("&");
		builder.append("CMDCOD=");
		builder.append(commandId);
		return builder.toString();
	}

	/**
	 * Seconds are added to time before it is sent and before it is parsed with the pattern
	 * yyyy-MM-dd HH:mm:ss. time must therefore come in yyyy-MM-dd HH:mm form, or the parse used to
	 * compute TIMEND will not match.
	 */
	public static String getPercorsiUrl(String time, long carId) {
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(Globals.MAIN_URL + "?");
		urlBuilder.append("FLD001=");
		urlBuilder.append(Uri.encode(Globals.userName));
		urlBuilder.append("&");
		urlBuilder.append("FLD002=");
		urlBuilder.append(Uri.encode(Globals.password));
		urlBuilder.append("&");
		urlBuilder.append("FLD003=4");
		urlBuilder.append("&");
		urlBuilder.append("FLD004=AXMROU");
		urlBuilder.append("&");
		urlBuilder.append("TIMINI=");
		urlBuilder.append(time);
		urlBuilder.append(":00");
		urlBuilder.append("&");
		urlBuilder.append("TIMEND=");
		// end of the range is one day after the start
		urlBuilder.append(Utility.addToDate(time + ":00", "yyyy-MM-dd HH:mm:ss", Calendar.DAY_OF_YEAR, 1));
		urlBuilder.append("&CARLST[]=");
		urlBuilder.append(carId);
		return urlBuilder.toString();
	}

	/**
	 * Unlike the range requests above, this one names a single vehicle through CARCOD instead of
	 * CARLST[], and sends start and end unencoded and without added seconds.
	 */
	public static String getPercorsoDtlUrl(String start, String end, long codiceVeicolo) {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=4");
		builder.append("&");
		builder.append("FLD004=AXMRTR");
		builder.append("&");
		builder.append("TIMINI=");
		builder.append(start);
		builder.append("&");
		builder.append("TIMEND=");
		builder.append(end);
		builder.append("&");
		builder.append("CARCOD=");
		builder.append(codiceVeicolo);
		return builder.toString();
	}

	/**
	 * Produces exactly the same string as getLoginUrl, with the same FLD003 and FLD004 values.
	 */
	public static String getPosizioniUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(Globals.MAIN_URL + "?");
		builder.append("FLD001=");
		builder.append(Uri.encode(Globals.userName));
		builder.append("&");
		builder.append("FLD002=");
		builder.append(Uri.encode(Globals.password));
		builder.append("&");
		builder.append("FLD003=1");
		builder.append("&");
		builder.append("FLD004=AXMCAR");
		return builder.toString();
	}

}
