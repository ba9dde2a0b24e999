#!/usr/bin/env python3
"""Stand-in for the JSON bar service that the app posts to, which can't be had here.

Serves the bars and locations of bars.json beside it on port 80 (or the port given as the first
argument) under both service paths, barservice.svc and barnatcherservice.svc:
  BarDetailsByName      {"LocationName": n}  -> the bars whose NearbyCity is n, ignoring case
  BarDetailsByLocation  {"LocationId": id}   -> the bars whose LocationId is id
  GetAllLocation        (any body)           -> the top locations, each with its child locations
Another path answers 404; a body that is not JSON or lacks its key answers 400.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "bars.json")) as f:
    DATA = json.load(f)

LOCATION_KEYS = ("LocationId", "LocationName", "ParentLocationId")


def bars_by_name(request):
    name = str(request["LocationName"]).lower()
    return {"BarDetailsByNameResult": [b for b in DATA["bars"] if b["NearbyCity"].lower() == name]}


def bars_by_location(request):
    wanted = str(request["LocationId"])
    return {"BarDetailsByLocationIdResult": [b for b in DATA["bars"] if b["LocationId"] == wanted]}


def all_locations(_):
    def part(loc):
        return {k: loc[k] for k in LOCATION_KEYS}
    return {"GetLocationResult": [
        dict(part(top), CityByStateID=[part(c) for c in DATA["locations"]
                                       if c["ParentLocationId"] == top["LocationId"]])
        for top in DATA["locations"] if top["ParentLocationId"] == "0"]}


OPERATIONS = {"BarDetailsByName": bars_by_name, "BarDetailsByLocation": bars_by_location,
              "GetAllLocation": all_locations}
SERVICES = ("barservice.svc", "barnatcherservice.svc")


class Handler(BaseHTTPRequestHandler):
    def read_body(self):
        if "chunked" not in self.headers.get("Transfer-Encoding", "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        body = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            if size == 0:
                while self.rfile.readline().strip():  # trailers, up to the blank line
                    pass
                return body
            body += self.rfile.read(size)
            self.rfile.readline()

    def answer(self, code, value):
        data = json.dumps(value).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        body = self.read_body()
        service, _, operation = self.path.split("?")[0].strip("/").partition("/")
        if service not in SERVICES or operation not in OPERATIONS:
            return self.answer(404, {"error": "no such operation"})
        try:
            request = json.loads(body) if operation != "GetAllLocation" else None
            result = OPERATIONS[operation](request)
        except (ValueError, KeyError, TypeError):
            return self.answer(400, {"error": "the body is not JSON or lacks its key"})
        self.answer(200, result)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    ThreadingHTTPServer(("", port), Handler).serve_forever()
