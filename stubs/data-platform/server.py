#!/usr/bin/env python3
"""Stand-in for the outside hydrology data platform that visual-ui (020_ui) calls at
${app.data-govern}/rest/api/* (default http://localhost:8090).

It answers only the calls visual-ui makes:
- token handshake: GET /rest/api/getTicket -> {"code":200,"message":<ticket>} (one use, 5 minutes);
  POST /rest/api/getToken {"ticket":...} -> {"code":200,"message":{"token","expireTime"}}
  (expireTime "yyyy-MM-dd HH:mm:ss", local time, TOKEN_TTL seconds ahead, default 2 hours).
- the data paths: records come from data.json (path after /rest/api/ -> list of records), filtered
  by the query parameters and JSON body keys of the request, then paged with pageNum/pageSize.
  Answer: {"code":200,"message":{"total","pageNum","pageSize","list":[...]}}.
The paths in TOKEN_PATHS refuse (401) a request without a valid `token` header; any request that
sends a `token` header must send a valid one.

Filter rules (a parameter that is empty, "null" or pageNum/pageSize is ignored):
- startTime / endTime bound the record's "tm" (text "yyyy-MM-dd HH:mm:ss", a "T" is read as a space);
- start_<f> / end_<f> bound the number in field <f> (e.g. start_level / end_level);
- searchName matches part of "stnm" or "name";
- adcd matches a record whose adcd starts with the given code minus its trailing zeros
  (a region holds its sub-regions);
- any other key that the records hold must be equal (as text); keys the records lack are ignored.

Run: python3 stubs/data-platform/server.py [port]   (port default 8090; env DATA_FILE, TOKEN_TTL)
Python 3 standard library only.
"""
import json
import os
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit, unquote

PREFIX = "/rest/api/"
DATA_FILE = os.environ.get("DATA_FILE", os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
TOKEN_TTL = int(os.environ.get("TOKEN_TTL", "7200"))
TICKET_TTL = 300

TOKEN_PATHS = {
    "getAvgRainfallNearHours", "lisRiverStationAndCount", "getlistRiverOverCountByParentAdcd",
    "listAllResStation", "getlistResOverLimitCountByParentAdcd", "getlistWaterStoreInfo",
    "getRiverBottomAltitudeStation", "getlistRvsectByStcd", "listBasRainfall", "listCountyMaxRainfall",
    "listCountyRainfallInHours", "listRainStationNearHours", "getlistRealtimeRainfall",
    "listMagnitudeStatisticsNearHours", "getRainfallEquivalentDirect", "getlistHistoryRainfallByStcd",
    "getResDetailsInformation", "getlistMapChartWaterStation",
}

with open(DATA_FILE, encoding="utf-8") as f:
    DATA = json.load(f)

lock = threading.Lock()
tickets = {}  # ticket -> expiry (epoch seconds)
tokens = {}   # token -> expiry (epoch seconds)


def text(v):
    if isinstance(v, bool):
        return "true" if v else "false"
    if isinstance(v, (dict, list)):
        return json.dumps(v, ensure_ascii=False)
    return str(v)


def number(v):
    try:
        return float(v)
    except (TypeError, ValueError):
        return None


def matches(rec, key, value):
    if key in ("startTime", "endTime"):
        if "tm" not in rec:
            return True
        tm, bound = text(rec["tm"]).replace("T", " "), value.replace("T", " ")
        return tm >= bound if key == "startTime" else tm <= bound
    for prefix in ("start_", "end_"):
        if key.startswith(prefix) and key[len(prefix):] in rec:
            a, b = number(rec[key[len(prefix):]]), number(value)
            if a is None or b is None:
                return False
            return a >= b if prefix == "start_" else a <= b
    if key == "searchName":
        return value in text(rec.get("stnm", "")) or value in text(rec.get("name", ""))
    if key not in rec:
        return True
    if key == "adcd":
        return text(rec["adcd"]).startswith(value.rstrip("0") or value)
    return text(rec[key]) == value


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def send_json(self, status, obj):
        body = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        if not raw.strip():
            return None
        try:
            return json.loads(raw.decode("utf-8"))
        except ValueError:
            return None

    def do_GET(self):
        self.handle_call(None)

    def do_POST(self):
        self.handle_call(self.read_body())

    def handle_call(self, body):
        url = urlsplit(self.path)
        if not url.path.startswith(PREFIX):
            return self.send_json(404, {"code": 404, "message": "not found: " + url.path})
        name = unquote(url.path[len(PREFIX):])
        now = time.time()
        if name == "getTicket":
            ticket = uuid.uuid4().hex
            with lock:
                tickets[ticket] = now + TICKET_TTL
            return self.send_json(200, {"code": 200, "message": ticket})
        if name == "getToken":
            ticket = body.get("ticket") if isinstance(body, dict) else None
            with lock:
                expiry = tickets.pop(ticket, 0) if ticket else 0
            if expiry < now:
                return self.send_json(401, {"code": 401, "message": "invalid or expired ticket"})
            token, token_expiry = uuid.uuid4().hex, now + TOKEN_TTL
            with lock:
                tokens[token] = token_expiry
            expire_time = time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(token_expiry))
            return self.send_json(200, {"code": 200, "message": {"token": token, "expireTime": expire_time}})
        if name not in DATA:
            return self.send_json(404, {"code": 404, "message": "unknown api: " + name})
        token = self.headers.get("token")
        if token is not None or name in TOKEN_PATHS:
            with lock:
                valid = tokens.get(token, 0) >= now
            if not valid:
                return self.send_json(401, {"code": 401, "message": "missing, wrong or expired token"})

        params = dict(parse_qsl(url.query, keep_blank_values=True))
        if isinstance(body, dict):
            params.update({k: text(v) for k, v in body.items() if v is not None})
        page_num = int(number(params.pop("pageNum", None)) or 1)
        page_size = int(number(params.pop("pageSize", None)) or 10)
        rows = [r for r in DATA[name]
                if all(matches(r, k, v) for k, v in params.items() if v not in ("", "null"))]
        start = (page_num - 1) * page_size
        self.send_json(200, {"code": 200, "message": {
            "total": len(rows), "pageNum": page_num, "pageSize": page_size,
            "list": rows[start:start + page_size]}})

    def log_message(self, fmt, *args):
        sys.stderr.write("data-platform: " + (fmt % args) + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("data-platform stand-in on http://127.0.0.1:%d%s" % (port, PREFIX), flush=True)
    server.serve_forever()
