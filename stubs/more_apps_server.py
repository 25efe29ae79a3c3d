#!/usr/bin/env python3
"""Stand-in for the more-apps endpoint that Top_more_app posts to, whose server is not to be had.

A POST of {"key", "page", "limit", "subcat_id"} is answered with {"status": "1", "data": [...]}:
the entries of more_apps.json beside this file whose subcat_id is the asked one, paged by page
(from 1) and limit, each with its image_path made a URL of this server. A key other than its own
(MORE_APPS_KEY, by default "local-key", as stubs/native-lib.c answers by default) gets status "0"
and no entries. A GET of /images/<name> serves the file images/<name> beside this file.

    python3 stubs/more_apps_server.py [port]      (port 8080 by default)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
KEY = os.environ.get("MORE_APPS_KEY", "local-key")


class Handler(BaseHTTPRequestHandler):
    def send(self, body, kind, code=200):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        asked = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        answer = {"status": "0", "data": []}
        if asked.get("key") == KEY:
            with open(os.path.join(HERE, "more_apps.json"), encoding="utf-8") as f:
                entries = [e for e in json.load(f) if e["subcat_id"] == asked.get("subcat_id")]
            limit = int(asked.get("limit", 100))
            start = (int(asked.get("page", 1)) - 1) * limit
            images = "http://%s/images/" % self.headers["Host"]
            answer = {"status": "1",
                      "data": [dict(e, image_path=images + e["image_path"]) for e in entries[start:start + limit]]}
        self.send(json.dumps(answer).encode(), "application/json")

    def do_GET(self):
        path = os.path.join(HERE, "images", os.path.basename(self.path))
        if not self.path.startswith("/images/") or not os.path.isfile(path):
            return self.send(b"not found", "text/plain", 404)
        with open(path, "rb") as f:
            self.send(f.read(), "image/png")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
