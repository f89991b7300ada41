"""Stand-in for a LiveKit server, which can't be had here.

A small working replacement that keeps rooms, their participants and each participant's published
tracks in memory. A client joins with an access token that the app's backend signed with the
server's API secret (the room, the participant's identity, name and metadata in it), publishes and
unpublishes its camera and microphone, reads the room's other participants (the client
replacement in stubs/livekit polls this where LiveKit's signalling would push) and leaves. The
backend, sharing the secret, hears each join and leave (as LiveKit's webhooks tell it) and may
remove a participant (as LiveKit's RoomService does), who then finds itself out of the room.

Its HTTP API, each call with "Authorization: Bearer <token>":
  POST /rtc/join             -> {"participant": {...}, "room": NAME, "participants": [others]}
  POST /rtc/tracks {"source": "camera"|"microphone", "enabled": bool} -> {"participant": {...}}
  GET  /rtc/room             -> {"participants": [others]}; 404 once the participant is out
  POST /rtc/leave            -> {}
"""
import base64, hashlib, hmac, json, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse


def sign_token(secret, claims):
    """An access token: the claims as base64 JSON, a dot, their HMAC-SHA256 under the secret."""
    body = base64.urlsafe_b64encode(json.dumps(claims).encode()).decode()
    return body + '.' + hmac.new(secret.encode(), body.encode(), hashlib.sha256).hexdigest()


class LiveKitServer:
    def __init__(self, secret, on_event=None):
        self.secret, self.on_event = secret, on_event or (lambda *args: None)
        self.rooms, self.lock, self.events = {}, threading.RLock(), []

    def claims(self, headers):
        token = (headers.get('Authorization') or '')[len('Bearer '):]
        body, _, mac = token.partition('.')
        good = hmac.new(self.secret.encode(), body.encode(), hashlib.sha256).hexdigest()
        if not mac or not hmac.compare_digest(mac, good):
            return None
        claims = json.loads(base64.urlsafe_b64decode(body))
        return claims if claims.get('exp', 0) > time.time() else None

    def others(self, room, identity):
        return [p for i, p in self.rooms.get(room, {}).items() if i != identity]

    def handle(self, method, path, headers, body):
        claims = self.claims(headers)
        if claims is None:
            return 401, {'error': 'invalid token'}
        room, identity = claims['room'], claims['identity']
        members = self.rooms.setdefault(room, {})
        if (method, path) == ('POST', '/rtc/join'):
            joined = identity not in members
            members[identity] = {'sid': 'PA_' + uuid.uuid4().hex[:12], 'identity': identity,
                                 'name': claims.get('name', ''), 'metadata': claims.get('metadata', ''), 'tracks': []}
            if joined:
                self.events.append(('participant_joined', room, identity))
            return 200, {'participant': members[identity], 'room': room, 'participants': self.others(room, identity)}
        me = members.get(identity)
        if me is None:
            return 404, {'error': 'not in the room'}
        if (method, path) == ('POST', '/rtc/tracks'):
            source = body.get('source')
            me['tracks'] = [t for t in me['tracks'] if t['source'] != source]
            if body.get('enabled'):
                kind = 'audio' if source == 'microphone' else 'video'
                me['tracks'].append({'sid': 'TR_' + uuid.uuid4().hex[:12], 'source': source, 'kind': kind})
            return 200, {'participant': me}
        if (method, path) == ('GET', '/rtc/room'):
            return 200, {'participants': self.others(room, identity)}
        if (method, path) == ('POST', '/rtc/leave'):
            del members[identity]
            self.events.append(('participant_left', room, identity))
            return 200, {}
        return 404, {'error': 'not found'}

    def remove_participant(self, room, identity):
        """Takes the participant out of the room (RoomService.RemoveParticipant), the backend's own call."""
        with self.lock:
            self.rooms.get(room, {}).pop(identity, None)

    def snapshot(self):
        with self.lock:
            return {name: list(members.values()) for name, members in self.rooms.items() if members}

    def serve(self, port=0):
        """Serves the API on 127.0.0.1 in a thread; returns the port."""
        server_ = self

        class Handler(BaseHTTPRequestHandler):
            def handle_any(self):
                length = int(self.headers.get('Content-Length') or 0)
                raw = self.rfile.read(length) if length else b''
                with server_.lock:
                    status, reply = server_.handle(self.command, urlparse(self.path).path, self.headers,
                                                   json.loads(raw) if raw.strip() else {})
                    events, server_.events = server_.events, []
                # The backend hears of joins and leaves outside the room lock, as LiveKit's webhooks.
                for event in events:
                    server_.on_event(*event)
                data = json.dumps(reply).encode()
                self.send_response(status)
                self.send_header('Content-Type', 'application/json')
                self.send_header('Content-Length', str(len(data)))
                self.end_headers()
                self.wfile.write(data)

            do_GET = do_POST = handle_any

            def log_message(self, fmt, *args):
                pass

        http = ThreadingHTTPServer(('127.0.0.1', port), Handler)
        threading.Thread(target=http.serve_forever, daemon=True).start()
        return http.server_address[1]
