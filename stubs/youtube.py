#!/usr/bin/env python3
"""Stand-in for YouTube's Data API (https://www.googleapis.com/youtube/v3) and Google's token
revoke (https://oauth2.googleapis.com/revoke), which can't be had here.

A small working replacement that keeps its state in memory and serves the calls of the app's
YouTube destination (YouTubeAuth), under /youtube/v3:
- POST liveBroadcasts?part=snippet,status,contentDetails: a broadcast ("created"), with a title of
  1 to 100 characters, a scheduledStartTime and a privacyStatus of public, unlisted or private.
- POST liveStreams?part=snippet,cdn: a stream with its ingestion address (rtmp, and rtmps when
  --ingest-rtmps gives one) and a new stream name (the key), for ingestionType rtmp.
- POST liveBroadcasts/bind?id=B&streamId=S: binds the channel's own broadcast to its own stream.
- GET channels?part=snippet|statistics&mine=true: the channel's title and subscriber count.
- GET videos?part=snippet,liveStreamingDetails,statistics&id=B: the broadcast's state
  (liveBroadcastContent upcoming, live or none; actualStartTime, actualEndTime) and counts.
Each call needs "Authorization: Bearer TOKEN" of a token with the youtube scope: an unknown or
revoked token is answered 401, one without the scope 403. POST /revoke?token=T (Google's revoke)
ends a token.
Google's sign-in, which issues the tokens, is not rebuilt: its stand-in in the tests asks for one
at POST /stub/token?scope=SCOPES. POST /stub/broadcasts/B/transition?to=live|complete stands in
for the stream arriving and stopping (the broadcast starts and ends with it), with ?viewers=N;
GET /stub/broadcasts lists the broadcasts with their bound streams. Nothing of the app calls these.
With --ingest-status (the RTMP ingest stand-in's GET /streams), a bound broadcast made with
enableAutoStart goes live once video arrives under its stream's key, and with enableAutoStop ends
once that publish stops, as YouTube starts and ends it with the stream.

usage: youtube.py [--port PORT] [--ingest URL] [--ingest-rtmps URL] [--ingest-status URL]
Prints "listening on PORT" once it serves; port 0 picks a free one. Point the app at it with the
system properties everycord.youtubeApiUrl=http://127.0.0.1:PORT/youtube/v3 and
everycord.googleOAuthUrl=http://127.0.0.1:PORT.
"""
import argparse, json, secrets, threading, time
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse
from urllib.request import urlopen

SCOPE = 'https://www.googleapis.com/auth/youtube'
CHANNEL = {'id': 'UCmara0000000000000000', 'title': 'Mara Plays', 'subscribers': 1204}


def now():
    return datetime.now(timezone.utc).strftime('%Y-%m-%dT%H:%M:%SZ')


def failure(code, reason, message):
    return code, {'error': {'code': code, 'message': message, 'errors': [{'reason': reason, 'message': message}]}}


