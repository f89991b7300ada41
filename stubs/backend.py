#!/usr/bin/env python3
"""Stand-in for the EveryCord backend (https://streamly.example), which can't be had here.

A small working replacement that keeps its state in memory and serves the /v1 endpoints the app's
ApiClient calls for signing in (by email code, or by a Google ID token), the session refresh, the
account (/v1/me: onboarding, profile, avatar, username check, devices, sign-out, deletion, its
notification preferences), the Live Support conversation and invites (each account's invite code,
the claim of a friend's code, the people an account invited). It issues real codes and tokens,
checks them, and stores and lists messages, preferences and claims.

The codes it "mails" land in an outbox that stands in for the user's mailbox:
GET /stub/outbox?email=ADDRESS returns the last code sent there. The support team's side is a
call of the stand-in's own too: POST /stub/support/reply {"email", "text"} answers that account in
its Live Support conversation. Nothing of the app calls either.

usage: backend.py [--port PORT] [--access-ttl SECONDS]
Prints "listening on PORT" once it serves; port 0 picks a free one. Point the app at it with the
system property everycord.apiBaseUrl=http://127.0.0.1:PORT.
"""
import argparse, base64, json, re, secrets, threading, time, uuid
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

CODE_LIFETIME = 600
REAUTH_LIFETIME = 300
USERNAME = re.compile(r'^[a-z0-9][a-z0-9_.]{2,19}$')
RESERVED_USERNAMES = {'admin', 'support', 'help', 'everycord', 'moderator', 'staff', 'official', 'system'}
INAPPROPRIATE_WORDS = ('fuck', 'shit', 'nazi', 'porn')
# The age ranges the app offers; an account is for 13 and older.
AGE_RANGES = ('under_13', '13_15', '16_17', '18_plus')
# An account may enter a friend's invite code within this many days of joining.
CLAIM_DAYS = 7
INVITE_ALPHABET = 'ABCDEFGHJKLMNPQRSTUVWXYZ23456789'
INVITE_BASE_URL = 'https://streamly.example/i/'


