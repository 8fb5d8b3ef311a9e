#!/usr/bin/env python3
"""Stand-in for the three twin-service calls that datagovern-service makes and that no program of
this repository serves (geo-platform/016 has no such endpoints):

  GET <ctx>/public/resource/resource/findRegionIdByToken?token=T
        -> the region id bound to a resource token (plain text; empty when unknown)
  GET <ctx>/public/resource/resource/findResourceInfoByDatabaseAndTableName?database=D&tableName=N
        -> ResourceInfo JSON {resourceId, path, database, tableName, cut} (404 when unknown)
  GET <ctx>/public/resource/region/geojson/{id}
        -> the region as a GeoJSON Feature (text; 404 when unknown)

Answers come from a data file (default: regions.json beside this script). Any context path
prefix is accepted. Python 3 standard library only.

Usage: python3 twin_region_stub.py [--port 8094] [--data regions.json]
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlparse

DATA = {}


def load(path):
    with open(path, encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def _send(self, status, body, content_type):
        data = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        path = url.path.rstrip("/")
        if path.endswith("/public/resource/resource/findRegionIdByToken"):
            region_id = DATA.get("tokens", {}).get(query.get("token", ""), "")
            return self._send(200, region_id, "text/plain;charset=UTF-8")
        if path.endswith("/public/resource/resource/findResourceInfoByDatabaseAndTableName"):
            database = query.get("database") or ""
            table = query.get("tableName", "")
            for info in DATA.get("resources", []):
                if (info.get("database") or "") == database and info.get("tableName") == table:
                    return self._send(200, json.dumps(info, ensure_ascii=False), "application/json;charset=UTF-8")
            return self._send(404, json.dumps({"message": "resource not found"}), "application/json")
        marker = "/public/resource/region/geojson/"
        if marker in path:
            region = DATA.get("regions", {}).get(unquote(path.split(marker, 1)[1]))
            if region is None:
                return self._send(404, json.dumps({"message": "region not found"}), "application/json")
            return self._send(200, json.dumps(region, ensure_ascii=False), "text/plain;charset=UTF-8")
        return self._send(404, json.dumps({"message": "no such path"}), "application/json")

    def log_message(self, fmt, *args):
        print("[twin-region] " + fmt % args, flush=True)


def main():
    parser = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    parser.add_argument("--port", type=int, default=8094)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "regions.json"))
    args = parser.parse_args()
    DATA.update(load(args.data))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("twin-region stand-in on http://127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
