#!/usr/bin/env python3
"""Stand-in for the geo gateway's route registry (port 8091).

The real geo gateway proxies map/data services under routes it registers. geo-platform asks it
to register a route when a resource is saved (GET /route/service/register?url=&resourceType=),
and the gateway-client library (012_gateway) talks to the same registry under /resource/...:
  GET    /route/service/register?url=..&resourceType=..       -> RouteDto of the route for url
  GET    /resource/route/service/register?url=..&resourceModelId=.. -> same registry
  DELETE /resource/route/{id}                                  -> removes the route
  POST   /resource/node/sync  (JSON map body)                  -> records the node, answers "success"
The same URL always gets the same route. Routes live in memory. Python 3 standard library only.
Run: python3 stubs/geo-gateway/geo_gateway.py [port]
"""
import hashlib
import json
import sys
import threading
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

ROUTES = {}   # id -> route
NODES = {}    # node key -> params
LOCK = threading.Lock()


def _now():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000+0000")


def register(url, kind):
    """Returns the route for url, creating it the first time (same URL, same route)."""
    url = url.strip().replace(" ", "")
    route_id = hashlib.sha1(url.encode("utf-8")).hexdigest()[:32]
    with LOCK:
        route = ROUTES.get(route_id)
        if route is None:
            parts = urlsplit(url if "://" in url else "http://" + url)
            path = parts.path.lstrip("/")
            now = _now()
            route = {
                "id": route_id,
                # the gateway serves the service under the same path it has at its origin
                "path": "/" + path + ("/**" if path else "**"),
                "url": "%s://%s/%s" % (parts.scheme, parts.netloc, path),
                "serviceId": kind or "no",
                "postproxyUrl": None,
                "ignored": 0,
                "createAt": now,
                "updateAt": now,
            }
            ROUTES[route_id] = route
        return route


class Handler(BaseHTTPRequestHandler):
    def _send(self, status, body, content_type="application/json;charset=UTF-8"):
        data = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        parts = urlsplit(self.path)
        q = parse_qs(parts.query)
        if parts.path in ("/route/service/register", "/resource/route/service/register"):
            url = (q.get("url") or [""])[0]
            if not url:
                return self._send(400, json.dumps({"message": "url is required"}))
            kind = (q.get("resourceType") or q.get("resourceModelId") or ["no"])[0]
            return self._send(200, json.dumps(register(url, kind), ensure_ascii=False))
        return self._send(404, json.dumps({"message": "not found"}))

    def do_DELETE(self):
        parts = urlsplit(self.path)
        if parts.path.startswith("/resource/route/"):
            with LOCK:
                ROUTES.pop(parts.path.rsplit("/", 1)[1], None)
            return self._send(200, b"", "text/plain")
        return self._send(404, json.dumps({"message": "not found"}))

    def do_POST(self):
        parts = urlsplit(self.path)
        if parts.path == "/resource/node/sync":
            length = int(self.headers.get("Content-Length") or 0)
            try:
                params = json.loads(self.rfile.read(length) or b"{}")
            except ValueError:
                return self._send(400, "invalid json", "text/plain")
            key = params.get("id") or params.get("url") or json.dumps(params, sort_keys=True)
            with LOCK:
                NODES[key] = params
            return self._send(200, "success", "text/plain;charset=UTF-8")
        return self._send(404, json.dumps({"message": "not found"}))

    def log_message(self, fmt, *args):
        sys.stderr.write("geo-gateway: " + fmt % args + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8091
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
