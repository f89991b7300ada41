#!/usr/bin/env python3
"""Stand-in for the EveryCord backend (https://streamly.example), which can't be had here.

A small working replacement that keeps its state in memory and serves the /v1 endpoints the app's
ApiClient calls for signing in by email code, the session refresh, /v1/me, the account's
notification preferences and the Live Support conversation. It issues real codes and tokens,
checks them, and stores and lists messages and preferences.

The codes it "mails" land in an outbox that stands in for the user's mailbox:
GET /stub/outbox?email=ADDRESS returns the last code sent there. The support team's side is a
call of the stand-in's own too: POST /stub/support/reply {"email", "text"} answers that account in
its Live Support conversation. Nothing of the app calls either.

usage: backend.py [--port PORT] [--access-ttl SECONDS]
Prints "listening on PORT" once it serves; port 0 picks a free one. Point the app at it with the
system property everycord.apiBaseUrl=http://127.0.0.1:PORT.
"""
import argparse, json, secrets, threading, time, uuid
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
        self.prefs = {}          # user id -> notification preferences
        self.next_message_id = 1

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
        return {'conversation': {'id': conversation['id']} if conversation else None, 'messages': messages,
                'readState': self.read(conversation)}

    def read(self, conversation):
        """The read state before this fetch; the user has then read the whole conversation."""
        if conversation is None:
            return None
        last = conversation.get('lastReadId', 0)
        unread = any(m['sender'] == 'support' and m['id'] > last for m in conversation['messages'])
        conversation['lastReadId'] = max([last] + [m['id'] for m in conversation['messages']])
        return {'lastReadId': last, 'hasUnread': unread}

    def support_messages(self, body, headers, query):
        user = self.authorize(headers)
        conversation = self.conversations.get(user['id'])
        after = int(query.get('after', ['0'])[0])
        messages = [m for m in conversation['messages'] if m['id'] > after] if conversation else []
        return {'messages': messages, 'status': None, 'readState': self.read(conversation)}

    def add_message(self, conversation, sender, text, client_id, attachment_url):
        message = {
            'id': self.next_message_id,
            'sender': sender,
            'text': text,
            'createdAt': datetime.now(timezone.utc).isoformat(timespec='seconds').replace('+00:00', 'Z'),
            'clientMessageId': client_id,
            'attachmentUrl': attachment_url,
        }
        self.next_message_id += 1
        conversation['messages'].append(message)
        return message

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
        return {'message': self.add_message(conversation, 'user', text, client_id, body.get('attachmentUrl'))}

    # --- The mailbox stand-in ---

    def stub_outbox(self, body, headers, query):
        email = query.get('email', [''])[0].strip().lower()
        if email not in self.outbox:
            raise ApiError(404, 'not_found', 'No code was sent to that address.')
        return {'code': self.outbox[email]}

    # --- Notification preferences ---

    # What a field that a request leaves out means, as the app's NotificationPrefs reads it.
    PREF_DEFAULTS = {'liveAlerts': True, 'cohostInvites': True, 'follows': True, 'comments': True,
                     'likes': False, 'news': False}

    def notification_prefs(self, body, headers, query):
        user = self.authorize(headers)
        return self.prefs.get(user['id'], dict(self.PREF_DEFAULTS))

    def put_notification_prefs(self, body, headers, query):
        """Replaces the account's preferences; a field left out takes its default."""
        user = self.authorize(headers)
        prefs = {name: body.get(name, default) for name, default in self.PREF_DEFAULTS.items()}
        if not all(isinstance(value, bool) for value in prefs.values()):
            raise ApiError(400, 'validation_failed', 'Each preference is true or false.')
        self.prefs[user['id']] = prefs
        return prefs

    # --- The support team's side, which only the stand-in has ---

    def stub_support_reply(self, body, headers, query):
        """Answers the account of body['email'] in its conversation as the support team would."""
        email = str(body.get('email', '')).strip().lower()
        text = str(body.get('text', '')).strip()
        user = self.users.get(email)
        conversation = self.conversations.get(user['id']) if user else None
        if conversation is None:
            raise ApiError(404, 'not_found', 'That account has no support conversation.')
        if not text:
            raise ApiError(400, 'validation_failed', 'Write a message first.')
        return {'message': self.add_message(conversation, 'support', text, None, None)}

    ROUTES = {
        ('POST', '/v1/auth/email/start'): email_start,
        ('POST', '/v1/auth/email/verify'): email_verify,
        ('POST', '/v1/auth/refresh'): auth_refresh,
        ('GET', '/v1/me'): me,
        ('GET', '/v1/me/notification-prefs'): notification_prefs,
        ('PUT', '/v1/me/notification-prefs'): put_notification_prefs,
        ('GET', '/v1/support/conversation'): support_conversation,
        ('POST', '/v1/support/messages'): support_send,
        ('GET', '/v1/support/messages'): support_messages,
        ('GET', '/stub/outbox'): stub_outbox,
        ('POST', '/stub/support/reply'): stub_support_reply,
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