class YouTube:
    def __init__(self, ingest, ingest_rtmps):
        self.ingest = {'ingestionAddress': ingest}
        if ingest_rtmps:
            self.ingest['rtmpsIngestionAddress'] = ingest_rtmps
        self.lock = threading.Lock()
        self.tokens = {}
        self.broadcasts = {}
        self.streams = {}

    def token(self, scopes):
        token = 'ya29.' + secrets.token_urlsafe(24)
        with self.lock:
            self.tokens[token] = scopes
        return 200, {'access_token': token, 'scope': ' '.join(scopes), 'token_type': 'Bearer'}

    def revoke(self, token):
        with self.lock:
            if self.tokens.pop(token, None) is None:
                return 400, {'error': 'invalid_token', 'error_description': 'Token expired or revoked'}
        return 200, {}

    def call(self, method, path, query, headers, body):
        auth = headers.get('Authorization', '')
        with self.lock:
            scopes = self.tokens.get(auth[len('Bearer '):]) if auth.startswith('Bearer ') else None
        if scopes is None:
            return failure(401, 'authError', 'Request had invalid authentication credentials.')
        if SCOPE not in scopes:
            return failure(403, 'insufficientPermissions', 'Request had insufficient authentication scopes.')
        with self.lock:
            if (method, path) == ('POST', 'liveBroadcasts'):
                return self.insert_broadcast(body)
            if (method, path) == ('POST', 'liveStreams'):
                return self.insert_stream(body)
            if (method, path) == ('POST', 'liveBroadcasts/bind'):
                return self.bind(query.get('id'), query.get('streamId'))
            if (method, path) == ('GET', 'channels') and query.get('mine') == 'true':
                return 200, {'items': [{'id': CHANNEL['id'], 'snippet': {'title': CHANNEL['title']},
                                        'statistics': {'subscriberCount': str(CHANNEL['subscribers']),
                                                       'hiddenSubscriberCount': False}}]}
            if (method, path) == ('GET', 'videos'):
                return 200, {'items': [self.video(b) for b in query.get('id', '').split(',') if b in self.broadcasts]}
        return failure(404, 'notFound', 'Not found')

    def insert_broadcast(self, body):
        snippet, status = body.get('snippet') or {}, body.get('status') or {}
        title = snippet.get('title') or ''
        if not 0 < len(title) <= 100:
            return failure(400, 'invalidTitle', 'The broadcast title must be 1 to 100 characters.')
        if not snippet.get('scheduledStartTime'):
            return failure(400, 'scheduledStartTimeRequired', 'The scheduled start time is required.')
        if status.get('privacyStatus') not in ('public', 'unlisted', 'private'):
            return failure(400, 'invalidPrivacyStatus', 'The privacy status is invalid.')
        broadcast_id = secrets.token_urlsafe(8)[:11]
        self.broadcasts[broadcast_id] = {
            'id': broadcast_id, 'snippet': dict(snippet, channelId=CHANNEL['id']),
            'status': {'lifeCycleStatus': 'created', 'privacyStatus': status['privacyStatus']},
            'contentDetails': dict(body.get('contentDetails') or {}), 'viewers': 0}
        return 200, self.public(self.broadcasts[broadcast_id])

    def insert_stream(self, body):
        cdn = body.get('cdn') or {}
        if cdn.get('ingestionType') != 'rtmp':
            return failure(400, 'invalidIngestionType', 'Only rtmp ingestion is offered.')
        stream_id = CHANNEL['id'][2:] + secrets.token_hex(4)
        key = '-'.join(secrets.token_hex(2) for _ in range(5))
        self.streams[stream_id] = {
            'id': stream_id, 'snippet': body.get('snippet') or {},
            'cdn': dict(cdn, ingestionInfo=dict(self.ingest, streamName=key))}
        return 200, self.streams[stream_id]

    def bind(self, broadcast_id, stream_id):
        broadcast = self.broadcasts.get(broadcast_id)
        if broadcast is None:
            return failure(404, 'liveBroadcastNotFound', 'Broadcast not found')
        if stream_id not in self.streams:
            return failure(404, 'liveStreamNotFound', 'Stream not found')
        broadcast['contentDetails']['boundStreamId'] = stream_id
        broadcast['status']['lifeCycleStatus'] = 'ready'
        return 200, self.public(broadcast)

    def transition(self, broadcast_id, to, viewers):
        with self.lock:
            broadcast = self.broadcasts.get(broadcast_id)
            if broadcast is None or 'boundStreamId' not in broadcast['contentDetails']:
                return failure(403, 'invalidTransition', 'The broadcast has no bound stream.')
            if to == 'live':
                broadcast['status']['lifeCycleStatus'] = 'live'
                broadcast['snippet']['actualStartTime'] = now()
                broadcast['viewers'] = viewers
            elif to == 'complete':
                broadcast['status']['lifeCycleStatus'] = 'complete'
                broadcast['snippet']['actualEndTime'] = now()
            else:
                return failure(400, 'invalidTransition', 'to must be live or complete')
            return 200, self.public(broadcast)

    def follow_ingest(self, status_url):
        """Starts and ends the auto start/stop broadcasts with what the ingest receives under their keys."""
        while True:
            time.sleep(0.5)
            try:
                with urlopen(status_url, timeout=5) as reply:
                    arrived = json.load(reply)
            except (OSError, ValueError):
                continue
            with self.lock:
                moves = []
                for broadcast in self.broadcasts.values():
                    stream = self.streams.get(broadcast['contentDetails'].get('boundStreamId'))
                    if stream is None:
                        continue
                    got = arrived.get(stream['cdn']['ingestionInfo']['streamName']) or {}
                    state, details = broadcast['status']['lifeCycleStatus'], broadcast['contentDetails']
                    if state == 'ready' and details.get('enableAutoStart') and got.get('live') and got.get('video'):
                        moves.append((broadcast['id'], 'live'))
                    elif state == 'live' and details.get('enableAutoStop') and not got.get('live'):
                        moves.append((broadcast['id'], 'complete'))
            for broadcast_id, to in moves:
                self.transition(broadcast_id, to, 0)

    def video(self, broadcast_id):
        broadcast = self.broadcasts[broadcast_id]
        state = broadcast['status']['lifeCycleStatus']
        details = {'scheduledStartTime': broadcast['snippet']['scheduledStartTime']}
        for key in ('actualStartTime', 'actualEndTime'):
            if key in broadcast['snippet']:
                details[key] = broadcast['snippet'][key]
        if state == 'live':
            details['concurrentViewers'] = str(broadcast['viewers'])
        content = 'live' if state == 'live' else 'none' if state == 'complete' else 'upcoming'
        return {'id': broadcast_id, 'snippet': {'title': broadcast['snippet']['title'], 'liveBroadcastContent': content},
                'liveStreamingDetails': details,
                'statistics': {'viewCount': str(broadcast['viewers']), 'likeCount': '0'}}

    def public(self, broadcast):
        return {key: value for key, value in broadcast.items() if key != 'viewers'}