def now_iso():
    return datetime.now(timezone.utc).isoformat(timespec='seconds').replace('+00:00', 'Z')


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
        self.access = {}         # access token -> (user id, session id, expires at)
        self.refresh = {}        # refresh token -> session id
        self.sessions = {}       # session id -> {id, userId, name, platform, lastUsed}
        self.reauthenticated = {}  # user id -> time of the last reauthentication
        self.avatars = {}        # user id -> JPEG bytes
        self.opt_ins = {}        # user id -> {'newsletter': bool, 'acceptSparks': bool}
        self.conversations = {}  # user id -> conversation
        self.prefs = {}          # user id -> notification preferences
        self.next_message_id = 1
        self.joined = {}         # user id -> time the account was made
        self.invite_codes = {}   # user id -> its invite code
        self.claims = {}         # user id -> {inviterId, code, via, platform, claimedAt}

    def user_by_id(self, user_id):
        return next(u for u in self.users.values() if u['id'] == user_id)

    def new_user(self, email):
        user_id = str(uuid.uuid4())
        self.joined[user_id] = time.time()
        return {'id': user_id, 'email': email, 'username': '', 'displayName': '', 'bio': '',
                'avatarUrl': None, 'ageRange': None, 'needsOnboarding': True}

    def session_for(self, user, body=None, session_id=None):
        """A new access and refresh token for a new device session, or for session_id on refresh."""
        if session_id is None:
            session_id = str(uuid.uuid4())
            self.sessions[session_id] = {'id': session_id, 'userId': user['id'],
                                         'name': str((body or {}).get('deviceName') or ''),
                                         'platform': (body or {}).get('platform')}
        self.sessions[session_id]['lastUsed'] = now_iso()
        access, refresh = secrets.token_urlsafe(24), secrets.token_urlsafe(32)
        self.access[access] = (user['id'], session_id, time.time() + self.access_ttl)
        self.refresh[refresh] = session_id
        return {'accessToken': access, 'refreshToken': refresh, 'expiresIn': self.access_ttl, 'user': user}

    def end_session(self, session_id):
        self.sessions.pop(session_id, None)
        for table in (self.access, self.refresh):
            for token in [t for t, v in table.items() if (v[1] if isinstance(v, tuple) else v) == session_id]:
                del table[token]

    def authorize(self, headers, with_session=False):
        value = headers.get('Authorization', '')
        token = value[len('Bearer '):] if value.startswith('Bearer ') else None
        entry = self.access.get(token)
        if entry is None or entry[2] < time.time():
            raise ApiError(401, 'unauthorized', 'Sign in to continue.')
        self.sessions[entry[1]]['lastUsed'] = now_iso()
        user = self.user_by_id(entry[0])
        return (user, entry[1]) if with_session else user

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
        if email not in self.users:
            self.users[email] = self.new_user(email)
        return self.session_for(self.users[email], body)

    def google(self, body, headers, query):
        """An ID token's payload names the Google account; only a verified email signs in."""
        try:
            payload = str(body.get('idToken', '')).split('.')[1]
            claims = json.loads(base64.urlsafe_b64decode(payload + '=' * (-len(payload) % 4)))
        except (IndexError, ValueError):
            raise ApiError(401, 'invalid_token', 'Google sign-in failed. Try again.')
        email = str(claims.get('email', '')).strip().lower()
        if not claims.get('email_verified') or '@' not in email:
            raise ApiError(401, 'invalid_token', 'Google sign-in failed. Try again.')
        if email not in self.users:
            self.users[email] = self.new_user(email)
        return self.session_for(self.users[email], body)

    def auth_refresh(self, body, headers, query):
        session_id = self.refresh.pop(body.get('refreshToken'), None)
        if session_id is None or session_id not in self.sessions:
            raise ApiError(401, 'invalid_refresh_token', 'Sign in again to continue.')
        return self.session_for(self.user_by_id(self.sessions[session_id]['userId']), session_id=session_id)

    def logout(self, body, headers, query):
        session_id = self.refresh.get(body.get('refreshToken'))
        if session_id is not None:
            self.end_session(session_id)
        return {}

    def reauth(self, body, headers, query):
        user = self.authorize(headers)
        code, expires = self.codes.get(user['email'], (None, 0))
        if body.get('email', '').strip().lower() != user['email'] or code is None or expires < time.time() \
                or body.get('code') != code:
            raise ApiError(400, 'invalid_code', "That code isn't right or has expired. Request a new one.")
        del self.codes[user['email']]
        self.reauthenticated[user['id']] = time.time()
        return {}

    # --- The account ---

    def me(self, body, headers, query):
        return self.authorize(headers)

    def username_problem(self, username, user):
        """None when username is free for user, else the reason it is not."""
        if not USERNAME.match(username):
            return 'invalid'
        if username in RESERVED_USERNAMES:
            return 'reserved'
        if any(word in username for word in INAPPROPRIATE_WORDS):
            return 'inappropriate'
        if any(u['username'] == username and u['id'] != user['id'] for u in self.users.values()):
            return 'taken'
        return None

    def username_check(self, body, headers, query):
        user = self.authorize(headers)
        reason = self.username_problem(query.get('username', [''])[0], user)
        return {'available': reason is None, 'reason': reason}

    def update_me(self, body, headers, query):
        user = self.authorize(headers)
        changes = {}
        if 'username' in body:
            username = str(body['username'])
            reason = self.username_problem(username, user)
            if reason == 'taken':
                raise ApiError(409, 'username_taken', f'@{username} is taken. Try another.')
            if reason is not None:
                raise ApiError(400, 'invalid_username', 'That username is not available. Try another.')
            changes['username'] = username
        for field, limit in (('displayName', 40), ('bio', 160)):
            if field in body:
                value = str(body[field]).strip()
                if len(value) > limit:
                    raise ApiError(400, 'validation_failed', f'Use at most {limit} characters.')
                changes[field] = value
        if 'ageRange' in body:
            if body['ageRange'] not in AGE_RANGES:
                raise ApiError(400, 'validation_failed', 'Choose your age range.')
            if body['ageRange'] == 'under_13':
                raise ApiError(403, 'age_restricted', 'You need to be 13 or older to use an account.')
            changes['ageRange'] = body['ageRange']
        opt_ins = self.opt_ins.setdefault(user['id'], {'newsletter': False, 'acceptSparks': False})
        for field in opt_ins:
            if field in body:
                opt_ins[field] = bool(body[field])
        user.update(changes)
        if user['username'] and user['ageRange']:
            user['needsOnboarding'] = False
        return user

    def put_avatar(self, body, headers, query):
        user = self.authorize(headers)
        if not body.startswith(b'\xff\xd8') or len(body) > 5 * 1024 * 1024:
            raise ApiError(400, 'invalid_image', 'Use a JPEG photo of at most 5 MB.')
        self.avatars[user['id']] = body
        user['avatarUrl'] = f"/stub/avatars/{user['id']}.jpg?v={secrets.token_hex(4)}"
        return user

    def delete_avatar(self, body, headers, query):
        user = self.authorize(headers)
        self.avatars.pop(user['id'], None)
        user['avatarUrl'] = None
        return user

    def list_sessions(self, body, headers, query):
        user, current = self.authorize(headers, with_session=True)
        return [dict((k, v) for k, v in s.items() if k != 'userId') | {'current': s['id'] == current}
                for s in self.sessions.values() if s['userId'] == user['id']]

    def delete_session(self, body, headers, query, session_id):
        user = self.authorize(headers)
        session = self.sessions.get(session_id)
        if session is None or session['userId'] != user['id']:
            raise ApiError(404, 'not_found', 'That device is already signed out.')
        self.end_session(session_id)
        return {}

    def delete_me(self, body, headers, query):
        user = self.authorize(headers)
        if self.reauthenticated.get(user['id'], 0) + REAUTH_LIFETIME < time.time():
            raise ApiError(403, 'reauth_required', 'Confirm it is you before deleting your account.')
        for session_id in [s['id'] for s in self.sessions.values() if s['userId'] == user['id']]:
            self.end_session(session_id)
        self.conversations.pop(user['id'], None)
        self.avatars.pop(user['id'], None)
        self.opt_ins.pop(user['id'], None)
        self.prefs.pop(user['id'], None)
        self.invite_codes.pop(user['id'], None)
        self.claims = {k: c for k, c in self.claims.items() if user['id'] not in (k, c['inviterId'])}
        del self.users[user['email']]
        return {}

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
            'createdAt': now_iso(),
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

    def stub_avatar(self, body, headers, query, name):
        return self.avatars.get(name.split('.')[0])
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

    # --- Invites ---

    def invite_code(self, user):
        if user['id'] not in self.invite_codes:
            self.invite_codes[user['id']] = ''.join(secrets.choice(INVITE_ALPHABET) for _ in range(8))
        return self.invite_codes[user['id']]

    def inviter_of(self, code):
        """The account whose invite code code is (dashes and case aside), or None."""
        code = re.sub(r'[\s-]', '', str(code)).upper()
        user_id = next((u for u, c in self.invite_codes.items() if c == code), None)
        return self.user_by_id(user_id) if user_id else None

    @staticmethod
    def public(user):
        return {'id': user['id'], 'username': user['username'], 'displayName': user['displayName']}

    def claim_of(self, user_id):
        claim = self.claims.get(user_id)
        if claim is None:
            return None
        return {'inviter': self.public(self.user_by_id(claim['inviterId'])), 'code': claim['code'],
                'installed': claim['platform'] is not None, 'counted': True, 'claimedAt': claim['claimedAt']}

    def claim_deadline(self, user):
        return self.joined[user['id']] + CLAIM_DAYS * 86400

    def invites_me(self, body, headers, query):
        user = self.authorize(headers)
        code = self.invite_code(user)
        invited = [c for c in self.claims.values() if c['inviterId'] == user['id']]
        deadline = self.claim_deadline(user)
        return {'code': code, 'displayCode': f'{code[:4]}-{code[4:]}', 'url': INVITE_BASE_URL + code,
                'shareText': f'Join me on the app with my invite code {code}: {INVITE_BASE_URL + code}', 'active': True,
                'invited': {'joined': len(invited), 'downloaded': sum(c['platform'] is not None for c in invited)},
                'claim': self.claim_of(user['id']),
                'canClaim': user['id'] not in self.claims and deadline > time.time(),
                'claimDeadline': datetime.fromtimestamp(deadline, timezone.utc).isoformat(timespec='seconds')
                .replace('+00:00', 'Z'), 'claimDays': CLAIM_DAYS}

    def invite_code_check(self, body, headers, query, code):
        """Who a code is of; signed in, also whether it is the asker's own."""
        inviter = self.inviter_of(code)
        try:
            own = inviter is not None and inviter['id'] == self.authorize(headers)['id']
        except ApiError:
            own = False
        return {'inviter': self.public(inviter) if inviter else None, 'isOwnCode': own}

    def invite_claim(self, body, headers, query):
        user = self.authorize(headers)
        inviter = self.inviter_of(body.get('code', ''))
        if inviter is None:
            raise ApiError(404, 'invalid_invite_code', 'That invite code doesn’t exist. Check it and try again.')
        if inviter['id'] == user['id']:
            raise ApiError(400, 'own_invite_code', 'That’s your own invite code.')
        if user['id'] in self.claims:
            raise ApiError(409, 'already_claimed', 'You’ve already entered an invite code.')
        if self.claim_deadline(user) < time.time():
            raise ApiError(403, 'claim_closed', 'The time to enter an invite code has passed.')
        self.claims[user['id']] = {'inviterId': inviter['id'], 'code': self.invite_codes[inviter['id']],
                                   'via': str(body.get('via') or 'manual'), 'platform': body.get('platform'),
                                   'claimedAt': now_iso()}
        return {'claim': self.claim_of(user['id'])}

    def invites_invited(self, body, headers, query):
        """The people who claimed the account's code, newest first."""
        user = self.authorize(headers)
        items = [{'user': self.public(self.user_by_id(invitee)), 'via': c['via'], 'installed': c['platform'] is not None,
                  'claimedAt': c['claimedAt']} for invitee, c in self.claims.items() if c['inviterId'] == user['id']]
        return {'items': items[::-1]}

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
        ('POST', '/v1/auth/google'): google,
        ('POST', '/v1/auth/refresh'): auth_refresh,
        ('POST', '/v1/auth/logout'): logout,
        ('POST', '/v1/auth/reauth'): reauth,
        ('GET', '/v1/me'): me,
        ('PATCH', '/v1/me'): update_me,
        ('DELETE', '/v1/me'): delete_me,
        ('PUT', '/v1/me/avatar'): put_avatar,
        ('DELETE', '/v1/me/avatar'): delete_avatar,
        ('GET', '/v1/me/sessions'): list_sessions,
        ('GET', '/v1/usernames/check'): username_check,
        ('GET', '/v1/me/notification-prefs'): notification_prefs,
        ('PUT', '/v1/me/notification-prefs'): put_notification_prefs,
        ('GET', '/v1/support/conversation'): support_conversation,
        ('POST', '/v1/support/messages'): support_send,
        ('GET', '/v1/support/messages'): support_messages,
        ('GET', '/v1/invites/me'): invites_me,
        ('POST', '/v1/invites/claim'): invite_claim,
        ('GET', '/v1/invites/invited'): invites_invited,
        ('GET', '/stub/outbox'): stub_outbox,
        ('POST', '/stub/support/reply'): stub_support_reply,
    }
    # Routes with one path parameter, the last segment.
    PREFIX_ROUTES = {
        ('DELETE', '/v1/me/sessions/'): delete_session,
        ('GET', '/stub/avatars/'): stub_avatar,
        ('GET', '/v1/invites/codes/'): invite_code_check,
    }

    @classmethod
    def route(cls, method, path):
        route = cls.ROUTES.get((method, path))
        if route is not None:
            return route
        for (m, prefix), handler in cls.PREFIX_ROUTES.items():
            if m == method and path.startswith(prefix) and '/' not in path[len(prefix):]:
                return lambda self, *args: handler(self, *args, path[len(prefix):])
        return None


def handler_for(backend):
    class Handler(BaseHTTPRequestHandler):
        def handle_any(self):
            url = urlparse(self.path)
            route = Backend.route(self.command, url.path)
            length = int(self.headers.get('Content-Length') or 0)
            raw = self.rfile.read(length) if length else b''
            try:
                if route is None:
                    raise ApiError(404, 'not_found', 'Not found.')
                is_json = raw.strip() and 'json' in self.headers.get('Content-Type', 'application/json')
                body = json.loads(raw) if is_json else raw if raw else {}
                with backend.lock:
                    status, reply = 200, route(backend, body, self.headers, parse_qs(url.query))
            except ApiError as e:
                status, reply = e.status, {'error': {'code': e.code, 'message': e.message}}
            except (ValueError, TypeError):
                status, reply = 400, {'error': {'code': 'bad_request', 'message': 'The request could not be read.'}}
            if isinstance(reply, bytes) or reply is None:
                status, data, kind = (200, reply, 'image/jpeg') if reply else (404, b'', 'text/plain')
            else:
                data, kind = json.dumps(reply).encode(), 'application/json'
            self.send_response(status)
            self.send_header('Content-Type', kind)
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
