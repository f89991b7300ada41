#!/usr/bin/env python3
"""Stand-in for Twitch's sign-in (https://id.twitch.tv) and Helix API (https://api.twitch.tv),
which can't be had here.

A small working replacement that keeps its state in memory and serves the calls of the app's
Twitch destination:
- GET /oauth2/authorize, the implicit grant (client_id, redirect_uri, response_type=token, scope,
  state): the seeded broadcaster signs in at once, with no page, and is sent back to the client's
  redirect URI with a new access token, its scope and the state in the fragment. An unknown
  client, a redirect URI that the client did not register or another response type gets an error
  page, as Twitch gives; an unknown scope goes back as error=invalid_scope.
- POST /oauth2/revoke (client_id, token): the token stops working.
- GET /helix/users: the token's user.
- GET /helix/streams/key?broadcaster_id=ID: the broadcaster's stream key. It needs the
  channel:read:stream_key scope and the token's own channel.
- GET /helix/channels/followers?broadcaster_id=ID[&first=N]: the follower total, and with the
  moderator:read:followers scope the first N followers (20 by default) too.
A Helix call needs "Authorization: Bearer TOKEN" and the Client-Id of the token's client; a token
that is unknown or revoked is answered 401.
GET /stub/broadcaster gives the seeded broadcaster (id, login, stream key, followers); nothing of
the app calls it.

usage: twitch.py [--port PORT] [--client-id ID] [--redirect-uri URI]
Prints "listening on PORT" once it serves; port 0 picks a free one. Point the app at it with the
system properties everycord.twitchIdUrl and everycord.twitchApiUrl, both http://127.0.0.1:PORT.
"""
import argparse, json, secrets, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlencode, urlparse

SCOPES = {'channel:read:stream_key', 'moderator:read:followers', 'user:read:email'}
BROADCASTER = {'id': '141981764', 'login': 'mara_plays', 'display_name': 'Mara',
               'followers': ['tobi', 'juno', 'sam']}


class Twitch:
    def __init__(self, client_id, redirect_uri):
        self.clients = {client_id: redirect_uri}
        self.lock = threading.Lock()
        self.tokens = {}
        self.user = dict(BROADCASTER, stream_key='live_%s_%s' % (BROADCASTER['id'], secrets.token_hex(12)))

    def authorize(self, query):
        client, redirect = query.get('client_id'), query.get('redirect_uri')
        if self.clients.get(client) is None or self.clients[client] != redirect:
            return 400, {'status': 400, 'message': 'Parameter redirect_uri does not match registered URI'}
        if query.get('response_type') != 'token':
            return 400, {'status': 400, 'message': 'unsupported response_type'}
        scopes = query.get('scope', '').split()
        answer = {'state': query.get('state', '')}
        if not set(scopes) <= SCOPES:
            answer.update(error='invalid_scope', error_description='Invalid scope')
        else:
            token = secrets.token_hex(15)
            with self.lock:
                self.tokens[token] = {'client': client, 'user': self.user['id'], 'scopes': scopes}
            answer.update(access_token=token, scope=' '.join(scopes), token_type='bearer')
        return 302, redirect + '#' + urlencode(answer, quote_via=quote)

    def revoke(self, form):
        with self.lock:
            grant = self.tokens.get(form.get('token'))
            if grant is None or grant['client'] != form.get('client_id'):
                return 400, {'status': 400, 'message': 'Invalid token'}
            del self.tokens[form['token']]
        return 200, {}

    def grant(self, headers):
        auth = headers.get('Authorization', '')
        with self.lock:
            grant = self.tokens.get(auth[len('Bearer '):]) if auth.startswith('Bearer ') else None
        if grant is None:
            return None, (401, {'error': 'Unauthorized', 'status': 401, 'message': 'Invalid OAuth token'})
        if headers.get('Client-Id') != grant['client']:
            return None, (401, {'error': 'Unauthorized', 'status': 401,
                                'message': 'Client ID and OAuth token do not match'})
        return grant, None

    def helix(self, path, query, headers):
        grant, refused = self.grant(headers)
        if refused:
            return refused
        user = self.user
        if path == '/helix/users':
            return 200, {'data': [{'id': user['id'], 'login': user['login'], 'display_name': user['display_name']}]}
        broadcaster = query.get('broadcaster_id')
        if broadcaster is None:
            return 400, {'error': 'Bad Request', 'status': 400, 'message': 'Missing required parameter "broadcaster_id"'}
        if path == '/helix/streams/key':
            if 'channel:read:stream_key' not in grant['scopes']:
                return 401, {'error': 'Unauthorized', 'status': 401, 'message': 'Missing scope: channel:read:stream_key'}
            if broadcaster != grant['user']:
                return 403, {'error': 'Forbidden', 'status': 403, 'message': 'The ID in broadcaster_id must match the user ID in the access token.'}
            return 200, {'data': [{'stream_key': user['stream_key']}]}
        if path == '/helix/channels/followers':
            if broadcaster != user['id']:
                return 200, {'total': 0, 'data': [], 'pagination': {}}
            first = int(query.get('first', '20'))
            shown = user['followers'][:first] if 'moderator:read:followers' in grant['scopes'] else []
            return 200, {'total': len(user['followers']), 'data': [{'user_login': login} for login in shown],
                         'pagination': {}}
        return 404, {'error': 'Not Found', 'status': 404, 'message': ''}


def handler(twitch):
    class Handler(BaseHTTPRequestHandler):
        def log_message(self, *args):
            pass

        def answer(self, status, body):
            if status == 302:
                self.send_response(302)
                self.send_header('Location', body)
                self.send_header('Content-Length', '0')
                self.end_headers()
                return
            data = json.dumps(body).encode()
            self.send_response(status)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def do_GET(self):
            url = urlparse(self.path)
            query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
            if url.path == '/oauth2/authorize':
                self.answer(*twitch.authorize(query))
            elif url.path.startswith('/helix/'):
                self.answer(*twitch.helix(url.path, query, self.headers))
            elif url.path == '/stub/broadcaster':
                self.answer(200, twitch.user)
            else:
                self.answer(404, {'status': 404, 'message': 'Not Found'})

        def do_POST(self):
            url = urlparse(self.path)
            length = int(self.headers.get('Content-Length') or 0)
            form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
            form.update({k: v[0] for k, v in parse_qs(url.query).items()})
            if url.path == '/oauth2/revoke':
                self.answer(*twitch.revoke(form))
            else:
                self.answer(404, {'status': 404, 'message': 'Not Found'})
    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--port', type=int, default=8081)
    parser.add_argument('--client-id', default='YOUR_TWITCH_CLIENT_ID', help="the app's client id")
    parser.add_argument('--redirect-uri', default='everycord://oauth/twitch', help="the app's redirect URI")
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), handler(Twitch(args.client_id, args.redirect_uri)))
    print(f'listening on {server.server_address[1]}', flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