def handler(youtube):
    class Handler(BaseHTTPRequestHandler):
        def log_message(self, *args):
            pass

        def answer(self, status, body):
            data = json.dumps(body).encode()
            self.send_response(status)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def route(self, method):
            url = urlparse(self.path)
            query = {k: v[0] for k, v in parse_qs(url.query).items()}
            length = int(self.headers.get('Content-Length') or 0)
            raw = self.rfile.read(length).decode()
            if url.path.startswith('/youtube/v3/'):
                try:
                    body = json.loads(raw) if raw.strip() else {}
                except ValueError:
                    return self.answer(*failure(400, 'parseError', 'Parse Error'))
                return self.answer(*youtube.call(method, url.path[len('/youtube/v3/'):], query, self.headers, body))
            if (method, url.path) == ('POST', '/revoke'):
                form = {k: v[0] for k, v in parse_qs(raw).items()}
                return self.answer(*youtube.revoke(form.get('token') or query.get('token')))
            if (method, url.path) == ('POST', '/stub/token'):
                return self.answer(*youtube.token(query.get('scope', '').split()))
            if method == 'POST' and url.path.startswith('/stub/broadcasts/') and url.path.endswith('/transition'):
                broadcast_id = url.path[len('/stub/broadcasts/'):-len('/transition')]
                return self.answer(*youtube.transition(broadcast_id, query.get('to'), int(query.get('viewers', '0'))))
            if (method, url.path) == ('GET', '/stub/broadcasts'):
                with youtube.lock:
                    return self.answer(200, {'broadcasts': list(youtube.broadcasts.values()),
                                             'streams': list(youtube.streams.values())})
            self.answer(404, {'error': {'code': 404, 'message': 'Not found'}})

        def do_GET(self):
            self.route('GET')

        def do_POST(self):
            self.route('POST')
    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--port', type=int, default=8082)
    parser.add_argument('--ingest', default='rtmp://127.0.0.1:1935/live2',
                        help='the ingestion address the streams get (an RTMP ingest on this machine)')
    parser.add_argument('--ingest-rtmps', help='an rtmps ingestion address, which the app prefers')
    parser.add_argument('--ingest-status', help="the RTMP ingest stand-in's GET /streams, to start and end broadcasts with")
    args = parser.parse_args()
    youtube = YouTube(args.ingest, args.ingest_rtmps)
    if args.ingest_status:
        threading.Thread(target=youtube.follow_ingest, args=(args.ingest_status,), daemon=True).start()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), handler(youtube))
    print(f'listening on {server.server_address[1]}', flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
