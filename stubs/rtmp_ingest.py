#!/usr/bin/env python3
"""Stand-in for an RTMP ingest server (a custom destination's server, or the backend's Live Now ingest).

A small working RTMP server: it does the handshake, answers connect, createStream and publish, and
keeps per stream key (the publish name) what arrived: the connects' app names, how many times it
was published, the last @setDataFrame/onMetaData, and the counts of audio and video messages. A
deleteStream or FCUnpublish ends the publish; a closed socket ends it too.

Its state is read over HTTP, as a test reads it (nothing of the app calls this):
GET /streams gives {key: {app, publishes, live, metadata, audio, video}}; POST /drop?key=KEY closes
the sockets that publish KEY, as a network drop would, and with &refuse=1 refuses KEY's publishes
(NetStream.Publish.BadName) until POST /accept?key=KEY.

usage: rtmp_ingest.py [--port PORT] [--http-port PORT]
Prints "listening on RTMP_PORT HTTP_PORT" once it serves; port 0 picks a free one.
"""
import argparse, json, os, socket, struct, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

lock = threading.Lock()
streams = {}      # stream key -> {app, publishes, live, metadata, audio, video}
publishers = {}   # stream key -> the sockets publishing it
refused = set()   # stream keys whose publishes are refused


# --- AMF0 ---

def amf_decode(data, i=0):
    kind = data[i]
    i += 1
    if kind == 0:
        return struct.unpack('>d', data[i:i + 8])[0], i + 8
    if kind == 1:
        return data[i] != 0, i + 1
    if kind == 2:
        n = struct.unpack('>H', data[i:i + 2])[0]
        return data[i + 2:i + 2 + n].decode('utf-8', 'replace'), i + 2 + n
    if kind in (3, 8):
        if kind == 8:
            i += 4
        value = {}
        while True:
            n = struct.unpack('>H', data[i:i + 2])[0]
            if n == 0 and data[i + 2] == 9:
                return value, i + 3
            key = data[i + 2:i + 2 + n].decode('utf-8', 'replace')
            value[key], i = amf_decode(data, i + 2 + n)
    if kind in (5, 6):
        return None, i
    if kind == 10:
        count = struct.unpack('>I', data[i:i + 4])[0]
        items, i = [], i + 4
        for _ in range(count):
            item, i = amf_decode(data, i)
            items.append(item)
        return items, i
    raise ValueError('AMF0 type %d' % kind)


def amf_all(data):
    values, i = [], 0
    while i < len(data):
        value, i = amf_decode(data, i)
        values.append(value)
    return values


def amf_encode(value):
    if value is None:
        return b'\x05'
    if isinstance(value, bool):
        return b'\x01' + bytes([value])
    if isinstance(value, (int, float)):
        return b'\x00' + struct.pack('>d', value)
    if isinstance(value, str):
        raw = value.encode()
        return b'\x02' + struct.pack('>H', len(raw)) + raw
    if isinstance(value, dict):
        out = b'\x03'
        for k, v in value.items():
            out += struct.pack('>H', len(k.encode())) + k.encode() + amf_encode(v)
        return out + b'\x00\x00\x09'
    raise ValueError(value)


# --- one connection ---

