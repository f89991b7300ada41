#!/usr/bin/env python3
"""Stand-in for the EveryCord backend (https://streamly.example), which can't be had here.

A small working replacement that keeps its state in memory and serves the /v1 endpoints the app's
ApiClient calls for signing in (by email code, or by a Google ID token), the session refresh, the
account (/v1/me: onboarding, profile, avatar, username check, devices, sign-out, deletion, its
notification preferences), the Live Support conversation, the device's push token, the client info,
the remote config (served from stubs/config.json), video requests (the creators' settings, the
requests and their states, the Sparks they hold, the delivered videos), the account's Sparks
(/v1/sparks/me), invites (each account's invite code, the claim of a friend's code, the people an
account invited), co-hosting (invitations, co-host links and room tokens for the LiveKit
stand-in, stubs/livekit_server.py, which it starts on a free port), clips (the feed, likes,
views, comments, reports, deletion; a recording's clip uploaded, a quick clip of a past stream's
range, a clip turned on or off) and live sessions (going live with its Live Now ingest, the
host's status posts, ending). It loads two
seeded accounts from video_requests_seed.json, their clips from clips_seed.json and the past
streams of seeded people from past_streams_seed.json (posted, unposted, deleted by their host;
each one's HLS playlist at /stub/past/{id}.m3u8) and the giveaways from giveaways_seed.json
(joining, free entries, a drawn winner's claim). It keeps Sparks bought and earned, the Sparks
setup (terms), Sparks sent in live sessions and the hosts' earnings and payouts, and boosts of
clips and live streams, which promote a clip in the feed and spend their budget on its views. It issues
real codes and tokens, checks them, and stores
and lists messages, preferences and claims.


The codes it "mails" land in an outbox that stands in for the user's mailbox:
GET /stub/outbox?email=ADDRESS returns the last code sent there, GET /stub/devices?email=ADDRESS
the push tokens registered for that account (POST /v1/devices), and GET /stub/clients the client
infos sent (POST /v1/client). The support team's side is a call of the stand-in's own too:
POST /stub/support/reply {"email", "text"} answers that account in its Live Support conversation.
POST /stub/support/typing {"email"} shows the support team writing to that account until its next reply.
GET /stub/sparks?email=ADDRESS gives that account's Sparks balance and what its requests hold, its
earned Sparks and its earnings.
GET /stub/clips gives the clips' likes, views, comments and media fetches, and the reports; a
seeded clip's media is a whole MP4 file (stubs/clip.mp4) at /stub/clips/{id}.mp4.
Nothing of the app calls these.

usage: backend.py [--port PORT] [--access-ttl SECONDS]
Prints "listening on PORT" once it serves; port 0 picks a free one. Point the app at it with the
system property everycord.apiBaseUrl=http://127.0.0.1:PORT.
"""
import argparse, base64, json, os, re, secrets, struct, threading, time, uuid
from datetime import datetime, timedelta, timezone
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse
from livekit_server import LiveKitServer, sign_token

CODE_LIFETIME = 600
REAUTH_LIFETIME = 300
USERNAME = re.compile(r'^[a-z0-9][a-z0-9_.]{2,19}$')
RESERVED_USERNAMES = {'admin', 'support', 'help', 'everycord', 'moderator', 'staff', 'official', 'system'}
INAPPROPRIATE_WORDS = ('fuck', 'shit', 'nazi', 'porn')
# The age ranges the app offers; an account is for 13 and older.
AGE_RANGES = ('under_13', '13_15', '16_17', '18_plus')
SEED = __file__.rsplit('/', 1)[0] + '/video_requests_seed.json'
CLIPS_SEED = __file__.rsplit('/', 1)[0] + '/clips_seed.json'
PAST_STREAMS_SEED = __file__.rsplit('/', 1)[0] + '/past_streams_seed.json'
GIVEAWAYS_SEED = __file__.rsplit('/', 1)[0] + '/giveaways_seed.json'
CLIP_PAGE = 20
# A seeded clip's media: a whole MP4 of 10 s, written once with Media3's own muxer (a 720x1280
# video track of 30 frames a second, each a few bytes, as the device stand-ins in stubs/device write).
with open(__file__.rsplit('/', 1)[0] + '/clip.mp4', 'rb') as media:
    CLIP_MEDIA = media.read()


def mp4_box(kind, *parts):
    data = b''.join(parts)
    return struct.pack('>I4s', 8 + len(data), kind) + data


def live_media(seconds):
    """A live session's media: an MP4 whose one video track is one empty H.263 frame lasting
    seconds, which a player reads as that long a video (nothing here decodes it, so it plays on)."""
    ms, frame = seconds * 1000, bytes(16)
    matrix = struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    ftyp = mp4_box(b'ftyp', b'isom', struct.pack('>I', 0x200), b'isommp41')

    def moov(offset):
        entry = mp4_box(b'H263', bytes(6), struct.pack('>H', 1), bytes(16),
                        struct.pack('>HHIIIH', 16, 16, 0x480000, 0x480000, 0, 1), bytes(32), struct.pack('>Hh', 24, -1))
        stbl = mp4_box(b'stbl', mp4_box(b'stsd', struct.pack('>II', 0, 1), entry),
                       mp4_box(b'stts', struct.pack('>IIII', 0, 1, 1, ms)), mp4_box(b'stsc', struct.pack('>IIIII', 0, 1, 1, 1, 1)),
                       mp4_box(b'stsz', struct.pack('>IIII', 0, 0, 1, len(frame))), mp4_box(b'stco', struct.pack('>III', 0, 1, offset)))
        minf = mp4_box(b'minf', mp4_box(b'vmhd', struct.pack('>I', 1), bytes(8)),
                       mp4_box(b'dinf', mp4_box(b'dref', struct.pack('>II', 0, 1), mp4_box(b'url ', struct.pack('>I', 1)))), stbl)
        mdia = mp4_box(b'mdia', mp4_box(b'mdhd', struct.pack('>IIIIIHH', 0, 0, 0, 1000, ms, 0x55c4, 0)),
                       mp4_box(b'hdlr', struct.pack('>II4s', 0, 0, b'vide'), bytes(13)), minf)
        tkhd = mp4_box(b'tkhd', struct.pack('>IIIIII', 3, 0, 0, 1, 0, ms), bytes(16), matrix, struct.pack('>II', 16 << 16, 16 << 16))
        return mp4_box(b'moov', mp4_box(b'mvhd', struct.pack('>IIIIIIH', 0, 0, 0, 1000, ms, 0x10000, 0x100), bytes(10), matrix,
                                        bytes(24), struct.pack('>I', 2)), mp4_box(b'trak', tkhd, mdia))
    head = len(ftyp) + len(moov(0)) + 8
    return ftyp + moov(head) + mp4_box(b'mdat', frame)


# A live session's HLS segment: an hour of video.
LIVE_MEDIA = live_media(3600)

