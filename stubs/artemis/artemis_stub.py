#!/usr/bin/env python3
"""Stand-in for the Hikvision Artemis (iSecure Center) open platform that the camera proxy of
datagovern-service (POST /rest/hik/camera, HikvisionController) calls through
com.hikvision.ga:artemis-http-client. It serves HTTPS (self-signed certificate, made with the
openssl CLI on first start) and answers the camera calls the proxy forwards:

  POST /artemis/api/resource/v1/cameras              {"pageNo","pageSize"}     camera page
  POST /artemis/api/resource/v1/cameras/indexCode    {"cameraIndexCode"}       one camera
  POST /artemis/api/video/v1/cameras/previewURLs     {"cameraIndexCode","protocol","streamType"}
                                                                               preview stream URL

Every request is checked like the platform does, as far as the client's headers allow: the
x-ca-key must be the configured app key, Content-MD5 must match the body, and x-ca-signature must
equal Base64(HmacSHA256(appSecret, stringToSign)), where stringToSign is
  METHOD\n [Accept\n] [Content-MD5\n] [Content-Type\n] [Date\n]
  <each header named in x-ca-signature-headers, sorted: name:value\n> <path[?sorted params]>
A failed check answers 401 with an X-Ca-Error-Message header. Cameras come from cameras.json.

Usage: python3 artemis_stub.py [--port 8093] [--app-key K] [--app-secret S] [--data cameras.json]
(key and secret default to the hik-artemis.* values of datagovern-service's application.yml)
"""
import argparse
import base64
import hashlib
import hmac
import json
import os
import ssl
import subprocess
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
CONF = {}


def string_to_sign(method, headers, path, params):
    parts = [method.upper() + "\n"]
    for name in ("Accept", "Content-MD5", "Content-Type", "Date"):
        if headers.get(name) is not None:
            parts.append(headers.get(name) + "\n")
    signed = [h.strip() for h in (headers.get("x-ca-signature-headers") or "").split(",") if h.strip()]
    for name in sorted(signed):
        parts.append(name + ":" + (headers.get(name) or "") + "\n")
    resource = path
    if params:
        resource += "?" + "&".join(k + ("=" + v if v else "") for k, v in sorted(params))
    parts.append(resource)
    return "".join(parts)


def check(handler, body, params):
    headers = handler.headers
    if headers.get("x-ca-key") != CONF["app_key"]:
        return "Invalid AppKey"
    md5 = headers.get("Content-MD5")
    if md5 is not None and md5 != base64.b64encode(hashlib.md5(body).digest()).decode():
        return "Invalid Content-MD5"
    text = string_to_sign(handler.command, headers, urlparse(handler.path).path, params)
    expected = base64.b64encode(hmac.new(CONF["app_secret"].encode(), text.encode("utf-8"), hashlib.sha256).digest()).decode()
    if not hmac.compare_digest(expected, headers.get("x-ca-signature") or ""):
        return "Invalid Signature"
    return None


def find_camera(code):
    return next((c for c in CONF["cameras"] if c["cameraIndexCode"] == code), None)


def cameras_page(req):
    page_no = int(req.get("pageNo") or 1)
    page_size = int(req.get("pageSize") or 20)
    cams = CONF["cameras"]
    start = (page_no - 1) * page_size
    return ok({"total": len(cams), "pageNo": page_no, "pageSize": page_size, "list": cams[start:start + page_size]})


def camera_by_code(req):
    cam = find_camera(req.get("cameraIndexCode"))
    return ok(cam) if cam else fail("0x02401007", "camera not found")


def preview_url(req):
    cam = find_camera(req.get("cameraIndexCode"))
    if cam is None:
        return fail("0x02401007", "camera not found")
    protocol = (req.get("protocol") or "rtsp").lower()
    stream = int(req.get("streamType") or 0)
    host = "127.0.0.1"
    code = cam["cameraIndexCode"]
    urls = {
        "rtsp": "rtsp://%s:554/openUrl/%s/%d" % (host, code, stream),
        "rtmp": "rtmp://%s:1935/live/%s_%d" % (host, code, stream),
        "hls": "http://%s:83/openUrl/%s/%d/live.m3u8" % (host, code, stream),
        "ws": "ws://%s:559/openUrl/%s/%d" % (host, code, stream),
    }
    if protocol not in urls:
        return fail("0x02401003", "unsupported protocol " + protocol)
    return ok({"url": urls[protocol]})


ROUTES = {
    "/artemis/api/resource/v1/cameras": cameras_page,
    "/artemis/api/resource/v1/cameras/indexCode": camera_by_code,
    "/artemis/api/video/v1/cameras/previewURLs": preview_url,
}


def ok(data):
    return {"code": "0", "msg": "success", "data": data}


def fail(code, msg):
    return {"code": code, "msg": msg, "data": None}


class Handler(BaseHTTPRequestHandler):
    def _send(self, status, obj, error=None):
        data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        if error:
            self.send_header("X-Ca-Error-Message", error)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        url = urlparse(self.path)
        params = parse_qsl(url.query, keep_blank_values=True)
        ctype = self.headers.get("Content-Type") or ""
        if ctype.startswith("application/x-www-form-urlencoded"):
            params += parse_qsl(body.decode("utf-8"), keep_blank_values=True)
        error = check(self, body, params)
        if error:
            return self._send(401, {"code": "401", "msg": error}, error)
        route = ROUTES.get(url.path.rstrip("/"))
        if route is None:
            return self._send(404, fail("0x00000404", "no such api " + url.path))
        try:
            req = json.loads(body.decode("utf-8") or "{}") if "json" in ctype or body[:1] == b"{" else dict(params)
        except ValueError:
            return self._send(200, fail("0x00000400", "body is not JSON"))
        return self._send(200, route(req))

    def log_message(self, fmt, *args):
        print("[artemis] " + fmt % args, flush=True)


def certificate(folder):
    cert, key = os.path.join(folder, "artemis-cert.pem"), os.path.join(folder, "artemis-key.pem")
    if not (os.path.exists(cert) and os.path.exists(key)):
        os.makedirs(folder, exist_ok=True)
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                        "-subj", "/CN=localhost", "-keyout", key, "-out", cert],
                       check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return cert, key


def main():
    parser = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    parser.add_argument("--port", type=int, default=8093)
    parser.add_argument("--app-key", default=os.environ.get("ARTEMIS_APP_KEY", "datagovern-artemis-key"))
    parser.add_argument("--app-secret", default=os.environ.get("ARTEMIS_APP_SECRET", "datagovern-artemis-secret"))
    parser.add_argument("--data", default=os.path.join(HERE, "cameras.json"))
    parser.add_argument("--cert-dir", default=os.path.join(tempfile.gettempdir(), "artemis-stub"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        CONF["cameras"] = json.load(f)["cameras"]
    CONF["app_key"], CONF["app_secret"] = args.app_key, args.app_secret
    cert, key = certificate(args.cert_dir)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print("Artemis stand-in on https://127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