class Connection:
    def __init__(self, sock):
        self.sock = sock
        self.in_chunk = 128
        self.out_chunk = 4096
        self.chunks = {}   # chunk stream id -> [timestamp, length, type, stream id, partial payload, ts delta]
        self.app = ''
        self.key = None

    def read(self, n):
        data = b''
        while len(data) < n:
            part = self.sock.recv(n - len(data))
            if not part:
                raise EOFError
            data += part
        return data

    def send(self, csid, kind, stream_id, payload):
        header = bytes([csid]) + b'\x00\x00\x00' + struct.pack('>I', len(payload))[1:] + bytes([kind]) + struct.pack('<I', stream_id)
        out = header + payload[:self.out_chunk]
        for at in range(self.out_chunk, len(payload), self.out_chunk):
            out += bytes([0xC0 | csid]) + payload[at:at + self.out_chunk]
        self.sock.sendall(out)

    def command(self, stream_id, *values):
        self.send(3, 20, stream_id, b''.join(amf_encode(v) for v in values))

    def handshake(self):
        c0c1 = self.read(1537)
        s1 = b'\x00' * 8 + os.urandom(1528)
        self.sock.sendall(b'\x03' + s1 + c0c1[1:])
        self.read(1536)

    def next_message(self):
        while True:
            first = self.read(1)[0]
            fmt, csid = first >> 6, first & 0x3F
            if csid == 0:
                csid = 64 + self.read(1)[0]
            elif csid == 1:
                b = self.read(2)
                csid = 64 + b[0] + b[1] * 256
            state = self.chunks.setdefault(csid, [0, 0, 0, 0, b'', 0])
            if fmt <= 2:
                ts = int.from_bytes(self.read(3), 'big')
                if fmt <= 1:
                    state[1] = int.from_bytes(self.read(3), 'big')
                    state[2] = self.read(1)[0]
                if fmt == 0:
                    state[3] = struct.unpack('<I', self.read(4))[0]
                if ts == 0xFFFFFF:
                    ts = struct.unpack('>I', self.read(4))[0]
                state[5] = ts
                if not state[4]:
                    state[0] = ts if fmt == 0 else state[0] + ts
            elif not state[4]:
                state[0] += state[5]
            want = min(self.in_chunk, state[1] - len(state[4]))
            state[4] += self.read(want)
            if len(state[4]) >= state[1]:
                payload, state[4] = state[4], b''
                return state[2], state[3], payload

    def serve(self):
        self.handshake()
        self.send(2, 1, 0, struct.pack('>I', self.out_chunk))
        while True:
            kind, stream_id, payload = self.next_message()
            if kind == 1:
                self.in_chunk = struct.unpack('>I', payload[:4])[0] & 0x7FFFFFFF
            elif kind == 20:
                self.on_command(stream_id, amf_all(payload))
            elif kind == 18:
                values = amf_all(payload)
                if values and values[0] == '@setDataFrame':
                    values = values[1:]
                if len(values) >= 2 and values[0] == 'onMetaData' and self.key:
                    with lock:
                        streams[self.key]['metadata'] = values[1]
            elif kind in (8, 9) and self.key:
                with lock:
                    streams[self.key]['audio' if kind == 8 else 'video'] += 1

    def on_command(self, stream_id, values):
        name, txn = values[0], values[1] if len(values) > 1 else 0
        if name == 'connect':
            self.app = (values[2] or {}).get('app', '')
            self.send(2, 5, 0, struct.pack('>I', 2500000))
            self.send(2, 6, 0, struct.pack('>I', 2500000) + b'\x02')
            self.command(0, '_result', txn, {'fmsVer': 'FMS/3,0,1,123', 'capabilities': 31},
                         {'level': 'status', 'code': 'NetConnection.Connect.Success', 'description': 'Connection succeeded.'})
        elif name == 'createStream':
            self.command(0, '_result', txn, None, 1)
        elif name == 'publish':
            if values[3] in refused:
                self.command(stream_id, 'onStatus', 0, None, {'level': 'error', 'code': 'NetStream.Publish.BadName'})
                raise EOFError
            self.key = values[3]
            with lock:
                entry = streams.setdefault(self.key, {'app': self.app, 'publishes': 0, 'live': False,
                                                      'metadata': None, 'audio': 0, 'video': 0})
                entry['publishes'] += 1
                entry['live'] = True
                publishers.setdefault(self.key, set()).add(self.sock)
            self.command(stream_id, 'onStatus', 0, None,
                         {'level': 'status', 'code': 'NetStream.Publish.Start', 'description': self.key + ' is now published.'})
        elif name in ('deleteStream', 'FCUnpublish'):
            self.end()
        elif name in ('releaseStream', 'FCPublish'):
            self.command(0, '_result', txn, None, None)

    def end(self):
        if self.key:
            with lock:
                streams[self.key]['live'] = False
                publishers.get(self.key, set()).discard(self.sock)


def serve_rtmp(server):
    while True:
        sock, _ = server.accept()
        sock.setsockopt(socket.IPPROTO_TCP, socket.TCP_NODELAY, 1)

        def run(conn=Connection(sock)):
            try:
                conn.serve()
            except (EOFError, OSError, ValueError, IndexError, struct.error):
                pass
            conn.end()
            conn.sock.close()
        threading.Thread(target=run, daemon=True).start()


class Http(BaseHTTPRequestHandler):
    def do_GET(self):
        with lock:
            self.reply(200, streams)

    def do_POST(self):
        url = urlparse(self.path)
        key = parse_qs(url.query).get('key', [''])[0]
        if url.path == '/accept':
            with lock:
                refused.discard(key)
            return self.reply(200, {'accepted': key})
        if url.path != '/drop':
            return self.reply(404, {'error': 'not found'})
        with lock:
            if parse_qs(url.query).get('refuse'):
                refused.add(key)
            dropped = list(publishers.pop(key, ()))
        for sock in dropped:
            try:
                sock.shutdown(socket.SHUT_RDWR)
            except OSError:
                pass
        self.reply(200, {'dropped': len(dropped)})

    def reply(self, status, value):
        data = json.dumps(value).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--port', type=int, default=1935)
    parser.add_argument('--http-port', type=int, default=0)
    args = parser.parse_args()
    server = socket.create_server(('127.0.0.1', args.port))
    http = ThreadingHTTPServer(('127.0.0.1', args.http_port), Http)
    threading.Thread(target=serve_rtmp, args=(server,), daemon=True).start()
    print(f'listening on {server.getsockname()[1]} {http.server_address[1]}', flush=True)
    http.serve_forever()


if __name__ == '__main__':
    main()