# Video requests: the occasions a creator may take, the request form's limits, a creator's settings.
OCCASIONS = ('birthday', 'congrats', 'encouragement', 'advice', 'question', 'hello', 'other')
VIDEO_REQUEST_LIMITS = {'forNameMaxChars': 30, 'instructionsMaxChars': 300, 'introMaxChars': 150}
VIDEO_SETTINGS_DEFAULTS = {'accepting': False, 'price': 100, 'weeklyLimit': 5, 'turnaroundDays': 7, 'categories': []}
VIDEO_SETTINGS_RANGES = {'price': (1, 10000), 'weeklyLimit': (1, 50), 'turnaroundDays': (1, 30)}
# The actions that each role may take on a request in each state; the video is recorded at "record".
VIDEO_REQUEST_ACTIONS = {
    ('pending', 'creator'): ('accept', 'decline', 'report'), ('pending', 'requester'): ('cancel',),
    ('accepted', 'creator'): ('record', 'decline'), ('accepted', 'requester'): (),
    ('delivered', 'creator'): ('hide',), ('delivered', 'requester'): ('report', 'hide'),
    ('ended', 'creator'): ('hide',), ('ended', 'requester'): ('hide',),
}
REPORT_REASONS = ('spam', 'harassment', 'inappropriate', 'other')
# An account may enter a friend's invite code within this many days of joining.
CLAIM_DAYS = 7
INVITE_ALPHABET = 'ABCDEFGHJKLMNPQRSTUVWXYZ23456789'
INVITE_BASE_URL = 'https://streamly.example/i/'
# Sparks: what one Spark costs, in thousandths of a dollar, and the fields of an account's earnings.
SPARK_MILLIUNITS = 10
EARNING_FIELDS = ('availableCents', 'pendingCents', 'heldCents', 'paidCents', 'owedCents')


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
        self.drops = {}          # drop id -> a creator's drop, with its owner and its codes
        self.drop_watch = {}     # (drop id, user id) -> minutes watched toward the drop (beats count parts of one)
        self.drop_claims = {}    # (drop id, user id) -> the code claimed
        self.drop_earning = {}  # (drop id, user id) of the viewers who started earning it -> when
        self.drop_earners = {}   # user id -> the session whose beats earn: its nonce, last beat, whether it counted
        self.drop_creators = {}  # user id -> {'beta': bool, 'restricted': bool}, the creator checks' flags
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
        self.devices = {}        # user id -> {push token: device}
        self.clients = []        # the client infos sent, newest last
        with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'config.json')) as f:
            self.app_config = json.load(f)  # the remote config, from stubs/config.json
        self.joined = {}         # user id -> time the account was made
        self.invite_codes = {}   # user id -> its invite code
        self.claims = {}         # user id -> {inviterId, code, via, platform, claimedAt}
        self.sparks = {}          # user id -> Sparks balance
        self.earned = {}          # user id -> Sparks bought with the account's earnings (part of its Sparks, kept apart)
        self.sparks_setup = {}    # user id -> {termsAccepted, creatorTermsAccepted}
        self.earnings = {}        # user id -> earnings in cents: availableCents, pendingCents, heldCents, paidCents, owedCents
        self.boosts = {}          # boost id -> boost
        self.sends = []           # Sparks sent in live sessions: {id, from, to, liveId, amount, message}
        self.send_replies = {}    # a send's reply by (sender, clientId), so a repeat isn't sent twice
        self.supporter_style = {} # user id -> {showBadge (None until chosen), animateStyle, nameColor}
        self.video_settings = {}  # creator's user id -> video request settings
        self.video_requests = {}  # request id -> request
        self.video_keys = {}      # (requester id, idempotency key) -> request id
        self.videos = {}          # request id -> the delivered MP4's bytes
        self.seed(SEED)
        self.feed = []           # the feed's clips, newest first: {id, authorId, title, width, height, likes, views, ...}
        self.comments = {}       # comment id -> {id, clipId, authorId, text}
        self.reports = []        # {userId, targetType, targetId, reason}
        self.shares = []         # {userId, kind, id}: links shared (ShareLog.record)
        self.media_fetches = {}  # clip id -> how many times its media was fetched
        with open(CLIPS_SEED) as f:
            for clip in json.load(f)['clips']:
                self.feed.append(clip | {'likes': set(), 'views': []})
        with open(PAST_STREAMS_SEED) as f:
            # past stream id -> {id, owner, title, durationSeconds, viewCount, posted, endedAt}
            self.past_streams = {p['id']: p for p in json.load(f)['pastStreams']}
        self.live_sessions = {}  # live session id -> {id, owner, title, viewerCount, views (viewer ids)}, from people.json's "live"
        with open(GIVEAWAYS_SEED) as f:
            # giveaway id -> the giveaway as served, with its freeEntries a day; newest last
            self.giveaways = {g['id']: g for g in json.load(f)['giveaways']}
        self.giveaway_entries = {}  # (giveaway id, user id) -> {subdivision, entries, freeOn (the UTC day of the last free entry)}
        self.giveaway_wins = {}     # (giveaway id, user id) -> {id, prizeName, note, status, claimBy}
        self.verified = set()    # ids of the seeded people shown as verified
        self.cohosts = {}        # live session id -> {user id: {status: invited|joined, accepted}}
        self.cohost_links = {}   # co-host link token -> live session id
        self.livekit = LiveKitServer(secrets.token_hex(16), self.livekit_event)
        self.livekit_port = self.livekit.serve()  # the LiveKit stand-in, on a free port of this machine
        self.ingest_server = None  # the RTMP server of Live Now's ingest (PUT /stub/live/ingest)

    def seed(self, path):
        """Accounts past onboarding, their Sparks and their video request settings, from the seed file."""
        with open(path) as f:
            for account in json.load(f)['accounts']:
                user = self.new_user(account['email'])
                self.joined[account['id']] = self.joined.pop(user['id'])
                user |= {'id': account['id'], 'username': account['username'],
                         'displayName': account['displayName'], 'ageRange': '18_plus', 'needsOnboarding': False}
                self.users[user['email']] = user
                self.sparks[user['id']] = account.get('sparks', 0)
                self.earned[user['id']] = account.get('earnedSparks', 0)
                self.sparks_setup[user['id']] = {'termsAccepted': account.get('termsAccepted', False),
                                                 'creatorTermsAccepted': account.get('creatorTermsAccepted', False)}
                if 'earnings' in account:
                    self.earnings_of(user['id']).update(account['earnings'])
                if 'videoRequests' in account:
                    self.video_settings[user['id']] = dict(VIDEO_SETTINGS_DEFAULTS) | account['videoRequests']
        self.clips = {}          # user id -> that user's clips, newest first
        self.follows = set()     # (follower id, followed id)
        self.profile_views = {}  # user id -> the viewer ids that opened the profile
        self.blocks = set()      # (blocker id, blocked id)
        self.activity = {}       # user id -> activity items, newest first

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
        # The account as its owner reads it: "verified" belongs to the public profile.
        own = {k: v for k, v in user.items() if k != 'verified'}
        return {'accessToken': access, 'refreshToken': refresh, 'expiresIn': self.access_ttl, 'user': own}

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
            self.devices.get(self.sessions[session_id]['userId'], {}).pop(body.get('deviceToken'), None)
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
        self.devices.pop(user['id'], None)
        self.invite_codes.pop(user['id'], None)
        self.claims = {k: c for k, c in self.claims.items() if user['id'] not in (k, c['inviterId'])}
        self.follows = {f for f in self.follows if user['id'] not in f}
        self.blocks = {b for b in self.blocks if user['id'] not in b}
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
        status = 'typing' if conversation and conversation.get('typing') else None
        return {'messages': messages, 'status': status, 'readState': self.read(conversation)}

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

    # --- Video requests ---

    def availability(self, creator_id):
        settings = self.video_settings.get(creator_id)
        reply = dict(VIDEO_REQUEST_LIMITS, available=False)
        if settings is None:
            return reply
        if not settings['accepting']:
            return reply | {'reason': 'paused'}
        week = [r for r in self.video_requests.values() if r['creatorId'] == creator_id and r['created'] > time.time() - 7 * 86400]
        if len(week) >= settings['weeklyLimit']:
            return reply | {'reason': 'full'}
        return reply | {'available': True, 'price': settings['price'], 'categories': settings['categories'],
                        'turnaroundDays': settings['turnaroundDays']}

    def video_request_availability(self, body, headers, query, creator_id):
        self.find_user(creator_id)
        return self.availability(creator_id)

    def name_of(self, user_id):
        user = self.user_by_id(user_id)
        return {'id': user_id, 'name': user['displayName'] or '@' + user['username']}

    def video_request_view(self, req, user):
        """The request as user sees it: their role, the other party and the actions they may take now."""
        role = 'creator' if user['id'] == req['creatorId'] else 'requester'
        actions = [a for a in VIDEO_REQUEST_ACTIONS[(req['status'], role)]
                   if not (a == 'report' and user['id'] in req['reportedBy'])]
        view = {k: req[k] for k in ('id', 'status', 'category', 'forSelf', 'recipientName', 'message', 'price', 'video')}
        return view | {'role': role, 'creator': self.name_of(req['creatorId']),
                       'requester': self.name_of(req['requesterId']), 'actions': {a: True for a in actions}}

    def own_video_request(self, headers, request_id):
        user = self.authorize(headers)
        req = self.video_requests.get(request_id)
        if req is None or user['id'] not in (req['creatorId'], req['requesterId']):
            raise ApiError(404, 'not_found', 'That request does not exist.')
        return user, req

    def create_video_request(self, body, headers, query, creator_id):
        """Holds the price of the requester's Sparks until the video is delivered or the request ends."""
        user = self.authorize(headers)
        key = (user['id'], str(body.get('idempotencyKey') or uuid.uuid4()))
        if key in self.video_keys:
            return self.video_request_view(self.video_requests[self.video_keys[key]], user)
        if creator_id == user['id']:
            raise ApiError(400, 'validation_failed', "You can't ask yourself for a video.")
        available = self.video_request_availability(body, headers, query, creator_id)
        if not available['available']:
            raise ApiError(409, 'not_available', "This creator isn't taking requests right now.")
        if body.get('category') not in (available['categories'] or OCCASIONS):
            raise ApiError(400, 'validation_failed', 'Choose one of the occasions offered.')
        for_self = body.get('forSelf') is not False
        recipient = '' if for_self else str(body.get('recipientName', '')).strip()
        message = str(body.get('message', '')).strip()
        if not for_self and not 0 < len(recipient) <= VIDEO_REQUEST_LIMITS['forNameMaxChars']:
            raise ApiError(400, 'validation_failed', f"Give their name in at most {VIDEO_REQUEST_LIMITS['forNameMaxChars']} characters.")
        if not 0 < len(message) <= VIDEO_REQUEST_LIMITS['instructionsMaxChars']:
            raise ApiError(400, 'validation_failed', f"Say what the video should say in at most {VIDEO_REQUEST_LIMITS['instructionsMaxChars']} characters.")
        price = available['price']
        if self.sparks.get(user['id'], 0) < price:
            raise ApiError(402, 'insufficient_sparks', f'You need {price} Sparks for this request.')
        self.sparks[user['id']] -= price
        req = {'id': str(uuid.uuid4()), 'creatorId': creator_id, 'requesterId': user['id'], 'status': 'pending',
               'category': body['category'], 'forSelf': for_self, 'recipientName': recipient, 'message': message,
               'price': price, 'held': price, 'video': None, 'reportedBy': [], 'hiddenBy': [], 'created': time.time()}
        self.video_requests[req['id']] = req
        self.video_keys[key] = req['id']
        return self.video_request_view(req, user)

    def list_video_requests(self, body, headers, query):
        user = self.authorize(headers)
        role = query.get('role', ['requester'])[0]
        mine = [r for r in self.video_requests.values()
                if r[role + 'Id' if role in ('creator', 'requester') else 'requesterId'] == user['id'] and user['id'] not in r['hiddenBy']]
        return {'requests': [self.video_request_view(r, user) for r in sorted(mine, key=lambda r: -r['created'])]}

    def get_video_request(self, body, headers, query, request_id):
        user, req = self.own_video_request(headers, request_id)
        return self.video_request_view(req, user)

    def video_request_action(self, body, headers, query, request_id, action):
        user, req = self.own_video_request(headers, request_id)
        if action == 'record' or action not in self.video_request_view(req, user)['actions']:
            raise ApiError(409, 'invalid_state', f"This request can't take {action} now.")
        if action == 'accept':
            req['status'] = 'accepted'
        elif action in ('decline', 'cancel'):
            # The held Sparks go back to the requester.
            self.sparks[req['requesterId']] += req['held']
            req['status'], req['held'], req['endedBy'] = 'ended', 0, action
        elif action == 'report':
            if body.get('reason') not in REPORT_REASONS:
                raise ApiError(400, 'validation_failed', 'Choose a reason.')
            req['reportedBy'].append(user['id'])
        elif action == 'hide':
            req['hiddenBy'].append(user['id'])
        return self.video_request_view(req, user)

    def upload_video_request_video(self, body, headers, query, request_id):
        """The creator's delivery: an MP4 and a note; the held Sparks go to the creator."""
        user, req = self.own_video_request(headers, request_id)
        if 'record' not in self.video_request_view(req, user)['actions']:
            raise ApiError(409, 'invalid_state', "This request can't take a video now.")
        if not isinstance(body, bytes) or body[4:8] != b'ftyp':
            raise ApiError(400, 'invalid_video', 'Send the video as an MP4 file.')
        self.videos[request_id] = body
        self.sparks[req['creatorId']] = self.sparks.get(req['creatorId'], 0) + req['held']
        req['status'], req['held'] = 'delivered', 0
        req['video'] = {'url': f"http://{headers.get('Host')}/stub/videos/{request_id}.mp4",
                        'note': query.get('note', [''])[0]}
        return self.video_request_view(req, user)

    def request_blockers(self, user):
        """What keeps the creator from taking requests, which are paid in Sparks: the age and the creator terms."""
        blockers = []
        if self.age_status(user) != 'adult':
            blockers.append("confirm you're 18 or older")
        if not self.setup_of(user['id'])['creatorTermsAccepted']:
            blockers.append('accept the creator terms')
        return blockers

    def video_request_settings(self, body, headers, query):
        user = self.authorize(headers)
        return self.video_settings.get(user['id'], VIDEO_SETTINGS_DEFAULTS) | {'blockers': self.request_blockers(user)}

    def patch_video_request_settings(self, body, headers, query):
        user = self.authorize(headers)
        settings = dict(self.video_settings.get(user['id'], VIDEO_SETTINGS_DEFAULTS))
        if 'accepting' in body:
            if not isinstance(body['accepting'], bool):
                raise ApiError(400, 'validation_failed', 'accepting is true or false.')
            if body['accepting'] and self.request_blockers(user):
                raise ApiError(409, 'blocked', 'Before you can turn this on: ' + ', '.join(self.request_blockers(user)) + '.')
            settings['accepting'] = body['accepting']
        for field, (low, high) in VIDEO_SETTINGS_RANGES.items():
            if field in body:
                if type(body[field]) is not int or not low <= body[field] <= high:
                    raise ApiError(400, 'validation_failed', f'{field} must be from {low} to {high}.')
                settings[field] = body[field]
        if 'categories' in body:
            if not isinstance(body['categories'], list) or not set(body['categories']) <= set(OCCASIONS):
                raise ApiError(400, 'validation_failed', 'Choose occasions from the list.')
            settings['categories'] = [c for c in OCCASIONS if c in body['categories']]
        self.video_settings[user['id']] = settings
        return settings | {'blockers': self.request_blockers(user)}

    def sparks_me(self, body, headers, query):
        """The signed-in account's Sparks: whether it may use them, its balance, whether it may boost."""
        user = self.authorize(headers)
        features = self.app_config.get('features', {})
        setup = self.setup_of(user['id'])
        return {'enabled': bool(features.get('sparks')), 'balance': self.balance(user['id']),
                'boostsEnabled': bool(features.get('boosts')), 'earnedSparks': self.earned.get(user['id'], 0),
                'boughtSparks': self.sparks.get(user['id'], 0), 'ageStatus': self.age_status(user),
                'earnedValueCents': self.earned.get(user['id'], 0) * SPARK_MILLIUNITS // 10,
                'termsAccepted': setup['termsAccepted'], 'creatorTermsAccepted': setup['creatorTermsAccepted'],
                'canReceive': setup['creatorTermsAccepted'] and self.age_status(user) == 'adult',
                'setupComplete': setup['termsAccepted'] and setup['creatorTermsAccepted'],
                'idVerified': setup.get('idVerified', False),
                # Whether the account accepts Sparks in its streams (onboarding's and the Sparks
                # home's acceptSparks, PATCH /v1/me) and takes video requests (its settings).
                'receiveEnabled': self.opt_ins.get(user['id'], {}).get('acceptSparks', False),
                'videoRequestsEnabled': self.video_settings.get(user['id'], VIDEO_SETTINGS_DEFAULTS)['accepting'],
                'sendCosts': {str(a): {'milliunits': a * SPARK_MILLIUNITS, 'currency': 'USD'} for a in self.send_amounts()}
                } | self.supporter_of(user['id'])

    # The supporter badge: an account's tier is the highest of the config's Sparks levels that the
    # Sparks it has sent reach; the badge shows on its chat messages once it turns it on, in the
    # name color it picked, and sparks there while "animate my style" is on.
    def supporter_of(self, user_id):
        sent = sum(s['amount'] for s in self.sends if s['from'] == user_id)
        levels = sorted(self.app_config.get('sparks', {}).get('levels', []), key=lambda l: l['threshold'])
        tier = ([l['tier'] for l in levels if sent >= l['threshold']] or [None])[-1]
        following = [l for l in levels if sent < l['threshold']]
        style = self.supporter_style.get(user_id, {})
        return {'lifetimeSent': sent, 'supporter': {'tier': tier, 'colorKey': style.get('nameColor')} if tier else None,
                'showBadge': style.get('showBadge'), 'animateStyle': style.get('animateStyle', True),
                'nextLevel': following[0] if following else None, 'perks': {'visible': tier is not None}}

    def sparks_style_update(self, body, headers, query):
        """One supporter setting at a time: showBadge, animateStyle or nameColor (one of the config's)."""
        user = self.authorize(headers)
        style = self.supporter_style.setdefault(user['id'], {})
        for key in ('showBadge', 'animateStyle'):
            if key in body:
                style[key] = bool(body[key])
        if 'nameColor' in body:
            if self.supporter_of(user['id'])['supporter'] is None:
                raise ApiError(403, 'not_supporter', 'Send Sparks to unlock name colors.')
            if body['nameColor'] not in self.app_config.get('sparks', {}).get('nameColors', []):
                raise ApiError(400, 'validation_failed', 'Choose a color from the list.')
            style['nameColor'] = body['nameColor']
        return self.sparks_me(body, headers, query)

    def chat_badge(self, user_id):
        """The badge on an account's chat messages, while it shows one."""
        me = self.supporter_of(user_id)
        if not me['supporter'] or not me['showBadge']:
            return None
        return me['supporter'] | {'showsSparks': me['animateStyle']}

    def stub_sparks(self, body, headers, query):
        """The account's Sparks: its balance and what its requests hold."""
        user = self.users.get(query.get('email', [''])[0].strip().lower())
        if user is None:
            raise ApiError(404, 'not_found', 'No such account.')
        held = sum(r['held'] for r in self.video_requests.values() if r['requesterId'] == user['id'])
        return {'balance': self.sparks.get(user['id'], 0), 'held': held, 'earned': self.earned.get(user['id'], 0),
                'earnings': self.earnings_of(user['id'])}

    # Sparks: an account's Sparks are those it bought (self.sparks) and those bought with its
    # earnings (self.earned); sending spends bought ones first, a boost earned ones first when it
    # may use them. Sparks sent to a host count toward the host's earnings: half of what the Sparks
    # cost (SPARK_MILLIUNITS a Spark) is added to the host's pending cents.
    def balance(self, user_id):
        return self.sparks.get(user_id, 0) + self.earned.get(user_id, 0)

    def setup_of(self, user_id):
        return self.sparks_setup.setdefault(user_id, {'termsAccepted': False, 'creatorTermsAccepted': False})

    def earnings_of(self, user_id):
        return self.earnings.setdefault(user_id, {k: 0 for k in EARNING_FIELDS})

    @staticmethod
    def age_status(user):
        return 'adult' if user.get('ageRange') == '18_plus' else 'unconfirmed' if user.get('ageRange') is None else 'minor'

    def send_amounts(self):
        return self.app_config.get('sparks', {}).get('sendAmounts', [10, 50, 100, 500, 1000])

    def spend(self, user_id, amount, earned_first):
        """Takes amount from the account's Sparks; returns how many came from earned Sparks."""
        earned = self.earned.get(user_id, 0)
        from_earned = min(earned, amount) if earned_first else max(0, amount - self.sparks.get(user_id, 0))
        self.earned[user_id] = earned - from_earned
        self.sparks[user_id] = self.sparks.get(user_id, 0) - (amount - from_earned)
        return from_earned

    def sparks_setup_update(self, body, headers, query):
        """The Sparks Terms and the Creator Payout Terms (the latter for adults only)."""
        user = self.authorize(headers)
        setup = self.setup_of(user['id'])
        if 'termsAccepted' in body:
            setup['termsAccepted'] = bool(body['termsAccepted'])
        if body.get('creatorTermsAccepted') and self.age_status(user) != 'adult':
            raise ApiError(403, 'age_required', "Confirm you're 18 or older first.")
        if 'creatorTermsAccepted' in body:
            setup['creatorTermsAccepted'] = bool(body['creatorTermsAccepted'])
        return self.sparks_me(body, headers, query)

    def sparks_id_check(self, body, headers, query):
        """The supporter's ID document check (SupporterBadges' SupporterScreen): the document's
        number, letters and digits; a number that can't be one is refused."""
        user = self.authorize(headers)
        number = str(body.get('documentId') or '').strip().upper()
        if not re.fullmatch(r'[A-Z0-9]{6,20}', number):
            raise ApiError(400, 'validation_failed', 'Enter the number as it stands on your ID document.')
        self.setup_of(user['id'])['idVerified'] = True
        return self.sparks_me(body, headers, query)

    def send_sparks(self, body, headers, query, live_id):
        user, live = self.authorize(headers), self.live_sessions.get(live_id)
        if live is None:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        amount, client_id = body.get('amount'), str(body.get('clientId') or '')
        # A send repeated under its client id is answered as it was, not sent again.
        if client_id and (user['id'], client_id) in self.send_replies:
            return self.send_replies[(user['id'], client_id)]
        if live['owner'] == user['id']:
            raise ApiError(400, 'own_stream', "You can't send Sparks in your own stream.")
        if not live.get('sparksEnabled', True) or not live.get('chat', {}).get('sparksEnabled', True):
            raise ApiError(403, 'not_accepting', "This streamer isn't accepting Sparks.")
        if amount not in self.send_amounts():
            raise ApiError(400, 'validation_failed', 'Choose an amount from the list.')
        missing = amount - self.balance(user['id'])
        if missing > 0:
            raise ApiError(402, 'needs_sparks', f'You need {missing} more Sparks.')
        self.spend(user['id'], amount, False)
        message = {'id': str(uuid.uuid4()), 'text': str(body.get('message') or '')[:100], 'sparks': amount}
        self.sends.append({'id': message['id'], 'from': user['id'], 'to': live['owner'], 'liveId': live_id,
                           'amount': amount, 'message': message['text']})
        live['sparks'] = live.get('sparks', 0) + amount
        self.earnings_of(live['owner'])['pendingCents'] += amount * SPARK_MILLIUNITS // 10 // 2
        if 'showBadge' in body:
            self.supporter_style.setdefault(user['id'], {})['showBadge'] = bool(body['showBadge'])
        # The send shows in the chat as the sender's message with its Sparks (SendResult's message).
        message = chat_spark_message(self, live_id, user, amount, message['text'])
        reply = {'balance': self.balance(user['id']), 'testBalance': 0, 'message': message}
        if client_id:
            self.send_replies[(user['id'], client_id)] = reply
        return reply

    def my_earnings(self, body, headers, query):
        user = self.authorize(headers)
        catalog = self.app_config.get('sparks', {})
        received = sum(s['amount'] for s in self.sends if s['to'] == user['id'])
        return self.earnings_of(user['id']) | {'unpricedSparks': 0, 'receivedSparks': received,
                                               'holdDays': catalog.get('holdDays', 30),
                                               'minimumPayoutCents': catalog.get('minimumPayoutCents', 5000)}

    def request_payout(self, body, headers, query):
        user = self.authorize(headers)
        earnings, minimum = self.earnings_of(user['id']), self.app_config.get('sparks', {}).get('minimumPayoutCents', 5000)
        if earnings['availableCents'] < minimum:
            raise ApiError(400, 'below_minimum', f'The minimum payout is ${minimum / 100:.2f}.')
        earnings['paidCents'] += earnings['availableCents']
        earnings['availableCents'] = 0
        return self.my_earnings(body, headers, query)

    # Boosts: a clip or live stream of one's own promoted with a budget of Sparks, spent at the bid
    # per thousand views (each view of a promoted clip spends bidPerThousand / 1000 Sparks) until
    # the budget or the hours run out; what a boost doesn't spend comes back when it ends.
    def boost_view(self, boost):
        return {k: boost[k] for k in ('id', 'targetType', 'targetId', 'budgetSparks', 'bidPerThousand', 'durationHours',
                                      'useEarnedSparks', 'status', 'endsAt', 'endReason', 'title')} | \
            {'views': boost['views'], 'sparksSpent': boost['spentMilli'] // 1000}

    def end_boost(self, boost, status, reason):
        boost['status'], boost['endReason'] = status, reason
        unspent = boost['budgetSparks'] - boost['spentMilli'] // 1000
        back_earned = max(0, min(boost['fromEarned'], unspent - (boost['budgetSparks'] - boost['fromEarned'])))
        self.earned[boost['owner']] = self.earned.get(boost['owner'], 0) + back_earned
        self.sparks[boost['owner']] = self.sparks.get(boost['owner'], 0) + unspent - back_earned

    def running_boost(self, target_type, target_id):
        for boost in list(self.boosts.values()):
            if boost['status'] == 'running' and boost['endsTs'] < time.time():
                self.end_boost(boost, 'ended', 'completed')
        return next((b for b in self.boosts.values() if b['status'] == 'running'
                     and b['targetType'] == target_type and b['targetId'] == target_id), None)

    def my_boosts(self, body, headers, query):
        user = self.authorize(headers)
        self.running_boost(None, None)
        mine = [b for b in self.boosts.values() if b['owner'] == user['id']]
        return {'items': [self.boost_view(b) for b in reversed(mine)],
                'activeBoosts': sum(1 for b in mine if b['status'] == 'running')}

    def create_boost(self, body, headers, query):
        user = self.authorize(headers)
        limits = self.app_config.get('boosts', {})
        kind, target_id, budget = body.get('targetType'), str(body.get('targetId') or ''), body.get('budgetSparks')
        bid, hours = body.get('bidPerThousand'), body.get('durationHours')
        if not self.app_config.get('features', {}).get('boosts'):
            raise ApiError(403, 'unavailable', "Boosts aren't available right now.")
        same = next((b for b in self.boosts.values() if b['owner'] == user['id'] and b['clientId'] == body.get('clientId')), None)
        if same is not None:
            return self.boost_view(same)
        if kind == 'clip':
            target = next((c for c in self.feed if c['id'] == target_id), None)
            owner, title = target and target['authorId'], target and target['title']
        elif kind == 'stream':
            target = self.live_sessions.get(target_id)
            owner, title = target and target['owner'], target and target['title']
        else:
            raise ApiError(400, 'unsupported', "Past streams can't be boosted yet.")
        if target is None:
            raise ApiError(404, 'not_found', "This isn't available anymore.")
        if owner != user['id']:
            raise ApiError(403, 'not_owner', 'You can only boost your own streams and clips.')
        if self.age_status(user) != 'adult':
            raise ApiError(403, 'age_required', "Confirm you're 18 or older first.")
        if not self.setup_of(user['id'])['termsAccepted']:
            raise ApiError(403, 'terms_required', 'Agree to the current Sparks Terms first.')
        if self.running_boost(kind, target_id) is not None:
            raise ApiError(409, 'already_boosted', 'This is already boosted.')
        if sum(1 for b in self.boosts.values() if b['owner'] == user['id'] and b['status'] == 'running') >= limits.get('maxActive', 3):
            raise ApiError(409, 'too_many_boosts', 'Too many boosts are running.')
        if not isinstance(budget, int) or budget < limits.get('minAmount', 300):
            raise ApiError(400, 'below_minimum', f"The budget is under the minimum of {limits.get('minAmount', 300)} Sparks.")
        if budget > limits.get('maxAmount', 10000):
            raise ApiError(400, 'above_maximum', f"The budget is over the maximum of {limits.get('maxAmount', 10000)} Sparks.")
        if not isinstance(bid, int) or not limits.get('minCostPerThousand', 50) <= bid <= limits.get('maxCostPerThousand', 400):
            raise ApiError(400, 'validation_failed', 'Choose a bid from the list.')
        if not isinstance(hours, int) or not 1 <= hours <= limits.get('maxDurationHours', 168):
            raise ApiError(400, 'validation_failed', 'Choose a duration from the list.')
        use_earned = bool(body.get('useEarnedSparks'))
        spendable = self.sparks.get(user['id'], 0) + (self.earned.get(user['id'], 0) if use_earned else 0)
        if budget > spendable:
            raise ApiError(402, 'needs_sparks', f'You need {budget - spendable} more Sparks.')
        boost = {'id': 'boost-' + uuid.uuid4().hex[:8], 'owner': user['id'], 'targetType': kind, 'targetId': target_id,
                 'title': title, 'budgetSparks': budget, 'bidPerThousand': bid, 'durationHours': hours,
                 'useEarnedSparks': use_earned, 'clientId': body.get('clientId'), 'status': 'running',
                 'endReason': None, 'endsTs': time.time() + hours * 3600, 'views': 0, 'spentMilli': 0,
                 'endsAt': datetime.fromtimestamp(time.time() + hours * 3600, timezone.utc).strftime('%Y-%m-%dT%H:%M:%SZ')}
        boost['fromEarned'] = self.spend(user['id'], budget, True) if use_earned else self.spend(user['id'], budget, False)
        self.boosts[boost['id']] = boost
        return self.boost_view(boost)

    def stop_boost(self, body, headers, query, boost_id):
        user, boost = self.authorize(headers), self.boosts.get(boost_id)
        if boost is None or boost['owner'] != user['id']:
            raise ApiError(404, 'not_found', "This isn't available anymore.")
        if boost['status'] != 'running':
            raise ApiError(409, 'boost_ended', 'This boost has ended.')
        self.end_boost(boost, 'stopped', 'owner')
        return self.boost_view(boost)

    def promoted_view(self, boost):
        """A view of a promoted item spends the boost's bid per thousand; a spent budget ends it."""
        boost['views'] += 1
        boost['spentMilli'] = min(boost['budgetSparks'] * 1000, boost['spentMilli'] + boost['bidPerThousand'])
        if boost['spentMilli'] >= boost['budgetSparks'] * 1000:
            self.end_boost(boost, 'ended', 'budget_spent')

    def stub_video(self, body, headers, query, request_id):
        return self.videos.get(request_id)
    # --- Clips ---

    def clip(self, clip_id):
        clip = next((c for c in self.feed if c['id'] == clip_id), None)
        if clip is None:
            raise ApiError(404, 'not_found', "This clip isn't available")
        return clip

    def clip_view(self, clip, headers):
        viewer = self.viewer(headers)
        base = 'http://' + headers.get('Host', '127.0.0.1')
        return {'id': clip['id'], 'author': self.public(self.user_by_id(clip['authorId'])), 'title': clip['title'],
                'videoUrl': base + '/stub/clips/' + clip['id'] + '.mp4', 'width': clip['width'], 'height': clip['height'],
                'shareUrl': 'https://streamly.example/c/' + clip['id'],
                'commentCount': sum(1 for c in self.comments.values() if c['clipId'] == clip['id']),
                'likeCount': len(clip['likes']), 'liked': viewer is not None and viewer['id'] in clip['likes'],
                'active': clip.get('active', True)} | \
            ({'promotion': {'value': boost['id']}} if (boost := self.running_boost('clip', clip['id'])) else {})

    def feed_clips(self, body, headers, query):
        """A page of the feed, newest first; the cursor is the index of the page's first clip."""
        start = int(query.get('cursor', ['0'])[0])
        limit = int(query.get('limit', [str(CLIP_PAGE)])[0])
        shown = [c for c in self.feed if c.get('active', True)]
        page = shown[start:start + limit]
        more = start + limit < len(shown)
        return {'items': [self.clip_view(c, headers) for c in page], 'nextCursor': str(start + limit) if more else None}

    def get_clip(self, body, headers, query, clip_id):
        return self.clip_view(self.clip(clip_id), headers)

    def like_clip(self, body, headers, query, clip_id, liked=True):
        user, clip = self.authorize(headers), self.clip(clip_id)
        (clip['likes'].add if liked else clip['likes'].discard)(user['id'])
        return {'liked': liked, 'likeCount': len(clip['likes'])}

    def unlike_clip(self, body, headers, query, clip_id):
        return self.like_clip(body, headers, query, clip_id, liked=False)

    def view_clip(self, body, headers, query, clip_id):
        viewer = self.viewer(headers)
        self.clip(clip_id)['views'].append({'userId': viewer and viewer['id'], 'source': body.get('source')})
        boost = self.running_boost('clip', clip_id)
        if boost is not None and (viewer is None or viewer['id'] != boost['owner']):
            self.promoted_view(boost)
        return {}

    def delete_clip(self, body, headers, query, clip_id):
        user, clip = self.authorize(headers), self.clip(clip_id)
        if clip['authorId'] != user['id']:
            raise ApiError(403, 'forbidden', "Only its creator can delete this clip.")
        self.feed.remove(clip)
        self.comments = {k: c for k, c in self.comments.items() if c['clipId'] != clip_id}
        return {}

    def clip_comments(self, body, headers, query, clip_id):
        self.clip(clip_id)
        items = [c for c in self.comments.values() if c['clipId'] == clip_id]
        return {'items': [{'id': c['id'], 'author': self.public(self.user_by_id(c['authorId'])), 'text': c['text']}
                          for c in items], 'nextCursor': None}

    def post_comment(self, body, headers, query, clip_id):
        user, clip = self.authorize(headers), self.clip(clip_id)
        text = str(body.get('text') or '').strip()
        if not text or len(text) > 500:
            raise ApiError(400, 'validation_failed', 'A comment is 1 to 500 characters.')
        if any(w in text.lower() for w in INAPPROPRIATE_WORDS + tuple(clip.get('blockedWords', ()))):
            raise ApiError(400, 'blocked_words', "That comment has words this clip doesn't allow.")
        comment = {'id': str(uuid.uuid4()), 'clipId': clip['id'], 'authorId': user['id'], 'text': text}
        self.comments[comment['id']] = comment
        return {'id': comment['id'], 'author': self.public(user), 'text': text}

    def delete_comment(self, body, headers, query, comment_id):
        user, comment = self.authorize(headers), self.comments.get(comment_id)
        if comment is None:
            raise ApiError(404, 'not_found', 'That comment is gone.')
        if user['id'] not in (comment['authorId'], self.clip(comment['clipId'])['authorId']):
            raise ApiError(403, 'forbidden', "You can't delete this comment.")
        del self.comments[comment_id]
        return {}

    def stub_clip_media(self, body, headers, query, clip_id):
        self.clip(clip_id)
        self.media_fetches[clip_id] = self.media_fetches.get(clip_id, 0) + 1
        return self.clip(clip_id).get('media', CLIP_MEDIA)

    def stub_clips(self, body, headers, query):
        """The clips' state: who liked each, its views, comments and media fetches; and the reports."""
        return {'clips': [{'id': c['id'], 'title': c['title'], 'authorId': c['authorId'], 'likes': sorted(c['likes']),
                           'views': c['views'], 'mediaFetches': self.media_fetches.get(c['id'], 0),
                           'comments': [m['text'] for m in self.comments.values() if m['clipId'] == c['id']],
                           'active': c.get('active', True), 'media': len(c.get('media', CLIP_MEDIA)),
                           **{k: c[k] for k in ('description', 'tags', 'captions', 'range', 'source') if k in c}}
                          for c in self.feed], 'reports': self.reports}

    # --- Making clips: a recording's clip uploaded, a quick clip from a past stream's range, a
    # clip turned on or off by its creator. A clip is 3 seconds long at least and the config's
    # maxClipSeconds at most; a quick clip keeps its stream's blocked words for its comments. ---

    def check_clip(self, title, seconds):
        longest = self.app_config.get('maxClipSeconds', 180)
        if not title:
            raise ApiError(400, 'validation_failed', 'Add a title.')
        if not 3 <= seconds <= longest:
            raise ApiError(400, 'validation_failed', f'Choose 3 to {longest} seconds.')

    def add_clip(self, user, fields):
        clip = {'id': 'clip-' + uuid.uuid4().hex[:10], 'authorId': user['id'], 'likes': set(), 'views': [],
                'active': True} | fields
        self.feed.insert(0, clip)
        return clip

    def upload_clip(self, body, headers, query):
        """A clip from a recording: multipart/form-data with the MP4, its thumbnail and its fields."""
        user = self.authorize(headers)
        message = BytesParser(policy=HTTP).parsebytes(
            b'Content-Type: ' + headers.get('Content-Type', '').encode() + b'\r\n\r\n' + (body or b''))
        form = {part.get_param('name', header='content-disposition'): part.get_payload(decode=True)
                for part in message.iter_parts()} if message.is_multipart() else {}
        video = form.get('video') or b''
        if video[4:8] != b'ftyp':
            raise ApiError(400, 'invalid_video', 'Send the video as an MP4 file.')
        if not form.get('thumbnail'):
            raise ApiError(400, 'validation_failed', 'Send a thumbnail.')
        title = form.get('title', b'').decode().strip()
        self.check_clip(title, float(form.get('durationSeconds') or 0))
        clip = self.add_clip(user, {'title': title, 'description': form.get('description', b'').decode(),
                                    'width': int(form.get('width') or 0), 'height': int(form.get('height') or 0),
                                    'media': video})
        return self.clip_view(clip, headers)

    def quick_clip(self, body, headers, query, past_id):
        """A clip of a past stream's range, [startSeconds, endSeconds] within the stream."""
        user = self.authorize(headers)
        viewer, past = self.visible_past(headers, past_id)
        start, end = float(body.get('startSeconds', -1)), float(body.get('endSeconds', -1))
        if start < 0 or end > past['durationSeconds'] or end < start:
            raise ApiError(400, 'validation_failed', 'That range is outside the stream.')
        self.check_clip(str(body.get('title') or '').strip(), end - start)
        clip = self.add_clip(user, {k: body.get(k) for k in ('title', 'description', 'tags', 'captions')} | {
            'title': body['title'].strip(), 'width': 1280, 'height': 720, 'source': past_id, 'range': [start, end],
            'blockedWords': list(past.get('blockedWords', []))})
        return self.clip_view(clip, headers)

    def set_clip_active(self, body, headers, query, clip_id):
        user, clip = self.authorize(headers), self.clip(clip_id)
        if clip['authorId'] != user['id']:
            raise ApiError(403, 'forbidden', 'Only its creator can turn this clip on or off.')
        clip['active'] = bool(body.get('active'))
        return {'id': clip_id, 'active': clip['active']}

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
            raise ApiError(404, 'invalid_code', 'That invite code doesn’t exist. Check it and try again.')
        if inviter['id'] == user['id']:
            raise ApiError(400, 'own_code', 'That’s your own invite code.')
        if user['id'] in self.claims:
            raise ApiError(409, 'already_claimed', 'You’ve already entered an invite code.')
        if self.claim_deadline(user) < time.time():
            raise ApiError(403, 'too_late', 'The time to enter an invite code has passed.')
        self.claims[user['id']] = {'inviterId': inviter['id'], 'code': self.invite_codes[inviter['id']],
                                   'via': str(body.get('via') or 'manual'), 'platform': body.get('platform'),
                                   'claimedAt': now_iso()}
        # The claim as it now stands, and its inviter as the app's claim (CoroutineAction kind 4) reads it.
        return {'claim': self.claim_of(user['id']), 'inviter': {'user': self.public(inviter)}}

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
        conversation['typing'] = False
        return {'message': self.add_message(conversation, 'support', text, None, None)}

    def stub_support_typing(self, body, headers, query):
        """Marks the support team as writing to the account of body['email'] until its next reply."""
        user = self.users.get(str(body.get('email', '')).strip().lower())
        conversation = self.conversations.get(user['id']) if user else None
        if conversation is None:
            raise ApiError(404, 'not_found', 'That account has no support conversation.')
        conversation['typing'] = True
        return {}

    def stub_devices(self, body, headers, query):
        email = query.get('email', [''])[0].strip().lower()
        user = self.users.get(email)
        return {'devices': list(self.devices.get(user['id'], {}).values()) if user else []}

    # --- People: profiles, follows, blocks, reports, activity ---

    def viewer(self, headers):
        """The signed-in caller, or None for a caller without a token (an optional sign-in)."""
        return self.authorize(headers) if headers.get('Authorization') else None

    def find_user(self, key):
        """A user by id or username; 404 when there is none."""
        user = next((u for u in self.users.values() if key in (u['id'], u['username'])), None)
        if user is None:
            raise ApiError(404, 'not_found', 'That account does not exist.')
        return user

    def blocked_between(self, a, b):
        return (a, b) in self.blocks or (b, a) in self.blocks

    def profile(self, user, viewer):
        """user as viewer sees it: its counts, and the follow and block between the two."""
        me = viewer['id'] if viewer else None
        return {'id': user['id'], 'username': user['username'], 'displayName': user['displayName'],
                'avatarUrl': user.get('avatarUrl'), 'bio': user.get('bio', ''), 'verified': user['id'] in self.verified,
                'followers': sum(1 for f in self.follows if f[1] == user['id']),
                'following': sum(1 for f in self.follows if f[0] == user['id']),
                'clips': len(self.clips.get(user['id'], [])),
                'followsYou': (user['id'], me) in self.follows, 'isFollowing': (me, user['id']) in self.follows,
                'blocked': (me, user['id']) in self.blocks}

    def visible_user(self, headers, key):
        """The viewer and the user of key; someone who blocked the viewer is not found."""
        viewer, user = self.viewer(headers), self.find_user(key)
        if viewer and (user['id'], viewer['id']) in self.blocks:
            raise ApiError(404, 'not_found', 'That account does not exist.')
        return viewer, user

    def get_user(self, body, headers, query, key):
        viewer, user = self.visible_user(headers, key)
        # A user live now: the profile says so and names the session (the profile's live stream row).
        live = next((l for l in self.live_sessions.values()
                     if l.get('owner') == user['id'] and l.get('status', 'live') == 'live'), None)
        return self.profile(user, viewer) | ({'isLive': True, 'liveId': live['id']} if live else {})

    def page(self, items, query, size=6):
        """One page of items from the cursor (an offset) on, with the next page's cursor."""
        start = int(query.get('cursor', ['0'])[0])
        size = int(query.get('limit', [size])[0])
        end = start + size
        return {'items': items[start:end], 'nextCursor': str(end) if end < len(items) else None}

    def user_clips(self, body, headers, query, key):
        viewer, user = self.visible_user(headers, key)
        if viewer and (viewer['id'], user['id']) in self.blocks:
            return {'items': [], 'nextCursor': None}
        author = self.profile(user, viewer)
        return self.page([dict(c, author=author) for c in self.clips.get(user['id'], [])], query)

    def set_follow(self, body, headers, query, key, following):
        viewer, user = self.authorize(headers), self.find_user(key)
        if user['id'] == viewer['id']:
            raise ApiError(400, 'validation_failed', 'You cannot follow yourself.')
        if following and self.blocked_between(viewer['id'], user['id']):
            raise ApiError(403, 'blocked', 'You cannot follow this account.')
        pair = (viewer['id'], user['id'])
        if following and pair not in self.follows:
            self.follows.add(pair)
            self.activity.setdefault(user['id'], []).insert(0, {
                'id': str(uuid.uuid4()), 'type': 'follow', 'actor': self.profile(viewer, user),
                'createdAt': now_iso(), 'read': False})
        elif not following:
            self.follows.discard(pair)
        return {'following': following, 'followers': self.profile(user, viewer)['followers']}

    def follow(self, body, headers, query, key):
        return self.set_follow(body, headers, query, key, True)

    def unfollow(self, body, headers, query, key):
        return self.set_follow(body, headers, query, key, False)

    def block(self, body, headers, query, key):
        viewer, user = self.authorize(headers), self.find_user(key)
        if user['id'] == viewer['id']:
            raise ApiError(400, 'validation_failed', 'You cannot block yourself.')
        self.blocks.add((viewer['id'], user['id']))
        # A block ends any follow between the two.
        self.follows -= {(viewer['id'], user['id']), (user['id'], viewer['id'])}
        return {}

    def unblock(self, body, headers, query, key):
        viewer, user = self.authorize(headers), self.find_user(key)
        self.blocks.discard((viewer['id'], user['id']))
        return {}

    def people(self, body, headers, query, key, which):
        """The followers or the followed of key, without the accounts the viewer blocked or that blocked them."""
        viewer, user = self.visible_user(headers, key)
        if viewer and (viewer['id'], user['id']) in self.blocks:
            raise ApiError(403, 'blocked', 'Unblock this account to see its people.')
        ids = [f[0] for f in self.follows if f[1] == user['id']] if which == 'followers' \
            else [f[1] for f in self.follows if f[0] == user['id']]
        shown = [self.profile(self.find_user(i), viewer) for i in sorted(ids)
                 if not (viewer and self.blocked_between(viewer['id'], i))]
        return self.page(shown, query, 20)

    def followers(self, body, headers, query, key):
        return self.people(body, headers, query, key, 'followers')

    def following(self, body, headers, query, key):
        return self.people(body, headers, query, key, 'following')

    def blocked_users(self, body, headers, query):
        viewer = self.authorize(headers)
        return self.page([self.profile(self.find_user(b), viewer) for a, b in sorted(self.blocks) if a == viewer['id']], query, 50)

    def report(self, body, headers, query):
        viewer = self.authorize(headers)
        target_type, target_id, reason = (str(body.get(k, '')).strip() for k in ('targetType', 'targetId', 'reason'))
        if target_type not in ('user', 'clip', 'message', 'live') or not reason:
            raise ApiError(400, 'validation_failed', 'Choose what is wrong.')
        if target_type == 'user':
            self.find_user(target_id)
        if target_type == 'live' and target_id not in self.live_sessions:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        self.reports.append({'reporterId': viewer['id'], 'targetType': target_type, 'targetId': target_id, 'reason': reason})
        return {}

    def my_activity(self, body, headers, query):
        viewer = self.authorize(headers)
        return self.page(self.activity.get(viewer['id'], []), query, 20)

    def read_activity(self, body, headers, query):
        viewer = self.authorize(headers)
        for item in self.activity.get(viewer['id'], []):
            item['read'] = True
        return {}

    def profile_view(self, body, headers, query, key):
        """A view of a profile, counted once per viewer id (else per account)."""
        user, viewer = self.find_user(key), self.viewer(headers)
        viewer_key = body.get('viewerId') or (viewer and viewer['id'])
        if viewer_key:
            self.profile_views.setdefault(user['id'], set()).add(viewer_key)
        return {}

    def stub_profile_views(self, body, headers, query):
        """The profiles' view counts (only the stand-in has this)."""
        return {user_id: len(views) for user_id, views in self.profile_views.items()}

    def stub_reports(self, body, headers, query):
        """The reports received so far (only the stand-in has this)."""
        return {'items': self.reports}

    def share(self, body, headers, query):
        """A link shared from the app (ShareLog.record): its kind ("clip", "live") and id, kept."""
        viewer = self.viewer(headers)
        self.shares.append({'userId': viewer and viewer['id'], 'kind': body.get('kind'), 'id': body.get('id')})
        return {}

    def stub_shares(self, body, headers, query):
        """The shares recorded so far (only the stand-in has this)."""
        return {'items': self.shares}

    def search(self, body, headers, query):
        """People whose username or name holds q, and their clips; "all" gives the first of each."""
        viewer = self.viewer(headers)
        q = query.get('q', [''])[0].strip().lower()
        kind = query.get('type', ['all'])[0]
        if not q:
            raise ApiError(400, 'validation_failed', 'Type something to search for.')
        found = [u for u in sorted(self.users.values(), key=lambda u: u['username'])
                 if u['username'] and (q in u['username'].lower() or q in u['displayName'].lower())
                 and not (viewer and self.blocked_between(viewer['id'], u['id']))]
        users = [self.profile(u, viewer) for u in found]
        clips = [dict(c, author=p) for u, p in zip(found, users) for c in self.clips.get(u['id'], [])]
        if kind == 'all':
            return {'users': users[:5], 'clips': clips[:6]}
        if kind not in ('users', 'clips'):
            raise ApiError(400, 'validation_failed', 'Unknown search type.')
        return self.page(users if kind == 'users' else clips, query, 20)

    def suggested(self, body, headers, query):
        """People the viewer does not follow yet, the most followed first, with why."""
        viewer = self.viewer(headers)
        me = viewer['id'] if viewer else None
        shown = [self.profile(u, viewer) for u in self.users.values()
                 if u['username'] and u['id'] != me and (me, u['id']) not in self.follows
                 and not (me and self.blocked_between(me, u['id']))]
        shown.sort(key=lambda p: (-p['followers'], p['username']))
        items = [{'id': p['id'], 'username': p['username'], 'displayName': p['displayName'],
                  'avatarUrl': p['avatarUrl'], 'followerCount': p['followers'], 'isFollowing': False,
                  'followsYou': p['followsYou'],
                  'reason': {'text': 'Follows you' if p['followsYou'] else 'Popular right now'}} for p in shown]
        return self.page(items, query, 12)

    def load_people(self, path):
        """The seeded accounts (stubs/people.json): onboarded users with clips and follows, no sign-in."""
        with open(path) as f:
            for person in json.load(f):
                user = {'id': person['id'], 'email': person['username'] + '@people.example',
                        'username': person['username'], 'displayName': person['displayName'],
                        'bio': person.get('bio', ''),
                        'avatarUrl': None, 'ageRange': '18_plus', 'needsOnboarding': False}
                # Verified shows on the profile; the account itself (/v1/me) carries no such field.
                if person.get('verified'):
                    self.verified.add(user['id'])
                self.users[user['email']] = user
                self.clips[user['id']] = [{'id': f"{user['id']}-clip-{n}", 'views': 10 * n}
                                          for n in range(person.get('clips', 0), 0, -1)]
                self.follows |= {(user['id'], other) for other in person.get('follows', [])}
                if 'live' in person:
                    # A person live now: the live session, by id -> {id, owner, title, viewerCount}
                    self.live_sessions[person['live']['id']] = person['live'] | {'owner': user['id']}

    # Drops, as a creator runs them: an adult account (18 and over) may run drops; each drop keeps
    # its codes, which the creator never reads back, only their counts.
    DROP_CODE_TYPES = ('publisher_item_code', 'apple_offer_code')
    DROP_FIELDS = ('itemName', 'itemDescription', 'gameName', 'codeType', 'relationship', 'requiredMinutes', 'minAccountDays')

    def drop_eligibility(self, body, headers, query):
        """The creator checks, in order: 18 and over (creator_age), not restricted
        (creator_restricted), in the drops beta, which takes every account unless
        /stub/drops/creator took it out (creator_beta)."""
        user = self.authorize(headers)
        creator = self.drop_creators.get(user['id'], {})
        reason = ('creator_age' if user.get('ageRange') != '18_plus' else 'creator_restricted' if creator.get('restricted')
                  else 'creator_beta' if creator.get('beta') is False else None)
        if reason:
            return {'eligible': False, 'reason': reason}
        return {'eligible': True, 'minCodes': 10, 'maxActive': 3}

    def stub_drop_creator(self, body, headers, query):
        """Sets an account's creator flags: {"email": ..., "beta": bool, "restricted": bool}."""
        user = self.users.get(str(body.get('email', '')).strip().lower())
        if user is None:
            raise ApiError(404, 'not_found', 'No such account.')
        self.drop_creators[user['id']] = {k: bool(body[k]) for k in ('beta', 'restricted') if k in body}
        return self.drop_creators[user['id']]

    def drop_view(self, drop):
        """The creator's drop (CreatorDrop): its game as an object; endsAt only once set."""
        fields = tuple(k for k in self.DROP_FIELDS if k != 'gameName')
        return {**{k: drop[k] for k in ('id', 'status') + fields}, 'game': {'name': drop['gameName']},
                'counts': {'uploaded': len(drop['codes'])},
                'codesTotal': len(drop['codes']), 'codesLeft': len(drop['codes']) - len(drop['claimed']),
                **{k: drop[k] for k in ('startsAt', 'endsAt', 'pausedBy', 'extended') if drop.get(k)}}

    def own_drop(self, headers, drop_id):
        user = self.authorize(headers)
        drop = self.drops.get(drop_id)
        if drop is None or drop['owner'] != user['id']:
            raise ApiError(404, 'not_found', 'That drop doesn’t exist.')
        return drop

    def drop_fields(self, body, drop):
        for key in self.DROP_FIELDS:
            if key in body:
                drop[key] = int(body[key]) if key in ('requiredMinutes', 'minAccountDays') else str(body[key]).strip()
        if not drop['itemName'] or not drop['gameName']:
            raise ApiError(400, 'validation_failed', 'A drop needs an item name and a game name.')
        if drop['codeType'] not in self.DROP_CODE_TYPES:
            raise ApiError(400, 'validation_failed', 'Choose the kind of codes.')
        if not 1 <= drop['requiredMinutes'] <= 600:
            raise ApiError(400, 'validation_failed', 'Viewers watch from 1 to 600 minutes.')

    def my_drops(self, body, headers, query):
        user = self.authorize(headers)
        return {'items': [self.drop_view(d) for d in reversed(list(self.drops.values())) if d['owner'] == user['id']]}

    def create_drop(self, body, headers, query):
        user = self.authorize(headers)
        eligibility = self.drop_eligibility(body, headers, query)
        if not eligibility['eligible']:
            raise ApiError(403, eligibility['reason'], 'You can’t run drops right now.')
        drop = {'id': f'drop-{len(self.drops) + 1}', 'owner': user['id'], 'status': 'draft', 'codes': [],
                'claimed': set(), 'itemName': '', 'itemDescription': '', 'gameName': '', 'codeType': '',
                'relationship': 'developer', 'requiredMinutes': 30, 'minAccountDays': 7}
        self.drop_fields(body, drop)
        self.drops[drop['id']] = drop
        return self.drop_view(drop)

    def get_drop(self, body, headers, query, drop_id):
        return self.drop_view(self.own_drop(headers, drop_id))

    def patch_drop(self, body, headers, query, drop_id):
        drop = self.own_drop(headers, drop_id)
        if drop['status'] not in ('draft', 'changes_requested'):
            raise ApiError(409, 'not_editable', 'This drop can’t be edited any more.')
        changed = dict(drop)
        self.drop_fields(body, changed)
        drop.update(changed)
        return self.drop_view(drop)

    def add_drop_codes(self, body, headers, query, drop_id):
        """Codes, one a line: 6 to 64 letters, digits or hyphens; a code already in a drop is refused."""
        drop = self.own_drop(headers, drop_id)
        if drop['status'] in ('ended', 'cancelled', 'rejected'):
            raise ApiError(409, 'drop_closed', 'This drop takes no more codes.')
        codes = [c.strip() for c in str(body.get('codes', '')).splitlines() if c.strip()]
        bad = [c for c in codes if not re.fullmatch(r'[A-Za-z0-9-]{6,64}', c)]
        if not codes or bad:
            raise ApiError(400, 'invalid_codes', 'Codes are 6 to 64 letters, digits or hyphens, one a line.')
        taken = {c for d in self.drops.values() for c in d['codes']}
        if taken & set(codes) or len(set(codes)) < len(codes):
            raise ApiError(409, 'duplicate_codes', 'A code is already in a drop.')
        drop['codes'] += codes
        return {'added': len(codes), **self.drop_view(drop)}

    # A drop's course: a draft (or one whose changes were asked for) with enough codes goes to
    # review; a running drop pauses and resumes; ending a started drop ends it, else cancels it.
    DROP_MOVES = {'submit': (('draft', 'changes_requested'), 'in_review'),
                  'pause': (('active',), 'paused'), 'resume': (('paused',), 'active')}
    DROP_STARTED = ('scheduled', 'active', 'paused', 'exhausted')

    def drop_action(self, body, headers, query, drop_id, action):
        drop = self.own_drop(headers, drop_id)
        if action == 'end':
            if drop['status'] in ('ended', 'cancelled', 'rejected'):
                raise ApiError(409, 'drop_closed', 'This drop is already over.')
            drop['status'] = 'ended' if drop['status'] in self.DROP_STARTED else 'cancelled'
            return self.drop_view(drop)
        if action not in self.DROP_MOVES:
            raise ApiError(404, 'not_found', 'Not found.')
        before, after = self.DROP_MOVES[action]
        if drop['status'] not in before:
            raise ApiError(409, 'invalid_state', 'This drop can’t do that now.')
        if action == 'submit' and len(drop['codes']) < 10:
            raise ApiError(400, 'not_enough_codes', 'A drop needs at least 10 codes.')
        drop['status'] = after
        # A creator's pause is one the creator may resume.
        drop['pausedBy'] = 'creator' if action == 'pause' else None
        return self.drop_view(drop)

    def drop_schedule(self, body, headers, query, drop_id):
        drop = self.own_drop(headers, drop_id)
        if drop['status'] not in self.DROP_STARTED:
            raise ApiError(409, 'invalid_state', 'Only a started drop changes its end.')
        if drop.get('extended'):
            raise ApiError(409, 'already_extended', 'A drop’s end is extended once.')
        drop['endsAt'] = str(body.get('endsAt') or '')
        drop['extended'] = True
        return self.drop_view(drop)

    def drop_totals(self, body, headers, query, drop_id):
        """Totals only, as the drop's earnings rows read them (EarningsSection): viewers earning
        (some minutes watched, not yet all), earned (all watched), earned but waiting for codes (no
        code left for them), claimed, and problems reported (none are taken here). A count under 5
        of earned or claimed items is hidden."""
        drop = self.own_drop(headers, drop_id)
        hide = lambda n: 'fewer_than_5' if 0 < n < 5 else n
        watched = [m for (d, _), m in self.drop_watch.items() if d == drop_id]
        earned = sum(1 for m in watched if m >= drop['requiredMinutes'])
        claimed = sum(1 for (d, _) in self.drop_claims if d == drop_id)
        left = len([c for c in drop['codes'] if c not in drop['claimed']])
        return {'codes': len(drop['codes']), 'earning': sum(1 for m in watched if 0 < m < drop['requiredMinutes']),
                'waiting': max(0, earned - claimed - left), 'earned': hide(earned), 'claimed': hide(claimed),
                'problemsReported': 0}

    # Drops, as a viewer earns them: a running drop (active, or exhausted once its codes are all
    # claimed) counts each viewer's watch minutes; with the drop's requiredMinutes watched the
    # viewer may claim one code ("Accept prize"). A claimed code leaves the pool; a second claim
    # by the same viewer, or a claim without enough minutes, is refused.
    def viewer_drop_view(self, drop, user):
        """A drop as the viewer's list reads it (DropItem): its campaign (the game), the item, the
        minutes it asks (goal), its state, the codes left, this viewer's progress (none until the
        viewer starts earning or has watched), the end and, once claimed, the code."""
        key = (drop['id'], user['id'])
        watched = self.drop_watch.get(key, 0)
        code = self.drop_claims.get(key)
        # A drop whose viewer has sent no beat within the beats' window (since the last beat or
        # "Start earning") has stopped; its minutes stay.
        beat = max(self.drop_earners.get(user['id'], {}).get('last', 0), self.drop_earning.get(key, 0))
        status = ('claimed' if code else 'earned' if watched >= drop['requiredMinutes']
                  else ('earning' if time.time() - beat < self.beat_window() else 'stopped')
                  if watched or key in self.drop_earning else None)
        view = self.drop_view(drop)
        return {'id': drop['id'], 'campaign': {'name': drop['gameName']}, 'subtitle': drop['itemName'],
                'goal': drop['requiredMinutes'], 'state': drop['status'], 'codesLeft': view['codesLeft'],
                'progress': None if status is None else {
                    'id': drop['id'], 'status': status, 'minutes': int(min(watched, drop['requiredMinutes'])),
                    'percent': int(min(100, watched * 100 // drop['requiredMinutes']))},
                'endsAt': drop.get('endsAt'), 'code': code}

    def start_earning(self, body, headers, query, drop_id):
        """Start earning (the drop card's button): the viewer earns a running drop from now on."""
        user = self.authorize(headers)
        drop = self.drops.get(drop_id)
        if drop is None or drop['status'] not in ('active', 'exhausted', 'paused', 'ended'):
            raise ApiError(404, 'not_found', 'That drop doesn’t exist.')
        if drop['status'] != 'active':
            raise ApiError(409, 'not_active', 'This drop isn’t running.')
        self.drop_earning[(drop_id, user['id'])] = time.time()
        return self.viewer_drop_view(drop, user)

    # The earning beats (EarningStatusSync, POST /v1/drops/beat): while a viewer's live stream shows
    # and plays, the app posts a beat after each interval (the config's drops.beatSeconds), with the
    # nonce of the last answer. The time between two visible, playing beats of one session's chain
    # counts into each running drop that the viewer earns. The status: hidden, idle after the
    # config's idleMinutes without input (until a beat says keepEarning), another_stream while
    # another session of the account beats (until a beat says takeover), paused while nothing
    # plays, earning, and earned once every drop that the viewer earns is earned.
    def drop_beat(self, body, headers, query):
        (user, session), now = self.authorize(headers, with_session=True), time.time()
        config = self.app_config.get('drops', {})
        interval = config.get('beatSeconds', 30)
        earner = self.drop_earners.get(user['id'])
        if earner and earner['session'] != session and now - earner['last'] < self.beat_window() and not body.get('takeover'):
            status = 'another_stream'
        else:
            if not earner or earner['session'] != session or earner['nonce'] != body.get('nonce'):
                earner = self.drop_earners[user['id']] = {'session': session, 'counting': False, 'kept': (earner or {}).get('kept', 0)}
            if body.get('keepEarning'):
                earner['kept'] = now
            idle = min(float(body.get('inputAge', 0)), now - earner['kept']) >= config.get('idleMinutes', 30) * 60
            playing = (body.get('playback') or {}).get('state') == 'playing'
            status = 'hidden' if not body.get('visible') else 'idle' if idle else 'earning' if playing else 'paused'
            if status == 'earning' and earner['counting']:
                for drop in self.drops.values():
                    key = (drop['id'], user['id'])
                    if key in self.drop_earning and drop['status'] == 'active':
                        watched = self.drop_watch.get(key, 0)
                        self.drop_watch[key] = min(drop['requiredMinutes'], watched + (now - earner['last']) / 60)
            earner.update(nonce=secrets.token_urlsafe(12), last=now, counting=status == 'earning')
        items = [self.viewer_drop_view(d, user)['progress'] for d in self.drops.values() if (d['id'], user['id']) in self.drop_earning]
        if items and all(item['status'] in ('earned', 'claimed') for item in items):
            status = 'earned'
        return {'nonce': earner['nonce'] if status != 'another_stream' else None, 'status': status, 'items': items,
                'interval': interval}

    def beat_window(self):
        """How long a viewer's beats earn after the last one: two beats' time (the app waits 10 s at least)."""
        return 2 * max(self.app_config.get('drops', {}).get('beatSeconds', 30), 10)

    def stub_config(self, body, headers, query):
        """Replaces the remote config (a test's config)."""
        self.app_config = body
        return body

    def available_drops(self, body, headers, query):
        user = self.authorize(headers)
        return {'items': [self.viewer_drop_view(d, user) for d in self.drops.values()
                          if d['status'] in ('active', 'exhausted') or (d['id'], user['id']) in self.drop_claims]}

    def claim_drop(self, body, headers, query, drop_id):
        user = self.authorize(headers)
        drop = self.drops.get(drop_id)
        if drop is None or drop['status'] not in ('active', 'exhausted', 'paused', 'ended'):
            raise ApiError(404, 'not_found', 'That drop doesn’t exist.')
        key = (drop_id, user['id'])
        if key in self.drop_claims:
            raise ApiError(409, 'already_claimed', 'You already claimed this drop.')
        if self.drop_watch.get(key, 0) < drop['requiredMinutes']:
            raise ApiError(403, 'not_earned', 'Keep watching to earn this drop.')
        left = [c for c in drop['codes'] if c not in drop['claimed']]
        if not left:
            raise ApiError(409, 'exhausted', 'Every code is claimed.')
        drop['claimed'].add(left[0])
        self.drop_claims[key] = left[0]
        if len(left) == 1:
            drop['status'] = 'exhausted'
        return self.viewer_drop_view(drop, user)

    def stub_drop_approve(self, body, headers, query, drop_id):
        """The review's approval, which no client makes: a drop in review starts (active)."""
        drop = self.drops.get(drop_id)
        if drop is None or drop['status'] != 'in_review':
            raise ApiError(409, 'invalid_state', 'Only a drop in review is approved.')
        drop['status'] = 'active'
        drop.setdefault('startsAt', time.strftime('%Y-%m-%dT%H:%M:%SZ', time.gmtime()))
        return self.drop_view(drop)

    def stub_drop_watch(self, body, headers, query, drop_id):
        """Sets a viewer's watch minutes on a drop: {"email": ..., "minutes": ...}."""
        user = self.users.get(str(body.get('email', '')).strip().lower())
        if user is None or drop_id not in self.drops:
            raise ApiError(404, 'not_found', 'No such account or drop.')
        self.drop_watch[(drop_id, user['id'])] = int(body.get('minutes', 0))
        return self.viewer_drop_view(self.drops[drop_id], user)
    # Giveaways: the current one (the newest), with the caller's entries and win. One joins once,
    # from a place of its eligibility, with the age confirmed and the Official Rules accepted, and
    # from an account of 18 and over; today's free entries come once a UTC day. A winner, drawn by
    # /stub/giveaways/{id}/draw, claims the prize once while it is "notified".
    def giveaway_view(self, giveaway, user):
        view = {k: v for k, v in giveaway.items() if k != 'freeEntries'}
        entry = self.giveaway_entries.get((giveaway['id'], user['id'])) if user else None
        if entry is not None:
            today = datetime.now(timezone.utc).date()
            is_open, taken = giveaway['status'] == 'open', entry['freeOn'] == today.isoformat()
            view['you'] = {'entries': entry['entries'],
                           'freeEntry': {'entries': giveaway['freeEntries'], 'available': is_open and not taken,
                                         'nextAt': f'{today + timedelta(days=1)}T00:00Z' if is_open and taken else None},
                           'win': self.giveaway_wins.get((giveaway['id'], user['id']))}
        return view

    def current_giveaway(self, body, headers, query):
        if not self.giveaways:
            raise ApiError(404, 'no_giveaway', 'No giveaway.')
        return self.giveaway_view(list(self.giveaways.values())[-1], self.viewer(headers))

    def giveaway_of(self, giveaway_id):
        giveaway = self.giveaways.get(giveaway_id)
        if giveaway is None:
            raise ApiError(404, 'not_found', 'That giveaway doesn’t exist.')
        return giveaway

    def join_giveaway(self, body, headers, query, giveaway_id):
        user, giveaway = self.authorize(headers), self.giveaway_of(giveaway_id)
        if giveaway['status'] != 'open':
            raise ApiError(409, 'giveaway_closed', 'This giveaway is closed.')
        if (giveaway_id, user['id']) in self.giveaway_entries:
            raise ApiError(409, 'already_entered', 'You already joined this giveaway.')
        if body.get('rulesAccepted') is not True:
            raise ApiError(400, 'rules_not_accepted', 'Accept the Official Rules to join.')
        places = {p['code']: p for p in giveaway['eligibility']['subdivisions']}
        if body.get('subdivision') not in places:
            raise ApiError(403, 'not_eligible_location', 'This giveaway isn’t open where you live.')
        if body.get('ageConfirmed') is not True or user.get('ageRange') != '18_plus':
            age = places[body['subdivision']].get('minAge') or giveaway['eligibility']['minAge']
            raise ApiError(403, 'not_eligible_age', f'You must be at least {age} to join where you live.')
        join = next((w['amount'] for w in giveaway['ways'] if w['key'] == 'join'), 1)
        self.giveaway_entries[(giveaway_id, user['id'])] = {'subdivision': body['subdivision'], 'entries': join, 'freeOn': None}
        return self.giveaway_view(giveaway, user)

    def giveaway_free_entry(self, body, headers, query, giveaway_id):
        user, giveaway = self.authorize(headers), self.giveaway_of(giveaway_id)
        entry = self.giveaway_entries.get((giveaway_id, user['id']))
        if entry is None:
            raise ApiError(409, 'not_entered', 'Join the giveaway first.')
        if not self.giveaway_view(giveaway, user)['you']['freeEntry']['available']:
            raise ApiError(409, 'free_entry_taken', 'You already took today’s free entries.')
        entry['entries'] += giveaway['freeEntries']
        entry['freeOn'] = datetime.now(timezone.utc).date().isoformat()
        return self.giveaway_view(giveaway, user)

    def claim_giveaway_prize(self, body, headers, query, giveaway_id):
        user, giveaway = self.authorize(headers), self.giveaway_of(giveaway_id)
        win = self.giveaway_wins.get((giveaway_id, user['id']))
        if win is None or win['id'] != body.get('winId'):
            raise ApiError(404, 'not_found', 'There’s no prize to claim.')
        if win['status'] != 'notified':
            raise ApiError(409, 'already_claimed', 'You already claimed this prize.')
        win['status'] = 'claimed'
        win['note'] = 'We’ll email you about delivery.'
        return self.giveaway_view(giveaway, user)

    def stub_giveaway_draw(self, body, headers, query, giveaway_id):
        """The draw, which no client makes: {"email": ...} wins the first prize; the giveaway is complete."""
        giveaway = self.giveaway_of(giveaway_id)
        user = self.users.get(str(body.get('email', '')).strip().lower())
        if user is None or (giveaway_id, user['id']) not in self.giveaway_entries:
            raise ApiError(404, 'not_found', 'That account didn’t join.')
        prize = min(giveaway['prizes'], key=lambda p: p['position'])
        giveaway['status'] = 'complete'
        claim_by = datetime.fromtimestamp(time.time() + 7 * 86400, timezone.utc).isoformat(timespec='seconds').replace('+00:00', 'Z')
        self.giveaway_wins[(giveaway_id, user['id'])] = {'id': f'win-{len(self.giveaway_wins) + 1}', 'prizeName': prize['label'],
                                                         'note': None, 'status': 'notified', 'claimBy': claim_by}
        return self.giveaway_view(giveaway, user)

    # Past streams: a host's ended streams, kept; posted ones are seen by everyone, the others
    # only by their host, who posts, unposts or deletes them. The status is "posted" or "ended".
    def past_view(self, past, headers, viewer):
        base = 'http://' + headers.get('Host', '127.0.0.1')
        info = {k: past[k] for k in ('title', 'durationSeconds', 'viewCount')}
        return {'id': past['id'], 'host': self.profile(self.user_by_id(past['owner']), viewer), 'title': past['title'],
                'status': 'posted' if past['posted'] else 'ended', 'endedAt': past['endedAt'], 'viewCount': past['viewCount'],
                'pastStream': info | {'hlsUrl': f"{base}/stub/past/{past['id']}.m3u8", 'thumbnailUrl': None}}

    def past_list(self, headers, query, keep):
        viewer = self.viewer(headers)
        items = [self.past_view(p, headers, viewer) for p in reversed(list(self.past_streams.values())) if keep(p)]
        return self.page(items, query)

    def my_past_streams(self, body, headers, query):
        me = self.authorize(headers)['id']
        return self.past_list(headers, query, lambda p: p['owner'] == me)

    def user_past_streams(self, body, headers, query, key):
        viewer, user = self.visible_user(headers, key)
        mine = viewer is not None and viewer['id'] == user['id']
        return self.past_list(headers, query, lambda p: p['owner'] == user['id'] and (p['posted'] or mine))

    def all_past_streams(self, body, headers, query):
        return self.past_list(headers, query, lambda p: p['posted'])

    def visible_past(self, headers, past_id):
        viewer, past = self.viewer(headers), self.past_streams.get(past_id)
        if past is None or not (past['posted'] or (viewer and viewer['id'] == past['owner'])):
            raise ApiError(404, 'not_found', 'That stream is no longer available.')
        return viewer, past

    def get_past_stream(self, body, headers, query, past_id):
        viewer, past = self.visible_past(headers, past_id)
        return self.past_view(past, headers, viewer)

    def own_past(self, headers, past_id):
        user, past = self.authorize(headers), self.past_streams.get(past_id)
        if past is None or past['owner'] != user['id']:
            raise ApiError(404, 'not_found', 'That stream is no longer available.')
        return user, past

    def past_action(self, body, headers, query, past_id, action):
        user, past = self.own_past(headers, past_id)
        if action not in ('post', 'unpost'):
            raise ApiError(404, 'not_found', 'Not found.')
        past['posted'] = action == 'post'
        return self.past_view(past, headers, user)

    def delete_past_stream(self, body, headers, query, past_id):
        self.own_past(headers, past_id)
        del self.past_streams[past_id]
        return {}

    def stub_past_playlist(self, body, headers, query, past_id):
        """The past stream's HLS playlist: one segment, the clip stand-in's MP4."""
        self.visible_past(headers, past_id)
        return b'#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n/stub/clips/clip-sunset.mp4\n#EXT-X-ENDLIST\n'

    # Live sessions: a seeded person live now (people.json's "live"), watched from its HLS
    # playlist at /stub/live/{id}.m3u8.
    def get_live_stream(self, body, headers, query, live_id):
        live, viewer = self.live_sessions.get(live_id), self.viewer(headers)
        if live is None:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        return self.live_view(live, viewer, headers)

    def feed_live(self, body, headers, query):
        """Live now: the sessions of the people the viewer follows, then the others."""
        viewer = self.viewer(headers)
        live_now = [live for live in self.live_sessions.values() if live.get('status', 'live') == 'live']
        following = [live for live in live_now if viewer and (viewer['id'], live['owner']) in self.follows]
        return {'following': [self.live_view(live, viewer, headers) for live in following],
                'popular': [self.live_view(live, viewer, headers) for live in live_now if live not in following]}

    def live_view(self, live, viewer, headers):
        base = 'http://' + headers.get('Host', '127.0.0.1')
        return {'id': live['id'], 'host': self.profile(self.user_by_id(live['owner']), viewer), 'title': live['title'],
                'status': live.get('status', 'live'), 'viewerCount': live.get('viewerCount', 0) + len(live.get('views', ())),
                'sparksEnabled': live.get('sparksEnabled', True), 'sparks': {'count': live.get('sparks', 0)},
                'playback': {'hlsUrl': f"{base}/stub/live/{live['id']}.m3u8"},
                'shareUrl': 'https://streamly.example/live/' + live['id']} | self.chat_fields(live, viewer) | \
            self.cohost_role(live, viewer) | {k: live[k] for k in ('platform', 'startedAt', 'endedAt') if live.get(k)}

    def cohost_role(self, live, viewer):
        """The co-host fields; a moderator's role (chat_fields) stays unless the account is a co-host."""
        fields = self.cohost_fields(live, viewer)
        if fields['myRole'] == 'viewer':
            del fields['myRole']
        return fields

    # Going live (Live Now): a new session of the signed-in account, sent to the RTMP ingest that
    # PUT /stub/live/ingest names (the ingest stand-in, stubs/rtmp_ingest.py) under a key of its own.
    LIVE_SOURCES = ('everycord', 'custom', 'youtube', 'twitch')

    def start_live(self, body, headers, query):
        user = self.authorize(headers)
        if 'source' in body and body['source'] not in self.LIVE_SOURCES:
            raise ApiError(400, 'validation_failed', 'Unknown source.')
        if any(l.get('owner') == user['id'] and l.get('status') == 'live' for l in self.live_sessions.values()):
            raise ApiError(409, 'already_live', "You're already live. End that stream first.")
        live_id = 'live-' + secrets.token_hex(6)
        live = {'id': live_id, 'owner': user['id'], 'title': str(body.get('title') or '').strip() or 'Live now',
                'description': str(body.get('description') or ''), 'public': bool(body.get('public', True)),
                'platform': body.get('source', 'everycord'), 'status': 'live', 'startedAt': now_iso(),
                'viewerCount': 0, 'streamKey': secrets.token_urlsafe(12), 'statuses': []}
        self.live_sessions[live_id] = live
        reply = self.get_live_stream({}, headers, query, live_id)
        if self.ingest_server:
            reply['ingest'] = {'server': self.ingest_server, 'streamKey': live['streamKey'], 'maxHeight': 1080}
        return reply

    def end_live(self, body, headers, query, live_id):
        """Ends the session; the stream's id is its key here (Authorization: LiveKey ID)."""
        live = self.live_sessions.get(live_id)
        if live is None or headers.get('Authorization', '') != 'LiveKey ' + live_id:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        if live.get('status') == 'live':
            live |= {'status': 'ended', 'endedAt': now_iso()}
        return {'id': live_id, 'status': live['status']}

    def live_status(self, body, headers, query, live_id):
        """The host's capture state: destinations sending of all, the microphone's mute, and more."""
        user, live = self.authorize(headers), self.live_sessions.get(live_id)
        if live is None or live['owner'] != user['id'] or body.get('stream_id') != live_id:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        if live.get('status') != 'live':
            raise ApiError(409, 'ended', 'That stream has ended.')
        live['statuses'].append(body)
        return {'ok': True}

    def stub_ingest(self, body, headers, query):
        self.ingest_server = body.get('server')
        return {'server': self.ingest_server}

    def stub_live(self, body, headers, query, live_id):
        """A live session as the stand-in keeps it: its status, its ingest key, the status posts."""
        live = self.live_sessions.get(live_id)
        if live is None:
            raise ApiError(404, 'not_found', 'No such session.')
        return {k: v for k, v in live.items() if k not in ('views', 'chat')}

    def view_live(self, body, headers, query, live_id):
        """A view of the live session, counted once per viewer id (else per account) per session."""
        live, viewer = self.live_sessions.get(live_id), self.viewer(headers)
        if live is None:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        key = body.get('viewerId') or (viewer and viewer['id'])
        if key:
            live.setdefault('views', set()).add(key)
        return {'viewerCount': live.get('viewerCount', 0) + len(live.get('views', ()))}

    def stub_live_playlist(self, body, headers, query, live_id):
        """The live session's HLS playlist: a sliding window of one segment, its media (LIVE_MEDIA)."""
        if live_id not in self.live_sessions:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        live = self.live_sessions[live_id]
        live['playlistReads'] = live.get('playlistReads', 0) + 1
        return f'#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:3600.0,\n/stub/live/{live_id}.mp4\n'.encode()

    def stub_live_media(self, body, headers, query, live_id):
        if live_id not in self.live_sessions:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        return LIVE_MEDIA

    def live_playback_stats(self, body, headers, query, live_id):
        """A player's playback stats (PlaybackReporter.flushStats), kept with the session."""
        live = self.live_sessions.get(live_id)
        if live is None:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        if not isinstance(body.get('entries'), list) or not isinstance(body.get('stepsDown'), int) \
                or not isinstance(body.get('stepsUp'), int):
            raise ApiError(400, 'bad_request', 'The stats need entries, stepsDown and stepsUp.')
        live.setdefault('playbackStats', []).append(body)
        return {}

    # Co-hosting: a host invites co-hosts to a live session (by account, or with a co-host link);
    # an invited account accepts, and joins the session's room on the LiveKit stand-in
    # (stubs/livekit_server.py) with a room token signed by the secret the two share. The room's
    # join, heard from the stand-in as a webhook, makes the co-host "joined"; the host removes a
    # co-host (or cancels an invitation), which also takes them out of the room.
    def cohost_fields(self, live, viewer):
        members = self.cohosts.get(live['id'], {})
        me = viewer and viewer['id']
        # An invited account is "invited" until it accepts (or joins by a link), then a "cohost".
        member = members.get(me)
        role = 'host' if me == live['owner'] else 'viewer' if member is None else \
            'cohost' if member.get('accepted') or member['status'] == 'joined' else 'invited'
        return {'myRole': role, 'cohosts': [{'user': self.profile(self.user_by_id(uid), viewer), 'status': m['status']}
                                            for uid, m in members.items()]}

    def own_live(self, headers, live_id):
        user, live = self.authorize(headers), self.live_sessions.get(live_id)
        if live is None:
            raise ApiError(404, 'not_found', 'That stream has ended.')
        if live['owner'] != user['id']:
            raise ApiError(403, 'forbidden', 'Only the host can manage co-hosts.')
        return live

    def invite_cohost(self, body, headers, query, live_id):
        live = self.own_live(headers, live_id)
        invitee = self.user_by_id(body.get('userId'))
        if invitee is None or invitee['id'] == live['owner']:
            raise ApiError(400, 'invalid_user', 'That account cannot co-host.')
        self.cohosts.setdefault(live_id, {}).setdefault(invitee['id'], {'status': 'invited', 'accepted': False})
        return self.get_live_stream(body, headers, query, live_id)

    def remove_cohost(self, body, headers, query, live_id, user_id):
        self.own_live(headers, live_id)
        if self.cohosts.get(live_id, {}).pop(user_id, None) is None:
            raise ApiError(404, 'not_found', 'That account is not a co-host.')
        self.livekit.remove_participant(live_id, user_id)
        return self.get_live_stream(body, headers, query, live_id)

    def respond_cohost(self, body, headers, query, live_id):
        user = self.authorize(headers)
        members = self.cohosts.get(live_id, {})
        if user['id'] not in members:
            raise ApiError(404, 'not_found', 'That invitation is no longer open.')
        if body.get('accept'):
            members[user['id']]['accepted'] = True
        else:
            del members[user['id']]
        return self.get_live_stream(body, headers, query, live_id)

    def live_room(self, body, headers, query, live_id):
        """A room token for the live session's LiveKit room: the host's, or an accepted co-host's."""
        user, live = self.authorize(headers), self.live_sessions.get(live_id)
        member = self.cohosts.get(live_id, {}).get(user['id'])
        if live is None or (live['owner'] != user['id'] and not (member and member['accepted'])):
            raise ApiError(403, 'not_cohost', "You're not a co-host of this stream.")
        claims = {'room': live_id, 'identity': user['id'], 'name': user['displayName'],
                  'metadata': json.dumps({'displayName': user['displayName']}), 'exp': time.time() + 3600}
        host = headers.get('Host', '127.0.0.1').rsplit(':', 1)[0]
        return {'url': f'http://{host}:{self.livekit_port}', 'token': sign_token(self.livekit.secret, claims)}

    def livekit_event(self, event, room, identity):
        with self.lock:
            member = self.cohosts.get(room, {}).get(identity)
            if event == 'participant_joined' and member is not None:
                member['status'] = 'joined'

    def cohost_link(self, body, headers, query, live_id):
        self.own_live(headers, live_id)
        token = secrets.token_urlsafe(16)
        self.cohost_links[token] = live_id
        return {'token': token, 'url': 'https://links.example/j/' + token}

    def link_live(self, token):
        live = self.live_sessions.get(self.cohost_links.get(token))
        if live is None:
            raise ApiError(404, 'not_found', 'That co-host link is no longer valid.')
        return live

    def get_cohost_link(self, body, headers, query, token):
        live = self.link_live(token)
        # The invitation is "active" while its stream is live: the app's card shows Join only then.
        return {'id': live['id'], 'title': live['title'], 'host': self.public(self.user_by_id(live['owner'])),
                'status': 'active' if live.get('status', 'live') == 'live' else 'ended'}

    def join_cohost_link(self, body, headers, query, token):
        user, live = self.authorize(headers), self.link_live(token)
        if user['id'] == live['owner']:
            raise ApiError(400, 'own_link', "That's your own co-host link.")
        member = self.cohosts.setdefault(live['id'], {}).setdefault(user['id'], {'status': 'invited'})
        member['accepted'] = True
        return {'id': live['id']}

    def stub_livekit_rooms(self, body, headers, query):
        return self.livekit.snapshot()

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
        ('POST', '/stub/support/typing'): stub_support_typing,
        ('GET', '/v1/config'): config,
        ('POST', '/v1/client'): client_info,
        ('POST', '/v1/devices'): devices_register,
        ('GET', '/stub/devices'): stub_devices,
        ('GET', '/stub/clients'): stub_clients,
        ('GET', '/v1/video-requests'): list_video_requests,
        ('GET', '/v1/me/video-request-settings'): video_request_settings,
        ('PATCH', '/v1/me/video-request-settings'): patch_video_request_settings,
        ('GET', '/stub/sparks'): stub_sparks,
        ('GET', '/v1/me/blocked'): blocked_users,
        ('POST', '/v1/reports'): report,
        ('GET', '/v1/me/activity'): my_activity,
        ('POST', '/v1/me/activity/read'): read_activity,
        ('GET', '/stub/reports'): stub_reports,
        ('POST', '/v1/shares'): share,
        ('GET', '/stub/shares'): stub_shares,
        ('GET', '/stub/profile-views'): stub_profile_views,
        ('GET', '/v1/search'): search,
        ('GET', '/v1/sparks/me'): sparks_me,
        ('POST', '/v1/sparks/setup'): sparks_setup_update,
        ('POST', '/v1/sparks/id-check'): sparks_id_check,
        ('PATCH', '/v1/sparks/me'): sparks_style_update,
        ('GET', '/v1/sparks/earnings'): my_earnings,
        ('POST', '/v1/sparks/payouts'): request_payout,
        ('GET', '/v1/boosts'): my_boosts,
        ('POST', '/v1/boosts'): create_boost,
        ('GET', '/v1/feed/clips'): feed_clips,
        ('POST', '/v1/clips'): upload_clip,
        ('GET', '/stub/clips'): stub_clips,
        ('GET', '/v1/users/suggested'): suggested,
        ('GET', '/v1/feed/live'): feed_live,
        ('GET', '/v1/drops/eligibility'): drop_eligibility,
        ('GET', '/v1/drops/mine'): my_drops,
        ('POST', '/v1/drops'): create_drop,
        ('GET', '/v1/drops/available'): available_drops,
        ('POST', '/v1/drops/beat'): drop_beat,
        ('PUT', '/stub/config'): stub_config,
        ('POST', '/stub/drops/creator'): stub_drop_creator,
        ('GET', '/v1/giveaways/current'): current_giveaway,
        ('GET', '/v1/me/past-streams'): my_past_streams,
        ('GET', '/v1/past-streams'): all_past_streams,
        ('GET', '/stub/livekit/rooms'): stub_livekit_rooms,
        ('POST', '/v1/live'): start_live,
        ('PUT', '/stub/live/ingest'): stub_ingest,
    }
    # Routes with one path parameter, the last segment.
    PREFIX_ROUTES = {
        ('DELETE', '/v1/me/sessions/'): delete_session,
        ('GET', '/stub/avatars/'): stub_avatar,
        ('GET', '/v1/invites/codes/'): invite_code_check,
        ('GET', '/v1/users/'): get_user,
        ('GET', '/v1/clips/'): get_clip,
        ('DELETE', '/v1/clips/'): delete_clip,
        ('DELETE', '/v1/comments/'): delete_comment,
    }
    # Routes of a user: /v1/users/{id or username}/{what}.
    USER_ROUTES = {
        ('GET', 'clips'): user_clips,
        ('PUT', 'follow'): follow,
        ('DELETE', 'follow'): unfollow,
        ('PUT', 'block'): block,
        ('DELETE', 'block'): unblock,
        ('GET', 'followers'): followers,
        ('GET', 'following'): following,
        ('GET', 'past-streams'): user_past_streams,
        ('POST', 'profile-view'): profile_view,
    }
    # Routes with path parameters anywhere, each a group of the pattern.
    PATTERN_ROUTES = (
        ('GET', r'/v1/users/([^/]+)/video-requests/availability', video_request_availability),
        ('POST', r'/v1/users/([^/]+)/video-requests', create_video_request),
        ('GET', r'/v1/video-requests/([^/]+)', get_video_request),
        ('POST', r'/v1/video-requests/([^/]+)/([a-z]+)', video_request_action),
        ('PUT', r'/v1/video-requests/([^/]+)/video', upload_video_request_video),
        ('GET', r'/stub/videos/([^/]+)\.mp4', stub_video),
        ('PUT', r'/v1/clips/([^/]+)/like', like_clip),
        ('DELETE', r'/v1/clips/([^/]+)/like', unlike_clip),
        ('POST', r'/v1/clips/([^/]+)/view', view_clip),
        ('GET', r'/v1/clips/([^/]+)/comments', clip_comments),
        ('POST', r'/v1/clips/([^/]+)/comments', post_comment),
        ('GET', r'/stub/clips/([^/]+)\.mp4', stub_clip_media),
        ('PUT', r'/v1/clips/([^/]+)/active', set_clip_active),
        ('POST', r'/v1/past-streams/([^/]+)/clips', quick_clip),
        ('GET', r'/v1/drops/([^/]+)', get_drop),
        ('PATCH', r'/v1/drops/([^/]+)', patch_drop),
        ('POST', r'/v1/drops/([^/]+)/codes', add_drop_codes),
        ('GET', r'/v1/drops/([^/]+)/totals', drop_totals),
        ('PATCH', r'/v1/drops/([^/]+)/schedule', drop_schedule),
        ('POST', r'/v1/drops/([^/]+)/claim', claim_drop),
        ('POST', r'/v1/drops/([^/]+)/earn', start_earning),
        ('POST', r'/stub/drops/([^/]+)/approve', stub_drop_approve),
        ('POST', r'/stub/drops/([^/]+)/watch', stub_drop_watch),
        ('POST', r'/v1/drops/([^/]+)/([a-z]+)', drop_action),
        ('POST', r'/v1/giveaways/([^/]+)/entries', join_giveaway),
        ('POST', r'/v1/giveaways/([^/]+)/free-entry', giveaway_free_entry),
        ('POST', r'/v1/giveaways/([^/]+)/claim', claim_giveaway_prize),
        ('POST', r'/stub/giveaways/([^/]+)/draw', stub_giveaway_draw),
        ('GET', r'/v1/past-streams/([^/]+)', get_past_stream),
        ('DELETE', r'/v1/past-streams/([^/]+)', delete_past_stream),
        ('POST', r'/v1/past-streams/([^/]+)/([a-z]+)', past_action),
        ('GET', r'/stub/past/([^/]+)\.m3u8', stub_past_playlist),
        ('GET', r'/v1/live/([^/]+)', get_live_stream),
        ('GET', r'/stub/live/([^/]+)\.m3u8', stub_live_playlist),
        ('GET', r'/stub/live/([^/]+)\.mp4', stub_live_media),
        ('POST', r'/v1/live/([^/]+)/view', view_live),
        ('POST', r'/v1/live/([^/]+)/playback-stats', live_playback_stats),
        ('POST', r'/v1/live/([^/]+)/cohosts', invite_cohost),
        ('DELETE', r'/v1/live/([^/]+)/cohosts/([^/]+)', remove_cohost),
        ('POST', r'/v1/live/([^/]+)/cohosts/respond', respond_cohost),
        ('POST', r'/v1/live/([^/]+)/room', live_room),
        ('POST', r'/v1/live/([^/]+)/cohost-link', cohost_link),
        ('GET', r'/v1/cohost-links/([^/]+)', get_cohost_link),
        ('POST', r'/v1/cohost-links/([^/]+)/join', join_cohost_link),
        ('POST', r'/v1/live/([^/]+)/sparks', send_sparks),
        ('POST', r'/v1/boosts/([^/]+)/stop', stop_boost),
        ('POST', r'/v1/live/([^/]+)/end', end_live),
        ('POST', r'/v1/live/([^/]+)/status', live_status),
        ('GET', r'/stub/live/([^/.]+)', stub_live),
    )

    @classmethod
    def route(cls, method, path):
        route = cls.ROUTES.get((method, path))
        if route is not None:
            return route
        for (m, prefix), handler in cls.PREFIX_ROUTES.items():
            if m == method and path.startswith(prefix) and '/' not in path[len(prefix):]:
                return lambda self, *args: handler(self, *args, path[len(prefix):])
        for m, pattern, handler in cls.PATTERN_ROUTES:
            match = re.fullmatch(pattern, path) if m == method else None
            if match:
                return lambda self, *args: handler(self, *args, *match.groups())
        parts = path.split('/')
        handler = cls.USER_ROUTES.get((method, parts[-1])) if len(parts) == 5 and parts[1:3] == ['v1', 'users'] else None
        if handler is not None:
            return lambda self, *args: handler(self, *args, parts[3])
        return None



# Live chat (the app's paths; the first commit has no chat calls in ApiClient): each live session
# keeps its messages, bans, timeouts, moderators, blocked words and chat settings; the chat socket
# (GET /v1/live/{id}/chat, a WebSocket: the handshake and text frames) sends "hello", "message",
# "deleted", "session" and "error" frames and takes {"type": "message", "text"} to send.
# GET /v1/live/{id}/chat/messages?after=ID is the polling endpoint. POST /stub/live/{id}/chat
# {"email", "text", "spark"?} sends a message as that account, and POST /stub/live {"email", "id",
# "title"} makes that account live (nothing of the app calls these).
CHAT_SLOW_STEPS = (0, 5, 15, 30, 60, 120)
MAX_BLOCKED_WORDS = 50


def chat_of(self, live_id):
    """The chat of a live session; 404 when there is none."""
    live = self.live_sessions.get(live_id)
    if live is None:
        raise ApiError(404, 'not_found', 'That stream has ended.')
    if 'chat' not in live:
        live['chat'] = {'messages': [], 'bans': set(), 'timeouts': {}, 'moderators': set(), 'blockedWords': [],
                        'chatEnabled': True, 'slowModeSeconds': 0, 'followersOnlyChat': False, 'sparksEnabled': True,
                        'lastSent': {}, 'sockets': []}
    return live, live['chat']


def chat_role(self, live, user):
    if user is None:
        return 'viewer'
    if user['id'] == live['owner']:
        return 'host'
    return 'moderator' if user['id'] in chat_of(self, live['id'])[1]['moderators'] else 'viewer'


def chat_fields(self, live, viewer):
    chat = chat_of(self, live['id'])[1]
    role = chat_role(self, live, viewer)
    return {'chatEnabled': chat['chatEnabled'], 'slowModeSeconds': chat['slowModeSeconds'],
            'followersOnlyChat': chat['followersOnlyChat'], 'sparksEnabled': chat['sparksEnabled'], 'myRole': role,
            'blockedWords': list(chat['blockedWords']) if role == 'host' else None}


def chat_author(self, live, user):
    role = chat_role(self, live, user)
    return {'id': user['id'], 'username': user['username'], 'displayName': user['displayName'],
            'badge': self.chat_badge(user['id'])}


def chat_spark_message(self, live_id, user, amount, text):
    """Sparks sent in a live session, as a chat message of the sender's, pinned for the catalog's time."""
    live, chat = chat_of(self, live_id)
    now = time.time()
    pin = self.app_config.get('sparks', {}).get('pinSeconds', {}).get(str(amount), 0)
    message = {'id': f'msg-{self.next_message_id}', 'author': chat_author(self, live, user), 'text': text,
               'createdAt': now_iso(), 'authorRole': chat_role(self, live, user),
               'spark': {'amount': amount, 'message': text, 'pinnedFrom': now_iso(),
                         'pinnedUntil': time.strftime('%Y-%m-%dT%H:%M:%SZ', time.gmtime(now + pin))}}
    self.next_message_id += 1
    chat['messages'].append(message)
    chat_broadcast(self, live_id, {'type': 'message', 'message': message})
    if pin > 0:
        chat.setdefault('pins', []).append((now + pin, message))
        chat_broadcast(self, live_id, {'type': 'pins', 'items': chat_pins(chat)})
    return message


def chat_pins(chat):
    """The Sparks messages pinned now, oldest first; the ones whose time is over are dropped."""
    chat['pins'] = [(until, m) for until, m in chat.get('pins', []) if until > time.time()]
    return [m for _, m in chat['pins']]


def chat_broadcast(self, live_id, frame):
    for sock in list(chat_of(self, live_id)[1]['sockets']):
        sock.send_frame(frame)


def chat_moderator(self, headers, live_id):
    """The caller, who must be the host or one of the chat's moderators."""
    live, chat = chat_of(self, live_id)
    user = self.authorize(headers)
    if chat_role(self, live, user) == 'viewer':
        raise ApiError(403, 'forbidden', 'Only the host and moderators can do that.')
    return live, chat, user


def chat_send(self, live_id, user, text, spark=None):
    """A message from user, or the error that refuses it: {code, message, retryAfter}."""
    live, chat = chat_of(self, live_id)
    role, now = chat_role(self, live, user), time.time()
    text = str(text or '').strip()
    if user['id'] in chat['bans']:
        return None, {'code': 'banned', 'message': 'You are banned from this chat.'}
    until = chat['timeouts'].get(user['id'], 0)
    if until > now:
        return None, {'code': 'timed_out', 'message': 'You are timed out.', 'retryAfter': int(until - now + 0.999)}
    if role == 'viewer':
        if not chat['chatEnabled']:
            return None, {'code': 'chat_disabled', 'message': 'The host turned chat off.'}
        if chat['followersOnlyChat'] and (user['id'], live['owner']) not in self.follows:
            return None, {'code': 'followers_only', 'message': 'Follow the host to chat.'}
        last = chat['lastSent'].get(user['id'])
        if chat['slowModeSeconds'] and last is not None and now - last < chat['slowModeSeconds']:
            return None, {'code': 'slow_mode', 'message': 'Slow mode is on.',
                          'retryAfter': int(chat['slowModeSeconds'] - (now - last) + 0.999)}
    if not text or len(text) > 300:
        return None, {'code': 'validation_failed', 'message': 'Messages are 1 to 300 characters.'}
    if set(re.findall(r"[\w']+", text.lower())) & set(chat['blockedWords']):
        return None, {'code': 'validation_failed', 'message': 'That message has a word the host blocked.'}
    chat['lastSent'][user['id']] = now
    message = {'id': f'msg-{self.next_message_id}', 'author': chat_author(self, live, user), 'text': text,
               'createdAt': now_iso(), 'authorRole': chat_role(self, live, user)}
    if spark:
        message['spark'] = {'amount': int(spark.get('amount', 0)), 'message': str(spark.get('message', ''))}
    self.next_message_id += 1
    chat['messages'].append(message)
    chat_broadcast(self, live_id, {'type': 'message', 'message': message})
    return message, None


def chat_messages(self, body, headers, query, live_id):
    live, chat = chat_of(self, live_id)
    viewer = self.viewer(headers)
    after = query.get('after', [None])[0]
    ids = [m['id'] for m in chat['messages']]
    start = ids.index(after) + 1 if after in ids else 0
    if after is not None and after not in ids:
        raise ApiError(400, 'bad_cursor', 'That message is gone.')
    page = chat['messages'][start:start + 50]
    return {'messages': [m | {'isOwn': bool(viewer and m['author']['id'] == viewer['id'])} for m in page],
            'hasMore': start + 50 < len(chat['messages']), 'status': 'live'}


def chat_delete_message(self, body, headers, query, live_id, message_id):
    live, chat, user = chat_moderator(self, headers, live_id)
    if not any(m['id'] == message_id for m in chat['messages']):
        raise ApiError(404, 'not_found', 'That message is gone.')
    chat['messages'] = [m for m in chat['messages'] if m['id'] != message_id]
    chat['pins'] = [(until, m) for until, m in chat.get('pins', []) if m['id'] != message_id]
    chat_broadcast(self, live_id, {'type': 'deleted', 'messageId': message_id})
    return {}


def chat_timeout(self, body, headers, query, live_id):
    live, chat, user = chat_moderator(self, headers, live_id)
    target, seconds = str(body.get('userId', '')), int(body.get('seconds', 0))
    if target == live['owner'] or not 1 <= seconds <= 86400:
        raise ApiError(400, 'validation_failed', 'That user can\'t be timed out.')
    chat['timeouts'][target] = time.time() + seconds
    return {'userId': target, 'seconds': seconds}


def chat_bans(self, body, headers, query, live_id):
    live, chat, user = chat_moderator(self, headers, live_id)
    return {'items': [{'user': chat_author(self, live, self.user_by_id(u))} for u in sorted(chat['bans'])]}


def chat_ban(self, body, headers, query, live_id, target, banned=True):
    live, chat, user = chat_moderator(self, headers, live_id)
    if target == live['owner']:
        raise ApiError(400, 'validation_failed', 'The host can\'t be banned.')
    if banned:
        chat['bans'].add(target)
        for sock in [s for s in chat['sockets'] if s.user and s.user['id'] == target]:
            sock.send_frame({'type': 'error', 'code': 'banned', 'message': 'You are banned from this chat.'})
            sock.close(4403, 'removed by a moderator')
    else:
        chat['bans'].discard(target)
    return {}


def chat_unban(self, body, headers, query, live_id, target):
    return chat_ban(self, body, headers, query, live_id, target, False)


def chat_set_moderator(self, body, headers, query, live_id, target, moderator=True):
    live, chat = chat_of(self, live_id)
    if self.authorize(headers)['id'] != live['owner']:
        raise ApiError(403, 'forbidden', 'Only the host can choose moderators.')
    self.user_by_id(target)
    (chat['moderators'].add if moderator else chat['moderators'].discard)(target)
    return {}


def chat_remove_moderator(self, body, headers, query, live_id, target):
    return chat_set_moderator(self, body, headers, query, live_id, target, False)


def chat_settings(self, body, headers, query, live_id):
    """PATCH /v1/live/{id}: the host's chat settings, one or more keys; the session as the host sees it."""
    live, chat = chat_of(self, live_id)
    user = self.authorize(headers)
    if user['id'] != live['owner']:
        raise ApiError(403, 'forbidden', 'Only the host can change the chat settings.')
    for key in ('chatEnabled', 'followersOnlyChat', 'sparksEnabled'):
        if key in body:
            chat[key] = bool(body[key])
    if 'slowModeSeconds' in body:
        if body['slowModeSeconds'] not in CHAT_SLOW_STEPS:
            raise ApiError(400, 'validation_failed', 'Slow mode takes 0, 5, 15, 30, 60 or 120 seconds.')
        chat['slowModeSeconds'] = body['slowModeSeconds']
    if 'blockedWords' in body:
        words = [str(w).strip().lower() for w in body['blockedWords']]
        if len(words) > MAX_BLOCKED_WORDS:
            raise ApiError(400, 'validation_failed', 'You can block up to 50 words.')
        if any(not w or len(w) > 30 or ' ' in w for w in words):
            raise ApiError(400, 'validation_failed', 'Blocked words are single words of up to 30 characters.')
        chat['blockedWords'] = list(dict.fromkeys(words))
    for sock in list(chat['sockets']):
        sock.send_frame({'type': 'session', 'session': self.get_live_stream({}, sock.headers, {}, live_id)})
    return self.get_live_stream(body, headers, query, live_id)


def stub_chat(self, body, headers, query, live_id):
    user = self.users.get(str(body.get('email', '')).lower())
    if user is None:
        raise ApiError(404, 'not_found', 'No such account.')
    message, error = chat_send(self, live_id, user, body.get('text'), body.get('spark'))
    if error:
        raise ApiError(403, error['code'], error['message'])
    return message


def stub_live(self, body, headers, query):
    """POST /stub/live {"email", "id", "title"}: that account goes live (a session as people.json's are)."""
    user = self.users.get(str(body.get('email', '')).lower())
    if user is None:
        raise ApiError(404, 'not_found', 'No such account.')
    self.live_sessions[str(body['id'])] = {'id': str(body['id']), 'title': str(body.get('title', '')), 'viewerCount': 0, 'owner': user['id']}
    return {}


for _name, _fn in list(globals().items()):
    if _name.startswith('chat_') and callable(_fn):
        setattr(Backend, _name, _fn)
Backend.PATTERN_ROUTES += (
    ('GET', r'/v1/live/([^/]+)/chat/messages', chat_messages),
    ('DELETE', r'/v1/live/([^/]+)/chat/messages/([^/]+)', chat_delete_message),
    ('POST', r'/v1/live/([^/]+)/chat/timeouts', chat_timeout),
    ('GET', r'/v1/live/([^/]+)/chat/bans', chat_bans),
    ('PUT', r'/v1/live/([^/]+)/chat/bans/([^/]+)', chat_ban),
    ('DELETE', r'/v1/live/([^/]+)/chat/bans/([^/]+)', chat_unban),
    ('PUT', r'/v1/live/([^/]+)/moderators/([^/]+)', chat_set_moderator),
    ('DELETE', r'/v1/live/([^/]+)/moderators/([^/]+)', chat_remove_moderator),
    ('PATCH', r'/v1/live/([^/]+)', chat_settings),
    ('POST', r'/stub/live/([^/]+)/chat', stub_chat),
)
Backend.ROUTES[('POST', '/stub/live')] = stub_live


class ChatSocket:
    """One chat socket's connection: server frames are unmasked text or close frames."""
    def __init__(self, handler, user):
        self.handler, self.user, self.headers, self.lock, self.open = handler, user, handler.headers, threading.Lock(), True

    def raw(self, opcode, payload):
        head = bytes([0x80 | opcode])
        n = len(payload)
        head += bytes([n]) if n < 126 else bytes([126]) + n.to_bytes(2, 'big') if n < 65536 else bytes([127]) + n.to_bytes(8, 'big')
        with self.lock:
            if self.open:
                try:
                    self.handler.wfile.write(head + payload)
                    self.handler.wfile.flush()
                except OSError:
                    self.open = False

    def send_frame(self, frame):
        self.raw(0x1, json.dumps(frame).encode())

    def close(self, code, reason):
        self.raw(0x8, code.to_bytes(2, 'big') + reason.encode())
        self.open = False

    def read(self):
        """The next client frame: (opcode, payload), or None when the connection ended."""
        rfile = self.handler.rfile
        head = rfile.read(2)
        if len(head) < 2:
            return None
        opcode, n = head[0] & 0x0F, head[1] & 0x7F
        if n == 126:
            n = int.from_bytes(rfile.read(2), 'big')
        elif n == 127:
            n = int.from_bytes(rfile.read(8), 'big')
        mask = rfile.read(4) if head[1] & 0x80 else b'\0\0\0\0'
        data = bytes(b ^ mask[i % 4] for i, b in enumerate(rfile.read(n)))
        return opcode, data


def serve_chat_socket(handler, backend, path):
    """GET /v1/live/{id}/chat with Upgrade: websocket: the handshake, "hello", then frames until a close."""
    import hashlib
    handler.close_connection = True
    match = re.fullmatch(r'/v1/live/([^/]+)/chat', path)
    with backend.lock:
        try:
            if match is None:
                raise ApiError(404, 'not_found', 'Not found.')
            live, chat = chat_of(backend, match.group(1))
            user = backend.viewer(handler.headers)
        except ApiError as e:
            handler.send_response(e.status)
            handler.send_header('Content-Length', '0')
            handler.end_headers()
            return
    key = handler.headers.get('Sec-WebSocket-Key', '')
    accept = base64.b64encode(hashlib.sha1((key + '258EAFA5-E914-47DA-95CA-C5AB0DC85B11').encode()).digest()).decode()
    handler.send_response(101)
    handler.send_header('Upgrade', 'websocket')
    handler.send_header('Connection', 'Upgrade')
    handler.send_header('Sec-WebSocket-Accept', accept)
    handler.end_headers()
    sock = ChatSocket(handler, user)
    with backend.lock:
        if user and user['id'] in chat['bans']:
            sock.send_frame({'type': 'error', 'code': 'banned', 'message': 'You are banned from this chat.'})
            sock.close(4403, 'banned')
            return
        chat['sockets'].append(sock)
        recent = [m | {'isOwn': bool(user and m['author']['id'] == user['id'])} for m in chat['messages'][-50:]]
        sock.send_frame({'type': 'hello', 'session': backend.get_live_stream({}, handler.headers, {}, live['id']),
                         'recent': recent, 'viewers': live.get('viewerCount', 0) + len(live.get('views', ())),
                         'pins': chat_pins(chat)})
    try:
        while sock.open:
            frame = sock.read()
            if frame is None or frame[0] == 0x8:
                break
            if frame[0] == 0x9:
                sock.raw(0xA, frame[1])
                continue
            if frame[0] != 0x1:
                continue
            request = json.loads(frame[1] or b'{}')
            with backend.lock:
                if request.get('type') != 'message':
                    continue
                if user is None:
                    sock.send_frame({'type': 'error', 'code': 'sign_in_required', 'message': 'Sign in to chat.'})
                    continue
                message, error = chat_send(backend, live['id'], user, request.get('text'))
                if error:
                    sock.send_frame({'type': 'error'} | error)
    except (OSError, ValueError):
        pass
    finally:
        with backend.lock:
            if sock in chat['sockets']:
                chat['sockets'].remove(sock)


# Stream overlays: each account keeps its widgets (GET/PUT /v1/me/overlays, at most 8, each of a
# known type, corner and style), and the capture service of a live session reads its host's widgets
# with what they show (GET /v1/live/{id}/overlays?stream=ID: the host's followers, the viewers, the
# Sparks received, the last supporters and chat messages), again after refreshSeconds.
OVERLAY_TYPES = ('lower_third', 'badge', 'follower_count', 'subscriber_count', 'viewer_count', 'sparks_goal',
                 'recent_supporters', 'chat')
OVERLAY_POSITIONS = ('top_left', 'top_right', 'bottom_left', 'bottom_right')
OVERLAY_THEMES = ('brand', 'dark', 'light')


def overlays_mine(self, body, headers, query):
    return {'items': self.overlays.get(self.authorize(headers)['id'], [])}


def overlays_save(self, body, headers, query):
    user, items = self.authorize(headers), body.get('items')
    if not isinstance(items, list) or len(items) > 8:
        raise ApiError(400, 'validation_failed', 'Up to 8 widgets.')
    kept = []
    for item in items:
        if not isinstance(item, dict) or item.get('type') not in OVERLAY_TYPES or not item.get('id') \
                or item.get('position', 'top_right') not in OVERLAY_POSITIONS or item.get('theme', 'brand') not in OVERLAY_THEMES:
            raise ApiError(400, 'validation_failed', "That widget can't be shown.")
        goal = item.get('goal')
        kept.append({'id': str(item['id']), 'type': item['type'], 'position': item.get('position', 'top_right'),
                     'theme': item.get('theme', 'brand'), 'visible': bool(item.get('visible', True)),
                     'text': str(item.get('text', ''))[:40], 'subtitle': str(item.get('subtitle', ''))[:40],
                     'platform': item.get('platform'), 'goal': int(goal) if goal is not None else None})
    self.overlays[user['id']] = kept
    return {'items': kept}


def overlays_live(self, body, headers, query, live_id):
    user, live = self.authorize(headers), self.live_sessions.get(live_id)
    if live is None or live['owner'] != user['id'] or query.get('stream', [None])[0] != live_id:
        raise ApiError(404, 'not_found', 'That stream has ended.')
    sends = [s for s in self.sends if s['liveId'] == live_id][::-1][:3]
    chat = chat_of(self, live_id)[1]['messages'][-4:]
    data = {'followers': sum(1 for f in self.follows if f[1] == user['id']),
            'viewers': live.get('viewerCount', 0) + len(live.get('views', ())),
            'sparksGoal': {'received': live.get('sparks', 0)},
            'recentSupporters': [{'name': self.user_by_id(s['from'])['displayName'], 'sparks': s['amount']} for s in sends],
            'chat': [{'name': m['author']['displayName'], 'text': m['text']} for m in chat]}
    return {'items': self.overlays.get(user['id'], []), 'data': data, 'refreshSeconds': 5}


Backend.overlays = {}
Backend.ROUTES[('GET', '/v1/me/overlays')] = overlays_mine
Backend.ROUTES[('PUT', '/v1/me/overlays')] = overlays_save
Backend.PATTERN_ROUTES += (('GET', r'/v1/live/([^/]+)/overlays', overlays_live),)


def handler_for(backend):
    class Handler(BaseHTTPRequestHandler):
        def handle_any(self):
            url = urlparse(self.path)
            if self.headers.get('Upgrade', '').lower() == 'websocket':
                return serve_chat_socket(self, backend, url.path)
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
                kind = 'video/mp4' if url.path.endswith('.mp4') and reply else kind
                kind = 'application/vnd.apple.mpegurl' if url.path.endswith('.m3u8') and reply else kind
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
    parser.add_argument('--people', default=os.path.join(os.path.dirname(__file__), 'people.json'),
                        help='the seeded accounts')
    parser.add_argument('--access-ttl', type=int, default=900, help='lifetime of an access token, in seconds')
    args = parser.parse_args()
    backend = Backend(args.access_ttl)
    backend.load_people(args.people)
    server = ThreadingHTTPServer(('127.0.0.1', args.port), handler_for(backend))
    print(f'listening on {server.server_address[1]}', flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
