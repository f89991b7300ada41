#!/usr/bin/env python3
"""Stand-in for the EveryCord backend (https://streamly.example), which can't be had here.

A small working replacement that keeps its state in memory and serves the /v1 endpoints the app's
ApiClient calls for signing in by email code, the session refresh, /v1/me, the Live Support
conversation, the device's push token, the client info and the remote config (served from
stubs/config.json). It issues real codes and tokens, checks them, and stores and lists messages.

The codes it "mails" land in an outbox that stands in for the user's mailbox:
GET /stub/outbox?email=ADDRESS returns the last code sent there, and GET /stub/devices?email=ADDRESS
the push tokens registered for that account (POST /v1/devices), and GET /stub/clients the client
infos sent (POST /v1/client). Nothing of the app calls them.

usage: backend.py [--port PORT] [--access-ttl SECONDS]
Prints "listening on PORT" once it serves; port 0 picks a free one. Point the app at it with the
system property everycord.apiBaseUrl=http://127.0.0.1:PORT.
"""
import argparse, json, os, secrets, threading, time, uuid
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

CODE_LIFETIME = 600


class ApiError(Exception):
    def __init__(self, status, code, message):
        super().__init__(message)
        self.status, self.code, self.message = status, code, message


class Backend:
    def __init__(self, access_ttl):
        self.lock = threading.Lock()
        self.access_ttl = access_ttl
        self.codes = {}          # email -> (code, expires at)
        self.outbox = {}         # email -> last code sent
        self.users = {}          # email -> user
        self.access = {}         # access token -> (user id, expires at)
        self.refresh = {}        # refresh token -> user id
        self.conversations = {}  # user id -> conversation
        self.next_message_id = 1
        self.devices = {}        # user id -> {push token: device}
        self.clients = []        # the client infos sent, newest last
        with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'config.json')) as f:
            self.app_config = json.load(f)  # the remote config, from stubs/config.json

    def user_by_id(self, user_id):
        return next(u for u in self.users.values() if u['id'] == user_id)

    def session_for(self, user):
        access, refresh = secrets.token_urlsafe(24), secrets.token_urlsafe(32)
        self.access[access] = (user['id'], time.time() + self.access_ttl)
        self.refresh[refresh] = user['id']
        return {'accessToken': access, 'refreshToken': refresh, 'expiresIn': self.access_ttl, 'user': user}

    def authorize(self, headers):
        value = headers.get('Authorization', '')
        token = value[len('Bearer '):] if value.startswith('Bearer ') else None
        entry = self.access.get(token)
        if entry is None or entry[1] < time.time():
            raise ApiError(401, 'unauthorized', 'Sign in to continue.')
        return self.user_by_id(entry[0])

    # --- Auth ---

    def email_start(self, body, headers, query):
        email = str(body.get('email', '')).strip().lower()
        if '@' not in email:
            raise ApiError(400, 'validation_failed', 'Enter a valid email address.')
        code = f'{secrets.randbelow(1_000_000):06d}'
        self.codes[email] = (code, time.time() + CODE_LIFETIME)
        self.outbox[email] = code
        return {}

    def email_verify(self, body, headers, query):
        email = str(body.get('email', '')).strip().lower()
        code, expires = self.codes.get(email, (None, 0))
        if code is None or expires < time.time() or body.get('code') != code:
            raise ApiError(400, 'invalid_code', "That code isn't right or has expired. Request a new one.")
        del self.codes[email]
        user = self.users.setdefault(email, {'id': str(uuid.uuid4()), 'email': email})
        return self.session_for(user)

    def auth_refresh(self, body, headers, query):
        user_id = self.refresh.pop(body.get('refreshToken'), None)
        if user_id is None:
            raise ApiError(401, 'invalid_refresh_token', 'Sign in again to continue.')
        return self.session_for(self.user_by_id(user_id))

    def me(self, body, headers, query):
        return self.authorize(headers)

    # --- Live Support ---

    def support_conversation(self, body, headers, query):
        user = self.authorize(headers)
        conversation = self.conversations.get(user['id'])
        limit = int(query.get('limit', ['50'])[0])
        messages = conversation['messages'][-limit:] if conversation and limit > 0 else []
        return {'conversation': {'id': conversation['id']} if conversation else None, 'messages': messages}

    def support_send(self, body, headers, query):
        user = self.authorize(headers)
        text = str(body.get('text', '')).strip()
        if not text and not body.get('attachmentUrl'):
            raise ApiError(400, 'validation_failed', 'Write a message first.')
        conversation = self.conversations.setdefault(user['id'], {'id': str(uuid.uuid4()), 'messages': []})
        client_id = body.get('clientMessageId')
        for message in conversation['messages']:
            if client_id and message.get('clientMessageId') == client_id:
                return {'message': message}
        message = {
            'id': self.next_message_id,
            'sender': 'user',
            'text': text,
            'createdAt': datetime.now(timezone.utc).isoformat(timespec='seconds').replace('+00:00', 'Z'),
            'clientMessageId': client_id,
            'attachmentUrl': body.get('attachmentUrl'),
        }
        self.next_message_id += 1
        conversation['messages'].append(message)
        return {'message': message}

    # --- The remote config ---

    def config(self, body, headers, query):
        return self.app_config

    # --- Client info ---

    def client_info(self, body, headers, query):
        user = self.authorize(headers) if headers.get('Authorization') else None
        device = body.get('device')
        if device is not None and not isinstance(device, dict):
            raise ApiError(400, 'validation_failed', 'device must be an object.')
        self.clients.append({'userId': user['id'] if user else None, 'device': device})
        return {}

    def stub_clients(self, body, headers, query):
        return {'clients': self.clients}

    # --- Devices ---

    def devices_register(self, body, headers, query):
        user = self.authorize(headers)
        token = str(body.get('token', '')).strip()
        if not token or body.get('provider') != 'fcm' or not body.get('platform'):
            raise ApiError(400, 'validation_failed', 'A push token, its provider and platform are needed.')
        # A token belongs to one account: registering it moves it from any other.
        for tokens in self.devices.values():
            tokens.pop(token, None)
        self.devices.setdefault(user['id'], {})[token] = {'token': token, 'provider': 'fcm', 'platform': body['platform'],
                                                          'registeredAt': datetime.now(timezone.utc).isoformat(timespec='seconds').replace('+00:00', 'Z')}
        return {}

    # --- The mailbox stand-in ---

    def stub_outbox(self, body, headers, query):
        email = query.get('email', [''])[0].strip().lower()
        if email not in self.outbox:
            raise ApiError(404, 'not_found', 'No code was sent to that address.')
        return {'code': self.outbox[email]}

    def stub_devices(self, body, headers, query):
        email = query.get('email', [''])[0].strip().lower()
        user = self.users.get(email)
        return {'devices': list(self.devices.get(user['id'], {}).values()) if user else []}

    ROUTES = {
        ('POST', '/v1/auth/email/start'): email_start,
        ('POST', '/v1/auth/email/verify'): email_verify,
        ('POST', '/v1/auth/refresh'): auth_refresh,
        ('GET', '/v1/me'): me,
        ('GET', '/v1/support/conversation'): support_conversation,
        ('POST', '/v1/support/messages'): support_send,
        ('GET', '/v1/config'): config,
        ('POST', '/v1/client'): client_info,
        ('POST', '/v1/devices'): devices_register,
        ('GET', '/stub/outbox'): stub_outbox,
        ('GET', '/stub/devices'): stub_devices,
        ('GET', '/stub/clients'): stub_clients,
    }


def handler_for(backend):
    class Handler(BaseHTTPRequestHandler):
        def handle_any(self):
            url = urlparse(self.path)
            route = Backend.ROUTES.get((self.command, url.path))
            length = int(self.headers.get('Content-Length') or 0)
            raw = self.rfile.read(length) if length else b''
            try:
                if route is None:
                    raise ApiError(404, 'not_found', 'Not found.')
                body = json.loads(raw) if raw.strip() else {}
                with backend.lock:
                    status, reply = 200, route(backend, body, self.headers, parse_qs(url.query))
            except ApiError as e:
                status, reply = e.status, {'error': {'code': e.code, 'message': e.message}}
            except (ValueError, TypeError):
                status, reply = 400, {'error': {'code': 'bad_request', 'message': 'The request could not be read.'}}
            data = json.dumps(reply).encode()
            self.send_response(status)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_any

        def log_message(self, fmt, *args):
            pass

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--access-ttl', type=int, default=900, help='lifetime of an access token, in seconds')
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), handler_for(Backend(args.access_ttl)))
    print(f'listening on {server.server_address[1]}', flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
