#!/usr/bin/env python3
"""Stand-in for the AxMobile fleet server (axmobil.php), which can't be had here.

Python 3 standard library only. It serves http://127.0.0.1:PORT/AxMobile/axmobil.php (GET and POST,
parameters from the query string or a form body) from axmobil.json beside it. Every reply is JSON
with an "ErrorMessage" header ("" on success) and the keys that Sirio's Parser reads. Commands
sent with AXMSND are queued in memory only, pending (Refresh true, PktReceived 0, no outcomes).

    python3 stubs/axmobil.py [port]        (port 8080 by default)
"""
import json
import os
import sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

PATH = '/AxMobile/axmobil.php'
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'axmobil.json'), encoding='utf-8') as f:
    DATA = json.load(f)


def momento(testo):
    """A date alone ("2016-01-01") counts as its midnight, so it compares with full times."""
    return testo if len(testo) > 10 else testo + ' 00:00:00'


def tra(valore, p):
    return momento(p.get('TIMINI', '')) <= momento(valore) <= momento(p.get('TIMEND', ''))


def codici(p, chiave):
    return {int(c) for c in p.get(chiave, '').split(',') if c}


def rispondi(p):
    utente = next((u for u in DATA['Utenti']
                   if u['Utente'] == p.get('FLD001') and u['Password'] == p.get('FLD002')), None)
    if utente is None:
        return {'ErrorMessage': 'Utente o password non validi'}
    if not p.get('FLD003'):
        return {'ErrorMessage': 'Richiesta non valida: FLD003 mancante'}
    suoi = set(utente['Veicoli'])
    richiesti = codici(p, 'CARLST[]') & suoi
    veicolo = codici(p, 'CARCOD') & suoi
    op = p.get('FLD004')
    if op == 'AXMCAR':
        return {'ErrorMessage': '', 'Veicoli': [v for v in DATA['Veicoli'] if v['CodiceVeicolo'] in suoi]}
    if op == 'AXMROU':
        return {'ErrorMessage': '', 'Percorsi': [r for r in DATA['Percorsi']
                                                 if r['CodiceVeicolo'] in richiesti and tra(r['Partenza'], p)]}
    if op == 'AXMRTR':
        return {'ErrorMessage': '', 'Percorsi': [r for r in DATA['Punti']
                                                 if r['CodiceVeicolo'] in veicolo and tra(r['DataEOra'], p)]}
    if op in ('AXMALL', 'AXMBBE', 'AXMDGN'):
        elenco, quando = {'AXMALL': ('Allarmi', 'DataEOraDiRilevamento'),
                          'AXMBBE': ('AllarmiScatolaNera', 'DataEOra'),
                          'AXMDGN': ('AllarmiDiagnostici', 'DataEOra')}[op]
        return {'ErrorMessage': '', elenco: [a for a in DATA[elenco]
                                             if a['CodiceVeicolo'] in richiesti and tra(a[quando], p)]}
    if op == 'AXMSND':
        if not veicolo:
            return {'ErrorMessage': 'Veicolo sconosciuto'}
        codice = 1 + max([d['Codice'] for c in DATA['ComandiInLavorazione'] for d in c['Comandi']] + [0])
        targa = next(v['Targa'] for v in DATA['Veicoli'] if v['CodiceVeicolo'] in veicolo)
        modello = DATA['Modelli'].get(p.get('CMDCOD', ''), 'Comando ' + p.get('CMDCOD', ''))
        DATA['ComandiInLavorazione'].append({'Refresh': True, 'Targa': targa, 'Template': modello, 'Comandi': [{
            'Codice': codice, 'CodiceVeicolo': str(veicolo.pop()), 'Descrizione': modello,
            'TimeStampInvio': datetime.now().strftime('%Y-%m-%d %H:%M:%S'), 'TimeStampRicezione': '',
            'Success': False, 'ErrorMessage': '', 'PktReceived': 0, 'EsitoOperazione': []}]})
        return {'ErrorMessage': '', 'newCommandCode': codice}
    if op == 'AXMQUE':
        return {'ErrorMessage': '', 'ComandiInLavorazione': [
            c for c in DATA['ComandiInLavorazione'] if int(c['Comandi'][0]['CodiceVeicolo']) in suoi]}
    return {'ErrorMessage': 'Richiesta non valida: ' + str(op)}


class Gestore(BaseHTTPRequestHandler):
    def do_GET(self, corpo=''):
        url = urlsplit(self.path)
        if url.path != PATH:
            self.send_error(404)
            return
        p = {k: ','.join(v) for k, v in parse_qs(url.query + '&' + corpo, keep_blank_values=True).items()}
        try:
            risposta = rispondi(p)
        except ValueError:
            risposta = {'ErrorMessage': 'Parametri non validi'}
        testo = json.dumps(risposta).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=UTF-8')
        self.send_header('Content-Length', str(len(testo)))
        self.end_headers()
        self.wfile.write(testo)

    def do_POST(self):
        lunghezza = int(self.headers.get('Content-Length') or 0)
        self.do_GET(self.rfile.read(lunghezza).decode('utf-8'))


if __name__ == '__main__':
    porta = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print('AxMobile stand-in on http://127.0.0.1:%d%s' % (porta, PATH), flush=True)
    HTTPServer(('127.0.0.1', porta), Gestore).serve_forever()
